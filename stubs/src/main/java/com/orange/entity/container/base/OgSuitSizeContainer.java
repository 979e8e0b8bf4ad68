// Stand-in for the game engine (not served by any registry): a container that grows to hold its
// content, and is never smaller than the size it was made with.
package com.orange.entity.container.base;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.scene.Scene;

public class OgSuitSizeContainer extends OgContainer {
	private final float mMinWidth;
	private final float mMinHeight;

	public OgSuitSizeContainer(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
		mMinWidth = pWidth;
		mMinHeight = pHeight;
	}

	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		super.attachChild(pEntity);
		fitContent();
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		boolean detached = super.detachChild(pEntity);
		fitContent();
		return detached;
	}

	@Override
	public void detachChildren() {
		super.detachChildren();
		fitContent();
	}

	private void fitContent() {
		float width = mMinWidth;
		float height = mMinHeight;
		for (int i = 1; i < getChildCount(); i++) {
			Entity child = (Entity) getChildByIndex(i);
			width = Math.max(width, child.getRightX());
			height = Math.max(height, child.getBottomY());
		}
		setSize(width, height);
	}
}
