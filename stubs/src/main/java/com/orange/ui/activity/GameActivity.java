// Stand-in for the game engine (not served by any registry): the activity that hosts the engine,
// runs its game loop on the main Looper while resumed and turns screen touches and keys into
// the engine's. It draws nothing.
package com.orange.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.orange.engine.Engine;
import com.orange.engine.camera.Camera;
import com.orange.engine.device.Device;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.ScreenOrientation;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.util.file.AndroidFileManage;

public abstract class GameActivity extends Activity {
	private static final long FRAME_MILLIS = 16;

	private Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastFrameTime;
	private final Runnable mGameLoop = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastFrameTime) / 1000f);
			mLastFrameTime = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		PixelPerfectEngineOptions options = onCreatePixelPerfectEngineOptions();
		if (options.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float width = options.getDesiredSize();
		float height = width * metrics.heightPixels / metrics.widthPixels;
		Camera camera;
		try {
			camera = options.getCameraClass().getConstructor(float.class, float.class, float.class, float.class)
					.newInstance(0f, 0f, width, height);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create the camera", e);
		}
		mEngine = new Engine(this, camera);
		Device.getDevice().setFileManage(new AndroidFileManage(this));
		onLoadResources();
		onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.postDelayed(mGameLoop, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mGameLoop);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		onGameDestroyed();
	}

	public void onGameDestroyed() {
	}

	public Engine getEngine() {
		return mEngine;
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mEngine.startScene(pSceneClass);
	}

	public void finishGame() {
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float x = pEvent.getX() * mEngine.getCamera().getWidth() / metrics.widthPixels;
		float y = pEvent.getY() * mEngine.getCamera().getHeight() / metrics.heightPixels;
		return mEngine.onTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return mEngine.onKeyDown(pKeyCode) || super.onKeyDown(pKeyCode, pEvent);
	}
}
