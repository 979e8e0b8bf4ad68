/*
 * Builds a panel that stacks a background, a code image, an attention caption and an exit button,
 * each placed relative to the one above it. A press on the exit button asks the owning scene's
 * engine to finish the game.
 */
package com.orange.pickfish.entity;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.scene.QRCodeScene;
import com.orange.res.RegionRes;

public class QRCodeGroup extends EntityGroup{

	private QRCodeScene qscene;
	
	private Sprite bg;
	private Sprite qdCode;
	private Sprite String_attention;
	private ButtonSprite btn_exit;
	
	public QRCodeGroup(float pWidth, float pHeight, QRCodeScene qScene) {
		super(pWidth, pHeight, qScene);
		this.qscene = qScene;
		initView();
	}
	
	private void initView(){
		bg = new Sprite(0, 0, RegionRes.getRegion("bg_QRCodeScene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		attachChild(bg);
		
		qdCode = new Sprite(0, 0, RegionRes.getRegion("QRCode_QRCodeScene"), getVertexBufferObjectManager());
		qdCode.setCentrePositionX(getWidth()*0.5f);
		qdCode.setCentrePositionY(getHeight()*0.42f);
		attachChild(qdCode);
		
		String_attention = new Sprite(0, 0, RegionRes.getRegion("attention_QRCodeScene"), getVertexBufferObjectManager());
		String_attention.setCentrePositionX(getWidth()*0.5f);
		// The caption's top sits 5% of the group height below the code image's bottom, so the
		// image must be positioned first. The exit button below repeats this rule against the
		// caption.
		String_attention.setTopPositionY(qdCode.getBottomY() + getHeight()*0.05f);
		attachChild(String_attention);
		
		btn_exit = new ButtonSprite(0, 0, "btn_exit_QRCodeScene", getVertexBufferObjectManager());
		btn_exit.setCentrePositionX(getWidth()*0.5f);
		btn_exit.setTopPositionY(String_attention.getBottomY() + getHeight()*0.05f);
		// The listener field is set by its initializer before the constructor body runs, so it is
		// already non-null when initView attaches it here.
		btn_exit.setOnClickListener(onClickListener);
		attachChild(btn_exit);

	}
	
	public ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Reacts only to the exit button, and only when a scene was passed in. With a null
			// scene the click does nothing.
			if(pButtonSprite == btn_exit && null != qscene)
				qscene.getEngine().finishGame();
		}
	};

}
