// Stand-in for the game engine (not served by any registry): a list model kept in a list.
package com.orange.entity.container.model;

import java.util.ArrayList;
import java.util.List;

public class OgDefaultListModel<T> extends AbstractOgListModel<T> {
	private final List<T> mElements = new ArrayList<T>();

	/** Adds the item at the end. */
	public void addElementAt(T pElement) {
		mElements.add(pElement);
	}

	@Override
	public int getSize() {
		return mElements.size();
	}

	@Override
	public T getElementAt(int pIndex) {
		return mElements.get(pIndex);
	}

	@Override
	public AbstractOgListModel<T> duplicate() {
		OgDefaultListModel<T> copy = new OgDefaultListModel<T>();
		copy.mElements.addAll(mElements);
		return copy;
	}
}
