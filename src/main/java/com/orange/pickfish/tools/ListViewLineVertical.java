/*
 * Makes the horizontal separator lines for OgListViewVertical. Each line spans x 0 to the list's
 * content width at the given y, is coloured white and is recorded in splitLines. clearLine only
 * empties that list and does not detach any line.
 */
package com.orange.pickfish.tools;

import com.orange.entity.primitive.Line;
import com.orange.util.color.Color;

import java.util.ArrayList;

class ListViewLineVertical {
	
	private OgListViewVertical listView;

	private Color lineColor = Color.WHITE;
	
	private float size = 5;
	
	private ArrayList<Line> splitLines = new ArrayList<Line>();

	public ListViewLineVertical(OgListViewVertical listView) {
		this.listView = listView;
	}
	
	public Line createListViewLine(float y) {
		final Line tmpSplitLine = new Line(0 , y, listView.getContendWidth(), y, listView.getVertexBufferObjectManager());
		tmpSplitLine.setColor(lineColor);
		splitLines.add(tmpSplitLine);
		return tmpSplitLine;
	}
	
	public void clearLine() { 
		splitLines.clear();
	}
}
