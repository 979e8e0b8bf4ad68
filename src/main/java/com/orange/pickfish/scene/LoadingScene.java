/*
 * Waiting screen showing a looping animation over a background. Pressing back calls
 * ClientSender.exitGame and then returns to MainScene.
 */
package com.orange.pickfish.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.proto.ClientSender;
import com.orange.pickfish.res.Res;
import com.orange.res.RegionRes;

public class LoadingScene extends MatchScene {
	private AnimatedSprite loading ;
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		initView();
	}
	
	private void initView() {
		Sprite bg = new Sprite(0, 0, RegionRes.getRegion(Res.BG_HELP_OPERATESCENE), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		// Unlike the other scenes, this height fit has no floor, so a background taller than the
		// scene is shrunk to fit.
		bg.setScale(getHeight() / bg.getHeight());
		attachChild(bg);
		
		loading = new AnimatedSprite(0, 0, Res.LOADING_ANIMATED, getVertexBufferObjectManager()) ;
		loading.setCentrePosition(getWidthHalf(), getHeightHalf());
		// Advances one frame every 50 ms and loops.
		loading.animate(50L, true);
		attachChild(loading);
	}
	
	public boolean onKeyDown(int keyCode) {
		if(KeyEvent.KEYCODE_BACK == keyCode){
			ClientSender.exitGame();
			startScene(MainScene.class);
			return true;
		}
		return false;
	}
}
