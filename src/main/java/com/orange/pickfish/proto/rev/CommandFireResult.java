/*
 * Reacts to the result of a fire request. A success is ignored. A failure vibrates the device for
 * 100 ms and toasts the reason from the message.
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

public class CommandFireResult extends Command {

	@Override
	public void excute(final JSONObject obj) {
		boolean result = (Boolean)obj.get("result");
		if(!result){//发炮错误
			final String reason = (String)obj.get("reason");
			Context mContext = ((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
			Vibrator mVibrator = (Vibrator)mContext.getSystemService(Service.VIBRATOR_SERVICE);
			mVibrator.vibrate(100);
			// The same context is cast to GameActivity so the toast can be posted with
			// runOnUiThread instead of being shown from the calling thread.
			final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
	        gameActivity.runOnUiThread(new Runnable() {
	            public void run() {
	                Toast.makeText(gameActivity, reason, Toast.LENGTH_SHORT).show();
	            }
	        });
		}
	}

}
