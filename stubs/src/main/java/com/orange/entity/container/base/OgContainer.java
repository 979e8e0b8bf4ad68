// Stand-in for the game engine (not served by any registry): a positioned group with a background
// rectangle as its first child that takes touches and passes them, in scene coordinates, to
// onSceneTouchEventToDo, then on to the container that holds it.
package com.orange.entity.container.base;

import com.orange.entity.IEntity;
import com.orange.entity.IEntityMatcher;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.util.color.Color;

public class OgContainer extends EntityGroup {
	private final Rectangle mBackground;
	private boolean mTouchContainerArea;

	public OgContainer(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pWidth, pHeight, pScene);
		setPosition(pX, pY);
		setIgnoreTouch(false);
		mBackground = new Rectangle(0, 0, pWidth, pHeight, pScene.getVertexBufferObjectManager());
		super.attachChild(mBackground, 0);
	}

	public void setBackGroundColor(Color pColor) {
		mBackground.setColor(pColor);
	}

	@Override
	public void setSize(float pWidth, float pHeight) {
		super.setSize(pWidth, pHeight);
		if (mBackground != null) {
			mBackground.setSize(pWidth, pHeight);
		}
	}

	/** Detaches the content; the background stays. */
	@Override
	public void detachChildren() {
		super.detachChildren(new IEntityMatcher() {
			@Override
			public boolean matches(IEntity pEntity) {
				return pEntity != mBackground;
			}
		});
	}

	/** Whether the touch being handled is inside this container. */
	public boolean isTouchContainerArea() {
		return mTouchContainerArea;
	}

	protected void onSceneTouchEventToDo(TouchEvent pSceneTouchEvent, float touchContainerX, float touchContainerY) {
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		mTouchContainerArea = contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		onSceneTouchEventToDo(pSceneTouchEvent, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		for (IEntity parent = getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof OgContainer) {
				((OgContainer) parent).touch(pSceneTouchEvent);
				break;
			}
		}
		return true;
	}
}
