/*
 * Routes incoming TV-control messages to registered command handlers, and recovers from a dropped
 * connection. One shared instance is created when the class loads, and its constructor registers
 * the notification listener with TVcontrolClient. Each message body is parsed as JSON and
 * dispatched through cmdMap by its numeric proto_id; the set* methods fill that map. initLuacher
 * must be called to store the launcher and register the connect-result handler. onDorp later uses
 * that same launcher to finish the game once reconnect attempts run out.
 */
package com.orange.pickfish.proto;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.proto.rev.Command;
import com.orange.pickfish.proto.rev.CommandConnectedResult;
import com.orange.pickfish.proto.rev.CommandEnterGame;
import com.orange.pickfish.proto.rev.CommandFireResult;
import com.orange.pickfish.proto.rev.CommandGameStatus;
import com.orange.pickfish.proto.rev.CommandIsLegalNickName;
import com.orange.pickfish.proto.rev.CommandRankList;
import com.orange.pickfish.proto.rev.CommandRegister;
import com.orange.pickfish.proto.rev.CommandRequestPlayerInfo;
import com.orange.pickfish.proto.rev.CommandSwitchBullet;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.client.TVcontrolClient;
import com.orange.tv.gamelauncher.TVGameControlLauncher;
import com.orange.tv.model.Message;
import com.orange.tv.notification.ClientUserNotification;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class ClientReceiver {
	/**
	 * Created eagerly, so the listener registration in the constructor happens exactly once, at
	 * class initialisation.
	 */
	private static ClientReceiver instance = new ClientReceiver();
	
	/**
	 * Counts failed reconnect attempts while a drop is being handled. It is reset to 0 only when a
	 * retry inside the loop succeeds.
	 */
	private int number_reconnect = 0;
	/**
	 * Keys are Long because json-simple parses JSON integers as Long, which matches the proto_id
	 * read in onReceive. Registering a handler again for the same id replaces the earlier one.
	 */
	private Map<Long, Command> cmdMap = new HashMap<Long, Command>();
	private ClientUserNotification receiver = new ClientUserNotification() {
		@Override
		public void onReceive(Message msg) {
			System.out.println("from：" + msg.getFrom() + ",body：" + msg.getBody());
			
			String body  = msg.getBody();
			// Anything after the last closing brace is cut off so the parser sees only the JSON
			// object; for example, "{"proto_id":3}xx" becomes "{"proto_id":3}".
			int  index_last   = body.lastIndexOf("}");
			if(!body.endsWith("}")){
				body = body.substring(0, index_last+1);
			}
			
			// A message without proto_id yields a null key, which finds no handler and is ignored.
			// An id with no registered command is ignored the same way.
			JSONObject data = (JSONObject)JSONValue.parse(body);
			Long proto = (Long)data.get("proto_id");
			Command cmd = cmdMap.get(proto);
			if(cmd != null){
				System.out.println("执行");
				cmd.excute(data);
			}
		}

		@Override
		public void onDorp() {
			//重连
			try {
				// One attempt is made here, and on failure the loop retries until number_reconnect
				// reaches ConstantUtil.NUMBER_RECONNECT. With a limit of 3 and a starting count of
				// 0, the first attempt fails (count 1), the loop tries twice more (count 3), and
				// then exits.
				if(!TVcontrolClient.reconnect()){
					
					System.out.printf("onDrop reconnect[%d] failed.\n",number_reconnect+1);
					number_reconnect++;
					while(number_reconnect<ConstantUtil.NUMBER_RECONNECT){
						boolean isConnect = TVcontrolClient.reconnect();
						if(isConnect){
							number_reconnect=0;
							System.out.printf("onDrop reconnect[%d] succeed.\n",number_reconnect+1);
							break;
						}else{
							System.out.printf("onDrop reconnect[%d] failed.\n",number_reconnect+1);
							number_reconnect++;
						}
					}
					
					
					// Reached only when every retry failed. It shows a toast, waits, vibrates,
					// then ends the game through the launcher set by initLuacher.
					if(number_reconnect >= ConstantUtil.NUMBER_RECONNECT){
	
						//显示提示框，然后关闭游戏
						final GameActivity gameActivity = (GameActivity) ((AndroidFileManage) Device.getDevice().getFileManage()).getContext();
						
						// The toast is posted through runOnUiThread so that it is created on the
						// activity's UI thread.
						gameActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(gameActivity, "网络异常，请检查您的网络,重新开启遥控端！", Toast.LENGTH_SHORT).show();
							}
						});
						
						// The finally block runs even if this sleep is interrupted, so the
						// vibration and finishGame still happen before the return in the catch
						// takes effect.
						try {
							Thread.sleep(2000);    
						} catch (InterruptedException e) {
							e.printStackTrace();
							return;
						}finally{
							//震动                                                                                    
							Vibrator vibrate = (Vibrator) ((AndroidFileManage) Device.getDevice().getFileManage()).getContext().getSystemService(Context.VIBRATOR_SERVICE);
							vibrate.vibrate(200);
							
							// If this sleep is interrupted, the exception escapes the finally
							// block to the outer catch; finishGame is then skipped and only the
							// generic network toast is shown.
							Thread.sleep(1000);
							laucher.finishGame();
						}
						return;
					}
					
				}else{
					System.out.printf("onDrop reconnect[%d] succeed.\n",number_reconnect+1);
					return;
				}

			}catch(Exception e){
				
				// Any exception from reconnecting or from the shutdown sequence lands here. Only a
				// toast is shown and the game is not finished.
				final GameActivity gameActivity = (GameActivity) ((AndroidFileManage) Device.getDevice().getFileManage()).getContext();
				
				gameActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(gameActivity, "网络异常，请检查您的网络!", Toast.LENGTH_SHORT).show();
					}
				});
				
				try {
					Thread.sleep(2000);    
				} catch (InterruptedException e2) {
					e2.printStackTrace();
					return;
				}
			}
		}
	};
	
	private ClientReceiver() {
		TVcontrolClient.addListener(receiver);
	}
	
	public static ClientReceiver getInstance() {
		return instance;
	}

	private static TVGameControlLauncher laucher;
	/**
	 * Must run before a connect result arrives. It stores the launcher for onDorp and registers a
	 * connect-result handler built from it.
	 */
	public static void initLuacher(TVGameControlLauncher ulaucher) {
		laucher = ulaucher;
		instance.setConnectResultListener(new CommandConnectedResult(laucher));
	}
	
	/**
	 * Each setter binds one handler to one ConstantUtil proto id. The fire and bullet handlers are
	 * therefore reached only by the FIRE_FAILURE and SWITCH_BULLET_FAILURE ids.
	 */
	public void setEnterGameListener(CommandEnterGame cmdEnterGame){
		cmdMap.put(ConstantUtil.ENTER_GAME_RESULT, cmdEnterGame);
	}
	
	public void setFireResultListener(CommandFireResult cmdFireResult){
		cmdMap.put(ConstantUtil.FIRE_FAILURE, cmdFireResult);
	}
	
	public void setSwitchBulletListener(CommandSwitchBullet cmdSwitchBullet){
		cmdMap.put(ConstantUtil.SWITCH_BULLET_FAILURE, cmdSwitchBullet);
	}
	
	public void setGameStatusListener(CommandGameStatus cmdGameStatus){
		cmdMap.put(ConstantUtil.RECEIVER_GAME_STATUS, cmdGameStatus);
	}
	
	public void setConnectResultListener(CommandConnectedResult cmd){
		cmdMap.put(ConstantUtil.CONNECT_GAME_RESULT, cmd);
	}
	
	public void setRegisterListener(CommandRegister cmdRegister){
		cmdMap.put(ConstantUtil.REGISTER_RESULT, cmdRegister);
	}
	
	public void setIsLegalNickName(CommandIsLegalNickName cmdIsLegalNickName){
		cmdMap.put(ConstantUtil.ISLEGALNICKNAME, cmdIsLegalNickName);
	}
	
	public void setRankList(CommandRankList cmdRankList){
		cmdMap.put(ConstantUtil.RANKLIST_PLAYERINFO, cmdRankList);
	}
	
	public void setSelfInfo(CommandRequestPlayerInfo cmdRequestPI){
		cmdMap.put(ConstantUtil.SELFINFO_RESULT, cmdRequestPI);
	}
}
