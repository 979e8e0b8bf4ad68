/*
 * Shows a QR code panel on the shared scaled background, with a return button that closes the
 * scene. The return button is placed relative to the panel, left of it and straddling its top
 * edge.
 */
package com.orange.pickfish.scene;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.entity.QRCodeGroup;
import com.orange.res.RegionRes;

/** 
 * 描述：二维码
 */
public class QRCodeScene extends MatchScene {

	private ButtonSprite btn_return;
	private QRCodeGroup qrcode;
	@Override
	public void onSceneCreate(SceneBundle sceneBundle) {
		super.onSceneCreate(sceneBundle);
		initView();
	}
	/** init */
	private void initView(){
		Sprite bg=new Sprite(0, 0, RegionRes.getRegion("bg_operatescene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		float bg_scale=getHeight()/bg.getHeight();
		if(bg_scale<1){
			bg_scale=1;
		}
		bg.setScale(bg_scale);
		attachChild(bg);
		
		//qrcode
		qrcode=new QRCodeGroup(getWidth()*0.68f, getHeight()*0.65f, this);
		qrcode.setCentrePosition(getWidth()*0.55f, getHeight()*0.5f);
		attachChild(qrcode);
		
		btn_return=new ButtonSprite(0, 0, "btn_return_QRCodeScene", getVertexBufferObjectManager());
		// The right edge is placed left of the panel by 1.2 times half the gap left over after the
		// button width. For example, leftX 400 and width 80 give 320/2*1.2 = 192, so the right
		// edge lands at 208.
		btn_return.setRightPositionX(qrcode.getLeftX()-(qrcode.getLeftX()-btn_return.getWidth())/2*1.2f);
		// The bottom sits 7% of the button's height below the panel's top, so the button overlaps
		// it slightly.
		btn_return.setBottomPositionY(qrcode.getTopY()+btn_return.getHeight()*0.07f);
		btn_return.setOnClickListener(onClickListener);
		attachChild(btn_return);
	}
	//监听
	public ButtonSprite.OnClickListener onClickListener=new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
			if(pButtonSprite==btn_return){
				// This only finishes the scene and starts no other, leaving the scene beneath it
				// to show again.
				finish();
			}
		}
	};
}
