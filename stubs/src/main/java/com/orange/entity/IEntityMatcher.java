// Stand-in for the game engine (not served by any registry): picks entities out of a tree.
package com.orange.entity;

public interface IEntityMatcher {
	public boolean matches(IEntity pEntity);
}
