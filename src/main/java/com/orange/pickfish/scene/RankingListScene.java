/*
 * Shows the world ranking list and the player's own rank. On creation it either asks the server
 * and shows a loading overlay, or it fills the list from the ConstantUtil caches. The request time
 * and force flag are shared static state, so they decide the outcome across visits. Leaving by the
 * return button or the back key clears the list, and both are blocked while ConstantUtil.ISLOADING
 * is set.
 */
package com.orange.pickfish.scene;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.MatchScene;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.entity.LoadingGroup;
import com.orange.pickfish.entity.RankingListGroup;
import com.orange.pickfish.proto.ClientReceiver;
import com.orange.pickfish.proto.ClientSender;
import com.orange.pickfish.proto.rev.CommandRankList;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.res.RegionRes;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** 
 * 描述：排行榜
 */
public class RankingListScene extends MatchScene {

	private ButtonSprite btn_world;
	private RankingListGroup rankList;
	private ButtonSprite btn_return;
	private LoadingGroup loading;
	/**
	 * This is set when a request is sent on creation, and it decides whether the loading overlay
	 * is shown.
	 */
	private boolean isRequestRanklist=false;
	@Override
	public void onSceneCreate(SceneBundle sceneBundle) {
		super.onSceneCreate(sceneBundle);
		initView();
		
		// The listener is given this scene, which allows it to call the public list, self-rank and
		// loading methods below.
		ClientReceiver.getInstance().setRankList(new CommandRankList(this));
		
		Date date=new Date();
		// This is Date milliseconds. For example, a last request at 1,000,000 and a current time
		// of 1,200,000 differ by 200,000 ms. That is under the 5 minute interval, so the cached
		// branch runs.
		long time_current=date.getTime();
		
		// Asks the server when no request has ever been made (time 0) or when OperateScene forced
		// it. Otherwise it asks only after TIMEINTERVAL_REQUESTRANKLIST (5 minutes); within that window the cached
		// list and own-rank entry are shown.
		if(ConstantUtil.TIME_REQUESTRANKLIST_LAST==0||ConstantUtil.IS_REQUESTRANKLIST_FORCE){
			//是否为第一次进入 或者 可以强制刷新
			ClientSender.requestRankList();
			ConstantUtil.TIME_REQUESTRANKLIST_LAST=time_current;
			isRequestRanklist=true;
		}else if((time_current-ConstantUtil.TIME_REQUESTRANKLIST_LAST)>ConstantUtil.TIMEINTERVAL_REQUESTRANKLIST){
			//时间大于5分钟
			ClientSender.requestRankList();
			ConstantUtil.TIME_REQUESTRANKLIST_LAST=time_current;
			isRequestRanklist=true;
		}else{
			addItemsToListView(ConstantUtil.RANKLIST_CACHE);
			setTextSelf(ConstantUtil.SELFINFO_CACHE);
		}
		
		// The force flag is cleared on every visit, so only the first visit after OperateScene
		// sets it is forced.
		ConstantUtil.IS_REQUESTRANKLIST_FORCE=false;
		if(isRequestRanklist){
			showLoading();
		}
	}
	/** init */
	private void initView(){
		Sprite bg=new Sprite(0, 0, RegionRes.getRegion("bg_operatescene"), getVertexBufferObjectManager());
		bg.setCentrePosition(getWidthHalf(), getHeightHalf());
		float bg_scale=getHeight()/bg.getHeight();
		if(bg_scale<1){
			bg_scale=1;
		}
		bg.setScale(bg_scale);
		attachChild(bg);
		//world
		btn_world=new ButtonSprite(0, 0, RegionRes.getRegion("btn_world_ranklistScene"), getVertexBufferObjectManager());
		btn_world.setBottomPositionY(bg.getHeight()*0.14f+10);
		btn_world.setCentrePositionX(bg.getWidth()*0.3f);
		attachChild(btn_world);
		//rankList
		rankList=new RankingListGroup(getWidth()*0.82f, getHeight()*0.78f, this);
		rankList.setCentrePositionX(getWidth()*0.52f);
		rankList.setTopPositionY(btn_world.getBottomY()-btn_world.getHeight()*0.05f);
		attachChild(rankList);
		
		// The own-rank row is set up here, before either path fills it from the server or the
		// cache.
		rankList.initItemSelf(this);
		//返回
		btn_return=new ButtonSprite(0, 0, RegionRes.getRegion("btn_return_ranklistScene"), getVertexBufferObjectManager());
		btn_return.setOnClickListener(onClickListener);
		btn_return.setBottomPositionY(rankList.getTopY()+btn_return.getHeight()*0.3f);
		btn_return.setRightPositionX(rankList.getLeftX()+10);
		attachChild(btn_return);
		
		// 加载中
		loading = new LoadingGroup(getWidth(), getHeight(), this);
		loading.setCentrePosition(getWidthHalf(), getHeightHalf());
	}
	//-------------------------------------------接收服务器信息----------------------------------------------------
	/** 将接收到的列表信息加入 */
	public void addItemsToListView(List items){
		rankList.addItems(items,this);
	}
	/** 设置自己的排名  */
	public void setTextSelf(Map<String,String> map){
		rankList.addItemSelf(map);
	}
	
	//-------------------------------------------点击响应----------------------------------------------------
	
	private ButtonSprite.OnClickListener onClickListener=new ButtonSprite.OnClickListener() {
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
			// The return button does nothing while ConstantUtil.ISLOADING is set, nor does the
			// back key below.
			if(!ConstantUtil.ISLOADING){
				if(pButtonSprite==btn_return){
					// The list is cleared before finishing, so the next visit fills it again from
					// the server or the cache.
					rankList.clear();
					finish();
				}
			}
		}
	};
	
	//-------------------------------------------响应返回按钮----------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode) {
		boolean handled=false;
		if(KeyEvent.KEYCODE_BACK==keyCode){
			if(!ConstantUtil.ISLOADING){
				rankList.clear();
				finish();
			}
			// The back key is consumed even while loading, so it neither leaves the scene nor
			// passes to default handling until loading ends.
			handled=true;
		}
		return handled;
	}
	
	//-------------------------------------------公共方法----------------------------------------------------
	public void showLoading(){
		loading.show(true);
	}
	public void detachLoading(){
		loading.show(false);
	}
}
