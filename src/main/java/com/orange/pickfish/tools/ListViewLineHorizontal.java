package com.orange.pickfish.tools;

import com.orange.entity.primitive.Line;
import com.orange.util.color.Color;

import java.util.ArrayList;

class ListViewLineHorizontal {
	
	private OgListViewHorizontal listView;

	private Color lineColor = Color.WHITE;
	
	private float size = 5;
	
	private ArrayList<Line> splitLines = new ArrayList<Line>();

	public ListViewLineHorizontal(OgListViewHorizontal listView) {
		this.listView = listView;
	}
	
	/**
	 * Builds a line at x down the list's height and tracks it. clearLine only forgets tracked
	 * lines and does not detach them.
	 */
	public Line createListViewLine(float x) {
		final Line tmpSplitLine = new Line(x , 0, x, listView.getHeight(), listView.getVertexBufferObjectManager());
		tmpSplitLine.setColor(lineColor);
		splitLines.add(tmpSplitLine);
		return tmpSplitLine;
	}
	
	public void clearLine() { 
		splitLines.clear();
	}
}
