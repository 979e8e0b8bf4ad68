// Stand-in for the game engine (not served by any registry): one glyph of a font.
package com.orange.opengl.font;

public class Letter {
	private final float mAdvance;

	public Letter(float pAdvance) {
		mAdvance = pAdvance;
	}

	public float getAdvance() {
		return mAdvance;
	}
}
