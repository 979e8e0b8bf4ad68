/*
 * Turns a ranking reply into string maps for RankingListScene. Each top_players entry becomes a
 * map of rank, nickname and coin. The player's own rank, nickname and coin become one more map
 * with the same keys. Both are cached in ConstantUtil and handed to the scene before its loading
 * overlay is removed. On failure the scene drops its overlay, finishes and detaches itself, and a
 * retry toast is shown.
 */
package com.orange.pickfish.proto.rev;

import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.pickfish.scene.RankingListScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.ui.activity.GameActivity;
import com.orange.util.file.AndroidFileManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class CommandRankList extends Command {
	private RankingListScene rankListScene;
	
	public CommandRankList(RankingListScene rks){
		this.rankListScene = rks;
	}
	
	public void excute(JSONObject obj){
		boolean result = (Boolean)obj.get("result");
		if(result){
			System.out.println("get ranklist");
			
			// Each entry needs rank and coin as integer JSON numbers (Long) and nickname as a
			// string. For example, rank 1 and coin 3000 become {rank="1", nickname=...,
			// coin="3000"}. A missing rank or coin throws on unboxing.
			JSONArray jsonList = (JSONArray)obj.get("top_players");
			List<Map<String, String>> list = new ArrayList<Map<String,String>>();
			for(int i= 0; i < jsonList.size();i++){
				Map<String, String> map = new HashMap<String, String>();
				JSONObject jobj = (JSONObject)jsonList.get(i);
				
				map.put("rank", Long.toString((Long)jobj.get("rank")));
				map.put("nickname", (String)jobj.get("nickname"));
				map.put("coin", Long.toString((Long)jobj.get("coin")));
					
				list.add(map);
			}
			
			// The top-level rank, coin and nickname describe the requesting player.
			Map<String, String> map = new HashMap<String, String>();
			String rank = Long.toString((Long)obj.get("rank"));
			String coin = Long.toString((Long)obj.get("coin"));
			String nickname = (String)obj.get("nickname");
			map.put("rank", rank);
			map.put("nickname", nickname);
			map.put("coin", coin);
			
			System.out.println("player rank" + rank + " " + nickname + " " + coin);
			
			// Each assignment replaces the previous cache instead of appending, so only the latest
			// reply's data is kept.
			ConstantUtil.NICKNAME_VALUE = nickname;
			ConstantUtil.RANKLIST_CACHE = list;
			ConstantUtil.SELFINFO_CACHE = map;
				
			// The scene is filled before detachLoading, so the overlay stays until the data has
			// been set.
			rankListScene.setTextSelf(map);
			rankListScene.addItemsToListView(list);
			rankListScene.detachLoading();
		}else{
			rankListScene.detachLoading();
			rankListScene.finish();
			rankListScene.detachSelf();
			final GameActivity gameActivity = (GameActivity)((AndroidFileManage)Device.getDevice().getFileManage()).getContext();
	        gameActivity.runOnUiThread(new Runnable() {
	            public void run() {
	                Toast.makeText(gameActivity, "获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
	            }
	        });
		}
	}
}
