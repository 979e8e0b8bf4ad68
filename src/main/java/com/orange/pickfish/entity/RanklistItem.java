/*
 * Draws one ranking row: a background sprite at the group origin and rank, nickname and coin texts
 * aligned to it. initText sets the texts and recolours them each call, making the nickname yellow
 * when it equals ConstantUtil.NICKNAME_VALUE.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.Sprite;
import com.orange.entity.text.Text;
import com.orange.pickfish.res.FontRes;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;

public class RanklistItem extends EntityGroup {
	private Sprite bg;
	private Text text_nickname, text_rank, text_coin;
	
	public RanklistItem(float pWidth, float pHeight, Scene pScene) {
		super(pWidth, pHeight,pScene);
		this.setIgnoreTouch(false);
		initView();
	}
	
	private void initView(){
		bg=new Sprite(0, 0, RegionRes.getRegion("rank_item_ranklistScene"), getVertexBufferObjectManager());
		attachChild(bg);
		
		text_rank = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST), "", 50, getVertexBufferObjectManager());
		// All three texts are vertically centred on the background's middle.
		text_rank.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.5f);
		text_rank.setLeftPositionX(bg.getLeftX()+ bg.getWidth()*0.05f);
		attachChild(text_rank);
		
		text_nickname = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST), "", 50, getVertexBufferObjectManager());
		text_nickname.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.5f);
		// Nickname starts 10% of the background width right of the rank's left edge, so it does
		// not shift with the rank's text length.
		text_nickname.setLeftPositionX(text_rank.getLeftX()+ bg.getWidth()*0.1f);
		attachChild(text_nickname);
		
		text_coin = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST), "", 50, getVertexBufferObjectManager());
		text_coin.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.5f);
		// Coin starts 32% of the background width in from the background's right edge.
		text_coin.setLeftPositionX(bg.getRightX()-bg.getWidth()*0.32f);
		attachChild(text_coin);

	}
	
	/**
	 * nickname must not be null, because equals is called on it.
	 */
	public void initText(String rank, String nickname, String coin){
		// Colours are reset on every call as well as texts. These rows are cached and reused for
		// different players, so a row that was once the player's own must turn white again.
		text_nickname.setText(nickname);
		text_rank.setText(rank);
		text_coin.setText(coin);
		
		
		// The player's own row, whose nickname is ConstantUtil.NICKNAME_VALUE, is shown in yellow.
		if(nickname.equals(ConstantUtil.NICKNAME_VALUE)){
			text_nickname.setColor(Color.YELLOW);
			text_rank.setColor(Color.WHITE);
			text_coin.setColor(Color.WHITE);
		}else{
			text_nickname.setColor(Color.WHITE);
			text_rank.setColor(Color.WHITE);
			text_coin.setColor(Color.WHITE);
		}
	}
}
