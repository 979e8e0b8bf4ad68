// Stand-in for the game engine (not served by any registry): a font of one size and colour,
// measured with Android's Paint. It renders no glyph texture, so its colour goes unused.
package com.orange.opengl.font;

import android.graphics.Paint;

import com.orange.freetype.FreeTypeFontGenerator;
import com.orange.opengl.texture.TextureManager;
import com.orange.util.color.Color;

import java.util.HashMap;
import java.util.Map;

public class Font implements IFont {
	private final Paint mPaint = new Paint();
	private final Map<Character, Letter> mLetters = new HashMap<Character, Letter>();

	public Font(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight,
			FreeTypeFontGenerator pFontGenerator, float pSize, Color pColor) {
		mPaint.setTypeface(pFontGenerator.getTypeface());
		mPaint.setTextSize(pSize);
	}

	@Override
	public Letter getLetter(char pCharacter) {
		Letter letter = mLetters.get(pCharacter);
		if (letter == null) {
			letter = new Letter(mPaint.measureText(String.valueOf(pCharacter)));
			mLetters.put(pCharacter, letter);
		}
		return letter;
	}

	@Override
	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText, 0, pText.length());
	}

	@Override
	public float getLineHeight() {
		return mPaint.getTextSize();
	}
}
