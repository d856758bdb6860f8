/*
 * Draws the starb bitmap centred at the point passed to onDraw, rotated about that point by an
 * angle taken from a tick count.
 */
package com.lormemex.sensorball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class TargetEffect {
    Bitmap star;
    Bitmap starb;
    int centerX;
    int centerY;
    Paint paint = new Paint();
    int offset;

    public TargetEffect(int x, int y, Context context) {
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        paint.setAlpha(128);
        starb = BitmapFactory.decodeResource(context.getResources(), R.drawable.starb);
        this.centerX = x;
        this.centerY = y;
    }

    public void onDraw(Canvas canvas, int x, int y, long ticks) {
        
        // save and restore keep the rotation from carrying over into later drawing on the same
        // canvas.
        canvas.save();
        // 每3000个单位旋转一整圈
        canvas.rotate(360*ticks/3000, x, y);
        canvas.drawBitmap(starb,x-starb.getWidth()/2, y-starb.getHeight()/2,null );
        offset += 5;
        canvas.restore();
        
    }
}
