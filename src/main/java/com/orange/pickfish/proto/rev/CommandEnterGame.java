/*
 * Handles the reply to a join-game request. On success it stores the online flag, seat position
 * and game status in ConstantUtil and removes MainScene's loading overlay. It then starts
 * OperateScene, or AwardNewbieScene when present_coin is positive, saving that amount for the
 * award screen. On failure it removes the overlay and toasts the server's reason on the UI thread.
 */
package com.orange.pickfish.proto.rev;

import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.scene.AwardNewbieScene;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import org.json.simple.JSONObject;

public class CommandEnterGame extends Command {

	private MainScene mScene;
	public CommandEnterGame(MainScene pScene) {
		this.mScene = pScene;
	}

	@Override
	public void excute(JSONObject obj) {
		boolean result = (Boolean) obj.get("result");
		if(result){
			System.out.println("join succeed");
			// json-simple parses integer numbers as Long, so these casts expect whole numbers; a
			// missing key throws when unboxed.
			long position = (Long)obj.get("position");
			boolean status = (Boolean)obj.get("status");
			long present_coin = (Long)obj.get("present_coin");
			
			ConstantUtil.IS_ONLINE = true;
			ConstantUtil.PLAYER_POSITION = position;
			ConstantUtil.STATUE_GAME = status;
			
			mScene.detachLoading();
			// A zero or negative present_coin skips the award screen. For example, 50 stores "50"
			// in COIN_AWARD before AwardNewbieScene is started.
			if(present_coin <= 0){
				mScene.startScene(OperateScene.class);
			}else{
				ConstantUtil.COIN_AWARD = String.valueOf(present_coin);
				mScene.startScene(AwardNewbieScene.class);
			}
		}else{
			final String reason = (String)obj.get("reason");
			mScene.detachLoading();
			final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
	        gameActivity.runOnUiThread(new Runnable() {
	            public void run() {
	                Toast.makeText(gameActivity, reason, Toast.LENGTH_SHORT).show();
	            }
	        });
		}
	}

}
