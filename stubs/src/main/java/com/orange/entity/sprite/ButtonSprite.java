// Stand-in for the game engine (not served by any registry): a button with a tile per state.
// DOWN presses it, leaving it releases it, and UP inside while pressed clicks it.
package com.orange.entity.sprite;

import com.orange.input.touch.TouchEvent;
import com.orange.opengl.texture.region.TextureRegion;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;

public class ButtonSprite extends Sprite {
	public enum State {
		NORMAL, PRESSED, DISABLED
	}

	public interface OnClickListener {
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private State mState = State.NORMAL;
	private OnClickListener mOnClickListener;

	public ButtonSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager);
	}

	public ButtonSprite(float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setIgnoreTouch(false);
	}

	public State getState() {
		return mState;
	}

	protected void changeState(State pState) {
		mState = pState;
		setCurrentTileIndex(Math.min(pState.ordinal(), getTileCount() - 1));
	}

	/** The stand-in's buttons are never disabled. */
	public boolean isEnabled() {
		return true;
	}

	public OnClickListener getOnClickListener() {
		return mOnClickListener;
	}

	public void setOnClickListener(OnClickListener pOnClickListener) {
		mOnClickListener = pOnClickListener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean inside = contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		if (pSceneTouchEvent.isActionDown()) {
			changeState(State.PRESSED);
		} else if (!inside) {
			changeState(State.NORMAL);
		} else if (pSceneTouchEvent.isActionUp() && mState == State.PRESSED) {
			changeState(State.NORMAL);
			if (mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}
}
