/*
 * Runs the ball-sorting game on a SurfaceView. A GameThread steps a native physics world, draws
 * each frame and scores balls that reach targets. A Handler built with the view turns the thread's
 * messages into text updates, or into a switch to the game-over or level-passed screen. Surface
 * callbacks start the thread and pause it, and clear() resumes, stops and joins it before freeing
 * the world and the music. Touch and sensor input go into small queues that the loop drains once
 * per frame, and the running and pause flags are shared across threads.
 */
package com.lormemex.sensorball;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.hardware.SensorEvent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	private GameThread thread;

	/**
	 * Exposes the thread, whose touch(), sensor() and continueGame() methods are the entry points
	 * for input and resuming.
	 */
	public GameThread getGameThread() {
		return this.thread;
	}

	/**
	 * Building the GameThread also starts looping music and loads the stored level, so playback
	 * begins before the surface exists.
	 */
	public GameView(final Context context, AttributeSet attriset) {
		super(context, attriset);

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		// create thread only; it's started in surfaceCreated()
		thread = new GameThread(holder, context, new Handler() {

			// Runs on the thread that built this view. The game thread sends a copy of one Bundle,
			// so keys set earlier ride along on every later message.
			public void handleMessage(Message m) {
				// Each key is checked on its own because one message can carry several; life and
				// score are present only once the thread has put them into its Bundle.
				if (m.getData().getString("life") != null) {
					GameActivity.lifeText.setText(m.getData().getString("life"));
				}
				if (m.getData().getString("score") != null) {
					GameActivity.scoreText.setText(m
							.getData().getString("score"));
				}
				// Both result branches pass level and score to the next screen and then finish the
				// host, so the context must be a GameActivity.
				if (m.getData().getBoolean("gameover")){
					int currentLevel = m.getData().getInt("currentLevel");
					int currentScore = m.getData().getInt("currentScore");
					Intent i = new Intent(context, GameOver.class);
					i.putExtra("currentLevel", currentLevel);
					i.putExtra("currentScore", currentScore);
					context.startActivity(i);
					((GameActivity) context).finish();
				}
				// Like game over, but it also passes tookTime, the unpaused milliseconds spent on
				// the level.
				if (m.getData().getBoolean("gamepass")){
					int currentLevel = m.getData().getInt("currentLevel");
					int currentScore = m.getData().getInt("currentScore");
					long tookTime = m.getData().getLong("tookTime");
					Intent i = new Intent(context, GamePass.class);
					i.putExtra("currentLevel", currentLevel);
					i.putExtra("currentScore", currentScore);
					i.putExtra("tookTime", tookTime);
					context.startActivity(i);
					((GameActivity) context).finish();
				}
			}
		});
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}
	
	
	/**
	 * running is set before start(), so a later surfaceCreated does not start the same Thread
	 * again, which Java rejects with IllegalThreadStateException; the music resumes every time.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (!thread.running) {
			thread.running = true;
			thread.start();
		}
		thread.mp.start();
	}

	
	/**
	 * Pauses rather than stops the loop, so level state survives; any exception from the player
	 * here is ignored.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		pause();
		try{
		if (thread.mp.isPlaying())
			thread.mp.pause();
		}catch(Exception e){}
	}

	/**
	 * Sets the flag that the loop checks at the start of each frame and shows the pause overlay;
	 * it touches a view, so it belongs on the UI thread.
	 */
	public void pause(){
		thread.pause = true;
		GameActivity.pauseView.setVisibility(View.VISIBLE);
	}
	/**
	 * Order matters: continueGame wakes a thread parked in pause, running=false lets the loop
	 * exit, and join waits for it, so the world is destroyed and the player released only after
	 * the last step. An interrupted join is logged and retried.
	 */
	public void clear() {
		boolean retry = true;
		thread.continueGame();
		thread.running = false;
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				Log.e("error", e.getMessage());
			}
		}
		thread.clear();
		thread.mp.stop();
		thread.mp.release();
	}

	/**
	 * Does all per-frame work while holding the surfaceHolder lock, which is also the monitor the
	 * thread waits on while paused.
	 */
	class GameThread extends Thread {
		private SurfaceHolder surfaceHolder;
		/** 控制小球的加速度、速度、位移 */
		private PhysicsController controller;
		/** 屏幕宽高 */
		private int screenWidth = Settings.screenWidth, screenHeight = Settings.screenHeight;
		/** 背景位图 */
		private Bitmap background;
		/** 刷新频率-时间值，单位为s */
		private float stepTime = Settings.STEPTIME;
		/** 记录Touch事件 */
		private volatile ArrayBlockingQueue<MotionEvent> touchQueue = new ArrayBlockingQueue<MotionEvent>(
				5);
		/** 记录Sensor事件 */
		private volatile ArrayBlockingQueue<SensorEvent> sensorQueue = new ArrayBlockingQueue<SensorEvent>(
				5);
		/** volatile：保证两个线程每次读取该变量都从主存中重新读取数据，而不是从各自的CPU寄存器重新读取，适合作为判断是否退出的标志变量。 */
		volatile boolean running = false;
		/** 是否处于暂停状态 */
		volatile boolean pause = false;

		private Context context;
		private Handler handler;
		private int currentLevel;
		private Ball[] balls;
		/**
		 * Maps a body id returned by createCircle to its Ball, so a body touching a target can be
		 * recognised as a ball and its type read.
		 */
		private HashMap<Integer, Ball> ballMap = new HashMap<Integer, Ball>();
		/** 画笔 */
		Paint[] paints = new Paint[5];
		/** 重力 */
		Gravity g = new Gravity();
		/**
		 * Square around LevelInit.source with the ball radius as half-side; the spawn countdown
		 * arc is drawn in it.
		 */
		RectF oval;

		/**
		 * Filled by getCollisions with the ids of bodies touching one target; a -1 entry ends the
		 * list.
		 */
		CollisionIdKeeper keeper = new CollisionIdKeeper();

		/** 传递小球信息的变量 */
		BodyInfo info = new BodyInfo();
		/** 目标的索引 */
		int[] targetIndex;
		/** 目标小球类型的索引 */
		int[] targetTypeIndex;
		/**
		 * Together these count the balls consumed; the level ends when their sum reaches
		 * balls.length.
		 */
		int hitCount = 0, wrongHit = 0;
		/**
		 * Set once per thread; levelInit does not reset lives or score.
		 */
		int currentLife = 5, currentScore = 0;
		/** 创建小球的周期，单位为毫秒 */
		long cycle = LevelInit.cycle;
		/**
		 * Unpaused play time is now - starTime - pauseTime; it drives spawning, score decay and
		 * the target glow.
		 */
		long starTime = System.currentTimeMillis();
		long pauseStartTime, pauseTime = 0;
		long tookTime = 0;
		/**
		 * Last whole second already charged with the one-point score decay.
		 */
		int tookSecond = 0;
		/** 传递生命值、分数的Bundle */
		Bundle b = new Bundle();
		/** 声音 */
		MediaPlayer mp;
		/**
		 * Converts touch offsets into density-independent units and scales the dash pattern and
		 * stroke.
		 */
		private float densityScale;

		public GameThread(SurfaceHolder surfaceHolder, Context context,
				Handler handler) {
			// get handles to some important objects
			this.surfaceHolder = surfaceHolder;
			this.handler = handler;
			this.context = context;
			densityScale = context.getResources().getDisplayMetrics().density;
			this.mp = MediaPlayer.create(context, R.raw.music);
			this.mp.start();
			this.mp.setLooping(true);

			init();

			int currentLevel = Store.readInt(context, "currentLevel", 1);
			levelInit(context, currentLevel);
		}

		/**
		 * paints[2] is a white dashed stroke, 3 units by 2 units scaled by density, used for the
		 * spawn arc; the background is scaled to the Settings screen size.
		 */
		public void init() {
			paints[0] = new Paint();
			paints[0].setStyle(Style.STROKE);
			paints[0].setColor(Color.WHITE);
			paints[1] = new Paint(paints[0]);
			paints[2] = new Paint(paints[0]);

			paints[2].setPathEffect(new DashPathEffect(new float[] {
					3 * densityScale, 2 * densityScale }, 0));

			paints[2].setStrokeWidth(3 * densityScale);

			background = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.background);
			background = Bitmap.createScaledBitmap(background, screenWidth,
					screenHeight, false);
		}

		/**
		 * Wraps any level past MAX_LEVEL back to 1 and stores it. Replaces any existing world with
		 * a fresh zero-gravity one, loads the level into LevelInit statics, creates bodies for
		 * balls, obstacles and targets, then restarts the timers.
		 */
		private void levelInit(Context context, int currentLevel) {
			if (currentLevel > LevelInit.MAX_LEVEL) {
				currentLevel = 1;
			}
			Store.writeInt(context, "currentLevel", currentLevel);

			if (controller == null) {
				controller = new PhysicsController();
				controller.createWorld(0, 0, Settings.SCALE);
			} else {
				controller.destroyWorld();
				controller.createWorld(0, 0, Settings.SCALE);
			}

			this.currentLevel = currentLevel;
			LevelInit.initLevel(currentLevel, context);
			balls = LevelInit.balls;
			// 重新初始化变量
			ballMap.clear();

			controller.createSkeleton(LevelInit.skeleton,
					LevelInit.skeleton.length, LevelInit.CRITICAL);

			if (balls != null) {
				// Only the first currentSize balls get bodies here; run() spawns the rest over
				// time.
				for (int i = 0; i < LevelInit.currentSize; i++) {
					// 创建小球
					balls[i].index = controller.createCircle(
							balls[i].centerX,
							balls[i].centerY,
							Ball.RADIUS, 0.2f, 0.2f, true);
					ballMap.put(balls[i].index, balls[i]);
				}
			}

			// 创建圆形障碍物
			if (LevelInit.circles != null) {
				// circles holds x,y pairs; each obstacle is static, with half the obstacle
				// bitmap's width as its radius.
				for (int i = 0; i < LevelInit.circles.length; i += 2) {
					controller.createCircle(LevelInit.circles[i],
							LevelInit.circles[i + 1],
							LevelInit.SketetonDraw.circle.getWidth() / 2, 0.2f,
							0.2f, false);
				}
			}

			// target holds x,y pairs followed by one shared radius. With 5 elements, length/2
			// gives 2 targets, and the loop visits i = 0 and 2 and stops before the radius at
			// index 4.
			targetIndex = new int[LevelInit.target.length / 2];
			targetTypeIndex = new int[LevelInit.target.length / 2];
			for (int i = 0; i < LevelInit.target.length - 1; i += 2) {
				targetIndex[i / 2] = controller.createTarget(
						LevelInit.target[i], LevelInit.target[i + 1],
						LevelInit.target[LevelInit.target.length - 1]);
				targetTypeIndex[i / 2] = randomTargetTypeIndex();
			}
			// 源位置
			oval = new RectF(LevelInit.source[0]
					- (Ball.RADIUS),
					LevelInit.source[1]
							- (Ball.RADIUS),
					LevelInit.source[0]
							+ (Ball.RADIUS),
					LevelInit.source[1]
							+ (Ball.RADIUS));

			starTime = System.currentTimeMillis();
			pauseTime = 0;
			tookTime = 0;
			cycle = LevelInit.cycle;
			tookSecond = 0;
		}

		/**
		 * Touch input takes over: the sensor queue is dropped and the touch queue recreated if
		 * needed. Events beyond five pending are discarded, so add() does not meet a full queue.
		 */
		public void touch(MotionEvent event) {
			sensorQueue = null;
			if (touchQueue == null) {
				touchQueue = new ArrayBlockingQueue<MotionEvent>(5);
			}
			if (touchQueue.size() < 5) {
				touchQueue.add(event);
			}
		}

		/**
		 * Mirrors touch(), so whichever source reported last controls gravity.
		 */
		public void sensor(SensorEvent event) {
			touchQueue = null;
			if (sensorQueue == null) {
				sensorQueue = new ArrayBlockingQueue<SensorEvent>(5);
			}
			if (sensorQueue.size() < 5) {
				sensorQueue.add(event);
			}
		}

		/**
		 * At most one event is used per frame. With none pending, the previous gravity is pushed
		 * to the world again and drawn as an arrow at screen centre. Example: on density 2, a tap
		 * 300 px right of centre gives offset (150, 0).
		 */
		public void changeGravity(Canvas canvas) {
			// Read once: touch() and sensor() swap the queues on another thread.
			ArrayBlockingQueue<MotionEvent> touchQueue = this.touchQueue;
			ArrayBlockingQueue<SensorEvent> sensorQueue = this.sensorQueue;
			if (touchQueue != null) {
				// 根据事件的位置改变重力方向
				MotionEvent event = touchQueue.poll();
				if (event != null) {
					int offsetX = (int) ((event.getX() - screenWidth / 2) / densityScale);
					int offsetY = (int) ((event.getY() - screenHeight / 2) / densityScale);
					g.setGravityByOffSet(offsetX, offsetY);
				}
			} else if (sensorQueue != null) {
				SensorEvent event = sensorQueue.poll();
				if (event != null) {
					int x = (int) event.values[0];
					int y = (int) event.values[1];
					g.setGravityBySensor(x, y);
				}
			}

			controller.setGravity(g.gravityX, g.gravityY);

			g.onDraw(canvas, screenWidth / 2, screenHeight / 2);
		}

		/**
		 * Starts at a random type and walks forward, wrapping, to the first type whose
		 * LevelInit.counts entry is nonzero. Example: 4 types, start 2, counts {1,0,0,3} skips 2
		 * and returns 3. Once every spawned ball is consumed, it returns the type of
		 * balls[currentSize], the next one to spawn.
		 */
		public int randomTargetTypeIndex() {
			int targetTemp = (int) (Math.random() * Ball.TYPES.length);
			while (true) {
				if (hitCount + wrongHit == LevelInit.currentSize)
					return balls[LevelInit.currentSize].typeIndex;
				if (LevelInit.counts[targetTemp % (Ball.TYPES.length)] == 0)
					targetTemp++;
				else
					return targetTemp % (Ball.TYPES.length);
			}
		}

		/**
		 * The flag and pauseTime change under the holder lock, so the thread woken by notifyAll
		 * sees both.
		 */
		public void continueGame() {
			synchronized (surfaceHolder) {
				pause = false;
				pauseTime += System.currentTimeMillis() - pauseStartTime;
				surfaceHolder.notifyAll();
			}
		}

		public void clear() {
			controller.destroyWorld();
		}

		
		/**
		 * Each frame: park if paused, lock the canvas, step the world by stepTime with 10 velocity
		 * and 10 position iterations, draw background, walls, balls, targets and the gravity
		 * arrow, spawn a due ball, decay the score, resolve target contacts, and check for level
		 * completion.
		 */
		public void run() {
			int bodyId;
			while (running) {
				// lock the surface, this also validates the area
				// this method can fail
				Canvas c = null;
				synchronized (surfaceHolder) {
					if (pause) {
						try {
							pauseStartTime = System.currentTimeMillis();
							surfaceHolder.wait();
						} catch (InterruptedException e) {
							Log.e("InterruptedException", e.getMessage(), e);
						}
						// After waking, the loop re-checks running before pausing again, so
						// clear() can end a paused thread.
						continue;
					}

					// 锁定canvas准备绘图
					c = surfaceHolder.lockCanvas(null);
					// No canvas means the frame is skipped entirely, with no physics step and no
					// unlock.
					if (c == null) {
						continue;
					}

					controller.step(stepTime, 10, 10);

					// 绘背景
					c.drawBitmap(background, 0, 0, null);
					// 绘skeleton
					LevelInit.SketetonDraw.ondraw(c);
					// 绘小球
					if (balls != null) {
						// Balls for which getBodyInfo returns null are not drawn.
						for (int i = 0; i < LevelInit.currentSize; i++) {
							controller.getBodyInfo(info, balls[i].index);
							if (controller.getBodyInfo(info, balls[i].index) == null) {
								continue;
							}
							balls[i].ondraw(c, info);
						}
					}
					// 绘目标
					for (int i = 0; i < targetTypeIndex.length; i++) {
						//绘光晕
						LevelInit.targetEffect.onDraw(c,
								(int) LevelInit.target[i * 2],
								(int) LevelInit.target[i * 2 + 1],
								System.currentTimeMillis() - starTime
										- pauseTime);
						//绘目标小球
						c.drawBitmap(
								Ball.bitmaps[targetTypeIndex[i]],
								LevelInit.target[i * 2] - Ball.RADIUS,
								LevelInit.target[i * 2 + 1] - Ball.RADIUS, null);
					}

					// 重力
					changeGravity(c);
					
					// 新建小球
					if (LevelInit.currentSize < balls.length) {
						// The ball at currentSize spawns once unpaused time reaches (currentSize -
						// INITCOUNT) * cycle. The arc sweeps (elapsed % cycle) * 360 / cycle: with
						// cycle 4000 and elapsed 5000, 90 degrees.
						long elapsed = System.currentTimeMillis() - starTime - pauseTime;

						// Integer division: with INITCOUNT 3, cycle 4000 and currentSize 5, the
						// check needs elapsed/4000 >= 2, so that ball appears at 8000 ms.
						if (elapsed
						/ cycle >= LevelInit.currentSize
								- LevelInit.INITCOUNT) {
							// The body is registered in ballMap and its type counted, so targets
							// can pick that type; currentSize advances last because it indexes the
							// ball being created.
							balls[LevelInit.currentSize].index = controller
									.createCircle(
											balls[LevelInit.currentSize].centerX,
											balls[LevelInit.currentSize].centerY,
											Ball.RADIUS,
											0.2f, 0.2f,
											true);
							ballMap.put(balls[LevelInit.currentSize].index,
									balls[LevelInit.currentSize]);
							LevelInit.counts[balls[LevelInit.currentSize].typeIndex]++;
							LevelInit.currentSize++;
						}
						// 画圆弧
						c.drawArc(oval, 0, (elapsed % (cycle))
								* 360.0f / (cycle), false, paints[2]);
					}

					// 每秒降低1分,若当前分数为负,设置为0
					int passSecond = (int) ((System.currentTimeMillis()
							- starTime - pauseTime) / 1000);
					// One point is lost per new whole second and the score floors at 0. The Bundle
					// is copied so later edits to b don't reach a queued message.
					if (passSecond > tookSecond) {
						tookSecond = passSecond;
						currentScore--;
						if (currentScore < 0)
							currentScore = 0;
						b.putString("score", currentScore + "");
						Message msg = handler.obtainMessage();
						msg.setData(new Bundle(b));
						handler.sendMessage(msg);
					}

					// 碰撞检测
					for (int i = 0; i < targetIndex.length; i++) {
						// 当前目标
						keeper.clear();
						controller.getCollisions(keeper, targetIndex[i]);
						for (int j = 0; j < keeper.contactIds.length; j++) {
							bodyId = keeper.contactIds[j];
							// -1 marks the end of the contact ids.
							if (bodyId == -1)
								break;
							// 若与目标的碰撞体是小球; none is taken once the game is over
							if (running && ballMap.get(bodyId) != null) {
								// 则销毁该小球
								controller.destroyBody(bodyId);
								// 检测碰撞体类型是否匹配

								if (ballMap.get(bodyId).typeIndex == targetTypeIndex[i]) {
									// A matching type adds SCORE_PER_HIT. A mismatch costs a life,
									// and at zero lives running is cleared and game-over data is
									// added, so the loop ends after this frame.
									GameSound.playBingo();
									currentScore += Settings.SCORE_PER_HIT;
									b.putString("score", currentScore + "");
									hitCount++;
								} else {
									GameSound.playError();
									b.putString("life", --currentLife + "");
									wrongHit++;
									if (currentLife == 0) {
										running = false;
										b.putBoolean("gameover", true);
										b.putInt("currentLevel",
												currentLevel);
										b.putInt("currentScore",
												currentScore);
									}
								}
								// 显示生命和分数
								Message msg = handler.obtainMessage();
								// Sent for every consumed ball, carrying the latest life, score
								// and any game-over flag.
								msg.setData(new Bundle(b));
								handler.sendMessage(msg);
								// 更新容器中的球数
								LevelInit.counts[ballMap.get(bodyId).typeIndex]--;
								// 重新随机生成目标(未结束时)
								if (hitCount + wrongHit < balls.length) {
									// Every target is re-rolled after each consumed ball, because
									// that ball's type may have run out.
									for (int k = 0; k < targetTypeIndex.length; k++) {
										targetTypeIndex[k] = randomTargetTypeIndex();
									}
								}
							}
						}
					}

					// The level is passed only with a life left.
					if (currentLife > 0 && hitCount + wrongHit >= balls.length) {
						// 保存最大关
						int pass_maxLevel = Store.readInt(context,
								"pass_maxLevel", 0);
						// Only a higher passed level overwrites the stored maximum.
						if (pass_maxLevel < currentLevel)
							Store.writeInt(context, "pass_maxLevel",
									currentLevel);
						hitCount = 0;
						wrongHit = 0;
						// 记录用时
						tookTime = System.currentTimeMillis()
								- starTime - pauseTime;

						// 停止游戏
						running = false;
						// The handler reacts to gamepass by opening GamePass with level, score and
						// tookTime.
						b.putBoolean("gamepass", true);
						b.putInt("currentLevel", currentLevel);
						b.putInt("currentScore", currentScore);
						b.putLong("tookTime", tookTime);
						Message msg = handler.obtainMessage();
						msg.setData(new Bundle(b));
						handler.sendMessage(msg);
					}
				}
				// The frame is posted outside the lock, including the frame that ends the game.
				surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}
}
