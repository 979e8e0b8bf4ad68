// Stand-in for the game engine (not served by any registry): a sized group of entities that
// belongs to a scene. It ignores touches until setIgnoreTouch(false).
package com.orange.entity.group;

import com.orange.entity.Entity;
import com.orange.entity.scene.Scene;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class EntityGroup extends Entity {
	private final Scene mScene;

	public EntityGroup(float pWidth, float pHeight, Scene pScene) {
		super(0, 0, pWidth, pHeight);
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mScene.getVertexBufferObjectManager();
	}
}
