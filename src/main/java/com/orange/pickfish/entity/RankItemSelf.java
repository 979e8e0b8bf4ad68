/*
 * Draws the player's own ranking row as a background sprite plus empty rank, nickname and coin
 * texts, each with room for 50 characters. initText fills them and sets their colours on every
 * call: nickname yellow, the other two white.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.Sprite;
import com.orange.entity.text.Text;
import com.orange.pickfish.res.FontRes;
import com.orange.res.RegionRes;
import com.orange.util.color.Color;

public class RankItemSelf extends EntityGroup {
	private Sprite bg;
	private Text text_nickname, text_rank, text_coin;
	
	public RankItemSelf(float pWidth, float pHeight, Scene pScene) {
		super(pWidth, pHeight,pScene);
		this.setIgnoreTouch(false);
		initView();
	}
	
	public void initView(){
		bg=new Sprite(0, 0, RegionRes.getRegion("rank_self_ranklistScene"), getVertexBufferObjectManager());
		// The background is centred at 64% of the group width, not the middle, so it is offset
		// right of the texts positioned from the group's left edge.
		bg.setCentrePosition(getWidth()*0.64f, getTopY()+getHeightHalf());
		attachChild(bg);
		
		text_nickname = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST), "", 50, getVertexBufferObjectManager());
		text_nickname.setCentrePositionY(getTopY()+getHeight()*0.6f);
		text_nickname.setLeftPositionX(getLeftX()+ getWidth()*0.05f);
		attachChild(text_nickname);
		
		text_rank = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST), "", 50, getVertexBufferObjectManager());
		text_rank.setCentrePositionY(getTopY()+getHeight()*0.6f);
		// Rank is placed from the nickname's right edge while the nickname is still empty. Its
		// position is therefore fixed at construction and does not follow later nickname lengths.
		text_rank.setLeftPositionX(text_nickname.getRightX()+ getWidth()*0.32f);
		attachChild(text_rank);
		
		text_coin = new Text(0, 0, FontRes.getFont(FontRes.FONT_RANKLIST), "", 50, getVertexBufferObjectManager());
		// Coin is laid out against the background sprite rather than the group. Moving or resizing
		// the background moves it too.
		text_coin.setCentrePositionY(bg.getTopY()+bg.getHeight()*0.6f);
		text_coin.setLeftPositionX(bg.getLeftX()+bg.getWidth()*0.3f);
		attachChild(text_coin);

	}
	
	public void initText(String rank, String nickname, String coin){
		text_coin.setText(coin);
		text_nickname.setText(nickname);
		text_rank.setText(rank);
		
		text_nickname.setColor(Color.YELLOW);
		text_coin.setColor(Color.WHITE);
		text_rank.setColor(Color.WHITE);
	}
}
