/*
 * Builds the playfield for one numbered level and stores it in public static fields that the rest
 * of the game reads after the call. initLevel first applies the saved difficulty to the ball
 * counts and the cycle value. For the chosen level it then fills the wall outline, the optional
 * circles, the ball source point and the target points, and creates the Skeleton drawer and the
 * TargetEffect. Last, it calls initBalls to fill the new ball array at the source point. Most
 * positions are dp offsets multiplied by the display density and added to the screen centre. The
 * fields have no locking, and each call overwrites them.
 */
package com.lormemex.sensorball;

import android.content.Context;

/**
 * Has only static members, so no instance is ever made. Values from the previous level stay
 * visible until a later call replaces them.
 */
public class LevelInit {
	/**
	 * Highest level number with a case in initLevel's switch. A number above it, or below 1,
	 * matches no case and builds no level.
	 */
	public static final int MAX_LEVEL = 10;
	/**
	 * Flat list of wall coordinates in pixels: x,y pairs, with a single CRITICAL entry between
	 * separate polylines. The separator takes one slot, so pairs after it start at odd indices. In
	 * level 3, for example, the fifth point fills indices 8 and 9, CRITICAL is at 10, and the next
	 * x is at 11.
	 */
	public static float[] skeleton;
	/**
	 * Target points as x,y pairs in pixels, followed by one last value of 10 dp times density. The
	 * number of points is (length - 1) / 2. Levels 1, 2 and 3 have 3 entries, so one point; levels
	 * 9 and 10 have 9 entries, so four points.
	 */
	public static float[] target;
	/**
	 * Stored as x,y pairs in pixels. Only levels 1 and 9 set it, with three and four circles. The
	 * other cases set it to null, and it goes to the Skeleton constructor either way.
	 */
	public static float[] circles; // 挡板的位置信息
	/**
	 * Ball slots for the current level, filled by initBalls. Its length is BALLCOUNT except in
	 * level 4, which always allocates 20.
	 */
	public static Ball[] balls;
	/**
	 * Copied from Settings.screenWidth once, when this class is first initialized. Settings must
	 * hold the real width before any code touches LevelInit, and later changes to Settings are not
	 * seen here.
	 */
	public static int width = Settings.screenWidth;
	/**
	 * Copied once from Settings.screenHeight at class initialization, in the same way as width.
	 */
	public static int height = Settings.screenHeight;
	/**
	 * Drawer built from the circles array and one drawable per level. Every matched case replaces
	 * it; an unmatched level number leaves the old one in place.
	 */
	public static Skeleton SketetonDraw;
	/**
	 * Effect placed at the first target point only, using the coordinates truncated to int.
	 * Targets after the first do not affect where it goes.
	 */
	public static TargetEffect targetEffect;
	/**
	 * Ball spawn point {x, y} in whole pixels. initBalls reads it, so each case assigns it before
	 * calling initBalls.
	 */
	public static int[] source;
	/**
	 * Tally by ball type of the first INITCOUNT balls, indexed by Ball.typeIndex and sized to
	 * Ball.TYPES.length. initBalls replaces it with a new array on every call.
	 */
	public static int[] counts;
	/**
	 * Number of balls tallied in counts and copied into currentSize. The starting 5 lasts only
	 * until a recognised difficulty sets it: 7 for easy and medium, 10 for hard.
	 */
	public static int INITCOUNT = 5;
	/**
	 * Length of the ball array for most levels. Difficulty sets it to 15, 20 or 30, and level 1
	 * lowers easy and medium further before the array is allocated.
	 */
	public static int BALLCOUNT = 20;
	/**
	 * Reset to INITCOUNT each time a level is built. That makes it equal to the number of balls
	 * tallied in counts.
	 */
	public static int currentSize;
	/**
	 * Set by difficulty: 6000 for easy, 4000 for medium, 3000 for hard. The starting 5000 remains
	 * only while no recognised difficulty has been read.
	 */
	public static long cycle = 5000;
	/**
	 * Separator stored as a float among the skeleton coordinates. Any code that walks skeleton
	 * must test for it before reading an entry as an x or y, because it breaks the strict
	 * alternation of pairs.
	 */
	public static final int CRITICAL = 100000; /* skeleton数组中的一个CRITICAL标志物 */

	/**
	 * @param nLevel
	 *            关卡等级，分别有等级1，2，3，4，5，6，7，8，9，10
	 */
	public static void initLevel(int nLevel, Context context) {
		// Screen centre in whole pixels. Integer division drops a half pixel, so a width of 1081
		// gives 540.
		int screenmiddlewidth, screenmiddelheight;
		// These three are cleared before the switch. For a level number with no case they stay
		// null, while circles, source, SketetonDraw and targetEffect keep the previous level's
		// values.
		balls = null;
		skeleton = null;
		target = null;
		screenmiddlewidth = width / 2;
		screenmiddelheight = height / 2;
		// Density turns dp offsets into pixels. With density 2 and centre (540, 960), the level 1
		// point (-10, -109) becomes (520, 742).
		float scale = context.getResources().getDisplayMetrics().density;
		// 获取难度等级设置
		int level = Store.readInt(context, "difficulty", R.id.medium);

		// The saved difficulty is a view id, with R.id.medium as the default when nothing is
		// stored. The three checks are separate ifs. A value matching none leaves INITCOUNT,
		// BALLCOUNT and cycle as the previous call or the field initializers left them.
		if (level == R.id.easy) {
			INITCOUNT = 7;
			BALLCOUNT = 15;
			cycle = 6000;
		}
		// Medium uses the same INITCOUNT as easy but a larger BALLCOUNT and a smaller cycle.
		if (level == R.id.medium) {
			INITCOUNT = 7;
			BALLCOUNT = 20;
			cycle = 4000;
		}
		// Hard gives the most balls, the largest INITCOUNT and the smallest cycle.
		if (level == R.id.hard) {
			INITCOUNT = 10;
			BALLCOUNT = 30;
			cycle = 3000;
		}

		// Every case assigns in the same order: skeleton, circles, SketetonDraw, balls,
		// currentSize, source, target, targetEffect, then initBalls. source and balls must be set
		// before initBalls, because it creates each ball at source and writes into every slot of
		// balls.
		switch (nLevel) {
		case 1:
			// Level 1 replaces the difficulty BALLCOUNT: easy goes from 15 to 10 and medium from
			// 20 to 14, while hard keeps 30. This runs before the array is allocated, so the array
			// gets the smaller length.
			if (level == R.id.easy) {
				BALLCOUNT = 10;
			}
			if (level == R.id.medium) {
				BALLCOUNT = 14;
			}
			// Nine points whose last pair repeats the first, so the outline closes. With density 2
			// on a 1080 x 1920 screen, the lower-left point (-194, 105) maps to (152, 1170) and
			// the lower-right point (187, 106) to (914, 1172).
			skeleton = new float[] { -10 * scale + screenmiddlewidth,
					-109 * scale + screenmiddelheight,
					-29 * scale + screenmiddlewidth,
					-124 * scale + screenmiddelheight,
					-194 * scale + screenmiddlewidth,
					105 * scale + screenmiddelheight,
					187 * scale + screenmiddlewidth,
					106 * scale + screenmiddelheight,
					31 * scale + screenmiddlewidth,
					-102 * scale + screenmiddelheight,
					16 * scale + screenmiddlewidth,
					-87 * scale + screenmiddelheight,
					145 * scale + screenmiddlewidth,
					88 * scale + screenmiddelheight,
					-152 * scale + screenmiddlewidth,
					88 * scale + screenmiddelheight,
					-10 * scale + screenmiddlewidth,
					-109 * scale + screenmiddelheight };
			// 设置目标circle
			circles = new float[] { width / 2.0F, height - 215 * scale,
					width / 2.0F - 60 * scale, height - 120 * scale,
					width / 2.0F + 60 * scale, height - 120 * scale };
			// Unlike the outline, these circles are placed from the bottom edge, not the centre.
			// At height 1920 and density 2, the top circle is at y 1920 - 430 = 1490, and the
			// other two sit 60 dp to each side at y 1680. width / 2.0F keeps the half pixel on odd
			// widths.
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.triangle);
			// The circle bitmap is set only in the two cases that pass a non-null circles array,
			// here and in level 9.
			SketetonDraw
					.setCircleBitmap(context,
							com.lormemex.sensorball.R.drawable.circle);
			// Allocated after the level 1 override, so its length is 10, 14 or 30 depending on
			// difficulty.
			balls = new Ball[BALLCOUNT];
			// Equals 7 for easy and medium, so with easy's 10 slots, 7 balls are tallied and 3 are
			// not.
			currentSize = INITCOUNT;
			// Source is the exact screen centre, using integer halves.
			source = new int[] { width / 2, height / 2 };
			// One target point, then the trailing 10 dp value. x is 10 dp right of centre, and y
			// is 40 dp down from the top edge rather than from the centre.
			target = new float[] { width / 2.0F + 10 * scale, 40 * scale, 10 * scale};
			// The casts truncate toward zero, so a target x of 550.5 gives the effect an x of 550.
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			// Runs last because it reads source and INITCOUNT, which are now final for this level.
			initBalls(balls, context);
			break;
		// Level 2 keeps the difficulty counts unchanged.
		case 2:
			// A single polyline with no CRITICAL. Its first point (-132, -89) and last point
			// (-188, -53) differ, so the start is not repeated to close the shape.
			skeleton = new float[] {
					-132 * scale + screenmiddlewidth, -89 * scale + screenmiddelheight,
					-128 * scale + screenmiddlewidth, -71 * scale + screenmiddelheight,
					-110 * scale + screenmiddlewidth, -48 * scale + screenmiddelheight,
					-98 * scale + screenmiddlewidth, -35 * scale + screenmiddelheight,
					-75 * scale + screenmiddlewidth, -18 * scale + screenmiddelheight,
					-65 * scale + screenmiddlewidth, -13 * scale + screenmiddelheight,
					-55 * scale + screenmiddlewidth, -10 * scale + screenmiddelheight,
					-46 * scale + screenmiddlewidth, -9 * scale + screenmiddelheight,
					-39 * scale + screenmiddlewidth, -10 * scale + screenmiddelheight,
					-32 * scale + screenmiddlewidth, -11 * scale + screenmiddelheight,
					-23 * scale + screenmiddlewidth, -16 * scale + screenmiddelheight,
					-14 * scale + screenmiddlewidth, -22 * scale + screenmiddelheight,
					-4 * scale + screenmiddlewidth, -30 * scale + screenmiddelheight,
					5 * scale + screenmiddlewidth, -35 * scale + screenmiddelheight,
					17 * scale + screenmiddlewidth, -38 * scale + screenmiddelheight,
					26 * scale + screenmiddlewidth, -39 * scale + screenmiddelheight,
					33 * scale + screenmiddlewidth, -39 * scale + screenmiddelheight,
					43 * scale + screenmiddlewidth, -38 * scale + screenmiddelheight,
					53 * scale + screenmiddlewidth, -37 * scale + screenmiddelheight,
					66 * scale + screenmiddlewidth, -35 * scale + screenmiddelheight,
					78 * scale + screenmiddlewidth, -31 * scale + screenmiddelheight,
					91 * scale + screenmiddlewidth, -27 * scale + screenmiddelheight,
					95 * scale + screenmiddlewidth, -25 * scale + screenmiddelheight,
					99 * scale + screenmiddlewidth, -41 * scale + screenmiddelheight,
					74 * scale + screenmiddlewidth, -51 * scale + screenmiddelheight,
					59 * scale + screenmiddlewidth, -54 * scale + screenmiddelheight,
					42 * scale + screenmiddlewidth, -57 * scale + screenmiddelheight,
					21 * scale + screenmiddlewidth, -57 * scale + screenmiddelheight,
					2 * scale + screenmiddlewidth, -53 * scale + screenmiddelheight,
					-12 * scale + screenmiddlewidth, -46 * scale + screenmiddelheight,
					-24 * scale + screenmiddlewidth, -36 * scale + screenmiddelheight,
					-38 * scale + screenmiddlewidth, -29 * scale + screenmiddelheight,
					-46 * scale + screenmiddlewidth, -27 * scale + screenmiddelheight,
					-56 * scale + screenmiddlewidth, -27 * scale + screenmiddelheight,
					-63 * scale + screenmiddlewidth, -30 * scale + screenmiddelheight,
					-73 * scale + screenmiddlewidth, -35 * scale + screenmiddelheight,
					-91 * scale + screenmiddlewidth, -49 * scale + screenmiddelheight,
					-113 * scale + screenmiddlewidth, -77 * scale + screenmiddelheight,
					-85 * scale + screenmiddlewidth, -87 * scale + screenmiddelheight,
					-63 * scale + screenmiddlewidth, -92 * scale + screenmiddelheight,
					-49 * scale + screenmiddlewidth, -95 * scale + screenmiddelheight,
					-8 * scale + screenmiddlewidth, -98 * scale + screenmiddelheight,
					9 * scale + screenmiddlewidth, -100 * scale + screenmiddelheight,
					33 * scale + screenmiddlewidth, -99 * scale + screenmiddelheight,
					56 * scale + screenmiddlewidth, -98 * scale + screenmiddelheight,
					85 * scale + screenmiddlewidth, -95 * scale + screenmiddelheight,
					122 * scale + screenmiddlewidth, -87 * scale + screenmiddelheight,
					150 * scale + screenmiddlewidth, -78 * scale + screenmiddelheight,
					175 * scale + screenmiddlewidth, -67 * scale + screenmiddelheight,
					162 * scale + screenmiddlewidth, -59 * scale + screenmiddelheight,
					149 * scale + screenmiddlewidth, -46 * scale + screenmiddelheight,
					137 * scale + screenmiddlewidth, -29 * scale + screenmiddelheight,
					133 * scale + screenmiddlewidth, -10 * scale + screenmiddelheight,
					132 * scale + screenmiddlewidth, 8 * scale + screenmiddelheight,
					135 * scale + screenmiddlewidth, 28 * scale + screenmiddelheight,
					142 * scale + screenmiddlewidth, 44 * scale + screenmiddelheight,
					145 * scale + screenmiddlewidth, 51 * scale + screenmiddelheight,
					151 * scale + screenmiddlewidth, 59 * scale + screenmiddelheight,
					158 * scale + screenmiddlewidth, 66 * scale + screenmiddelheight,
					166 * scale + screenmiddlewidth, 70 * scale + screenmiddelheight,
					110 * scale + screenmiddlewidth, 90 * scale + screenmiddelheight,
					86 * scale + screenmiddlewidth, 95 * scale + screenmiddelheight,
					62 * scale + screenmiddlewidth, 98 * scale + screenmiddelheight,
					15 * scale + screenmiddlewidth, 100 * scale + screenmiddelheight,
					-22 * scale + screenmiddlewidth, 99 * scale + screenmiddelheight,
					-45 * scale + screenmiddlewidth, 97 * scale + screenmiddelheight,
					-57 * scale + screenmiddlewidth, 95 * scale + screenmiddelheight,
					-80 * scale + screenmiddlewidth, 90 * scale + screenmiddelheight,
					-96 * scale + screenmiddlewidth, 86 * scale + screenmiddelheight,
					-120 * scale + screenmiddlewidth, 76 * scale + screenmiddelheight,
					-150 * scale + screenmiddlewidth, 59 * scale + screenmiddelheight,
					-171 * scale + screenmiddlewidth, 43 * scale + screenmiddelheight,
					-183 * scale + screenmiddlewidth, 31 * scale + screenmiddelheight,
					-194 * scale + screenmiddlewidth, 12 * scale + screenmiddelheight,
					-195 * scale + screenmiddlewidth, 0 * scale + screenmiddelheight,
					-196 * scale + screenmiddlewidth, -5 * scale + screenmiddelheight,
					-193 * scale + screenmiddlewidth, -12 * scale + screenmiddelheight,
					-189 * scale + screenmiddlewidth, -22 * scale + screenmiddelheight,
					-185 * scale + screenmiddlewidth, -27 * scale + screenmiddelheight,
					-180 * scale + screenmiddlewidth, -31 * scale + screenmiddelheight,
					-169 * scale + screenmiddlewidth, -31 * scale + screenmiddelheight,
					-164 * scale + screenmiddlewidth, -30 * scale + screenmiddelheight,
					-156 * scale + screenmiddlewidth, -28 * scale + screenmiddelheight,
					-148 * scale + screenmiddlewidth, -24 * scale + screenmiddelheight,
					-140 * scale + screenmiddlewidth, -18 * scale + screenmiddelheight,
					-131 * scale + screenmiddlewidth, -10 * scale + screenmiddelheight,
					-126 * scale + screenmiddlewidth, -6 * scale + screenmiddelheight,
					-122 * scale + screenmiddlewidth, -1 * scale + screenmiddelheight,
					-121 * scale + screenmiddlewidth, 0 * scale + screenmiddelheight,
					-115 * scale + screenmiddlewidth, -12 * scale + screenmiddelheight,
					-123 * scale + screenmiddlewidth, -24 * scale + screenmiddelheight,
					-132 * scale + screenmiddlewidth, -32 * scale + screenmiddelheight,
					-146 * scale + screenmiddlewidth, -41 * scale + screenmiddelheight,
					-165 * scale + screenmiddlewidth, -51 * scale + screenmiddelheight,
					-174 * scale + screenmiddlewidth, -53 * scale + screenmiddelheight,
					-188 * scale + screenmiddlewidth, -53 * scale + screenmiddelheight };
			// No circles here, so Skeleton receives null and setCircleBitmap is not called.
			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.fish);
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// Source is 80 dp above the centre. The float result is truncated, so at density 2 and
			// centre 960, y becomes 800.
			source = new int[] { width / 2, (int) (height / 2 - 80 * scale) };
			// A single target 139 dp left of and 56 dp above the centre.
			target = new float[] { -139 * scale + screenmiddlewidth,
					-56 * scale + screenmiddelheight, 10 * scale};
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		// The outline starts with an outer rectangle of five points, ending where it began. After
		// one CRITICAL comes an inner path that winds inward from (159, -40) and ends back at that
		// point.
		case 3:
			// level 3
			skeleton = new float[] {
					-198 * scale + screenmiddlewidth, 106 * scale + screenmiddelheight,
					208 * scale + screenmiddlewidth, 106 * scale + screenmiddelheight,
					208 * scale + screenmiddlewidth, -104 * scale + screenmiddelheight,
					-198 * scale + screenmiddlewidth, -104 * scale + screenmiddelheight,
					-198 * scale + screenmiddlewidth, 106 * scale + screenmiddelheight,
					CRITICAL,
					159 * scale + screenmiddlewidth, -40 * scale + screenmiddelheight,
					159 * scale + screenmiddlewidth, 83 * scale + screenmiddelheight,
					-158 * scale + screenmiddlewidth, 83 * scale + screenmiddelheight,
					-158 * scale + screenmiddlewidth, -82 * scale + screenmiddelheight,
					120 * scale + screenmiddlewidth, -82 * scale + screenmiddelheight,
					120 * scale + screenmiddlewidth, 46 * scale + screenmiddelheight,
					-114 * scale + screenmiddlewidth, 46 * scale + screenmiddelheight,
					-114 * scale + screenmiddlewidth, -46 * scale + screenmiddelheight,
					79 * scale + screenmiddlewidth, -46 * scale + screenmiddelheight,
					79 * scale + screenmiddlewidth, -28 * scale + screenmiddelheight,
					-42 * scale + screenmiddlewidth, -28 * scale + screenmiddelheight,
					-42 * scale + screenmiddlewidth, 6 * scale + screenmiddelheight,
					-60 * scale + screenmiddlewidth, 6 * scale + screenmiddelheight,
					-60 * scale + screenmiddlewidth, -28 * scale + screenmiddelheight,
					-95 * scale + screenmiddlewidth, -28 * scale + screenmiddelheight,
					-95 * scale + screenmiddlewidth, 28 * scale + screenmiddelheight,
					102 * scale + screenmiddlewidth, 28 * scale + screenmiddelheight,
					102 * scale + screenmiddlewidth, -67 * scale + screenmiddelheight,
					-139 * scale + screenmiddlewidth, -67 * scale + screenmiddelheight,
					-139 * scale + screenmiddlewidth, 67 * scale + screenmiddelheight,
					142 * scale + screenmiddlewidth, 67 * scale + screenmiddelheight,
					142 * scale + screenmiddlewidth, -40 * scale + screenmiddelheight,
					159 * scale + screenmiddlewidth, -40 * scale + screenmiddelheight };

			// No circles, so Skeleton gets null.
			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.rectangle);
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// Source is 178 dp right of and 74 dp above the centre. x and y are each truncated on
			// their own.
			source = new int[] { (int) (178 * scale + screenmiddlewidth),
					(int) (-74 * scale + screenmiddelheight) };
			// The unary plus changes nothing. The single target is 80 dp left of and 16 dp above
			// the centre.
			target = new float[] { screenmiddlewidth - 80 * scale,
					+screenmiddelheight - 16 * scale, 10 * scale };
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		// Level 4 has four polylines, separated by three CRITICAL entries.
		case 4:
			// The first polyline starts and ends at (91, 37). The second starts at (-103, 12) and
			// ends one dp lower, at (-103, 11). The third and fourth are open arcs above and
			// below.
			skeleton = new float[] {
					91 * scale + screenmiddlewidth, 37 * scale + screenmiddelheight,
					61 * scale + screenmiddlewidth, 70 * scale + screenmiddelheight,
					49 * scale + screenmiddlewidth, 81 * scale + screenmiddelheight,
					36 * scale + screenmiddlewidth, 88 * scale + screenmiddelheight,
					27 * scale + screenmiddlewidth, 93 * scale + screenmiddelheight,
					19 * scale + screenmiddlewidth, 96 * scale + screenmiddelheight,
					11 * scale + screenmiddlewidth, 98 * scale + screenmiddelheight,
					1 * scale + screenmiddlewidth, 98 * scale + screenmiddelheight,
					-6 * scale + screenmiddlewidth, 97 * scale + screenmiddelheight,
					-22 * scale + screenmiddlewidth, 93 * scale + screenmiddelheight,
					-26 * scale + screenmiddlewidth, 91 * scale + screenmiddelheight,
					-41 * scale + screenmiddlewidth, 85 * scale + screenmiddelheight,
					-52 * scale + screenmiddlewidth, 77 * scale + screenmiddelheight,
					-58 * scale + screenmiddlewidth, 72 * scale + screenmiddelheight,
					-66 * scale + screenmiddlewidth, 64 * scale + screenmiddelheight,
					-73 * scale + screenmiddlewidth, 56 * scale + screenmiddelheight,
					-84 * scale + screenmiddlewidth, 40 * scale + screenmiddelheight,
					-85 * scale + screenmiddlewidth, 37 * scale + screenmiddelheight,
					-78 * scale + screenmiddlewidth, 30 * scale + screenmiddelheight,
					-62 * scale + screenmiddlewidth, 50 * scale + screenmiddelheight,
					-60 * scale + screenmiddlewidth, 52 * scale + screenmiddelheight,
					-39 * scale + screenmiddlewidth, 69 * scale + screenmiddelheight,
					-17 * scale + screenmiddlewidth, 79 * scale + screenmiddelheight,
					-6 * scale + screenmiddlewidth, 81 * scale + screenmiddelheight,
					14 * scale + screenmiddlewidth, 82 * scale + screenmiddelheight,
					28 * scale + screenmiddlewidth, 77 * scale + screenmiddelheight,
					39 * scale + screenmiddlewidth, 72 * scale + screenmiddelheight,
					54 * scale + screenmiddlewidth, 60 * scale + screenmiddelheight,
					75 * scale + screenmiddlewidth, 39 * scale + screenmiddelheight,
					82 * scale + screenmiddlewidth, 29 * scale + screenmiddelheight,
					91 * scale + screenmiddlewidth, 37 * scale + screenmiddelheight,
					CRITICAL,
					-103 * scale + screenmiddlewidth, 12 * scale + screenmiddelheight,
					-90 * scale + screenmiddlewidth, -3 * scale + screenmiddelheight,
					-79 * scale + screenmiddlewidth, -15 * scale + screenmiddelheight,
					-66 * scale + screenmiddlewidth, -26 * scale + screenmiddelheight,
					-32 * scale + screenmiddlewidth, -43 * scale + screenmiddelheight,
					-15 * scale + screenmiddlewidth, -49 * scale + screenmiddelheight,
					-2 * scale + screenmiddlewidth, -51 * scale + screenmiddelheight,
					8 * scale + screenmiddlewidth, -51 * scale + screenmiddelheight,
					21 * scale + screenmiddlewidth, -50 * scale + screenmiddelheight,
					28 * scale + screenmiddlewidth, -49 * scale + screenmiddelheight,
					41 * scale + screenmiddlewidth, -46 * scale + screenmiddelheight,
					49 * scale + screenmiddlewidth, -40 * scale + screenmiddelheight,
					59 * scale + screenmiddlewidth, -34 * scale + screenmiddelheight,
					72 * scale + screenmiddlewidth, -24 * scale + screenmiddelheight,
					86 * scale + screenmiddlewidth, -11 * scale + screenmiddelheight,
					109 * scale + screenmiddlewidth, 15 * scale + screenmiddelheight,
					121 * scale + screenmiddlewidth, 4 * scale + screenmiddelheight,
					96 * scale + screenmiddlewidth, -23 * scale + screenmiddelheight,
					81 * scale + screenmiddlewidth, -36 * scale + screenmiddelheight,
					70 * scale + screenmiddlewidth, -46 * scale + screenmiddelheight,
					57 * scale + screenmiddlewidth, -54 * scale + screenmiddelheight,
					44 * scale + screenmiddlewidth, -61 * scale + screenmiddelheight,
					20 * scale + screenmiddlewidth, -69 * scale + screenmiddelheight,
					10 * scale + screenmiddlewidth, -70 * scale + screenmiddelheight,
					-11 * scale + screenmiddlewidth, -69 * scale + screenmiddelheight,
					-36 * scale + screenmiddlewidth, -62 * scale + screenmiddelheight,
					-59 * scale + screenmiddlewidth, -50 * scale + screenmiddelheight,
					-77 * scale + screenmiddlewidth, -38 * scale + screenmiddelheight,
					-90 * scale + screenmiddlewidth, -26 * scale + screenmiddelheight,
					-102 * scale + screenmiddlewidth, -14 * scale + screenmiddelheight,
					-113 * scale + screenmiddlewidth, 3 * scale + screenmiddelheight,
					-103 * scale + screenmiddlewidth, 11 * scale + screenmiddelheight,
					CRITICAL,
					192 * scale + screenmiddlewidth, -36 * scale + screenmiddelheight,
					185 * scale + screenmiddlewidth, -24 * scale + screenmiddelheight,
					135 * scale + screenmiddlewidth, -58 * scale + screenmiddelheight,
					90 * scale + screenmiddlewidth, -81 * scale + screenmiddelheight,
					58 * scale + screenmiddlewidth, -92 * scale + screenmiddelheight,
					28 * scale + screenmiddlewidth, -97 * scale + screenmiddelheight,
					-6 * scale + screenmiddlewidth, -97 * scale + screenmiddelheight,
					-19 * scale + screenmiddlewidth, -96 * scale + screenmiddelheight,
					-52 * scale + screenmiddlewidth, -90 * scale + screenmiddelheight,
					-84 * scale + screenmiddlewidth, -81 * scale + screenmiddelheight,
					-102 * scale + screenmiddlewidth, -76 * scale + screenmiddelheight,
					-125 * scale + screenmiddlewidth, -64 * scale + screenmiddelheight,
					-152 * scale + screenmiddlewidth, -47 * scale + screenmiddelheight,
					-173 * scale + screenmiddlewidth, -29 * scale + screenmiddelheight,
					-186 * scale + screenmiddlewidth, -40 * scale + screenmiddelheight,
					CRITICAL,
					169 * scale + screenmiddlewidth, 2 * scale + screenmiddelheight,
					161 * scale + screenmiddlewidth, 23 * scale + screenmiddelheight,
					150 * scale + screenmiddlewidth, 42 * scale + screenmiddelheight,
					140 * scale + screenmiddlewidth, 58 * scale + screenmiddelheight,
					127 * scale + screenmiddlewidth, 73 * scale + screenmiddelheight,
					105 * scale + screenmiddlewidth, 93 * scale + screenmiddelheight,
					77 * scale + screenmiddlewidth, 109 * scale + screenmiddelheight,
					61 * scale + screenmiddlewidth, 117 * scale + screenmiddelheight,
					61 * scale + screenmiddlewidth, 117 * scale + screenmiddelheight,
					61 * scale + screenmiddlewidth, 117 * scale + screenmiddelheight,
					61 * scale + screenmiddlewidth, 117 * scale + screenmiddelheight,
					35 * scale + screenmiddlewidth, 126 * scale + screenmiddelheight,
					6 * scale + screenmiddlewidth, 131 * scale + screenmiddelheight,
					-17 * scale + screenmiddlewidth, 131 * scale + screenmiddelheight,
					-38 * scale + screenmiddlewidth, 128 * scale + screenmiddelheight,
					-55 * scale + screenmiddlewidth, 122 * scale + screenmiddelheight,
					-68 * scale + screenmiddlewidth, 115 * scale + screenmiddelheight,
					-82 * scale + screenmiddlewidth, 105 * scale + screenmiddelheight,
					-99 * scale + screenmiddlewidth, 89 * scale + screenmiddelheight,
					-116 * scale + screenmiddlewidth, 69 * scale + screenmiddelheight,
					-133 * scale + screenmiddlewidth, 43 * scale + screenmiddelheight,
					-158 * scale + screenmiddlewidth, -4 * scale + screenmiddelheight,
					-174 * scale + screenmiddlewidth, 2 * scale + screenmiddelheight };

			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.eye);
			// Fixed length of 20, so difficulty does not change this array's size. INITCOUNT still
			// sets currentSize and how many balls are tallied; on hard that is 10 of the 20.
			balls = new Ball[20];
			currentSize = INITCOUNT;
			// Source is 2 dp right of and 2 dp below the centre.
			source = new int[] { (int) (2 * scale + screenmiddlewidth),
					(int) (2 * scale + screenmiddelheight) };
			// Two targets, 190 dp left and 200 dp right of the centre, both 16 dp above it, then
			// the 10 dp value. The effect uses only the left one.
			target = new float[] { -190 * scale + screenmiddlewidth,
					-16 * scale + screenmiddelheight, 200 * scale + screenmiddlewidth,
					-16 * scale + screenmiddelheight,10 * scale };
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		// Level 5 draws two polylines that mirror each other across the vertical centre line.
		case 5:
			// Each x in the part after CRITICAL is the negation of the matching x before it, with
			// the same y; (-36, -94) pairs with (36, -94), for example. Neither part ends at its
			// own start.
			skeleton = new float[] { -36 * scale + screenmiddlewidth,
					-94 * scale + screenmiddelheight, -12 * scale
							+ screenmiddlewidth, -69 * scale
							+ screenmiddelheight, -74 * scale
							+ screenmiddlewidth, 2 * scale + screenmiddelheight,
					-84 * scale + screenmiddlewidth, 2 * scale
							+ screenmiddelheight, -90 * scale
							+ screenmiddlewidth, -4 * scale
							+ screenmiddelheight, -76 * scale
							+ screenmiddlewidth, -22 * scale
							+ screenmiddelheight, -116 * scale
							+ screenmiddlewidth, -68 * scale
							+ screenmiddelheight, -191 * scale
							+ screenmiddlewidth, 19 * scale
							+ screenmiddelheight, -116 * scale
							+ screenmiddlewidth, 104 * scale
							+ screenmiddelheight, -78 * scale
							+ screenmiddlewidth, 58 * scale
							+ screenmiddelheight, -89 * scale
							+ screenmiddlewidth, 44 * scale
							+ screenmiddelheight, -81 * scale
							+ screenmiddlewidth, 33 * scale
							+ screenmiddelheight, -12 * scale
							+ screenmiddlewidth, 109 * scale
							+ screenmiddelheight, -31 * scale
							+ screenmiddlewidth, 135 * scale
							+ screenmiddelheight, CRITICAL,
					36 * scale + screenmiddlewidth, -94 * scale
							+ screenmiddelheight, 12 * scale
							+ screenmiddlewidth, -69 * scale
							+ screenmiddelheight, 74 * scale
							+ screenmiddlewidth, 2 * scale + screenmiddelheight,
					84 * scale + screenmiddlewidth, 2 * scale
							+ screenmiddelheight, 90 * scale
							+ screenmiddlewidth, -4 * scale
							+ screenmiddelheight, 76 * scale
							+ screenmiddlewidth, -22 * scale
							+ screenmiddelheight, 116 * scale
							+ screenmiddlewidth, -68 * scale
							+ screenmiddelheight, 191 * scale
							+ screenmiddlewidth, 19 * scale
							+ screenmiddelheight, 116 * scale
							+ screenmiddlewidth, 104 * scale
							+ screenmiddelheight, 78 * scale
							+ screenmiddlewidth, 58 * scale
							+ screenmiddelheight, 89 * scale
							+ screenmiddlewidth, 44 * scale
							+ screenmiddelheight, 81 * scale
							+ screenmiddlewidth, 33 * scale
							+ screenmiddelheight, 12 * scale
							+ screenmiddlewidth, 109 * scale
							+ screenmiddelheight, 31 * scale
							+ screenmiddlewidth, 135 * scale
							+ screenmiddelheight };
			// No circles for this level.
			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.level4);
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// The 0 * scale term leaves x at the centre. y is 5 dp below it.
			source = new int[] { (int) (0 * scale + screenmiddlewidth),
					(int) (5 * scale + screenmiddelheight) };
			// Two targets on the vertical centre line, 90 dp above and 130 dp below the centre.
			// The int screenmiddlewidth is widened to float in the array.
			target = new float[] { screenmiddlewidth,
					-90 * scale + screenmiddelheight, screenmiddlewidth,
					130 * scale + screenmiddelheight, 10 * scale };
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		// Level 6 has a closed outer outline and three closed inner shapes, separated by CRITICAL.
		case 6:
			// The outer part runs from (0, -95) back to (0, -95). The inner shapes end at their
			// own first points: (-7, -12), (-52, -63) and (39, -64).
			skeleton = new float[] { 0 * scale + screenmiddlewidth,
					-95 * scale + screenmiddelheight, -24 * scale
							+ screenmiddlewidth, -94 * scale
							+ screenmiddelheight, -51 * scale
							+ screenmiddlewidth, -91 * scale
							+ screenmiddelheight, -71 * scale
							+ screenmiddlewidth, -88 * scale
							+ screenmiddelheight, -94 * scale
							+ screenmiddlewidth, -82 * scale
							+ screenmiddelheight, -116 * scale
							+ screenmiddlewidth, -72 * scale
							+ screenmiddelheight, -138 * scale
							+ screenmiddlewidth, -60 * scale
							+ screenmiddelheight, -163 * scale
							+ screenmiddlewidth, -41 * scale
							+ screenmiddelheight, -156 * scale
							+ screenmiddlewidth, -22 * scale
							+ screenmiddelheight, -151 * scale
							+ screenmiddlewidth, -12 * scale
							+ screenmiddelheight, -146 * scale
							+ screenmiddlewidth, -6 * scale
							+ screenmiddelheight, -140 * scale
							+ screenmiddlewidth, -1 * scale
							+ screenmiddelheight, -101 * scale
							+ screenmiddlewidth, 2 * scale + screenmiddelheight,
					-79 * scale + screenmiddlewidth, 49 * scale
							+ screenmiddelheight, -99 * scale
							+ screenmiddlewidth, 61 * scale + screenmiddelheight,
					-114 * scale + screenmiddlewidth, 72 * scale
							+ screenmiddelheight, -121 * scale
							+ screenmiddlewidth, 81 * scale + screenmiddelheight,
					-126 * scale + screenmiddlewidth, 90 * scale
							+ screenmiddelheight, -129 * scale
							+ screenmiddlewidth, 99 * scale + screenmiddelheight,
					-131 * scale + screenmiddlewidth, 114 * scale
							+ screenmiddelheight, -131 * scale
							+ screenmiddlewidth, 123 * scale + screenmiddelheight,
					-52 * scale + screenmiddlewidth, 124 * scale
							+ screenmiddelheight, -52 * scale
							+ screenmiddlewidth, 116 * scale + screenmiddelheight,
					-69 * scale + screenmiddlewidth, 75 * scale
							+ screenmiddelheight, -58 * scale
							+ screenmiddlewidth, 69 * scale + screenmiddelheight,
					-50 * scale + screenmiddlewidth, 90 * scale
							+ screenmiddelheight, -37 * scale
							+ screenmiddlewidth, 90 * scale + screenmiddelheight,
					-29 * scale + screenmiddlewidth, 69 * scale
							+ screenmiddelheight, -19 * scale
							+ screenmiddlewidth, 75 * scale + screenmiddelheight,
					-35 * scale + screenmiddlewidth, 116 * scale
							+ screenmiddelheight, -35 * scale
							+ screenmiddlewidth, 123 * scale + screenmiddelheight,
					36 * scale + screenmiddlewidth, 123 * scale
							+ screenmiddelheight, 37 * scale + screenmiddlewidth,
					116 * scale + screenmiddelheight, 20 * scale
							+ screenmiddlewidth, 75 * scale + screenmiddelheight,
					31 * scale + screenmiddlewidth, 69 * scale
							+ screenmiddelheight, 40 * scale + screenmiddlewidth,
					90 * scale + screenmiddelheight, 52 * scale
							+ screenmiddlewidth, 90 * scale + screenmiddelheight,
					60 * scale + screenmiddlewidth, 69 * scale
							+ screenmiddelheight, 71 * scale + screenmiddlewidth,
					75 * scale + screenmiddelheight, 55 * scale
							+ screenmiddlewidth, 116 * scale
							+ screenmiddelheight, 54 * scale
							+ screenmiddlewidth, 124 * scale
							+ screenmiddelheight, 131 * scale
							+ screenmiddlewidth, 123 * scale
							+ screenmiddelheight, 131 * scale
							+ screenmiddlewidth, 114 * scale
							+ screenmiddelheight, 129 * scale
							+ screenmiddlewidth, 99 * scale + screenmiddelheight,
					126 * scale + screenmiddlewidth, 90 * scale
							+ screenmiddelheight, 121 * scale
							+ screenmiddlewidth, 81 * scale + screenmiddelheight,
					114 * scale + screenmiddlewidth, 72 * scale
							+ screenmiddelheight, 99 * scale + screenmiddlewidth,
					61 * scale + screenmiddelheight, 79 * scale
							+ screenmiddlewidth, 49 * scale + screenmiddelheight,
					101 * scale + screenmiddlewidth, 2 * scale
							+ screenmiddelheight, 140 * scale
							+ screenmiddlewidth, -1 * scale
							+ screenmiddelheight, 146 * scale
							+ screenmiddlewidth, -6 * scale
							+ screenmiddelheight, 151 * scale
							+ screenmiddlewidth, -12 * scale
							+ screenmiddelheight, 156 * scale
							+ screenmiddlewidth, -22 * scale
							+ screenmiddelheight, 163 * scale
							+ screenmiddlewidth, -41 * scale
							+ screenmiddelheight, 138 * scale
							+ screenmiddlewidth, -60 * scale
							+ screenmiddelheight, 116 * scale
							+ screenmiddlewidth, -72 * scale
							+ screenmiddelheight, 94 * scale
							+ screenmiddlewidth, -82 * scale
							+ screenmiddelheight, 71 * scale
							+ screenmiddlewidth, -88 * scale
							+ screenmiddelheight, 51 * scale
							+ screenmiddlewidth, -91 * scale
							+ screenmiddelheight, 24 * scale
							+ screenmiddlewidth, -94 * scale
							+ screenmiddelheight, 0 * scale + screenmiddlewidth,
					-95 * scale + screenmiddelheight, CRITICAL,
					-7 * scale + screenmiddlewidth, -12 * scale
							+ screenmiddelheight, -7 * scale
							+ screenmiddlewidth, -3 * scale + screenmiddelheight,
					-24 * scale + screenmiddlewidth, 37 * scale
							+ screenmiddelheight, -13 * scale
							+ screenmiddlewidth, 44 * scale + screenmiddelheight,
					-4 * scale + screenmiddlewidth, 23 * scale
							+ screenmiddelheight, 8 * scale + screenmiddlewidth,
					23 * scale + screenmiddelheight, 16 * scale
							+ screenmiddlewidth, 44 * scale + screenmiddelheight,
					27 * scale + screenmiddlewidth, 39 * scale
							+ screenmiddelheight, 10 * scale + screenmiddlewidth,
					-3 * scale + screenmiddelheight, 9 * scale
							+ screenmiddlewidth, -12 * scale
							+ screenmiddelheight, -7 * scale
							+ screenmiddlewidth, -12 * scale
							+ screenmiddelheight, CRITICAL, -52 * scale
							+ screenmiddlewidth, -63 * scale
							+ screenmiddelheight, -52 * scale
							+ screenmiddlewidth, -54 * scale
							+ screenmiddelheight, -69 * scale
							+ screenmiddlewidth, -12 * scale
							+ screenmiddelheight, -57 * scale
							+ screenmiddlewidth, -7 * scale
							+ screenmiddelheight, -49 * scale
							+ screenmiddlewidth, -27 * scale
							+ screenmiddelheight, -37 * scale
							+ screenmiddlewidth, -28 * scale
							+ screenmiddelheight, -28 * scale
							+ screenmiddlewidth, -7 * scale
							+ screenmiddelheight, -18 * scale
							+ screenmiddlewidth, -12 * scale
							+ screenmiddelheight, -35 * scale
							+ screenmiddlewidth, -54 * scale
							+ screenmiddelheight, -35 * scale
							+ screenmiddlewidth, -63 * scale
							+ screenmiddelheight, -52 * scale
							+ screenmiddlewidth, -63 * scale
							+ screenmiddelheight, CRITICAL, 39 * scale
							+ screenmiddlewidth, -64 * scale
							+ screenmiddelheight, 39 * scale
							+ screenmiddlewidth, -55 * scale
							+ screenmiddelheight, 22 * scale
							+ screenmiddlewidth, -13 * scale
							+ screenmiddelheight, 33 * scale
							+ screenmiddlewidth, -8 * scale
							+ screenmiddelheight, 41 * scale
							+ screenmiddlewidth, -28 * scale
							+ screenmiddelheight, 53 * scale
							+ screenmiddlewidth, -28 * scale
							+ screenmiddelheight, 62 * scale
							+ screenmiddlewidth, -8 * scale
							+ screenmiddelheight, 72 * scale
							+ screenmiddlewidth, -13 * scale
							+ screenmiddelheight, 56 * scale
							+ screenmiddlewidth, -55 * scale
							+ screenmiddelheight, 56 * scale
							+ screenmiddlewidth, -64 * scale
							+ screenmiddelheight, 39 * scale
							+ screenmiddlewidth, -64 * scale
							+ screenmiddelheight };
			// No circles for this level.
			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.level5);
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// Source is 50 dp left of and 80 dp above the centre.
			source = new int[] { (int) (-50 * scale + screenmiddlewidth),
					(int) (-80 * scale + screenmiddelheight) };
			// Three targets on one row 110 dp below the centre: at the centre, and 90 dp to its
			// left and right. The effect uses the centre one.
			target = new float[] { screenmiddlewidth,
					110 * scale + screenmiddelheight, -90 * scale
							+ screenmiddlewidth, 110 * scale
							+ screenmiddelheight, 90 * scale
							+ screenmiddlewidth, 110 * scale
							+ screenmiddelheight, 10 * scale };
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		// Level 7 has two open polylines with one CRITICAL between them.
		case 7:
			// The first part runs from (-187, 60) to (146, -52), and the second from (-143, 90) to
			// (189, -19). Neither repeats its start.
			skeleton = new float[] { -187 * scale + screenmiddlewidth,
					60 * scale + screenmiddelheight, -171 * scale
							+ screenmiddlewidth, 62 * scale
							+ screenmiddelheight, -165 * scale
							+ screenmiddlewidth, 5 * scale + screenmiddelheight,
					-133 * scale + screenmiddlewidth, -38 * scale
							+ screenmiddelheight, -85 * scale
							+ screenmiddlewidth, -72 * scale
							+ screenmiddelheight, -31 * scale
							+ screenmiddlewidth, -89 * scale
							+ screenmiddelheight, 6 * scale + screenmiddlewidth,
					-91 * scale + screenmiddelheight, -46 * scale
							+ screenmiddlewidth, -55 * scale
							+ screenmiddelheight, -76 * scale
							+ screenmiddlewidth, 9 * scale + screenmiddelheight,
					6 * scale + screenmiddlewidth, 42 * scale
							+ screenmiddelheight, 11 * scale
							+ screenmiddlewidth, 31 * scale + screenmiddelheight,
					-59 * scale + screenmiddlewidth, 4 * scale
							+ screenmiddelheight, -37 * scale
							+ screenmiddlewidth, -45 * scale
							+ screenmiddelheight, 31 * scale
							+ screenmiddlewidth, -91 * scale
							+ screenmiddelheight, 90 * scale
							+ screenmiddlewidth, -76 * scale
							+ screenmiddelheight, 134 * scale
							+ screenmiddlewidth, -45 * scale
							+ screenmiddelheight, 135 * scale
							+ screenmiddlewidth, -29 * scale
							+ screenmiddelheight, 147 * scale
							+ screenmiddlewidth, -30 * scale
							+ screenmiddelheight, 146 * scale
							+ screenmiddlewidth, -52 * scale
							+ screenmiddelheight, CRITICAL, -143 * scale
							+ screenmiddlewidth, 90 * scale
							+ screenmiddelheight, -142 * scale
							+ screenmiddlewidth, 59 * scale
							+ screenmiddelheight, -130 * scale
							+ screenmiddlewidth, 60 * scale
							+ screenmiddelheight, -130 * scale
							+ screenmiddlewidth, 84 * scale
							+ screenmiddelheight, -89 * scale
							+ screenmiddlewidth, 114 * scale
							+ screenmiddelheight, -32 * scale
							+ screenmiddlewidth, 129 * scale
							+ screenmiddelheight, -13 * scale
							+ screenmiddlewidth, 130 * scale
							+ screenmiddelheight, 64 * scale
							+ screenmiddlewidth, 76 * scale
							+ screenmiddelheight, 84 * scale
							+ screenmiddlewidth, 29 * scale
							+ screenmiddelheight, 14 * scale
							+ screenmiddlewidth, 2 * scale + screenmiddelheight,
					20 * scale + screenmiddlewidth, -9 * scale
							+ screenmiddelheight, 103 * scale
							+ screenmiddlewidth, 23 * scale + screenmiddelheight,
					74 * scale + screenmiddlewidth, 86 * scale
							+ screenmiddelheight, 11 * scale + screenmiddlewidth,
					129 * scale + screenmiddelheight, 34 * scale
							+ screenmiddlewidth, 129 * scale
							+ screenmiddelheight, 89 * scale
							+ screenmiddlewidth, 111 * scale
							+ screenmiddelheight, 137 * scale
							+ screenmiddlewidth, 77 * scale
							+ screenmiddelheight, 169 * scale
							+ screenmiddlewidth, 33 * scale
							+ screenmiddelheight, 177 * scale
							+ screenmiddlewidth, -20 * scale
							+ screenmiddelheight, 189 * scale
							+ screenmiddlewidth, -19 * scale
							+ screenmiddelheight };

			// No circles for this level.
			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.level6);
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// Source is the centre, using the halves already truncated to int.
			source = new int[] { screenmiddlewidth, screenmiddelheight };
			// Two targets: (-156, 82), below and to the left of the centre, and (165, -40), above
			// and to the right. The effect uses the first.
			target = new float[] { -156 * scale + screenmiddlewidth,
					82 * scale + screenmiddelheight, 165 * scale
							+ screenmiddlewidth, -40 * scale
							+ screenmiddelheight, 10 * scale };
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		// Level 8 is one polyline with no CRITICAL.
		case 8:
			// Starts and ends at (23, -106). It runs round an outer ring and then inward along a
			// second, smaller ring before returning to the start.
			skeleton = new float[] {
					23 * scale + screenmiddlewidth, -106 * scale + screenmiddelheight,
					13 * scale + screenmiddlewidth, -108 * scale + screenmiddelheight,
					-1 * scale + screenmiddlewidth, -108 * scale + screenmiddelheight,
					-14 * scale + screenmiddlewidth, -107 * scale + screenmiddelheight,
					-31 * scale + screenmiddlewidth, -104 * scale + screenmiddelheight,
					-46 * scale + screenmiddlewidth, -98 * scale + screenmiddelheight,
					-61 * scale + screenmiddlewidth, -90 * scale + screenmiddelheight,
					-74 * scale + screenmiddlewidth, -81 * scale + screenmiddelheight,
					-87 * scale + screenmiddlewidth, -70 * scale + screenmiddelheight,
					-97 * scale + screenmiddlewidth, -61 * scale + screenmiddelheight,
					-104 * scale + screenmiddlewidth, -48 * scale + screenmiddelheight,
					-115 * scale + screenmiddlewidth, -28 * scale + screenmiddelheight,
					-120 * scale + screenmiddlewidth, -8 * scale + screenmiddelheight,
					-123 * scale + screenmiddlewidth, 10 * scale + screenmiddelheight,
					-124 * scale + screenmiddlewidth, 32 * scale + screenmiddelheight,
					-118 * scale + screenmiddlewidth, 54 * scale + screenmiddelheight,
					-109 * scale + screenmiddlewidth, 77 * scale + screenmiddelheight,
					-95 * scale + screenmiddlewidth, 98 * scale + screenmiddelheight,
					-82 * scale + screenmiddlewidth, 112 * scale + screenmiddelheight,
					-63 * scale + screenmiddlewidth, 127 * scale + screenmiddelheight,
					-43 * scale + screenmiddlewidth, 135 * scale + screenmiddelheight,
					-32 * scale + screenmiddlewidth, 139 * scale + screenmiddelheight,
					-15 * scale + screenmiddlewidth, 143 * scale + screenmiddelheight,
					5 * scale + screenmiddlewidth, 145 * scale + screenmiddelheight,
					15 * scale + screenmiddlewidth, 143 * scale + screenmiddelheight,
					32 * scale + screenmiddlewidth, 140 * scale + screenmiddelheight,
					43 * scale + screenmiddlewidth, 136 * scale + screenmiddelheight,
					58 * scale + screenmiddlewidth, 129 * scale + screenmiddelheight,
					77 * scale + screenmiddlewidth, 118 * scale + screenmiddelheight,
					94 * scale + screenmiddlewidth, 102 * scale + screenmiddelheight,
					106 * scale + screenmiddlewidth, 85 * scale + screenmiddelheight,
					117 * scale + screenmiddlewidth, 62 * scale + screenmiddelheight,
					124 * scale + screenmiddlewidth, 41 * scale + screenmiddelheight,
					126 * scale + screenmiddlewidth, 10 * scale + screenmiddelheight,
					123 * scale + screenmiddlewidth, -10 * scale + screenmiddelheight,
					115 * scale + screenmiddlewidth, -34 * scale + screenmiddelheight,
					103 * scale + screenmiddlewidth, -55 * scale + screenmiddelheight,
					91 * scale + screenmiddlewidth, -69 * scale + screenmiddelheight,
					74 * scale + screenmiddlewidth, -84 * scale + screenmiddelheight,
					55 * scale + screenmiddlewidth, -96 * scale + screenmiddelheight,
					40 * scale + screenmiddlewidth, -102 * scale + screenmiddelheight,
					17 * scale + screenmiddlewidth, -53 * scale + screenmiddelheight,
					-9 * scale + screenmiddlewidth, -54 * scale + screenmiddelheight,
					-29 * scale + screenmiddlewidth, -48 * scale + screenmiddelheight,
					-44 * scale + screenmiddlewidth, -38 * scale + screenmiddelheight,
					-57 * scale + screenmiddlewidth, -26 * scale + screenmiddelheight,
					-66 * scale + screenmiddlewidth, -9 * scale + screenmiddelheight,
					-68 * scale + screenmiddlewidth, 0 * scale + screenmiddelheight,
					-71 * scale + screenmiddlewidth, 13 * scale + screenmiddelheight,
					-70 * scale + screenmiddlewidth, 27 * scale + screenmiddelheight,
					-66 * scale + screenmiddlewidth, 44 * scale + screenmiddelheight,
					-58 * scale + screenmiddlewidth, 61 * scale + screenmiddelheight,
					-44 * scale + screenmiddlewidth, 74 * scale + screenmiddelheight,
					-31 * scale + screenmiddlewidth, 84 * scale + screenmiddelheight,
					-10 * scale + screenmiddlewidth, 90 * scale + screenmiddelheight,
					11 * scale + screenmiddlewidth, 90 * scale + screenmiddelheight,
					30 * scale + screenmiddlewidth, 84 * scale + screenmiddelheight,
					47 * scale + screenmiddlewidth, 74 * scale + screenmiddelheight,
					60 * scale + screenmiddlewidth, 58 * scale + screenmiddelheight,
					70 * scale + screenmiddlewidth, 38 * scale + screenmiddelheight,
					73 * scale + screenmiddlewidth, 11 * scale + screenmiddelheight,
					70 * scale + screenmiddlewidth, -5 * scale + screenmiddelheight,
					62 * scale + screenmiddlewidth, -22 * scale + screenmiddelheight,
					53 * scale + screenmiddlewidth, -33 * scale + screenmiddelheight,
					44 * scale + screenmiddlewidth, -40 * scale + screenmiddelheight,
					51 * scale + screenmiddlewidth, -53 * scale + screenmiddelheight,
					69 * scale + screenmiddlewidth, -34 * scale + screenmiddelheight,
					77 * scale + screenmiddlewidth, -23 * scale + screenmiddelheight,
					84 * scale + screenmiddlewidth, -6 * scale + screenmiddelheight,
					87 * scale + screenmiddlewidth, 14 * scale + screenmiddelheight,
					86 * scale + screenmiddlewidth, 33 * scale + screenmiddelheight,
					80 * scale + screenmiddlewidth, 52 * scale + screenmiddelheight,
					72 * scale + screenmiddlewidth, 68 * scale + screenmiddelheight,
					60 * scale + screenmiddlewidth, 82 * scale + screenmiddelheight,
					42 * scale + screenmiddlewidth, 96 * scale + screenmiddelheight,
					23 * scale + screenmiddlewidth, 103 * scale + screenmiddelheight,
					3 * scale + screenmiddlewidth, 106 * scale + screenmiddelheight,
					-17 * scale + screenmiddlewidth, 104 * scale + screenmiddelheight,
					-34 * scale + screenmiddlewidth, 99 * scale + screenmiddelheight,
					-55 * scale + screenmiddlewidth, 85 * scale + screenmiddelheight,
					-72 * scale + screenmiddlewidth, 64 * scale + screenmiddelheight,
					-82 * scale + screenmiddlewidth, 42 * scale + screenmiddelheight,
					-85 * scale + screenmiddlewidth, 7 * scale + screenmiddelheight,
					-79 * scale + screenmiddlewidth, -15 * scale + screenmiddelheight,
					-67 * scale + screenmiddlewidth, -35 * scale + screenmiddelheight,
					-51 * scale + screenmiddlewidth, -51 * scale + screenmiddelheight,
					-31 * scale + screenmiddlewidth, -63 * scale + screenmiddelheight,
					-10 * scale + screenmiddlewidth, -69 * scale + screenmiddelheight,
					8 * scale + screenmiddlewidth, -69 * scale + screenmiddelheight,
					23 * scale + screenmiddlewidth, -106 * scale + screenmiddelheight };

			// No circles for this level.
			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.level7);
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// Same source offset as level 6: 50 dp left of and 80 dp above the centre.
			source = new int[] { (int) (-50 * scale + screenmiddlewidth),
					(int) (-80 * scale + screenmiddelheight) };

			// Three targets: 75 dp below the centre, then (50, 50) and (-50, 48). The effect uses
			// the first.
			target = new float[] { screenmiddlewidth,
					75 * scale + screenmiddelheight, 50 * scale
							+ screenmiddlewidth, 50 * scale
							+ screenmiddelheight, -50 * scale
							+ screenmiddlewidth, 48 * scale
							+ screenmiddelheight, 10 * scale };
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		// Level 9's outline is 13 points, with the last repeating (-58, -116) to close it.
		case 9:
			// The outline is nearly symmetric about the vertical centre line; for example x runs
			// from -177 to 173 dp.
			skeleton = new float[] { -58 * scale + screenmiddlewidth,
					-116 * scale + screenmiddelheight, 55 * scale
							+ screenmiddlewidth, -116 * scale
							+ screenmiddelheight, 138 * scale
							+ screenmiddlewidth, -54 * scale
							+ screenmiddelheight, 173 * scale
							+ screenmiddlewidth, -54 * scale
							+ screenmiddelheight, 173 * scale
							+ screenmiddlewidth, 32 * scale
							+ screenmiddelheight, 139 * scale
							+ screenmiddlewidth, 33 * scale
							+ screenmiddelheight, 57 * scale
							+ screenmiddlewidth, 95 * scale
							+ screenmiddelheight, -62 * scale
							+ screenmiddlewidth, 95 * scale
							+ screenmiddelheight, -142 * scale
							+ screenmiddlewidth, 31 * scale
							+ screenmiddelheight, -177 * scale
							+ screenmiddlewidth, 31 * scale
							+ screenmiddelheight, -177 * scale
							+ screenmiddlewidth, -56 * scale
							+ screenmiddelheight, -142 * scale
							+ screenmiddlewidth, -56 * scale
							+ screenmiddelheight, -58 * scale
							+ screenmiddlewidth, -116 * scale
							+ screenmiddelheight };

			// Four circles around the centre: 70 dp above, 45 dp below, and 85 dp right and left
			// at 10 dp above. Here height / 2 is integer-halved before the float offset is
			// applied, while width / 2.0F keeps the half pixel.
			circles = new float[] { width / 2.0F,
					height / 2 - 70 * scale, width / 2.0F,
					height / 2 + 45 * scale, width / 2.0F + 85 * scale,
					height / 2 - 10 * scale, width / 2.0F - 85 * scale,
					height / 2 - 10 * scale };

			// This level passes circles, so the drawer gets both the outline image and circle
			// positions.
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.level9);
			// Uses a different circle drawable from level 1.
			SketetonDraw.setCircleBitmap(context,
					com.lormemex.sensorball.R.drawable.circle2);
			// Uses the difficulty BALLCOUNT, with no override as in level 1.
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// Source is 130 dp left of the centre, with x truncated, at the integer vertical
			// centre.
			source = new int[] { (int) (screenmiddlewidth - 130 * scale),
					height / 2 };

			// Four targets at the corners of a 24 dp square whose centre is 8 dp above the screen
			// centre, since y runs from -20 to +4. The effect sits on the first, upper-left
			// corner.
			target = new float[] { screenmiddlewidth - 12 * scale,
					screenmiddelheight - 20 * scale,
					screenmiddlewidth - 12 * scale,
					screenmiddelheight + 4 * scale,
					screenmiddlewidth + 12 * scale,
					screenmiddelheight + 4 * scale,
					screenmiddlewidth + 12 * scale,
					screenmiddelheight - 20 * scale, 10 * scale };
			// Only the first target point positions the effect.
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			// Called after source is set 130 dp left of the centre, so every ball starts there.
			initBalls(balls, context);
			break;
		// Level 10 has one outer shape and four inner shapes, separated by four CRITICAL entries.
		case 10:
			// The outer shape is a square about 244 dp across with cut corners, ending on (-121,
			// -109). Each inner shape sits in one quadrant and ends on its own first point. They
			// mirror one another across both axes to within a dp or two.
			skeleton = new float[] {
					-121 * scale + screenmiddlewidth, -109 * scale + screenmiddelheight,
					-107 * scale + screenmiddlewidth, -121 * scale + screenmiddelheight,
					110 * scale + screenmiddlewidth, -121 * scale + screenmiddelheight,
					123 * scale + screenmiddlewidth, -108 * scale + screenmiddelheight,
					122 * scale + screenmiddlewidth, 108 * scale + screenmiddelheight,
					108 * scale + screenmiddlewidth, 123 * scale + screenmiddelheight,
					-108 * scale + screenmiddlewidth, 122 * scale + screenmiddelheight,
					-121 * scale + screenmiddlewidth, 110 * scale + screenmiddelheight,
					-121 * scale + screenmiddlewidth, -109 * scale + screenmiddelheight,
					CRITICAL,
					-23 * scale + screenmiddlewidth, -91 * scale + screenmiddelheight,
					-13 * scale + screenmiddlewidth, -91 * scale + screenmiddelheight,
					-13 * scale + screenmiddlewidth, -70 * scale + screenmiddelheight,
					-71 * scale + screenmiddlewidth, -14 * scale + screenmiddelheight,
					-90 * scale + screenmiddlewidth, -13 * scale + screenmiddelheight,
					-90 * scale + screenmiddlewidth, -24 * scale + screenmiddelheight,
					-76 * scale + screenmiddlewidth, -24 * scale + screenmiddelheight,
					-23 * scale + screenmiddlewidth, -78 * scale + screenmiddelheight,
					-23 * scale + screenmiddlewidth, -91 * scale + screenmiddelheight,
					CRITICAL,
					-23 * scale + screenmiddlewidth, 92 * scale + screenmiddelheight,
					-13 * scale + screenmiddlewidth, 92 * scale + screenmiddelheight,
					-13 * scale + screenmiddlewidth, 73 * scale + screenmiddelheight,
					-71 * scale + screenmiddlewidth, 15 * scale + screenmiddelheight,
					-90 * scale + screenmiddlewidth, 15 * scale + screenmiddelheight,
					-90 * scale + screenmiddlewidth, 26 * scale + screenmiddelheight,
					-76 * scale + screenmiddlewidth, 25 * scale + screenmiddelheight,
					-23 * scale + screenmiddlewidth, 78 * scale + screenmiddelheight,
					-23 * scale + screenmiddlewidth, 92 * scale + screenmiddelheight,
					CRITICAL,
					16 * scale + screenmiddlewidth, -90 * scale + screenmiddelheight,
					16 * scale + screenmiddlewidth, -71 * scale + screenmiddelheight,
					73 * scale + screenmiddlewidth, -14 * scale + screenmiddelheight,
					92 * scale + screenmiddlewidth, -14 * scale + screenmiddelheight,
					92 * scale + screenmiddlewidth, -24 * scale + screenmiddelheight,
					77 * scale + screenmiddlewidth, -25 * scale + screenmiddelheight,
					26 * scale + screenmiddlewidth, -76 * scale + screenmiddelheight,
					26 * scale + screenmiddlewidth, -90 * scale + screenmiddelheight,
					16 * scale + screenmiddlewidth, -90 * scale + screenmiddelheight,
					CRITICAL,
					16 * scale + screenmiddlewidth, 92 * scale + screenmiddelheight,
					16 * scale + screenmiddlewidth, 73 * scale + screenmiddelheight,
					73 * scale + screenmiddlewidth, 15 * scale + screenmiddelheight,
					92 * scale + screenmiddlewidth, 15 * scale + screenmiddelheight,
					92 * scale + screenmiddlewidth, 26 * scale + screenmiddelheight,
					77 * scale + screenmiddlewidth, 26 * scale + screenmiddelheight,
					26 * scale + screenmiddlewidth, 79 * scale + screenmiddelheight,
					26 * scale + screenmiddlewidth, 92 * scale + screenmiddelheight,
					16 * scale + screenmiddlewidth, 92 * scale + screenmiddelheight };
			// No circles for this level.
			circles = null;
			SketetonDraw = new Skeleton(circles, context,
					com.lormemex.sensorball.R.drawable.level10);
			balls = new Ball[BALLCOUNT];
			currentSize = INITCOUNT;
			// Source is the exact centre.
			source = new int[] { width / 2, height / 2 };
			// Four targets at the corners of a 200 dp square centred on the screen, in order:
			// upper left, lower left, lower right, upper right. The effect uses the upper-left
			// one.
			target = new float[] { screenmiddlewidth - 100 * scale,
					screenmiddelheight - 100 * scale,
					screenmiddlewidth - 100 * scale,
					screenmiddelheight + 100 * scale,
					screenmiddlewidth + 100 * scale,
					screenmiddelheight + 100 * scale,
					screenmiddlewidth + 100 * scale,
					screenmiddelheight - 100 * scale, 10 * scale };
			// At density 2 and centre (540, 960), the effect lands at (340, 760).
			targetEffect = new TargetEffect((int) target[0],
					(int) target[1], context);
			initBalls(balls, context);
			break;
		}
	}

	/**
	 * Puts a new Ball at source into every slot of ballArray and tallies the types of the first
	 * INITCOUNT balls. source must be non-null. Each ball's typeIndex must lie between 0 and
	 * Ball.TYPES.length - 1, or the increment throws ArrayIndexOutOfBoundsException.
	 */
	public static void initBalls(Ball[] ballArray, Context context) {
		// A fresh array on each call, so tallies from an earlier level never carry over.
		counts = new int[Ball.TYPES.length];
		// Sets every tally to zero before counting.
		for (int i = 0; i < counts.length; i++) {
			counts[i] = 0;
		}
		// Every slot gets its own Ball at the same start point. Any balls left from the previous
		// level are replaced.
		for (int i = 0; i < ballArray.length; i++) {
			ballArray[i] = new Ball(source[0], source[1], context);
			// Only indices below INITCOUNT are tallied, matching the currentSize set by the
			// caller. When INITCOUNT is at least the array length, every ball is counted.
			if (i < INITCOUNT) {
				counts[ballArray[i].typeIndex]++;
			}
		}
	}
}
