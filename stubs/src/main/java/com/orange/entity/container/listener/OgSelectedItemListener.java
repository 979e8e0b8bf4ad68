// Stand-in for the game engine (not served by any registry): told of a touch on a list item.
package com.orange.entity.container.listener;

import com.orange.entity.Entity;
import com.orange.input.touch.TouchEvent;

public interface OgSelectedItemListener {
	public void touchPerform(TouchEvent pTouchEvent, Entity pEntity, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
