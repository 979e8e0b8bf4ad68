/*
 * Handles the player-info reply for OperateScene. On success it stores uid, nickname and coin in
 * ConstantUtil, then has the scene show them and remove its self-info overlay. On failure it
 * removes the overlay, toasts a retry message, blocks for two seconds and closes the self-info
 * view.
 */
package com.orange.pickfish.proto.rev;

import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import org.json.simple.JSONObject;

public class CommandRequestPlayerInfo extends Command {

	private OperateScene oScene;
	public CommandRequestPlayerInfo(OperateScene scene) {
		this.oScene = scene;
	}

	public void excute(JSONObject obj) {
		boolean result = (Boolean)obj.get("result");
		if(result){
			System.out.println("获得玩家数据");
			ConstantUtil.UID_VALUE = (String)obj.get("uid");
			ConstantUtil.NICKNAME_VALUE = (String)obj.get("nickname");
			
			long coin = (Long)obj.get("coin");
			// coin is kept as text, for example 1200 becomes "1200". All three values are stored
			// before setSelfInfo is called.
			ConstantUtil.COIN_VALUE = Long.toString(coin);
			
			oScene.setSelfInfo();
			oScene.detachSelfInfoLoading();
		}else{
			oScene.detachSelfInfoLoading();
			final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
	        gameActivity.runOnUiThread(new Runnable() {
	            public void run() {
	                Toast.makeText(gameActivity, "获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
	            }
	        });
	        // The two-second sleep runs on the calling thread, between posting the toast and
	        // calling finishSelfInfo.
	        try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	        oScene.finishSelfInfo();
		}
	}

}
