package com.lormemex.sensorball;

public final class R {
    public static final class attr {
        /**  Sets the ad background color. Must be a hex value, with alpha, of the form 0xAARRGGBB. 
         */
        public static final int backgroundColor=0x7f010000;
        /**  Sets the ad text color. Must be a hex value, with alpha, of the form 0xAARRGGBB. 
         */
        public static final int primaryTextColor=0x7f010001;
        /** <b>该</b>属性允许发布者指定广告中传递信息文本的<b>颜色</b>。
         */
        public static final int secondaryTextColor=0x7f010002;
        public static final int visibility=0x7f010005;
        /** <b>该</b>属性允许发布者为AdMob特定设定<b>匹配词(关键字符)</b>以改善广告质量。特定设置的匹配词是以逗号
 分隔的字符串。
         */
        public static final int keywords=0x7f010003;
        /** Sets how often to refresh the ad, in seconds. 
         */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class color {
        public static final int solid_black=0x7f050002;
        public static final int solid_blue=0x7f050004;
        public static final int solid_green=0x7f050000;
        public static final int solid_white=0x7f050001;
        public static final int solid_yellow=0x7f050005;
        public static final int yellow=0x7f050003;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int background=0x7f020001;
        public static final int baseball=0x7f020002;
        public static final int beautiful=0x7f020003;
        public static final int blueball=0x7f020004;
        public static final int brown=0x7f020005;
        public static final int btn=0x7f020006;
        public static final int btnpressed=0x7f020007;
        public static final int circle=0x7f020008;
        public static final int circle2=0x7f020009;
        public static final int continuebtn=0x7f02000a;
        public static final int earth=0x7f02000b;
        public static final int empty=0x7f02000c;
        public static final int eye=0x7f02000d;
        public static final int fish=0x7f02000e;
        public static final int golf=0x7f02000f;
        public static final int greenball=0x7f020010;
        public static final int heart=0x7f020011;
        public static final int home=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int jietu=0x7f020014;
        public static final int level10=0x7f020015;
        public static final int level4=0x7f020016;
        public static final int level5=0x7f020017;
        public static final int level6=0x7f020018;
        public static final int level7=0x7f020019;
        public static final int level9=0x7f02001a;
        public static final int levelbg=0x7f02001b;
        public static final int lock=0x7f02001c;
        public static final int musicoff=0x7f02001d;
        public static final int musicon=0x7f02001e;
        public static final int pass=0x7f02001f;
        public static final int passed=0x7f020020;
        public static final int rectangle=0x7f020021;
        public static final int red=0x7f02002b;
        public static final int redball=0x7f020022;
        public static final int sensor=0x7f020023;
        public static final int soccer=0x7f020024;
        public static final int starb=0x7f020025;
        public static final int tennis=0x7f020026;
        public static final int title=0x7f020027;
        public static final int touch=0x7f020028;
        public static final int translucent_background=0x7f02002c;
        public static final int triangle=0x7f020029;
        public static final int tutoriala=0x7f02002a;
    }
    public static final class id {
        public static final int ItemImage=0x7f080014;
        public static final int ItemText=0x7f080015;
        public static final int LockImage=0x7f080016;
        public static final int aboutBtn=0x7f080007;
        public static final int ad=0x7f08001e;
        public static final int add=0x7f080009;
        public static final int addd=0x7f080012;
        public static final int bestscore=0x7f08000d;
        public static final int continueBtn=0x7f080004;
        public static final int currentlevel=0x7f08000b;
        public static final int description=0x7f080011;
        public static final int easy=0x7f08001a;
        public static final int gamepass=0x7f080010;
        public static final int gameview=0x7f080000;
        public static final int gridview=0x7f080013;
        public static final int hard=0x7f08001b;
        public static final int home=0x7f08000e;
        public static final int homeBtn=0x7f080008;
        public static final int life=0x7f080001;
        public static final int medium=0x7f080019;
        public static final int modeBtn=0x7f080005;
        public static final int musicBtn=0x7f080006;
        public static final int over_score=0x7f08000c;
        public static final int passed=0x7f080017;
        public static final int pauseView=0x7f080003;
        public static final int radioGroup=0x7f080018;
        public static final int replay=0x7f08000f;
        public static final int score=0x7f080002;
        public static final int startBtn=0x7f08001d;
        public static final int tipTitle=0x7f08000a;
        public static final int tutorial=0x7f08001c;
        public static final int tutorial_sure=0x7f08001f;
    }
    public static final class layout {
        public static final int game_layout=0x7f030000;
        public static final int gameover=0x7f030001;
        public static final int gamepass=0x7f030002;
        public static final int level=0x7f030003;
        public static final int level_item=0x7f030004;
        public static final int menu=0x7f030005;
        public static final int selector=0x7f030006;
        public static final int tutorial=0x7f030007;
    }
    public static final class raw {
        public static final int bingo=0x7f040000;
        public static final int error=0x7f040001;
        public static final int music=0x7f040002;
    }
    public static final class string {
        public static final int about_message=0x7f06000f;
        public static final int app_name=0x7f060000;
        public static final int congratulations=0x7f060005;
        public static final int desc1=0x7f060006;
        public static final int desc2=0x7f060007;
        public static final int desc3=0x7f060008;
        public static final int easy=0x7f060009;
        public static final int exit=0x7f060003;
        public static final int gameover=0x7f060004;
        public static final int hard=0x7f06000b;
        public static final int medium=0x7f06000a;
        public static final int passed=0x7f06000c;
        public static final int sensor_des=0x7f06000d;
        public static final int start=0x7f060001;
        public static final int touch_des=0x7f06000e;
        public static final int tutorial=0x7f060002;
        public static final int tutorial_des1=0x7f060011;
        public static final int tutorial_des2=0x7f060012;
        public static final int tutorial_des3=0x7f060013;
        public static final int tutorial_title=0x7f060010;
    }
    public static final class style {
        public static final int Theme_Translucent=0x7f070000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_secondaryTextColor
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_visibility
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.lormemex.sensorball.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.



          @attr name com.admob.android.ads:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.lormemex.sensorball.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.



          @attr name com.admob.android.ads:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.lormemex.sensorball.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.



          @attr name com.admob.android.ads:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.lormemex.sensorball.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.



          @attr name com.admob.android.ads:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.lormemex.sensorball.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.



          @attr name com.admob.android.ads:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.lormemex.sensorball.R.attr#visibility}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.



          @attr name com.admob.android.ads:visibility
        */
        public static final int com_admob_android_ads_AdView_visibility = 5;
    };
}
