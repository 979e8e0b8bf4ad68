/*
 * Builds the new-player reward panel shown in AwardNewbieScene. It stacks a background, a title, a
 * notice image and a coin image, then overlays the reward amount, drawn with OperateNumber from
 * ConstantUtil.COIN_AWARD. A confirm button below them moves the scene to OperateScene. Every
 * position is computed from the group's size or from sprites attached earlier, so the order of the
 * steps in initView matters.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.scene.AwardNewbieScene;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;

public class AwardNewbieGroup extends EntityGroup {
	private Sprite bg;
	private Sprite title;
	private Sprite str_attention;
	private Sprite coin;
	private OperateNumber coin_award;
	private ButtonSprite btn_confirm;
	private AwardNewbieScene aScene;
	
	public AwardNewbieGroup(float pWidth, float pHeight, AwardNewbieScene aScene) {
		super(pWidth, pHeight, aScene);
		this.aScene = aScene;
		// The listener field is initialised before this body runs, so initView can already attach
		// it to the confirm button.
		initView();
	}
	
	private void initView() {
		bg = new Sprite(0, 0, RegionRes.getRegion("bg_awardNewbieScene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(bg);
		
		title = new Sprite(0, 0, RegionRes.getRegion("title_awardNewbieScene"), getVertexBufferObjectManager());
		title.setCentrePositionX(getWidth() * 0.5f);
		title.setTopPositionY(bg.getTopY() + 5);
		attachChild(title);
		
		str_attention = new Sprite(0, 0, RegionRes.getRegion("awardNewbie_awardNewbieScene"), getVertexBufferObjectManager());
		str_attention.setCentrePositionX(getWidth() * 0.5f);
		str_attention.setCentrePositionY(getHeight() * 0.37f);
		attachChild(str_attention);
		
		coin = new Sprite(0, 0, RegionRes.getRegion("coin_award_awardNewbieScene"), getVertexBufferObjectManager());
		coin.setCentrePositionX(getWidth() * 0.5f);
		// The coin image sits one tenth of the group height below the notice image; the confirm
		// button below uses the same gap.
		coin.setTopPositionY(str_attention.getBottomY() + getHeight() * 0.1f);
		attachChild(coin);
		
		// The group is created with zero size; ComposeImage later sizes it to the digits after its
		// centre has been set here.
		coin_award = new OperateNumber(0, 0, aScene);
		// The amount is centred about 34% across and 25% down the coin image, over that image's
		// upper-left area.
		coin_award.setCentrePositionX(coin.getLeftX() + coin.getWidth() * 0.34f);
		coin_award.setCentrePositionY(coin.getTopY() + coin.getHeight() * 0.25f);
		coin_award.ComposeImage(ConstantUtil.COIN_AWARD);
		attachChild(coin_award);
		
		btn_confirm = new ButtonSprite(0, 0, "btn_confirm_awardNewbieScene", getVertexBufferObjectManager());
		btn_confirm.setCentrePositionX(getWidth() * 0.5f);
		btn_confirm.setTopPositionY(coin.getBottomY() + getHeight() * 0.1f);
		btn_confirm.setOnClickListener(onClickListener);
		attachChild(btn_confirm);
	}
	
	public ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// Only the confirm button is handled; a click anywhere else does nothing.
			if(pButtonSprite == btn_confirm){
				aScene.startScene(OperateScene.class);
			}
			
		}
	};
}
