// Stand-in for the game engine (not served by any registry): a sprite that steps through its
// tiles on the game loop.
package com.orange.entity.sprite;

import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;

public class AnimatedSprite extends Sprite {
	private long mFrameMillis;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mFrameSecondsElapsed;

	public AnimatedSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager);
	}

	public void animate(long pFrameDurationMillis, boolean pLoop) {
		mFrameMillis = pFrameDurationMillis;
		mLoop = pLoop;
		mFrameSecondsElapsed = 0;
		mAnimationRunning = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			mFrameSecondsElapsed += pSecondsElapsed;
			while (mAnimationRunning && mFrameSecondsElapsed * 1000 >= mFrameMillis) {
				mFrameSecondsElapsed -= mFrameMillis / 1000f;
				int next = getCurrentTileIndex() + 1;
				if (next < getTileCount()) {
					setCurrentTileIndex(next);
				} else if (mLoop) {
					setCurrentTileIndex(0);
				} else {
					mAnimationRunning = false;
				}
			}
		}
		super.onUpdate(pSecondsElapsed);
	}
}
