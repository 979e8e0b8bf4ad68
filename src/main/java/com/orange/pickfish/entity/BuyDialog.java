/*
 * Shows a purchase-confirmation dialog for BuyScene. The caller first stores the price, coin
 * amount and extra data with setDataOfBuy. The confirm button passes those values to Buy.buy and
 * removes the dialog; the cancel button only removes it. If setDataOfBuy was never called, confirm
 * passes nulls.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.entity.text.Text;
import com.orange.pickfish.res.FontRes;
import com.orange.pickfish.scene.BuyScene;
import com.orange.pickfish.tools.Buy;
import com.orange.res.RegionRes;

public class BuyDialog extends EntityGroup {
	private Sprite bg;
	private Text text_warning;
	private ButtonSprite btn_cancle;
	private ButtonSprite btn_confirm;
	private String money;
	private String coin;
	private String exdata;
	private BuyScene buyScene;
	
	public BuyDialog(float pWidth, float pHeight, BuyScene pScene) {
		super(pWidth, pHeight, pScene);
		buyScene = pScene;
		initView();
	}
	
	private void initView(){
		bg = new Sprite(0, 0, RegionRes.getRegion("game_bg_buyScene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		// The background is scaled so its height fills the dialog; for example, a 720-high dialog
		// over a 360-high image gives scale 2.
		bg.setScale(getHeight() / bg.getHeight());
		attachChild(bg);
		
		text_warning = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST),"确定要购买么？", 50, getVertexBufferObjectManager());
		text_warning.setCentrePosition(getWidth() * 0.5f, getHeight() * 0.4f);
		attachChild(text_warning);
		
		// Both buttons use the same region, so the listener tells them apart by object reference,
		// not by look.
		btn_confirm = new ButtonSprite(0, 0, "btn_return_buyScene", getVertexBufferObjectManager());
		btn_confirm.setCentrePosition(getWidth() * 0.25f, getHeight() * 0.75f);
		btn_confirm.setOnClickListener(onClickListener);
		attachChild(btn_confirm);
		
		btn_cancle = new ButtonSprite(0, 0, "btn_return_buyScene", getVertexBufferObjectManager());
		btn_cancle.setCentrePosition(getWidth() * 0.75f, getHeight() * 0.75f);
		btn_cancle.setOnClickListener(onClickListener);
		attachChild(btn_cancle);
	}
	
	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if(pButtonSprite == btn_confirm){
				buy();
				// The purchase is requested before the dialog detaches, so the fields are still
				// set when Buy.buy reads them.
				detachSelf();
			}else if(pButtonSprite == btn_cancle){
				detachSelf();
			}
		}
	};
	
	/**
	 * This must run before the confirm button is pressed; later calls overwrite the stored values.
	 */
	public void setDataOfBuy(String p_money, String p_coin, String p_exdata){
		this.money = p_money;
		this.coin = p_coin;
		this.exdata = p_exdata;
	}
	
	private void buy(){
		Buy.buy(money, coin, exdata);
	}
}
