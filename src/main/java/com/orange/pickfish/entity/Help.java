/*
 * Draws the help panel shown over OperateScene. The panel holds a background, a close button past
 * the top-right corner, a vertical list containing one fish sprite, and a button centred on the
 * top edge. Closing calls Control.unlockCanOperate before the panel detaches, so the scene can be
 * operated again only after the panel is dismissed.
 */
package com.orange.pickfish.entity;

import com.orange.entity.container.model.OgDefaultListModel;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.tools.Control;
import com.orange.pickfish.tools.OgListViewVertical;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;

public class Help extends EntityGroup {

	private Sprite bg;
	private ButtonSprite btn_close;
	private Sprite fish;
	private OgListViewVertical Info_list;
	private OgDefaultListModel<Sprite> listModel;
	private ButtonSprite btn_help;
	
	public Help(float pWidth, float pHeight, OperateScene oScene) {
		super(pWidth, pHeight, oScene);
		// The group is set not to ignore touches, so the close button can receive clicks.
		this.setIgnoreTouch(false);
		initView();
	}
	
	private void initView(){
		bg = new Sprite(0, 0, RegionRes.getRegion("bg_help_operatescene"), getVertexBufferObjectManager());
		bg.setSize(getWidth(), getHeight());
		float bg_scale = getHeight() / bg.getHeight();
		// The scale is clamped to at least 1, so the background is never shrunk; a ratio of 0.8
		// becomes 1, while 1.25 is kept.
		bg.setScale(bg_scale < 1f ? 1f : bg_scale);
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(bg);
		
		fish = new Sprite(0, 0, RegionRes.getRegion("fish"), getVertexBufferObjectManager());
		fish.setScale(0.85f);
		
		btn_close = new ButtonSprite(0, 0, "btn_closeHelp_operate", getVertexBufferObjectManager());
		// The button's right edge sticks out past the panel's right edge by 30% of the button's
		// width.
		btn_close.setRightPositionX(getWidth() + btn_close.getWidth() * 0.3f);
		// The button's centre lies 30% of its own height below the background's top, so it
		// straddles the corner.
		btn_close.setCentrePositionY(bg.getTopY() + btn_close.getHeight() * 0.3f);
		btn_close.setOnClickListener(onClickListener);
		attachChild(btn_close);
		
		listModel = new OgDefaultListModel<Sprite>();
		listModel.addElementAt(fish);
		Info_list = new OgListViewVertical(listModel, 0, 0, bg.getWidth() * 0.9f, bg.getHeight() * 0.75f, getScene());
		// The centre is half the background plus a fixed offset; with a 900-wide panel and an
		// equally wide background, x = 450 + 900 / 0.9 * 0.05 = 500.
		Info_list.setCentrePosition(bg.getWidth() * 0.5f + (getWidth() / 0.9f * 0.05f), bg.getHeight() * 0.5f + (getHeight() / 0.9f * 0.05f));
		Info_list.setItemSize(1000);
		Info_list.setAwlayVisableScrollBar(false);
		Info_list.setBackGroundColor(Color.TRANSPARENT);
		attachChild(Info_list);
		btn_help = new ButtonSprite(0, 0, "btn_fishWiki_operate", getVertexBufferObjectManager());
		btn_help.setCentrePositionX(getWidthHalf());
		btn_help.setTopPositionY(bg.getTopY() + 5);
		attachChild(btn_help);
	}
	
	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if(pButtonSprite == btn_close){
				// The unlock happens before the detach, so operation is restored even though this
				// panel is removed in the same click.
				Control.unlockCanOperate();
				detachSelf();
			}
		}
	};
}
