// Stand-in for the game engine (not served by any registry): moves an entity by an offset,
// evenly over a duration of game-loop time.
package com.orange.entity.modifier;

import com.orange.entity.Entity;

public class MoveByModifier implements IEntityModifier {
	private final float mDuration;
	private final float mOffsetX;
	private final float mOffsetY;
	private float mSecondsElapsed;

	public MoveByModifier(float pDuration, float pOffsetX, float pOffsetY) {
		mDuration = pDuration;
		mOffsetX = pOffsetX;
		mOffsetY = pOffsetY;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
		float step = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += step;
		float share = mDuration > 0 ? step / mDuration : 1;
		pEntity.setPosition(pEntity.getX() + mOffsetX * share, pEntity.getY() + mOffsetY * share);
		return mSecondsElapsed >= mDuration;
	}
}
