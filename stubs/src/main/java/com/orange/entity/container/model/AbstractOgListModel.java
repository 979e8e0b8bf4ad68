// Stand-in for the game engine (not served by any registry): the items a list view shows.
package com.orange.entity.container.model;

public abstract class AbstractOgListModel<T> {
	public abstract int getSize();

	public abstract T getElementAt(int pIndex);

	/** A new model holding the same items. */
	public abstract AbstractOgListModel<T> duplicate();
}
