/*
 * Handles a connection-status message by comparing the local ConstantUtil.IS_ONLINE flag with the
 * message's isOnline value. Only when the device thinks it is online and the message says offline
 * does anything happen beyond a log line. In that case it posts a disconnect toast to the UI
 * thread, waits, vibrates, waits again, then clears the flag and ends the game through the
 * launcher.
 */
package com.orange.pickfish.proto.rev;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.gamelauncher.TVGameControlLauncher;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import org.json.simple.JSONObject;

public class CommandConnectedResult extends Command {

	private TVGameControlLauncher laucher;
	public CommandConnectedResult(TVGameControlLauncher ulaucher){
		this.laucher = ulaucher;
	}
	
	@Override
	public void excute(JSONObject obj) {
		// The cast gives null if isOnline is missing, so the unboxing throws NullPointerException.
		boolean newstatus = (Boolean)obj.get("isOnline");
		
		System.out.printf("connected result local_online[%s] tv_online[%s].\n",ConstantUtil.IS_ONLINE, newstatus);
		
		if(ConstantUtil.IS_ONLINE && !newstatus){
			//关闭游戏
			final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
	        gameActivity.runOnUiThread(new Runnable() {
	            public void run() {
	                Toast.makeText(gameActivity, "与TV端连接不稳定已断开连接，请重新加入游戏。", Toast.LENGTH_SHORT).show();
	            }
	        });
	        
	        // This blocks the calling thread for about two seconds in total, with a 200 ms
	        // vibration between the two sleeps.
	        try {
				Thread.sleep(1000l);
				Context mContext = ((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
				Vibrator mVibrator = (Vibrator)mContext.getSystemService(Service.VIBRATOR_SERVICE);
				mVibrator.vibrate(200);
				Thread.sleep(1000l);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}finally{
				// These steps sit in finally, so an interrupted sleep still clears the flag and
				// finishes the game. Once the flag is false, a repeated offline message no longer
				// enters this branch.
				ConstantUtil.IS_ONLINE = false;
				laucher.finishGame();
			}
		}
	}

}
