/*
 * Runs the in-game control screen: it builds the background, the rotating game panel, the title
 * bar buttons and the fire panel, then hooks server listeners that receive this scene. A repeating
 * 0.1 second timer counts down the fire cooldown and keeps sending shots while the fire button
 * stays pressed. Button handling rests on two shared locks in Control: canOperate, which an open
 * info or help panel clears, and canOperate_inPause, which pausing clears. changePauseButton swaps
 * the pause and continue buttons and the pause overlay, and it sets the pause lock to match.
 */
package com.orange.pickfish.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.engine.handler.timer.ITimerCallback;
import com.orange.engine.handler.timer.TimerHandler;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.input.touch.TouchEvent;
import com.orange.pickfish.entity.Help;
import com.orange.pickfish.entity.RotateAreaGroup;
import com.orange.pickfish.entity.SelfInfo;
import com.orange.pickfish.proto.ClientReceiver;
import com.orange.pickfish.proto.ClientSender;
import com.orange.pickfish.proto.rev.CommandFireResult;
import com.orange.pickfish.proto.rev.CommandGameStatus;
import com.orange.pickfish.proto.rev.CommandRequestPlayerInfo;
import com.orange.pickfish.proto.rev.CommandSwitchBullet;
import com.orange.pickfish.tools.ButtonSpriteSelf;
import com.orange.pickfish.tools.Buy;
import com.orange.pickfish.tools.Control;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;

/** 
 * 描述：操作界面
 */
public class OperateScene extends MatchScene {
	//界面
	private ButtonSprite btn_buy;//购买金币按钮
	private ButtonSprite btn_return;//返回按钮
	private ButtonSpriteSelf btn_fire;//发射按钮
	private ButtonSprite btn_reduceShells;//降低炮弹按钮
	private ButtonSprite btn_improveShells;//提升炮弹按钮
	private ButtonSprite btn_quickBuy;//快速购买按钮
	private ButtonSprite btn_pause;//暂停按钮
	private ButtonSprite btn_continue;//继续按钮
	private ButtonSprite btn_selfInfo;//玩家个人信息按钮
	private ButtonSprite btn_help;//帮助
	private Sprite pause;//暂停
	private RotateAreaGroup gamePanelGroup;//游戏操作界面
	private AnimatedSprite ani_position;//玩家位置
	
	/**
	 * Seconds left before the next shot is allowed. It starts at 0, so the first press fires at
	 * once, and the timer lowers it by 0.1 on each tick.
	 */
	private float currentFireCD;//开火冷却时间
	private final float FIRE_CD=0.2f;//间隔为0.2秒
	/**
	 * Positions count from 1 but animation tiles count from 0, so the default 2 shows tile 1.
	 * onSceneCreate replaces this value before initView reads it.
	 */
	private long position=2;//位置编号
	
	/**
	 * Like position, this is overwritten in onSceneCreate from ConstantUtil before the pause
	 * button state is applied.
	 */
	private boolean status=true;//暂停：false  开始：true
	private SelfInfo selfInfo;
	private Help help;
	
	@Override
	public void onSceneCreate(SceneBundle sceneBundle) {
		super.onSceneCreate(sceneBundle);
		// Both values must be read before initView and changePauseButton, because those steps use
		// them to pick the position tile and the pause state.
		position=ConstantUtil.PLAYER_POSITION;
		status=ConstantUtil.STATUE_GAME;
		initView();
		initTitlePanel();
		initFirePanel();
		// Makes the next RankingListScene request a fresh list from the server instead of showing
		// its cache.
		ConstantUtil.IS_REQUESTRANKLIST_FORCE=true;
		
		ClientReceiver.getInstance().setFireResultListener(new CommandFireResult());
		ClientReceiver.getInstance().setGameStatusListener(new CommandGameStatus(this));
		ClientReceiver.getInstance().setSwitchBulletListener(new CommandSwitchBullet());
		ClientReceiver.getInstance().setSelfInfo(new CommandRequestPlayerInfo(this));
		
		// Starts the cooldown and auto-fire loop. Without it the fire button would never send
		// anything.
		registerUpdateHandler(calFireTimerHandler);
		
		// This call comes last because it needs btn_pause, btn_continue and the pause sprite that
		// the init methods create.
		changePauseButton(status);
	}

	//-------------------------------------------初始化------------------------------------------------
	/** 初始化视图 */
	private void initView() {
		Sprite bg=new Sprite(0, 0, RegionRes.getRegion("bg_operatescene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		// The background is scaled to the screen height but never shrunk. A 720 screen with a 480
		// image gives 1.5, while a 360 screen gives 0.5, which is raised to 1.
		float bg_scale=getHeight()/bg.getHeight();
		if(bg_scale<1){
			bg_scale=1;
		}
		bg.setScale(bg_scale);
		attachChild(bg);
		
		gamePanelGroup=new RotateAreaGroup(this, 300, 300);
		gamePanelGroup.setBottomPositionY(getHeight());
		attachChild(gamePanelGroup);
		
		ani_position=new AnimatedSprite(0, 0, "player_position", getVertexBufferObjectManager());
		ani_position.setCentrePosition(getWidthHalf(), getHeightHalf());
		ani_position.setCurrentTileIndex((int)position-1);
		attachChild(ani_position);
		
		// The pause overlay is built here but not attached; changePauseButton attaches and
		// detaches it. Touching it while visible resumes the game the same way the continue button
		// does.
		pause=new Sprite(0, 0, RegionRes.getRegion("continue"), getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				//检测是否点击
				boolean handled=true;
				if(pause.isVisible()&&pSceneTouchEvent.isActionDown()){
					//解锁
					Control.unlockCanOperate_inPause();
					ClientSender.gameState(true);
				}else{
					// Touches other than a press on a visible overlay are reported as unhandled,
					// so they can pass to other touch areas.
					handled=false;
				}
				return handled;
			};
		};
		pause.setCentrePosition(getWidthHalf(), getHeightHalf());
		pause.setIgnoreTouch(false);
		//个人界面
		selfInfo=new SelfInfo(getWidth()*0.9f, getHeight()*0.9f, this);
		selfInfo.setCentrePosition(getWidthHalf(), getHeightHalf()+20);
		//帮助
		help=new Help(getWidth()*0.9f, getHeight()*0.9f, this);
		help.setCentrePosition(getWidthHalf(), getHeightHalf()+20);
	}
	/** 初始化标题条面板 */
	private void initTitlePanel(){
		Sprite title_panel=new Sprite(0, 0, RegionRes.getRegion("panel_title_operatescene"), getVertexBufferObjectManager());
		title_panel.setCentrePositionX(getWidthHalf());
		//快速购买
		btn_quickBuy=new ButtonSprite(0, 0, "btn_quickbuy_operatescene", getVertexBufferObjectManager());
		btn_quickBuy.setRightPositionX(title_panel.getRightX());
		btn_quickBuy.setTopPositionY(title_panel.getBottomY()-55);
		btn_quickBuy.setOnClickListener(onClickListener);
		// This button is attached before the title panel so the panel is drawn over it. Its top
		// sits 55 pixels above the panel's bottom, so it overlaps the panel's lower edge.
		attachChild(btn_quickBuy);
		attachChild(title_panel);
		//购买
		btn_buy=new ButtonSprite(0, 0, "btn_buy_operatescene", getVertexBufferObjectManager());
		btn_buy.setCentrePositionX(title_panel.getCentreX());
		btn_buy.setTopPositionY(title_panel.getY()+8);
		btn_buy.setOnClickListener(onClickListener);
		attachChild(btn_buy);
		//返回
		btn_return=new ButtonSprite(0, 0, "btn_return_operatescene", getVertexBufferObjectManager());
		btn_return.setLeftPositionX(title_panel.getX()+17);
		btn_return.setTopPositionY(title_panel.getY()+10);
		btn_return.setOnClickListener(onClickListener);
		attachChild(btn_return);
		//暂停
		btn_pause=new ButtonSprite(0, 0, "btn_pause_operatescene", getVertexBufferObjectManager());
		btn_pause.setRightPositionX(title_panel.getRightX()-17);
		btn_pause.setTopPositionY(title_panel.getY()+10);
		btn_pause.setOnClickListener(onClickListener);
		attachChild(btn_pause);
		//继续
		btn_continue=new ButtonSprite(0, 0, "btn_continue_operatescene", getVertexBufferObjectManager());
		// Continue shares the pause button's exact spot and starts hidden, so only one of the two
		// is visible at a time.
		btn_continue.setRightPositionX(title_panel.getRightX()-17);
		btn_continue.setTopPositionY(title_panel.getY()+10);
		btn_continue.setOnClickListener(onClickListener);
		btn_continue.setVisible(false);
		attachChild(btn_continue);
		//个人信息页面
		btn_selfInfo=new ButtonSprite(0, 0, "btn_playerInfo_operatescene", getVertexBufferObjectManager());
		btn_selfInfo.setRightPositionX(btn_buy.getLeftX()-10);
		btn_selfInfo.setTopPositionY(title_panel.getY()+15);
		btn_selfInfo.setOnClickListener(onClickListener);
		attachChild(btn_selfInfo);
		//帮助
		btn_help=new ButtonSprite(0, 0, "btn_help_operatescene", getVertexBufferObjectManager());
		btn_help.setLeftPositionX(btn_buy.getRightX()+10);
		btn_help.setTopPositionY(title_panel.getY()+15);
		btn_help.setOnClickListener(onClickListener);
		attachChild(btn_help);
	}
	/** 初始化开火面板 */
	private void initFirePanel(){
		//发射
		btn_fire=new ButtonSpriteSelf(0, 0, "btn_fire_operatescene", getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				//重写点击响应方法：按下时保持按下状态，移出或松手时恢复
				if(!isEnabled()){//禁用
					changeState(State.DISABLED);
				}else{
					if(pSceneTouchEvent.isActionDown()){
						changeState(State.PRESSED);
						if(getOnClickListener()!=null){
							getOnClickListener().onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
						}
					}else if(!contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){//移出按钮区域
						changeState(State.NORMAL);
					}else if(pSceneTouchEvent.isActionUp()){//在按钮区域内松手
						if(getState()==State.PRESSED){
							changeState(State.NORMAL);
						}
					}
				}
				return true;
			}
		};
		btn_fire.setRightPositionX(getWidth()-20);
		btn_fire.setBottomPositionY(getHeight()-40);
		
		Sprite panel_plus_decoration=new Sprite(0, 0, RegionRes.getRegion("panel_plus_decoration"), getVertexBufferObjectManager());
		// The decorations are attached before btn_fire so they are drawn beneath it, at fixed
		// offsets from its corner.
		panel_plus_decoration.setCentrePosition(btn_fire.getX()+30, btn_fire.getY()+6);
		attachChild(panel_plus_decoration);
		
		Sprite panel_reduce_decoration=new Sprite(0, 0, RegionRes.getRegion("panel_reduce_decoration"), getVertexBufferObjectManager());
		panel_reduce_decoration.setCentrePosition(btn_fire.getX()+10, btn_fire.getY()+143);
		attachChild(panel_reduce_decoration);
		
		attachChild(btn_fire);
		//提升炮弹
		btn_improveShells=new ButtonSprite(0, 0, "btn_improveshells_operatescene", getVertexBufferObjectManager());
		btn_improveShells.setCentrePosition(btn_fire.getX()-1, btn_fire.getY()-36);
		btn_improveShells.setOnClickListener(onClickListener);
		attachChild(btn_improveShells);
		//降低炮弹
		btn_reduceShells=new ButtonSprite(0, 0, "btn_reduceshells_operatescene", getVertexBufferObjectManager());
		// This button is placed from improveShells' x and the fire button's bottom, so moving
		// either one also moves it.
		btn_reduceShells.setCentrePosition(btn_improveShells.getX()+25, btn_fire.getBottomY()-15);
		btn_reduceShells.setOnClickListener(onClickListener);
		attachChild(btn_reduceShells);
	}
	
	//-------------------------------------------逻辑运算------------------------------------------------
	/** 发射 */
	private void fire(){
		// A shot is sent only when the cooldown has run out, and each shot resets the cooldown to
		// 0.2 seconds.
		if(currentFireCD<=0){
			currentFireCD=FIRE_CD;
			ClientSender.fire();
			System.out.println("发射炮弹");
		}
	}
	

	
	/** 计算发射  */
	private TimerHandler calFireTimerHandler=new TimerHandler(0.1f, true, new ITimerCallback() {
		@Override
		public void onTimePassed(TimerHandler timerHandler) {
			// With 0.1 second ticks and a 0.2 cooldown, the countdown reaches about zero on the
			// second tick after a shot. A held button therefore fires roughly every 0.2 seconds.
			if(currentFireCD>0) currentFireCD-=0.1f;
			if(btn_fire.getState()==ButtonSprite.State.PRESSED&&Control.canOperate()){
				//可以操作
				if(Control.canOperate_inPause())fire();//暂停不能发射
			}
		}
	});
	
	//-------------------------------------------点击响应------------------------------------------------
	/** 点击响应 */
	private ButtonSprite.OnClickListener onClickListener=new ButtonSprite.OnClickListener() {
		
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Every button is ignored while an info or help panel holds the canOperate lock.
			// Return, pause and continue skip the pause-lock check, so they still work while
			// paused.
			if(Control.canOperate()){
				if (pButtonSprite==btn_return) {//返回
					System.out.println("btn_return");
					ClientSender.exitGame();
					// The pause lock is cleared before leaving so the next scene doesn't start
					// with it still set.
					Control.unlockCanOperate_inPause();
					startScene(MainScene.class);
					finish();
				}else if(pButtonSprite==btn_buy){//购买金币
					if(Control.canOperate_inPause()){
						System.out.println("购买金币");
						// The fire button is reset before the buy scene opens so it isn't left
						// PRESSED; otherwise the timer would keep firing on the stale state.
						btn_fire.changeStateToNormal();
						startScene(BuyScene.class);
					}
				}else if(pButtonSprite==btn_reduceShells){//降低炮弹
					if(Control.canOperate_inPause()){
						//请求
						ClientSender.switchBullet(false);
						System.out.println("降低炮弹");
					}
				}else if(pButtonSprite==btn_improveShells){
					if(Control.canOperate_inPause()){
						//请求
						ClientSender.switchBullet(true);
						System.out.println("升级炮弹");
					}
				}else if(pButtonSprite==btn_quickBuy){//快速购买
					if(Control.canOperate_inPause()){
						System.out.println("快速购买");
						Buy.buy(ConstantUtil.BUY_QUICK_MONEY, ConstantUtil.BUY_QUICK_COIN,"");
					}
				}else if(pButtonSprite==btn_pause){//暂停
					System.out.println("点击暂停按钮");
					// This handler only sets the lock and tells the server. Swapping the buttons
					// and attaching the overlay is left to changePauseButton.
					Control.lockCanOperate_inPause();
					ClientSender.gameState(false);
				}else if(pButtonSprite==btn_continue){//继续
					System.out.println("点击继续按钮");
					Control.unlockCanOperate_inPause();
					ClientSender.gameState(true);
				}else if(pButtonSprite==btn_selfInfo){//个人信息界面
					if(Control.canOperate_inPause()){
						// The hasParent check stops a second attach when the panel is already
						// showing. canOperate stays locked until finishSelfInfo unlocks it.
						if(!selfInfo.hasParent()){
							attachChild(selfInfo);
						}
						showSelfInfoLoading();
						Control.lockCanOperate();
						System.out.println("个人信息界面");
					}
				}else if(pButtonSprite==btn_help){
					if(Control.canOperate_inPause()){
						System.out.println("帮助界面");
						Control.lockCanOperate();
						// This locks canOperate, but nothing in this class unlocks it for help.
						if(!help.hasParent())attachChild(help);
					}
				}
			}
		}
	};
	
	//-------------------------------------------公共方法------------------------------------------------
	/** 状态 true 可以继续 */
	public void changePauseButton(boolean isContinue){
		if(isContinue){
			btn_pause.setVisible(true);
			btn_continue.setVisible(false);
			//解锁
			if(pause.hasParent()){
				pause.detachSelf();
				Control.unlockCanOperate_inPause();
			}
		}else{
			btn_pause.setVisible(false);
			btn_continue.setVisible(true);
			//暂停
			if(!pause.hasParent()){
				attachChild(pause);
				//锁定
				Control.lockCanOperate_inPause();
			}
		}
	}
	public void setSelfInfo(){
		selfInfo.setSelfInfo();
	}
	/**
	 * This closes the info panel opened by btn_selfInfo, reopening the buttons that its canOperate
	 * lock held.
	 */
	public void finishSelfInfo(){
		Control.unlockCanOperate();
		if(selfInfo.hasParent()){
			selfInfo.detachSelf();
		}
	}
	//-------------------------------------------响应返回按钮------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode) {
		boolean handled=false;
		// Unlike btn_return, the back key bypasses the canOperate check. It clears
		// both locks so an open panel or a pause doesn't leave Control locked after leaving.
		if(KeyEvent.KEYCODE_BACK==keyCode){
			ClientSender.exitGame();
			Control.unlockCanOperate();
			Control.unlockCanOperate_inPause();
			startScene(MainScene.class);
			finish();
			// Only the back key reports handled; other keys fall through to default handling.
			handled=true;
		}
		return handled;
	}
	//个人信息正在加载
	public void showSelfInfoLoading(){
		selfInfo.showLoading();
	}
	public void detachSelfInfoLoading(){
		selfInfo.detachLoading();
	}
}
