/*
 * Provides a blocking loading overlay: a half-transparent black rectangle with a looping spinner
 * in the middle. show(true) attaches the overlay to the scene, restarts the timeout timer and sets
 * ConstantUtil.ISLOADING. show(false) reverses all three steps. If the timer fires while the
 * overlay is still attached, the player sees a toast and feels a vibration, and the game finishes.
 */
package com.orange.pickfish.entity;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.engine.handler.timer.ITimerCallback;
import com.orange.engine.handler.timer.TimerHandler;
import com.orange.entity.group.EntityGroup;
import com.orange.entity.primitive.Rectangle;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

public class LoadingGroup extends EntityGroup {
	private AnimatedSprite loading;
	private Scene scene;
	private EntityGroup self;
	
	public LoadingGroup(float pWidth, float pHeight, Scene pScene) {
		super(pWidth, pHeight, pScene);
		scene = pScene;
		initView();
		// self is assigned after initView, and the timer callback uses it only later, to check
		// whether the overlay is still attached.
		self = this;
	}
	
	private void initView(){
		Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight(), getVertexBufferObjectManager());
		rect.setColor(0, 0, 0, 0.5f);
		attachChild(rect);
		
		loading = new AnimatedSprite(0, 0, "loading", getVertexBufferObjectManager());
		loading.setCentrePosition(getWidthHalf(), getHeightHalf());
		// The spinner advances one frame every 50 ms and loops.
		loading.animate(50, true);
		attachChild(loading);
	}
	
	public void show(boolean bShow){
		if(bShow){
			// The hasParent guards make repeated show calls with the same value do nothing, so the
			// timer is never registered twice.
			if(!hasParent()){
				scene.attachChild(this);
				// The timer is reset on each show, so the timeout is measured from the latest time
				// the overlay appears, not from its first showing.
				loadingTimeoutTimerHandler.reset();
				registerUpdateHandler(loadingTimeoutTimerHandler);
				ConstantUtil.ISLOADING = true;
			}
		}else{
			if(hasParent()){
				unregisterUpdateHandler(loadingTimeoutTimerHandler);
				detachSelf();
				ConstantUtil.ISLOADING = false;
			}
		}
	}
	
	// Still loading after 15 seconds: warn about the TV connection timeout and quit the game
	private TimerHandler loadingTimeoutTimerHandler = new TimerHandler(ConstantUtil.LONGEST_TIME_LOADING, false, new ITimerCallback() {
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			
			if(self.hasParent()){
				final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
				// A Toast must be created on the Android UI thread, so it is posted there rather
				// than shown from the engine's timer callback.
				gameActivity.runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                    Toast.makeText(gameActivity, "与TV端连接超时，请检查网络重新进入游戏。", Toast.LENGTH_SHORT).show();
	                }
	            });
				
				try {
					// These sleeps block whichever thread runs the timer callback, for about 3
					// seconds in total, before the game finishes.
					Thread.sleep(2000);
					Vibrator vibrator = (Vibrator) ((AndroidFileManage)Device.getDevice().getFileManage()).getContext().getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(200);
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				scene.getEngine().finishGame();
			}
		}
	});
}
