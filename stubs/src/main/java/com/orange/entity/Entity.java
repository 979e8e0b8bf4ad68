// Stand-in for the game engine (not served by any registry): a node of the scene tree with its
// geometry, children, update handlers, modifiers and touch hit-testing. It draws nothing.
package com.orange.entity;

import com.orange.engine.handler.IUpdateHandler;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.input.touch.TouchEvent;
import com.orange.util.color.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * x/y is the top-left corner in the parent's coordinates; the Left/Right/Top/Bottom/Centre
 * getters and setters work from it and the unscaled size. contains() and the coordinate
 * conversions take scene coordinates.
 */
public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private boolean mVisible = true;
	private boolean mIgnoreTouch = true;
	private boolean mClippingEnabled = false;
	private int mTag;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// ------------------------------ geometry ------------------------------
	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		setSize(pWidth, mHeight);
	}

	public void setHeight(float pHeight) {
		setSize(mWidth, pHeight);
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidthHalf() {
		return mWidth / 2;
	}

	public float getHeightHalf() {
		return mHeight / 2;
	}

	public float getLeftX() {
		return mX;
	}

	public float getRightX() {
		return mX + mWidth;
	}

	public float getTopY() {
		return mY;
	}

	public float getBottomY() {
		return mY + mHeight;
	}

	public float getCentreX() {
		return mX + mWidth / 2;
	}

	public float getCentreY() {
		return mY + mHeight / 2;
	}

	public void setLeftPositionX(float pX) {
		mX = pX;
	}

	public void setRightPositionX(float pX) {
		mX = pX - mWidth;
	}

	public void setTopPositionY(float pY) {
		mY = pY;
	}

	public void setBottomPositionY(float pY) {
		mY = pY - mHeight;
	}

	public void setCentrePositionX(float pX) {
		mX = pX - mWidth / 2;
	}

	public void setCentrePositionY(float pY) {
		mY = pY - mHeight / 2;
	}

	public void setCentrePosition(float pX, float pY) {
		setCentrePositionX(pX);
		setCentrePositionY(pY);
	}

	/** Only the renderer would scale, and the stand-in draws nothing: geometry stays unscaled. */
	public void setScale(float pScale) {
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		for (Entity e = this; e != null; e = e.mParent) {
			pX += e.mX;
			pY += e.mY;
		}
		return new float[] { pX, pY };
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] origin = convertLocalToSceneCoordinates(0, 0);
		return new float[] { pX - origin[0], pY - origin[1] };
	}

	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	// ------------------------------ look ------------------------------
	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	/** Colours, like scale, are the renderer's, and the stand-in draws nothing. */
	public void setColor(Color pColor) {
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
	}

	public void setAlpha(float pAlpha) {
	}

	/** Children of a clipping entity take no touches outside it. */
	public void setClippingEnabled(boolean pClippingEnabled) {
		mClippingEnabled = pClippingEnabled;
	}

	/** Shows the entity again; position, size and children stay. */
	public void reset() {
		mVisible = true;
	}

	// ------------------------------ tree ------------------------------
	public void setTag(int pTag) {
		mTag = pTag;
	}

	public IEntity getParent() {
		return mParent;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public IEntity getChildByTag(int pTag) {
		for (Entity child : mChildren) {
			if (child.mTag == pTag) {
				return child;
			}
		}
		return null;
	}

	public void attachChild(IEntity pEntity) throws IllegalStateException {
		attachChild(pEntity, mChildren.size());
	}

	public void attachChild(IEntity pEntity, int pIndex) throws IllegalStateException {
		Entity child = (Entity) pEntity;
		if (child.mParent != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		mChildren.add(pIndex, child);
		child.mParent = this;
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public boolean detachChild(IEntity pEntity) {
		return pEntity.getParent() == this && pEntity.detachSelf();
	}

	public IEntity detachChild(int pTag) {
		IEntity child = getChildByTag(pTag);
		return child != null && child.detachSelf() ? child : null;
	}

	public IEntity detachChild(IEntityMatcher pEntityMatcher) {
		for (Entity child : mChildren) {
			if (pEntityMatcher.matches(child)) {
				child.detachSelf();
				return child;
			}
		}
		return null;
	}

	public void detachChildren() {
		detachChildren(new IEntityMatcher() {
			@Override
			public boolean matches(IEntity pEntity) {
				return true;
			}
		});
	}

	public boolean detachChildren(IEntityMatcher pEntityMatcher) {
		boolean detached = false;
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (pEntityMatcher.matches(child)) {
				detached |= child.detachSelf();
			}
		}
		return detached;
	}

	// ------------------------------ updates ------------------------------
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** One game-loop step for this entity and, after it, its children. */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier) && modifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	// ------------------------------ touch ------------------------------
	public void setIgnoreTouch(boolean pIgnoreTouch) {
		mIgnoreTouch = pIgnoreTouch;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** Hands the touch to this entity with its local coordinates. */
	public boolean touch(TouchEvent pSceneTouchEvent) {
		float[] local = convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}

	/**
	 * Offers the touch to the visible subtree under its point, children before parents and the
	 * last attached first, and returns the entity whose onAreaTouched took it, or null.
	 */
	public Entity dispatchTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		List<Entity> children = new ArrayList<Entity>(mChildren);
		for (int i = children.size() - 1; i >= 0; i--) {
			Entity child = children.get(i);
			if (child.mVisible && (!child.mClippingEnabled || child.contains(x, y))) {
				Entity taker = child.dispatchTouchEvent(pSceneTouchEvent);
				if (taker != null) {
					return taker;
				}
			}
		}
		if (!mIgnoreTouch && contains(x, y) && touch(pSceneTouchEvent)) {
			return this;
		}
		return null;
	}
}
