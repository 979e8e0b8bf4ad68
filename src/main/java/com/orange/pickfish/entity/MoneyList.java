/*
 * Builds the buy screen. It attaches a full-size background, a title button, and a horizontal list
 * of MoneyItem cards, one for each entry of ConstantUtil.MERCHANDISE_LIST. Each entry is read as a
 * map with "coin" and "price" strings, which initView uses to draw the card and later to make the
 * purchase. The list scrolls only horizontally, has no visible scroll bar and a transparent
 * background, and treats each item as 150 wide, matching the card width.
 */
package com.orange.pickfish.entity;

import com.orange.entity.Entity;
import com.orange.entity.container.listener.OgSelectedItemListener;
import com.orange.entity.container.model.OgDefaultListModel;
import com.orange.pickfish.tools.OgScrollContainer;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.input.touch.TouchEvent;
import com.orange.pickfish.scene.BuyScene;
import com.orange.pickfish.tools.OgListViewHorizontal;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;

import java.util.Map;

public class MoneyList extends EntityGroup {
	private Sprite bg;
	private ButtonSprite btn_title;
	private OgListViewHorizontal moneylist;
	private OgDefaultListModel<MoneyItem> listModel;
	private OgScrollContainer ogScrollContainer;
	private ButtonSprite btn_exit;
	private BuyScene buyScene;
	
	public MoneyList(float pWidth, float pHeight, BuyScene bScene) {
		super(pWidth, pHeight, bScene);
		// The group is set not to ignore touches, so touches reach the list and the cards' buy
		// buttons.
		this.setIgnoreTouch(false);
		// The model is created before initView, which fills it in initListModel.
		listModel = new OgDefaultListModel<MoneyItem>();
		this.buyScene = bScene;
		initView();
	}
	
	private void initView(){
		bg = new Sprite(0, 0, RegionRes.getRegion("game_bg_buyScene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeight() * 0.5f);
		bg.setSize(getWidth(), getHeight());
		attachChild(bg);
		
		btn_title = new ButtonSprite(0, 0, "log_buyScene", getVertexBufferObjectManager());
		btn_title.setCentrePositionX(bg.getLeftX() + bg.getWidthHalf());
		btn_title.setTopPositionY(bg.getTopY() + 5);
		attachChild(btn_title);
		
		// The model is filled before the list view is built, so the view is created over the
		// complete set of cards.
		initListModel();
		moneylist = new OgListViewHorizontal(listModel, getLeftX(), getTopY(), getWidth() * 0.9f, getHeight() * 0.85f, getScene());
		moneylist.setAwlayVisableScrollBar(false);
		moneylist.setBackGroundColor(Color.TRANSPARENT);
		// 150 matches the width given to each MoneyItem, so the cards are laid out without gaps or
		// overlaps.
		moneylist.setItemSize(150);
		moneylist.addSelectedItemListener(new OgSelectedItemListener() {
			
			@Override
			public void touchPerform(TouchEvent pTouchEvent, Entity pEntity,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
			}
		});
		moneylist.setCanVerticalScroll(false);
		// This simplifies to 0.525 × width and 0.475 × height; for example, a 1280 × 720 group
		// puts the centre at (672, 342).
		moneylist.setCentrePosition((getWidth() / 0.8f * 0.1f)+ getWidth() * 0.4f, (getHeight() / 0.8f * 0.1f) + getHeight() * 0.35f);
		attachChild(moneylist);
	}
	
	private void initListModel(){
		// An empty merchandise list produces a list with no cards.
		for(int i = 0; i < ConstantUtil.MERCHANDISE_LIST.size(); i++){
			MoneyItem mi = new MoneyItem(150, getHeight(), buyScene);
			// This cast is unchecked; an entry that is not a map throws ClassCastException here.
			Map<String, String> map = (Map<String, String>) ConstantUtil.MERCHANDISE_LIST.get(i);
			System.out.println("coin:" + map.get("coin"));
			System.out.println("money:" + map.get("price"));
			// The coin amount is displayed as digits, and the price selects the price image and is
			// passed to the purchase.
			mi.initView("bg_item_buyScene", map.get("coin"), map.get("price"));
			listModel.addElementAt(mi);
		}
	}
}
