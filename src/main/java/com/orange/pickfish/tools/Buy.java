/*
 * Starts a TV payment for a coin pack and tells the player how it went. buy refuses to start while
 * Control's buy flag is locked. Otherwise it locks the flag before calling TvPayControl.pay, and
 * the PayCallBack unlocks it when the pay service answers, whether the payment succeeded or not.
 * On success the callback passes the paid amount to ClientSender.recharge and sets a flag that
 * forces a rank list request. Each toast goes through runOnUiThread so it is shown on the UI
 * thread.
 */
package com.orange.pickfish.tools;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.proto.ClientSender;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.pay.PayCallBack;
import com.orange.tv.pay.TvPayControl;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

public class Buy {
	
	private static int orderId = 0;
	
	public static void buy (final String money,final String coin,final String exdata) {
		// A locked flag means an earlier payment has not had its callback yet, so the player gets
		// a toast and pay is not called.
		if(!Control.canBuy()) {
			final GameActivity gameActivity = 
					(GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
			gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(gameActivity, "你的支付还在处理中，请稍后再重试！", Toast.LENGTH_SHORT).show();
				}
			});
			return ;
		}
		final String propName = String.format("%s 金币", coin);
		final String propDesc = String.format("八炮捕鱼  %s金币 价格： %s元", coin, money);

		System.out.printf("before pay money[%s] propName[%s] propDesc[%s] extData[%s]\n",
					money, propName,propDesc, exdata);
		// The flag is locked before pay so that a second tap during the payment is turned away by
		// the check above. Only the callback unlocks it.
		Control.lockBuy();
		
		final GameActivity gameActivity = 
				(GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
		gameActivity.runOnUiThread(new Runnable() {
		
		@Override
		public void run() {
			Toast.makeText(gameActivity, "请耐心等待支付结果！", Toast.LENGTH_SHORT).show();
		}
	});
		
		
				
		TvPayControl.getInstance().pay("1001", Float.valueOf(money), exdata, 
				propName, propDesc, new PayCallBack() {
			

			@Override
			public void onPayServer(String money, boolean successful,
					String userID) {
				if(successful){					
					final GameActivity gameActivity = 
							(GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
					gameActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Toast.makeText(gameActivity, "恭喜您，购买成功！", Toast.LENGTH_SHORT).show();
					}
					});
					
					// This uses the amount reported by the callback, whose parameter shadows the
					// outer money argument.
					ClientSender.recharge(money);
					System.out.printf("[pay][success] money[%s] userId[%s]",
							money,userID);
					ConstantUtil.IS_REQUESTRANKLIST_FORCE = true;
				} else {
					final GameActivity gameActivity = 
							(GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
					gameActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Toast.makeText(gameActivity, "购买取消或失败，请稍后重试！", Toast.LENGTH_SHORT).show();
					}
					});
					System.out.printf("[pay][failed] money[%s] userId[%s]",
							money,userID);
				}
				// This runs for both outcomes, so a failed or cancelled payment frees the flag
				// too. The vibration then marks the end of the payment.
				Control.unlockBuy();
				Vibrator vibrator =  (Vibrator)((AndroidFileManage)Device.getDevice().getFileManage()).getContext().getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(200); 
		
			}
		});
		System.out.printf("after pay money[%s] propName[%s] propDesc[%s] extData[%s]\n",
				money, propName,propDesc, exdata);
	}
}
