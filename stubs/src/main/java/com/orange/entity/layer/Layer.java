// Stand-in for the game engine (not served by any registry): a group that covers the camera.
package com.orange.entity.layer;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;

public class Layer extends EntityGroup {
	public Layer(Scene pScene) {
		super(pScene.getCameraWidth(), pScene.getCameraHeight(), pScene);
	}
}
