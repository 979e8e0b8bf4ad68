/*
 * Handles a cannon-level switch reply. It always vibrates for 100 ms, then toasts either that the
 * cannon is at its top level, when add is true, or at its lowest level otherwise.
 */
package com.orange.pickfish.proto.rev;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import org.json.simple.JSONObject;

public class CommandSwitchBullet extends Command {

	@Override
	public void excute(JSONObject obj) {
		Context mContext = ((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
		Vibrator mVibrator = (Vibrator)mContext.getSystemService(Service.VIBRATOR_SERVICE);
		mVibrator.vibrate(100);
		// The vibration has already run here, so a missing add key throws only after the device
		// vibrates.
		boolean add = (Boolean)obj.get("add");
		if(add){
			 // Both branches post their toast to the UI thread; only the text differs.
			 final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
		        gameActivity.runOnUiThread(new Runnable() {
		            public void run() {
		                Toast.makeText(gameActivity, "炮台已到满级!", Toast.LENGTH_SHORT).show();
		            }
		       });
		}else{
			 final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
		        gameActivity.runOnUiThread(new Runnable() {
		            public void run() {
		                Toast.makeText(gameActivity, "炮台已到最低级别！", Toast.LENGTH_SHORT).show();
		            }
		       });
		}
	}

}
