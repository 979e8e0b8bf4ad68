// Stand-in for the game engine (not served by any registry): an entity of the scene tree.
package com.orange.entity;

public interface IEntity {
	public IEntity getParent();

	public boolean hasParent();

	public boolean detachSelf();
}
