package com.orange.pickfish.tools;

import com.orange.entity.Entity;
import com.orange.entity.container.base.OgContainer;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.pickfish.util.ConstantUtil;

class OgListItemVertical extends OgContainer {
	public OgListItemVertical(float pX, float pY, float pWidth,
			float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
	}
	
	@Override
	protected void onSceneTouchEventToDo(
			TouchEvent pSceneTouchEvent, float touchContainerX,
			float touchContainerY) {
		// A touch counts as a tap only if the up event lands exactly where the down event did. Any
		// movement leaves CANBUY false.
		if(pSceneTouchEvent.isActionDown()) {
			ConstantUtil.TOUCHX_OLD = touchContainerX;
			ConstantUtil.TOUCHY_OLD = touchContainerY;
			ConstantUtil.CANBUY = false;
		} else if(pSceneTouchEvent.isActionUp() && ConstantUtil.TOUCHX_OLD == touchContainerX &&
				ConstantUtil.TOUCHY_OLD == touchContainerY) {
			ConstantUtil.CANBUY = true;
		}
	}

	/**
	 * Assumes the content entity is the item's second child.
	 */
	public Entity getContentItem() {
		return (Entity)this.getChildByIndex(1);
	}
}
