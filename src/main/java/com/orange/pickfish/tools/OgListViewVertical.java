/*
 * Stacks a model's entities top to bottom as a scrolling list with a horizontal separator under
 * each, and passes touches on an item to the registered selection listeners. setList clears all
 * children, wraps each entity in an OgListItemVertical, and adds it with a ListViewLineVertical
 * line through super.attachItem. The public item attach and detach overrides do nothing, so
 * children change only through those internal super calls. The view registers itself through
 * addListener as its own touch listener, and horizontal scrolling is switched off once the first
 * list is built.
 */
package com.orange.pickfish.tools;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.IEntityMatcher;
import com.orange.entity.container.listener.OgContainerTouchListener;
import com.orange.entity.container.listener.OgSelectedItemListener;
import com.orange.entity.container.model.AbstractOgListModel;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.util.algorithm.collision.RectangularShapeCollisionChecker;
import com.orange.util.color.Color;

import java.util.Vector;

public class OgListViewVertical extends OgScrollContainer implements OgContainerTouchListener  {

	private int itemSize = 80;
	
	private AbstractOgListModel<? extends Entity> listModel;
	
	private Vector<OgListItemVertical> ogListItems = new Vector<OgListItemVertical>();
	
	private Vector<OgSelectedItemListener> ogSelectedItemListeners = new Vector<OgSelectedItemListener>();
	
	private Color ogListItemsBackColor = Color.TRANSPARENT;
	
	private ListViewLineVertical listViewLine = new ListViewLineVertical(this);
	
	
	public OgListViewVertical(AbstractOgListModel<? extends Entity> listModel ,float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
		this.addListener(this);
		setList(listModel);
		// This runs after the first setList. Later rebuilds leave the setting alone because
		// setList does not touch scrolling.
		this.setCanHorizontalScroll(false);
	}
	
	
	public int getItemSize() {
		return itemSize;
	}

	public void setItemSize(int itemSize) {
		this.itemSize = itemSize;
		// Every row and line is rebuilt at the new spacing from the duplicate that setList kept.
		this.setList(this.listModel);
	}

	public void setList(AbstractOgListModel<? extends Entity> listModel ) {
		// The call has to go to super because this class's own detachChildren is empty.
		super.detachChildren();
		
		listViewLine.clearLine();
		
		clearItem();
		// A null model throws NullPointerException here. The loop reads from the argument, and the
		// duplicate is kept for setItemSize.
		this.listModel = listModel.duplicate();
		for (int i = 0; i < listModel.getSize(); i++) {
			Entity entity = listModel.getElementAt(i);
			this.addEntityItem(entity);
		}
	}

	private void clearItem() {
		for (OgListItemVertical o : ogListItems) {
			o.detachChildren();
		}
		ogListItems.clear();
	}
	
	private void addEntityItem(Entity entity) {
		// Rows sit itemSize+1 apart. With itemSize 80, rows start at y 0, 81 and 162, each 80 tall
		// and getWidth()+500 wide.
		final OgListItemVertical ogListItem = new OgListItemVertical(0, (1+itemSize)*ogListItems.size()+0,
				this.getWidth()+500 ,
				itemSize  , this.getScene());
		ogListItem.setBackGroundColor(ogListItemsBackColor);
		
		ogListItem.attachChild(entity);
		
		ogListItems.addElement(ogListItem);
		super.attachItem(ogListItem);
		
		// The first line goes at y itemSize+1 (81 for 80). Later lines go at (1+itemSize)*count-1,
		// which gives 161 for two rows and 242 for three.
		if(ogListItems.size() == 1) {
			super.attachItem(listViewLine.createListViewLine(itemSize+1));
		} else {
			super.attachItem(listViewLine.createListViewLine( (1+itemSize)*ogListItems.size() -1 ));
		}

	}

	@Override
	public void touchPerform(TouchEvent pSceneTouchEvent, float touchContainerX,
			float touchContainerY) {
		// The break stops at the first row in list order that contains the point. Every listener
		// receives that row's content and the touch in row-local coordinates.
		for (OgListItemVertical ogI : ogListItems) {
			boolean isTouchItem = RectangularShapeCollisionChecker.checkContains(ogI, touchContainerX, touchContainerY);
			Entity itemEntity = ogI.getContentItem();
			if(!isTouchItem) {continue;}
			for (OgSelectedItemListener ol : ogSelectedItemListeners) {
				float[] touchAreaLocalCoordinates = ogI.convertSceneToLocalCoordinates(touchContainerX, touchContainerY);
				float itemTouchLocalX = touchAreaLocalCoordinates[0];
				float itemTouchLocalY = touchAreaLocalCoordinates[1];
				ol.touchPerform(pSceneTouchEvent, itemEntity, itemTouchLocalX, itemTouchLocalY);
			}
			break;
		}
	}
	
	public void addSelectedItemListener(OgSelectedItemListener ogSelectedItemListener) {
		ogSelectedItemListeners.add(ogSelectedItemListener);
	}

	
	


	/**
	 * This does nothing, so rows are added only by this class's super.attachItem calls.
	 */
	@Override
	public void attachItem(IEntity pEntity) throws IllegalStateException {
	}
	
	/**
	 * This is empty, so setList goes through super.detachChildren to clear the children.
	 */
	@Override
	public void detachChildren() {
	}

	/**
	 * This and the other detach overloads below change nothing and return false or null.
	 */
	@Override
	public boolean detachChild(IEntity pEntity) {
		return false;
	}
	@Override
	public void attachChild(IEntity pEntity, int pIndex)
			throws IllegalStateException {
		super.attachChild(pEntity, pIndex);
	}
	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		super.attachChild(pEntity);
	}
	@Override
	public IEntity detachChild(int pTag) {
		return null;
	}
	@Override
	public IEntity detachChild(IEntityMatcher pEntityMatcher) {
		return null;
	}
	@Override
	public boolean detachChildren(IEntityMatcher pEntityMatcher) {
		return false;
	}

}
