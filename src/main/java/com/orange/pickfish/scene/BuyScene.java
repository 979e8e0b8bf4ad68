/*
 * Coin purchase screen: it draws the main background, a MoneyList panel given this scene, and an
 * exit button. Both the button and the back key close the scene with finish().
 */
package com.orange.pickfish.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.entity.MoneyList;
import com.orange.pickfish.res.Res;
import com.orange.res.RegionRes;

import org.json.simple.JSONObject;

public class BuyScene extends MatchScene {
	private ButtonSprite btn_exit ;
	private Sprite bg ;
	private ButtonSprite btn_title ;
	
	private static final JSONObject exdata_buy = new JSONObject() ;
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		initView();
	}

	private void initView() {
		// Literal region name, the same value Res.PANEL_MAIN_BG holds.
		bg = new Sprite(0, 0, RegionRes.getRegion("main_bg"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		// Height fit with a floor of 1, so a background taller than the scene keeps its size.
		float bg_scale = getHeight() / bg.getHeight();
		if (bg_scale < 1) {
			bg_scale = 1;
		}
		bg.setScale(bg_scale);
		attachChild(bg);
		// List takes 80% of each dimension; centring at 52% nudges it right and down, leaving room
		// for the exit button beside its left edge.
		MoneyList moneyList = new MoneyList(getWidth()*0.8f,getHeight()*0.8f,this) ;
		moneyList.setCentrePosition(getLeftX() +getWidth()*0.52f, getTopY() + getHeight() * 0.52f);
		attachChild(moneyList);
		
		btn_exit = new ButtonSprite(0, 0, Res.BTN_EXIT_BUYSCENE, getVertexBufferObjectManager());
		// Right edge is placed left of the list by only 0.3 of half the gap between the list's
		// left X and the button width; e.g. left X 190 and width 90 give 190 - 50 * 0.3 = 175, so
		// the button nearly touches the list.
		btn_exit.setRightPositionX(moneyList.getLeftX() - (moneyList.getLeftX() - btn_exit.getWidth()) / 2f * 0.3f);
		btn_exit.setBottomPositionY(moneyList.getTopY() + btn_exit.getHeight() * 0.4f);
		btn_exit.setOnClickListener(onClickListener);
		attachChild(btn_exit);
	
	}


	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {

		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (pButtonSprite == btn_exit) {
				System.out.println("返回");
				finish() ;
			} 
		}
	};

	/**
	 * Back key closes the scene like the exit button and reports the key as handled.
	 */
	public boolean onKeyDown(int keyCode) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish() ;
			return true;
		}
		return false;
	}

}
