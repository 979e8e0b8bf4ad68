/*
 * Handles the nickname-check reply. On success it stores the returned uid in
 * ConstantUtil.UID_VALUE. On failure it toasts the server's reason on the UI thread.
 */
package com.orange.pickfish.proto.rev;

import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import org.json.simple.JSONObject;

public class CommandIsLegalNickName extends Command {
	private MainScene mScene;
	public CommandIsLegalNickName(MainScene msc){
		this.mScene = msc;
	}
	
	public void excute(JSONObject obj) {
		boolean result = (Boolean)obj.get("result");//nickname result
		if(result){
			ConstantUtil.UID_VALUE = (String)obj.get("uid");
		}else{
			// reason is final so the Runnable below can capture it.
			final String reason = (String)obj.get("reason");
			final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
	        gameActivity.runOnUiThread(new Runnable() {
	            public void run() {
	                Toast.makeText(gameActivity, reason, Toast.LENGTH_SHORT).show();
	            }
	        });
		}
	}

}
