/*
 * Builds client commands and sends them to the TV-control server as JSON strings, each carrying a
 * ConstantUtil proto_id plus any parameters. Every command reuses one static JSONObject that is
 * filled, serialised, sent and then cleared. Join, exit, register, recharge, rank-list, nickname
 * and self-info requests go through sendCommond; bullet switching, firing, turret rotation and
 * game status go through sendUdpCommond. On a ConnectException, every method except rotateTurret
 * posts a failure toast; rotateTurret only logs it.
 */
package com.orange.pickfish.proto;

import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.client.TVcontrolClient;
import com.orange.tv.exception.ConnectException;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import org.json.simple.JSONObject;

public class ClientSender {
	/**
	 * One reusable payload per command type. Each is filled and cleared inside its own method, so
	 * it holds no keys between calls.
	 */
	private static final JSONObject obj_joinGame = new JSONObject();
	private static final JSONObject obj_switchBullet = new JSONObject();
	private static final JSONObject obj_fire = new JSONObject();
	private static final JSONObject obj_exitGame = new JSONObject();
	private static final JSONObject obj_rotateTurret = new JSONObject();
	private static final JSONObject obj_gameState = new JSONObject();
	private static final JSONObject obj_recharge = new JSONObject();
	private static final JSONObject obj_register = new JSONObject();

	private static final JSONObject obj_requestRankList = new JSONObject();
	private static final JSONObject obj_sendNickName = new JSONObject();
	private static final JSONObject obj_requestSelfInfo = new JSONObject();
	
	/**
	 * 点击进入游戏发送信息
	 */
	public static void joinGame(){
		System.out.println("请求进入游戏");
		obj_joinGame.put("proto_id",ConstantUtil.JOIN_GAME);
		try {
			TVcontrolClient.sendCommond(obj_joinGame.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		// Cleared after the send whether or not it failed, so the next call starts from an empty
		// object.
		obj_joinGame.clear();
	}
	
	/**
	 * 按加炮或减炮键向服务器发送信息
	 */
	public static void switchBullet(boolean add){
		System.out.println("请求"+((add)?"加炮":"减炮"));
		obj_switchBullet.put("proto_id",ConstantUtil.SWITCH_BULLET);
		// Stored as a JSON boolean: true asks to add a cannon level, false to reduce it.
		obj_switchBullet.put("add",add);
		try {
			TVcontrolClient.sendUdpCommond(obj_switchBullet.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_switchBullet.clear();
	}
	
	/**
	 * 点击发射向服务器发送信息
	 */
	public static void fire(){
		System.out.println("请求发射");
		obj_fire.put("proto_id",ConstantUtil.FIRE);
		try {
			TVcontrolClient.sendUdpCommond(obj_fire.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_fire.clear();
	}
	
	/**
	 * 点击返回钮退出游戏
	 */
	public static void exitGame(){
		System.out.println("请求返回主界面");
		obj_exitGame.put("proto_id",ConstantUtil.EXIT_GAME);
		try {
			TVcontrolClient.sendCommond(obj_exitGame.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		// The offline flag is set even when the exit message could not be sent.
		ConstantUtil.IS_ONLINE = false;
		obj_exitGame.clear();
	}
	
	/**
	 * 旋转炮台
	 * @param percent 旋转的位置
	 */
	public static void rotateTurret(float percent){
		obj_rotateTurret.put("proto_id",ConstantUtil.ROTATE_TURRET);
		// The float is stored as is, and json-simple writes it as a JSON number.
		obj_rotateTurret.put("percent",percent);
		try {
			TVcontrolClient.sendUdpCommond(obj_rotateTurret.toJSONString());
		} catch (ConnectException e) {
			// A failure here is only printed to the console, with no toast.
			System.out.println("udp--->rotateTurret send failed!");
			e.printStackTrace();
		}
		obj_rotateTurret.clear();
	}
	
	/**
	 * 请求游戏状态
	 */
	public static void gameState(boolean status){
		System.out.println("请求游戏状态");
		obj_gameState.put("proto_id",ConstantUtil.GAME_STATUS);
		// The boolean status is sent alongside the id as a JSON boolean.
		obj_gameState.put("status",status);
		try {
			TVcontrolClient.sendUdpCommond(obj_gameState.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_gameState.clear();
	}
	/**
	 * 玩家用于注册
	 */
	public static void register(){
		System.out.println("玩家注册");
		obj_register.put("proto_id",ConstantUtil.REGISTER);
		// The nickname is read from the shared ConstantUtil.NICKNAME_VALUE, so that value must be
		// set before register is called.
		obj_register.put("nickname",ConstantUtil.NICKNAME_VALUE);
		try {
			TVcontrolClient.sendCommond(obj_register.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_register.clear();
	}
	
	/**
	 * 用户充值
	 * @param money 充值成功的人民币
	 */
	public static void recharge(String money){
		System.out.println("用户充值成功 ");
		obj_recharge.put("proto_id", ConstantUtil.RECHANGE);
		// money is stored as a string, so it appears quoted in the JSON.
		obj_recharge.put("money", money);
		try {
			TVcontrolClient.sendCommond(obj_recharge.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_recharge.clear();
	}
	
	
	/**
	 * 请求排行榜
	 */
	public static void requestRankList(){
		
		System.out.println("请求排行榜");
		
		// This request sends only the proto_id, with no parameters.
		obj_requestRankList.put("proto_id", ConstantUtil.RANKLIST);
		try {
			TVcontrolClient.sendCommond(obj_requestRankList.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_requestRankList.clear();
	}
	
	/**
	 * 发送玩家昵称
	 * @param nickName 玩家的昵称
	 */
	public static void sendNickName(String nickName){
		
		System.out.println("发送玩家昵称到服务器");
		obj_sendNickName.put("proto_id", ConstantUtil.SENDNICKNAME);
		obj_sendNickName.put("nickname", nickName);
		try {
			TVcontrolClient.sendCommond(obj_sendNickName.toJSONString());
		}catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_sendNickName.clear();
	}
	
	/**
	 * 要求获得玩家数据
	 */
	public static void requestSelfInfo(){
		System.out.println("请求获得玩家数据");
		
		obj_requestSelfInfo.put("proto_id", ConstantUtil.SELFINFO);
		
		try {
			TVcontrolClient.sendCommond(obj_requestSelfInfo.toJSONString());
		} catch (ConnectException e) {
			showSendFaild();
			e.printStackTrace();
		}
		obj_requestSelfInfo.clear();
	}
	
	/**
	 * 显示发送失败的Toast提示信息
	 */
	private static void showSendFaild(){
		// The file manager's context must be the GameActivity; otherwise this cast throws
		// ClassCastException.
		final GameActivity gameActivity = (GameActivity) ((AndroidFileManage) Device.getDevice().getFileManage()).getContext();
		
		gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(gameActivity, "放松失败，请检查您的网络连接!", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
