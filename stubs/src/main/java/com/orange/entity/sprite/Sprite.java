// Stand-in for the game engine (not served by any registry): an image from a texture region,
// the size of one of its tiles, showing one tile at a time.
package com.orange.entity.sprite;

import com.orange.entity.Entity;
import com.orange.opengl.texture.region.TextureRegion;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;
	private int mCurrentTileIndex;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public int getTileCount() {
		return mTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + mTextureRegion.getName());
		}
		mCurrentTileIndex = pTileIndex;
	}
}
