// Stand-in for the game engine (not served by any registry): a line of text, sized by its font.
package com.orange.entity.text;

import com.orange.entity.Entity;
import com.orange.opengl.font.IFont;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final IFont mFont;
	private CharSequence mText;

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		setPosition(pX, pY);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText;
		setSize(mFont.measureText(pText), mFont.getLineHeight());
	}
}
