/*
 * Builds a layer that dims the whole camera view with black at 40% alpha and places an animated
 * sprite on top at its first frame. The dimming rectangle is attached before the sprite, so it is
 * drawn beneath it.
 */
package com.orange.pickfish.entity;

import com.orange.entity.layer.Layer;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;

public class WaitingPayment extends Layer {

	private Rectangle mtranslucentBackground;
	private AnimatedSprite waitingPayment;
	public WaitingPayment(Scene pScene) {
		super(pScene);
		mtranslucentBackground = new Rectangle(0, 0, pScene.getCameraWidth(), pScene.getCameraHeight(),pScene.getVertexBufferObjectManager());
		mtranslucentBackground.setColor(0,0,0,0.4f);
		attachChild(mtranslucentBackground);
		initView();
	}
	
	private void initView(){
		waitingPayment = new AnimatedSprite(0, 0,"player_position", getVertexBufferObjectManager());
		// Fixed at frame 0; the sprite stays at the layer origin.
		waitingPayment.setCurrentTileIndex(0);
		
		attachChild(waitingPayment);
	}
	
	
}
