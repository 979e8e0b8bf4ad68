// Stand-in for the game engine (not served by any registry): a named area of an atlas image,
// cut into tiles of equal size side by side.
package com.orange.opengl.texture.region;

public class TextureRegion {
	private final String mName;
	private final String mImage;
	private final float mX;
	private final float mY;
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;

	public TextureRegion(String pName, String pImage, float pX, float pY, float pTileWidth, float pTileHeight, int pTileCount) {
		mName = pName;
		mImage = pImage;
		mX = pX;
		mY = pY;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileCount = pTileCount;
	}

	public String getName() {
		return mName;
	}

	public String getImage() {
		return mImage;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	/** The width of one tile. */
	public float getWidth() {
		return mTileWidth;
	}

	public float getHeight() {
		return mTileHeight;
	}

	public int getTileCount() {
		return mTileCount;
	}
}
