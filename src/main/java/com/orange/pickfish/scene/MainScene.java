/*
 * Entry menu with buttons to join a game, open the shop or the rank list, or go to the QR code
 * scene, plus a full-screen LoadingGroup overlay. On creation it installs three receive handlers
 * on the ClientReceiver singleton, each holding this scene. If no UID is stored yet, it also sends
 * a register request and shows the overlay. Clicks are ignored until a UID exists and while
 * ConstantUtil.ISLOADING is set.
 */
package com.orange.pickfish.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.entity.LoadingGroup;
import com.orange.pickfish.proto.ClientReceiver;
import com.orange.pickfish.proto.ClientSender;
import com.orange.pickfish.proto.rev.CommandEnterGame;
import com.orange.pickfish.proto.rev.CommandIsLegalNickName;
import com.orange.pickfish.proto.rev.CommandRegister;
import com.orange.pickfish.res.Res;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;

public class MainScene extends MatchScene {
	
	private ButtonSprite btn_buy ;
	private ButtonSprite btn_joinGame ;
	private ButtonSprite btn_ranklist ;
	
	private Sprite bg ;
	private Sprite logo ;
	private ButtonSprite btn_return ;
	private ButtonSprite btn_setting ;
	
	private LoadingGroup loading ;
	
	private String str_nickName ;
	
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		initView();
		// Installed before the register request below is sent, so the handler is in place when
		// that request is answered.
		ClientReceiver.getInstance().setEnterGameListener(new CommandEnterGame(this));
		ClientReceiver.getInstance().setIsLegalNickName(new CommandIsLegalNickName(this));
		ClientReceiver.getInstance().setRegisterListener(new CommandRegister(this));
		// A null UID means no registration has completed yet. The overlay shown here stays up
		// until detachLoading is called.
		if (ConstantUtil.UID_VALUE == null ){
			ClientSender.register();
			showLoading();
		}
	}
	
	
	private void initView() {
		bg = new Sprite(0, 0, RegionRes.getRegion(Res.PANEL_MAIN_BG), getVertexBufferObjectManager());
		// Scaled to exactly the scene height, with no floor, then centred.
		bg.setScale(getHeight() / bg.getHeight() ) ;
		bg.setCentrePosition(getWidthHalf(), getHeightHalf() ) ;
		attachChild(bg) ;
		
		logo = new Sprite(0, 0, RegionRes.getRegion(Res.PANEL_MAIN_LOGO), getVertexBufferObjectManager());
		logo.setCentrePosition(getWidthHalf(), getHeight() * 0.2f);
		attachChild(logo);
		
		btn_joinGame = new ButtonSprite(0, 0, Res.BTN_JOINGAME_MAINSCENE, getVertexBufferObjectManager());
		btn_joinGame.setCentrePosition(getWidthHalf(), getHeightHalf());
		btn_joinGame.setOnClickListener(onClickListener);
		// Join, shop and rank buttons are each enlarged by 20% and stacked on the centre line at
		// 50%, 70% and 90% of the height.
		btn_joinGame.setSize(btn_joinGame.getWidth() * 1.2f, btn_joinGame.getHeight() * 1.2f);
		attachChild(btn_joinGame);
		
		btn_buy = new ButtonSprite(0,0,Res.BTN_BUY_MAINSCENE,getVertexBufferObjectManager());
		btn_buy.setCentrePosition(getWidthHalf(),getHeight() * 0.7f);
		btn_buy.setSize(btn_buy.getWidth() * 1.2f, btn_buy.getHeight() * 1.2f);
		btn_buy.setOnClickListener(onClickListener);
		attachChild(btn_buy);
		
		btn_ranklist = new ButtonSprite(0, 0, Res.BTN_RANKLIST_MAINSCENE, getVertexBufferObjectManager());
		btn_ranklist.setCentrePosition(getWidthHalf(), getHeight() * 0.9f);
		btn_ranklist.setSize(btn_ranklist.getWidth() * 1.2f, btn_ranklist.getHeight() * 1.2f);
		btn_ranklist.setOnClickListener(onClickListener);
		attachChild(btn_ranklist);
		
		btn_setting = new ButtonSprite(0, 0, Res.BTN_MAIN_SET, getVertexBufferObjectManager());
		btn_setting.setRightPositionX(getWidth() - 20);
		btn_setting.setCentrePositionY(getHeight() * 0.1f);
		btn_setting.setOnClickListener(onClickListener);
		
		btn_return = new ButtonSprite(0,0,Res.BTN_MAIN_BACK,getVertexBufferObjectManager());
		btn_return.setOnClickListener(onClickListener);
		// Inset from the scene's left and top edges by 40% of the button's width and 30% of its
		// height.
		btn_return.setLeftPositionX(getLeftX() + btn_return.getWidth() * 0.4f);
		btn_return.setTopPositionY(getTopY() + btn_return.getHeight() * 0.3f);
		attachChild(btn_return);
		
		// Overlay is the size of the scene and is centred, but it is not attached here;
		// showLoading and detachLoading only call show on it.
		loading = new LoadingGroup(getWidth(),getHeight(),this) ;
		loading.setCentrePosition(getWidthHalf(), getHeightHalf()) ;
		
		
	}
	
	private ButtonSprite.OnClickListener onClickListener = new ButtonSprite.OnClickListener() {
		
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// ignore clicks until registered and while loading
			if(ConstantUtil.UID_VALUE ==null || ConstantUtil.ISLOADING)
				return;
			if (pButtonSprite == btn_buy) {
				System.out.println("购买金币");
				startScene(BuyScene.class) ;
			} else if(pButtonSprite == btn_ranklist) {
				startScene(RankingListScene.class);
				System.out.println("进入排行榜");
			} else if(pButtonSprite == btn_joinGame) {
				System.out.println("进入游戏");
				// Sends the join request and shows the overlay; no scene change happens in this
				// branch.
				ClientSender.joinGame();
				showLoading();
			} else if(pButtonSprite == btn_return) {
				startScene(QRCodeScene.class) ;
			}
			
		}
	};
	
	/**
	 * Back key does the same as the back button and opens QRCodeScene.
	 */
	public boolean onKeyDown(int keyCode) {
		if(KeyEvent.KEYCODE_BACK == keyCode){
			startScene(QRCodeScene.class) ;
			return true ;
		}
		return false;
	}
	
	/**
	 * Called at start-up while registering and after a join request is sent.
	 */
	public void showLoading(){
		loading.show(true);
	}
	
	/**
	 * Hides the overlay with show(false); nothing in this class calls it.
	 */
	public void detachLoading(){
		loading.show(false);
	}

}
