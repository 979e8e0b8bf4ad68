/*
 * Shows a panel with the player's nickname, uid and coin count, plus a close button. showLoading
 * sends a request for the player's info and shows a loading group. setSelfInfo copies the current
 * values from ConstantUtil into the display. Closing the panel unlocks Control, hides the loading
 * group and detaches the panel.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.entity.text.Text;
import com.orange.pickfish.proto.ClientSender;
import com.orange.pickfish.res.FontRes;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.tools.Control;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;

/**
 * 功能：显示个人信息
 * 负责：个人信息的显示
 */
public class SelfInfo extends EntityGroup {
	
	private Sprite bg, formate;
	private Text text_nickname;
	private ButtonSprite btn_selfInfo, btn_close;
	private OperateScene oScene;
	private LoadingGroup loading;
	
	/**
	 * Number displays whose images are built by ComposeImage from the values passed in
	 * setSelfInfo.
	 */
	private OperateNumber uid,coins;
	
	public SelfInfo(float pWidth, float pHeight, OperateScene oScene) {
		super(pWidth, pHeight, oScene);
		this.oScene = oScene;
		initView();
	}
	private void initView(){
		
		bg = new Sprite(0, 0, RegionRes.getRegion("bg_selfInfo_operatescene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		System.out.printf("initView width[%f] height[%f] bg[%f %f]",getWidth(),getHeight(),bg.getWidth(),bg.getHeight());
		attachChild(bg);
		
		// Uses the same region as bg and shares its centre, so it is drawn exactly over it.
		formate = new Sprite(0, 0, RegionRes.getRegion("bg_selfInfo_operatescene"), getVertexBufferObjectManager());
		formate.setCentrePosition(bg.getCentreX(),bg.getCentreY());
		attachChild(formate);
		
		btn_close = new ButtonSprite(0, 0, "btn_closeSelfInfo_operate", getVertexBufferObjectManager());
		btn_close.setRightPositionX(getWidth()-10);
		btn_close.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.08f);
		btn_close.setOnClickListener(onClickListener);
		attachChild(btn_close);
		
		btn_selfInfo = new ButtonSprite(0, 0, "btn_selfInfo_operate", getVertexBufferObjectManager());
		btn_selfInfo.setCentrePositionX(getWidthHalf());
		btn_selfInfo.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.08f);
		
		
		text_nickname = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST), " ", 50, getVertexBufferObjectManager());
		// Nickname, uid and coins share one left edge at 31% of the background width. They sit at
		// 29%, 51% and 74% of its height.
		text_nickname.setLeftPositionX(bg.getLeftX()+bg.getWidth()*0.31f);
		text_nickname.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.29f);
		attachChild(text_nickname);
		
		uid = new OperateNumber(0, 0, oScene);
		uid.setLeftPositionX(bg.getLeftX()+bg.getWidth()*0.31f);
		uid.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.51f);
		attachChild(uid);
		
		coins = new OperateNumber(0, 0, oScene);
		coins.setLeftPositionX(bg.getLeftX()+bg.getWidth()*0.31f);
		coins.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.74f);
		attachChild(coins);
		
		loading = new LoadingGroup(getWidth(), getHeight(),oScene);
		// Centre is offset from the middle. For example, width 900 gives 900/0.9*0.05 + 450 = 500.
		loading.setCentrePosition(getWidth()/0.9f*0.05f+getWidthHalf(), getHeight()/0.9f*0.05f+getHeightHalf());
	}
	
	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Closing unlocks Control before detaching, so operation is allowed again once the
			// panel is gone.
			if(pButtonSprite == btn_close){
				Control.unlockCanOperate();
				detachLoading();
				detachSelf();
			}
		}
	};
	
	/**
	 * Copies the current ConstantUtil values once; later changes to them need another call.
	 */
	public void setSelfInfo(){
		uid.ComposeImage(ConstantUtil.UID_VALUE);
		text_nickname.setText(ConstantUtil.NICKNAME_VALUE);
		coins.ComposeImage(ConstantUtil.COIN_VALUE);
	}
	
	public void showLoading() {
		// The request is sent before the loading group is shown.
		ClientSender.requestSelfInfo();
		loading.show(true);
	}
	
	public void detachLoading(){
		loading.show(false);
	}
}
