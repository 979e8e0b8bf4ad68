// Stand-in for the game engine (not served by any registry): an RGBA colour. The stand-in draws
// nothing, so only its alpha is kept.
package com.orange.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0, 1);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	private final float mAlpha;

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getAlpha() {
		return mAlpha;
	}
}
