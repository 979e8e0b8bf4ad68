// Stand-in for the game engine (not served by any registry): makes glyphs from a font file's
// typeface.
package com.orange.freetype;

import android.graphics.Typeface;

public class FreeTypeFontGenerator {
	private final Typeface mTypeface;

	public FreeTypeFontGenerator(Typeface pTypeface) {
		mTypeface = pTypeface;
	}

	public Typeface getTypeface() {
		return mTypeface;
	}
}
