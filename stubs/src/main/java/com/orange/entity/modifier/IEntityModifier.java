// Stand-in for the game engine (not served by any registry): changes an entity over time.
package com.orange.entity.modifier;

import com.orange.entity.Entity;

public interface IEntityModifier {
	/** Advances the modifier on the entity; true once it has finished. */
	public boolean onUpdate(float pSecondsElapsed, Entity pEntity);
}
