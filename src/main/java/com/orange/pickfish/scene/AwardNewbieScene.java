/*
 * Shows the newbie-award screen: a height-fitted background, an AwardNewbieGroup panel given this
 * scene, and a return button placed against the panel's left edge. The button and the back key
 * lead to different scenes.
 */
package com.orange.pickfish.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.entity.AwardNewbieGroup;
import com.orange.pickfish.res.Res;
import com.orange.res.RegionRes;

public class AwardNewbieScene extends MatchScene {
	
	
	private ButtonSprite btn_return ;
	private AwardNewbieGroup awardNewbie ;
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		initView();
		
		
	}
	
	private void initView() {
		Sprite bg = new Sprite(0, 0, RegionRes.getRegion(Res.BG_AWARDNEWBIESCENE), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		// Fits the background to the scene height but never shrinks it below its own size.
		float bg_scale = getHeight() / bg.getHeight() ;
		if(bg_scale < 1){
			bg_scale = 1 ;
		}
		bg.setScale(bg_scale);
		attachChild(bg) ;
		
		// Panel is 68% by 64% of the scene and centred right of and below the middle, which leaves
		// a strip on its left for the button.
		awardNewbie = new AwardNewbieGroup(getWidth() * 0.68f,getHeight() * 0.64f, this) ;
		awardNewbie.setCentrePosition(getWidth() * 0.55f , getHeight() * 0.53f) ;
		attachChild(awardNewbie) ;
		
		btn_return = new ButtonSprite(0,0, Res.BTN_RETURN_QRCODESCENE, getVertexBufferObjectManager());
		// Right edge sits left of the panel by 1.2 times half the gap between the panel's left X
		// and the button width; e.g. left X 400 and width 100 give 400 - 150 * 1.2 = 220.
		btn_return.setRightPositionX(awardNewbie.getLeftX() - (awardNewbie.getLeftX() - btn_return.getWidth()) / 2f *1.2f ) ;
		btn_return.setBottomPositionY(awardNewbie.getTopY() + btn_return.getHeight() * 0.07f);
		btn_return.setOnClickListener(onClickListener) ;
		attachChild(btn_return);
	}

	
	public ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// The return button goes to MainScene, while the back key below goes to OperateScene.
			if(pButtonSprite == btn_return){
				startScene(MainScene.class);
			}
		}
	};
	
	
	public boolean onKeyDown(int keyCode) {
		if(KeyEvent.KEYCODE_BACK == keyCode){
			startScene(OperateScene.class) ;
			return true ;
		}
		return false;
	}

}
