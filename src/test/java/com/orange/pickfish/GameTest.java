package com.orange.pickfish;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.orange.entity.Entity;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.Sprite;
import com.orange.entity.text.Text;
import com.orange.pickfish.entity.OperateNumber;
import com.orange.pickfish.res.Res;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.client.TVcontrolClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the game from ControlLauncher and plays the user's and the TV's parts. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected static final String REGISTERED = "{\"proto_id\":106,\"result\":true,\"uid\":\"10086\",\"nickname\":\"鱼王\","
			+ "\"items\":[{\"price\":6.0,\"coin\":600},{\"price\":1.0,\"coin\":100}]}";

	protected ActivityController<ControlLauncher> controller;
	protected ControlLauncher activity;

	@Before
	public void launch() {
		// the program's static state outlives an activity, as in one process
		ConstantUtil.UID_VALUE = null;
		ConstantUtil.NICKNAME_VALUE = null;
		ConstantUtil.MERCHANDISE_LIST.clear();
		ConstantUtil.IS_ONLINE = false;
		ConstantUtil.ISLOADING = false;
		ConstantUtil.CANOPERATEOSCENE = true;
		ConstantUtil.CANOPERATEOSCENE_PAUSE = true;
		ConstantUtil.CANBUY_BUY_LOCK = true;
		ConstantUtil.TIME_REQUESTRANKLIST_LAST = 0;
		ConstantUtil.IS_REQUESTRANKLIST_FORCE = false;
		ConstantUtil.TEXT_RANKLIST = new ArrayList();
		controller = Robolectric.buildActivity(ControlLauncher.class).setup();
		activity = controller.get();
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** The sprites of the current scene drawn from the region, in the order they were attached. */
	protected List<Sprite> findAll(String pRegionName) {
		List<Sprite> found = new ArrayList<Sprite>();
		collect(scene(), pRegionName, found);
		return found;
	}

	private void collect(Entity pEntity, String pRegionName, List<Sprite> pFound) {
		if (pEntity instanceof Sprite && ((Sprite) pEntity).getTextureRegion().getName().equals(pRegionName)) {
			pFound.add((Sprite) pEntity);
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			collect((Entity) pEntity.getChildByIndex(i), pRegionName, pFound);
		}
	}

	protected Sprite find(String pRegionName) {
		List<Sprite> found = findAll(pRegionName);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The texts of the entity's subtree. */
	protected List<String> texts(Entity pEntity) {
		List<String> texts = new ArrayList<String>();
		if (pEntity instanceof Text) {
			texts.add(((Text) pEntity).getText().toString());
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			texts.addAll(texts((Entity) pEntity.getChildByIndex(i)));
		}
		return texts;
	}

	/** The digits an OperateNumber shows, read from its digit sprites. */
	protected String digits(Entity pNumber) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < pNumber.getChildCount(); i++) {
			String name = ((Sprite) pNumber.getChildByIndex(i)).getTextureRegion().getName();
			digits.append(Arrays.asList(Res.NUMBER).indexOf(name));
		}
		return digits.toString();
	}

	/** The numbers that the entity's digit groups show, in the order they were attached. */
	protected List<String> numbers(Entity pEntity) {
		List<String> numbers = new ArrayList<String>();
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			if (pEntity.getChildByIndex(i) instanceof OperateNumber) {
				numbers.add(digits((Entity) pEntity.getChildByIndex(i)));
			}
		}
		return numbers;
	}

	protected float[] centre(Entity pEntity) {
		return pEntity.convertLocalToSceneCoordinates(pEntity.getWidthHalf(), pEntity.getHeightHalf());
	}

	/** A finger event at a point in camera coordinates, sent to the activity in screen pixels. */
	protected void touch(int pAction, float pSceneX, float pSceneY) {
		float sx = activity.getResources().getDisplayMetrics().widthPixels / activity.getEngine().getCamera().getWidth();
		float sy = activity.getResources().getDisplayMetrics().heightPixels / activity.getEngine().getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pSceneX * sx, pSceneY * sy, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(float pSceneX, float pSceneY) {
		touch(MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
		touch(MotionEvent.ACTION_UP, pSceneX, pSceneY);
	}

	protected void tap(Entity pEntity) {
		float[] centre = centre(pEntity);
		tap(centre[0], centre[1]);
	}

	protected void tap(String pRegionName) {
		tap(find(pRegionName));
	}

	protected void drag(float pFromX, float pFromY, float pToX, float pToY) {
		touch(MotionEvent.ACTION_DOWN, pFromX, pFromY);
		for (int step = 1; step <= 10; step++) {
			touch(MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * step / 10, pFromY + (pToY - pFromY) * step / 10);
		}
		touch(MotionEvent.ACTION_UP, pToX, pToY);
	}

	protected void key(int pKeyCode) {
		activity.onKeyDown(pKeyCode, new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void advance(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** The TV sends a message. */
	protected void tv(String pBody) {
		TVcontrolClient.reply(pBody);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the phone has sent to the TV with this proto_id, oldest first. */
	protected List<JSONObject> sent(long pProtoId) {
		List<JSONObject> sent = new ArrayList<JSONObject>();
		for (TVcontrolClient.Sent s : TVcontrolClient.getSent()) {
			JSONObject body = (JSONObject) JSONValue.parse(s.body);
			if (((Long) body.get("proto_id")) == pProtoId) {
				sent.add(body);
			}
		}
		return sent;
	}

	protected void register() {
		tv(REGISTERED);
	}

	/** Registers, taps join, and the TV seats the player at cannon 3 with the award. */
	protected void join(long pPresentCoin) {
		register();
		seat(pPresentCoin);
	}

	protected void seat(long pPresentCoin) {
		tap(Res.BTN_JOINGAME_MAINSCENE);
		tv("{\"proto_id\":101,\"result\":true,\"position\":3,\"status\":true,\"present_coin\":" + pPresentCoin + "}");
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** How long the last vibration was asked to last, in ms. */
	protected long vibrated() {
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}
}
