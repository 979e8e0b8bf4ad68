// Stand-in for the game engine (not served by any registry): a scene the size of the camera.
package com.orange.entity.scene;

import com.orange.engine.Engine;

public class MatchScene extends Scene {
	@Override
	public void setEngine(Engine pEngine) {
		super.setEngine(pEngine);
		setSize(pEngine.getCamera().getWidth(), pEngine.getCamera().getHeight());
	}
}
