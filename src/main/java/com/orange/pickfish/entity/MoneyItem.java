/*
 * Builds one coin-package card for BuyScene's list. The constructor only stores the scene;
 * initView draws the card and records the coin amount and price. The price string also selects the
 * price image through Res.MONEY. The card's buy button calls buyCoins, which passes the price,
 * coin amount and an empty extra-data string to Buy.buy only when ConstantUtil.UID_VALUE is set.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.res.Res;
import com.orange.pickfish.scene.BuyScene;
import com.orange.pickfish.tools.Buy;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;

import org.json.simple.JSONObject;

public class MoneyItem extends EntityGroup {
	private Sprite bg;
	private Sprite title;
	private Sprite coin_box;
	private OperateNumber coin;
	private Sprite decorate_coin;
	private ButtonSprite buy;
	private Sprite money;
	private BuyScene buyScene;
	private String money_number;
	private String coin_number;
	private MoneyItem self;
	private static final JSONObject exdata_buy = new JSONObject();
	
	public MoneyItem(float pWidth, float pHeight, BuyScene pScene) {
		super(pWidth, pHeight, pScene);
		// The card is set not to ignore touches, so its buy button can be clicked inside the
		// scrolling list.
		this.setIgnoreTouch(false);
		self = this;
		buyScene = pScene;
	}
	
	/**
	 * This must be called once after construction; until then the card has no children and
	 * buyCoins passes null price and coin values.
	 */
	public void initView(String coin_str, String coin_value, String money_number){
		bg = new Sprite(0, 0, RegionRes.getRegion(coin_str), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidth() * 0.5f, getHeight() * 0.5f);
		attachChild(bg);
		
		this.money_number = money_number;
		this.coin_number = coin_value;
		
		title = new Sprite(0, 0, RegionRes.getRegion("coinBox_buyScene"), getVertexBufferObjectManager());
		title.setCentrePositionX(getWidth() * 0.5f);
		title.setTopPositionY(bg.getTopY() + 5);
		attachChild(title);
		
		coin_box = new Sprite(0, 0, RegionRes.getRegion("Chest_buyScene"), getVertexBufferObjectManager());
		coin_box.setCentrePositionX(getWidthHalf());
		coin_box.setCentrePositionY(getHeight() * 0.45f);
		attachChild(coin_box);
		
		// The multiplier sprite is created before the digits so its width is known when the digits
		// are positioned.
		decorate_coin = new Sprite(0, 0, RegionRes.getRegion("x"), getVertexBufferObjectManager());
		
		coin = new OperateNumber(0, 0, buyScene);
		coin.ComposeImage(coin_value);
		// The right margin is half of the space left over by the digits and the sign, so the pair
		// is centred; for example, width 150, digits 60 and sign 20 give a margin of 35.
		coin.setRightPositionX(getRightX() - (getWidth() - coin.getWidth() - decorate_coin.getWidth())/2);
		coin.setTopPositionY(coin_box.getBottomY() + 5);
		attachChild(coin);
		
		decorate_coin.setBottomPositionY(coin.getBottomY() - 2);
		// The sign is placed directly left of the digits, and its bottom is 2 pixels above theirs.
		decorate_coin.setRightPositionX(coin.getLeftX());
		attachChild(decorate_coin);
		
		buy = new ButtonSprite(0, 0, "btn_buy_buyScene", getVertexBufferObjectManager());
		buy.setCentrePositionX(getWidthHalf());
		// The button is centred vertically in the gap between the digits and the card bottom, then
		// raised by 5; for example, a gap of 100 and a button 60 high gives 20 + 300 − 5 = 315
		// when the digits end at 300.
		buy.setTopPositionY((bg.getBottomY() - coin.getBottomY() - buy.getHeight())/2 + coin.getBottomY() - 5);
		buy.setOnClickListener(onClickListener);
		attachChild(buy);
		
		// The price string is the key into Res.MONEY, which returns the region name of the
		// matching price image.
		money = new Sprite(0, 0, RegionRes.getRegion((String) Res.MONEY.get(money_number)), getVertexBufferObjectManager());
		money.setCentrePositionX(buy.getLeftX() + buy.getWidthHalf());
		// The price image sits 75% of the half-height difference below the button top; a 60-high
		// button and a 40-high image give an offset of 7.5.
		money.setTopPositionY(buy.getTopY() + ((buy.getHeight() - money.getHeight())/2) * 0.75f);
		attachChild(money);
	}

	/**
	 * 购买币
	 */
	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(pButtonSprite == buy){
				buyCoins();
			}
		}
	};
	
	public void buyCoins(){
		// No purchase is made until a user id is known.
		if(ConstantUtil.UID_VALUE != null){
			Buy.buy(money_number, coin_number, "");
			exdata_buy.clear();
		}
	}
}
