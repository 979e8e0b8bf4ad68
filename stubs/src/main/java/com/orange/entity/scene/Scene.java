// Stand-in for the game engine (not served by any registry): a screen of the game, on the
// engine's scene stack. Only the top scene gets touches, keys and updates.
package com.orange.entity.scene;

import com.orange.content.SceneBundle;
import com.orange.engine.Engine;
import com.orange.entity.Entity;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Scene extends Entity {
	private Engine mEngine;
	/** The entity that took the last DOWN: it gets the MOVE and UP that follow. */
	private Entity mTouchTaker;

	public void setEngine(Engine pEngine) {
		mEngine = pEngine;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public float getCameraWidth() {
		return mEngine.getCamera().getWidth();
	}

	public float getCameraHeight() {
		return mEngine.getCamera().getHeight();
	}

	public void onSceneCreate(SceneBundle pSceneBundle) {
	}

	public boolean onKeyDown(int pKeyCode) {
		return false;
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mEngine.startScene(pSceneClass);
	}

	/** Removes this scene from the stack, showing the one below. */
	public void finish() {
		mEngine.finishScene(this);
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		Entity taker = mTouchTaker;
		if (pSceneTouchEvent.isActionDown() || taker == null || !isInScene(taker)) {
			taker = dispatchTouchEvent(pSceneTouchEvent);
			mTouchTaker = pSceneTouchEvent.isActionDown() ? taker : null;
			return taker != null;
		}
		if (!pSceneTouchEvent.isActionMove()) {
			mTouchTaker = null;
		}
		taker.touch(pSceneTouchEvent);
		return true;
	}

	private boolean isInScene(Entity pEntity) {
		Entity e = pEntity;
		while (e.hasParent()) {
			e = (Entity) e.getParent();
		}
		return e == this;
	}
}
