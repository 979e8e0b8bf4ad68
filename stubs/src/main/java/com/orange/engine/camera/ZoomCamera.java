// Stand-in for the game engine (not served by any registry): a camera that may zoom; the
// stand-in shows it at zoom 1.
package com.orange.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
