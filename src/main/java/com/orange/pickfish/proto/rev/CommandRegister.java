/*
 * Handles the register reply. On success it converts each items entry into a map of price and
 * coin, appends it to ConstantUtil.MERCHANDISE_LIST, stores uid and nickname, and removes
 * MainScene's loading overlay. The price is cut to two decimals. On failure it toasts a
 * not-connected message, blocks for two seconds, removes the overlay and finishes the game through
 * the scene's engine.
 */
package com.orange.pickfish.proto.rev;

import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class CommandRegister extends Command {
	private MainScene mScene;
	public CommandRegister(MainScene msc){
		this.mScene = msc;
	}
	
	@Override
	public void excute(JSONObject obj) {
		boolean result = (Boolean)obj.get("result");//command result
		if(result){
			final String uid = (String)obj.get("uid");
			final String nickname = (String)obj.get("nickname");
			//处理商品列表
			JSONArray jsonList = (JSONArray)obj.get("items");
			for(int i= 0; i < jsonList.size();i++){
				Map<String, String> map = new HashMap<String, String>();
				JSONObject jobj = (JSONObject)jsonList.get(i);
				
				// price must parse as a JSON decimal (Double); a whole number such as 6 parses as
				// Long and the cast fails. ROUND_DOWN truncates toward zero, so 6.999 becomes 6.99
				// and is stored as "6.99".
				double price = round((Double)jobj.get("price"), 2, BigDecimal.ROUND_DOWN);
				map.put("price", Double.toString(price));
				
				map.put("coin",  Long.toString((Long)jobj.get("coin")));
					
				// Maps are appended to the shared list without clearing it first.
				ConstantUtil.MERCHANDISE_LIST.add(map);
			}

			ConstantUtil.UID_VALUE = uid;
			ConstantUtil.NICKNAME_VALUE = nickname;
			mScene.detachLoading();
		}else{
			final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
	        gameActivity.runOnUiThread(new Runnable() {
	            public void run() {
	                Toast.makeText(gameActivity, "你还没有连接游戏或已经加入游戏，请先连接游戏", Toast.LENGTH_SHORT).show();
	            }
	        });
	        try {
				// The calling thread sleeps for two seconds before the overlay is removed and the
				// game is ended.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	        mScene.detachLoading();
	        mScene.getEngine().finishGame();
		}
	}
	
	/**
	 * BigDecimal.valueOf works from the double's shortest decimal string. So 0.29 is cut as 0.29,
	 * not from its binary value just below it, which would truncate to 0.28.
	 */
	private  double round(double value, int scale, int roundMode) {  
	    BigDecimal bd = BigDecimal.valueOf(value);  
	    return bd.setScale(scale, roundMode).doubleValue();  
	} 
}
