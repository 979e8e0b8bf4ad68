// Stand-in for the game engine (not served by any registry): told of every touch a container gets.
package com.orange.entity.container.listener;

import com.orange.input.touch.TouchEvent;

public interface OgContainerTouchListener {
	public void touchPerform(TouchEvent pSceneTouchEvent, float touchContainerX, float touchContainerY);
}
