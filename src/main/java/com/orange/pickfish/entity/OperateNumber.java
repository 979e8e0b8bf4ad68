/*
 * Renders a string of decimal digits as a row of digit images taken from Res.NUMBER, then resizes
 * the group to fit them. Each call to ComposeImage removes the previous digits first, so the same
 * instance can show a changing number. Characters other than '0' to '9' are skipped.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.res.Res;
import com.orange.res.RegionRes;

public class OperateNumber extends EntityGroup {
	
	/**
	 * Field initialisers run after the super constructor, so these hold the size passed in, which
	 * is 0 when the group is built with 0, 0.
	 */
	private float width = getWidth();
	private float height = getHeight();

	public OperateNumber(float pWidth, float pHeight, MatchScene pScene) {
		super(pWidth, pHeight, pScene);
	}

	/**
	 * 将数据合成图片
	 */
	public void ComposeImage(String str_number) {
		int length_number = str_number.trim().length();
		// Old digit sprites are removed first, so a second call replaces the number instead of
		// appending to it.
		this.detachChildren();
		this.reset();
		
		float p_width = width;
		float p_height = height;
		Sprite item_last = null;
		for (int i = 0; i < length_number; i++) {
			int item_number = str_number.charAt(i);
			// The character codes 48 to 57 are '0' to '9'; subtracting 48 gives the index, so '7'
			// (55) selects Res.NUMBER[7].
			if (item_number >= 48 && item_number <= 57) {
				item_number = item_number - 48;
				Sprite item = new Sprite(0, 0, RegionRes.getRegion(Res.NUMBER[item_number]), getVertexBufferObjectManager());
				float item_width = item.getWidth();
				if (item_last == null) {
					item_last = item;
					p_width += item_width;
					p_height = item.getHeight();
					this.attachChild(item_last);
				} else {
					// Each later digit starts 2 pixels left of the previous digit's right edge, so
					// neighbouring digits overlap slightly.
					item.setLeftPositionX(item_last.getRightX() - 2);
					item_last = item;
					// Full digit widths are added without subtracting the 2-pixel overlaps; three
					// 20-wide digits on a zero base give a width of 60.
					p_width += item_width;
					if (p_height < item.getHeight()) {
						p_height = item.getHeight();
					}
					this.attachChild(item);
				}
			}
		}
		// The height is the tallest digit's height; with no digits, the group keeps its starting
		// size.
		this.setSize(p_width, p_height);
	}

	

}
