/*
 * Makes ButtonSprite's changeState available as three public calls, so outside code can set the
 * button directly to its normal, pressed or disabled state. Each call forwards one State constant.
 */
package com.orange.pickfish.tools;

import com.orange.entity.sprite.ButtonSprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class ButtonSpriteSelf extends ButtonSprite {

	public ButtonSpriteSelf(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}

	public void changeStateToNormal() {
		super.changeState(State.NORMAL);
	}
	
	public void changeStateToPress() {
		super.changeState(State.PRESSED);
	}
	
	public void changeStateToDiable() {
		super.changeState(State.DISABLED);
	}
}
