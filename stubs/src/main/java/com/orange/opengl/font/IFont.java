// Stand-in for the game engine (not served by any registry): a font that texts are set in.
package com.orange.opengl.font;

public interface IFont {
	public Letter getLetter(char pCharacter);

	public float measureText(CharSequence pText);

	public float getLineHeight();
}
