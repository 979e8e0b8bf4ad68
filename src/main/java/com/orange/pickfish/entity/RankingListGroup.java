/*
 * Shows a ranking list in a vertical scroll view over a full-size background, plus an optional
 * own-player row with a divider above the list. addItems fills the list from maps with "coin",
 * "nickname" and "rank" keys, reusing row entities from the shared ConstantUtil.TEXT_RANKLIST
 * cache. initItemSelf must run before addItemSelf, which fills the own row. clear detaches the
 * rows of the latest addItems call.
 */
package com.orange.pickfish.entity;

import com.orange.entity.Entity;
import com.orange.entity.container.listener.OgSelectedItemListener;
import com.orange.entity.container.model.OgDefaultListModel;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.Sprite;
import com.orange.input.touch.TouchEvent;
import com.orange.pickfish.scene.RankingListScene;
import com.orange.pickfish.tools.OgListViewVertical;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;

import java.util.List;
import java.util.Map;

/**
 * 功能：排行榜的列表显示
 * 负责：介绍显示排行榜列表
 */
public class RankingListGroup extends EntityGroup {

	/**
	 * The list view holds the rows; it is 65% of the group's height tall.
	 */
	private OgListViewVertical ranklist;
	private Sprite bg, split;
	private OgDefaultListModel<RanklistItem> listModel;
	
	private RankItemSelf rankItemSelf;
	
	public RankingListGroup(float pWidth, float pHeight, RankingListScene rankingListScene) {
		super(pWidth, pHeight, rankingListScene);
		setIgnoreTouch(false);
		listModel = new OgDefaultListModel<RanklistItem>();
		initView();
	}

	private void initView() {
		initListModel();
		
	}
	private void initListModel() {
		bg = new Sprite(0, 0, RegionRes.getRegion("bg_ranklistGroup"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		bg.setSize(getWidth(),getHeight());
		attachChild(bg);

		ranklist = new OgListViewVertical(listModel, getLeftX(), getTopY(), getWidth(),getHeight()*0.65f, getScene());
		ranklist.setBackGroundColor(Color.TRANSPARENT);
		ranklist.setAwlayVisableScrollBar(false);
		ranklist.addSelectedItemListener(new OgSelectedItemListener() {
			@Override
			public void touchPerform(TouchEvent pTouchEvent, Entity itemEntity, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			}
		});
		attachChild(ranklist);
		// Centre is shifted from the group middle. For example, width 820 gives 820/0.82*0.09 +
		// 410 = 500, and height 820 gives 1000*0.125 + 352.6 = 477.6.
		ranklist.setCentrePosition(getWidth() / 0.82f * 0.09f + getWidth() * 0.5f, getHeight() / 0.82f * 0.125f + getHeight() * 0.43f);
	}

	/**
	 * Reuses row entities cached in the shared ConstantUtil.TEXT_RANKLIST and only creates rows
	 * past its current size. The cache grows and never shrinks. Each call replaces the rows shown.
	 */
	public void addItems(List<Map> items, Scene rankinglist) {
		// The model is replaced on each call, so clear() afterwards only walks the rows added by
		// the latest call.
		listModel = new OgDefaultListModel<RanklistItem>();
		Map<String, String> item;
		// The size is read before the loop, so rows appended inside the loop are not counted as
		// cached for this call.
		int ranklistItem_list_size = ConstantUtil.TEXT_RANKLIST.size();
		List<RanklistItem> text_ranklist = ConstantUtil.TEXT_RANKLIST; 
		for(int i = 0; i<items.size(); i++){
			item = items.get(i);
			String coin = item.get("coin");
			String nickname = item.get("nickname");
			String rank = item.get("rank");
			RanklistItem ranklistItem = null;
			// 如果已经创建过就不再创建
			if(i < ranklistItem_list_size){
				ranklistItem = text_ranklist.get(i);
			}else {
				// Each new row is as wide as the list and 65 high.
				ranklistItem = new RanklistItem(ranklist.getWidth() , 65, rankinglist);
				text_ranklist.add(ranklistItem);
			}
			//将数据放入text里
			ranklistItem.initText(rank,nickname,coin);
			listModel.addElementAt(ranklistItem);
		}
		// Handing the model to the list view after all rows are filled makes it show exactly these
		// rows.
		ranklist.setList(listModel);
		
	}
	
	/**
	 * Must be called before addItemSelf. Until then rankItemSelf is null and addItemSelf would
	 * throw a NullPointerException.
	 */
	public void initItemSelf(Scene rankinglist){
		rankItemSelf=new RankItemSelf(ranklist.getWidth(), 65, rankinglist);
		// The own row's bottom sits 10 units above the list's top. The divider is then centred 5
		// units below the row's bottom.
		rankItemSelf.setBottomPositionY(ranklist.getTopY() - 10);
		rankItemSelf.setCentrePositionX(bg.getWidth()*0.6f);
		attachChild(rankItemSelf);
        
		// 分割线
		split=new Sprite(0, 0, RegionRes.getRegion("split_ranklistScene"), getVertexBufferObjectManager());
		split.setCentrePositionX(getWidth()*0.52f);
		split.setCentrePositionY(rankItemSelf.getBottomY()+ 5);
		attachChild(split);
	}
	
	public void addItemSelf(Map<String, String> map){
		String nickname = map.get("nickname");
		String coin = map.get("coin");
		// String concatenation turns a missing "rank" key into "null名".
		String rank = map.get("rank")+"名";
		
		rankItemSelf.initText(rank, nickname, coin);
	}
	
	/**
	 * Rows are only detached, not removed from the model or the shared cache, so the next addItems
	 * can reuse them.
	 */
	public void clear(){
		for(int i = 0; i < listModel.getSize(); i++){
			RanklistItem ranklistItem = listModel.getElementAt(i);
			ranklistItem.detachSelf();
		}

	}
}
