// Stand-in for the game engine (not served by any registry): the bar that shows a scroll position.
package com.orange.entity.container.scroll;

import com.orange.entity.primitive.Rectangle;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class OgScrollBar extends Rectangle {
	public OgScrollBar(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
}
