// Stand-in for the game engine (not served by any registry): how GameActivity sets up the engine.
package com.orange.engine.options;

import com.orange.engine.camera.Camera;

public class PixelPerfectEngineOptions {
	private final Class<? extends Camera> mCameraClass;
	private float mDesiredSize;
	private ScreenOrientation mScreenOrientation;
	private PixelPerfectMode mPixelPerfectMode;

	public PixelPerfectEngineOptions(Class<? extends Camera> pCameraClass) {
		mCameraClass = pCameraClass;
	}

	public Class<? extends Camera> getCameraClass() {
		return mCameraClass;
	}

	public float getDesiredSize() {
		return mDesiredSize;
	}

	public void setDesiredSize(float pDesiredSize) {
		mDesiredSize = pDesiredSize;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public void setScreenOrientation(ScreenOrientation pScreenOrientation) {
		mScreenOrientation = pScreenOrientation;
	}

	public PixelPerfectMode getPixelPerfectMode() {
		return mPixelPerfectMode;
	}

	public void setPixelPerfectMode(PixelPerfectMode pPixelPerfectMode) {
		mPixelPerfectMode = pPixelPerfectMode;
	}
}
