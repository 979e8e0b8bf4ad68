package com.orange.pickfish.tools;

import com.orange.entity.scene.Scene;

/**
 * A row of the vertical list: the same tap rule and content lookup as a horizontal list's cell.
 */
class OgListItemVertical extends OgListItemHorizontal {
	public OgListItemVertical(float pX, float pY, float pWidth,
			float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
	}
}
