/*
 * Plays the game pad after join(), which seats the player through a 101 reply. Tests hold fingers
 * down with touch() and advance(), send the TV's replies and count messages by proto_id: 3 is a
 * shot, 2 the cannon level, 5 the turret direction, 6 pause, 12 player info and 4 leaving. The
 * pause, help and info panels lock the pad, so a tap on the plus button that sends no proto 2 is
 * how a test detects a lock.
 */
package com.orange.pickfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.orange.entity.Entity;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.client.TVcontrolClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OperateSceneTest extends GameTest {
	/**
	 * Texture region names of the cannon plus button and the fire button, as find() looks them up
	 * in the scene.
	 */
	private static final String PLUS = "btn_improveshells_operatescene";
	private static final String FIRE = "btn_fire_operatescene";

	/**
	 * Unlike tap(), this keeps the finger down while the main looper runs pMillis of time, so the
	 * scene's timers tick during the hold.
	 */
	private void holdFire(long pMillis) {
		float[] fire = centre(find(FIRE));
		touch(MotionEvent.ACTION_DOWN, fire[0], fire[1]);
		advance(pMillis);
		touch(MotionEvent.ACTION_UP, fire[0], fire[1]);
	}

	@Test
	public void awardSceneConfirmAndBackKeyGoToTheGameAndReturnToTheMenu() {
		join(500);
		tap("btn_confirm_awardNewbieScene");
		assertTrue(scene() instanceof OperateScene);
		key(KeyEvent.KEYCODE_BACK);
		seat(500);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof OperateScene);
		key(KeyEvent.KEYCODE_BACK);
		seat(500);
		tap("btn_return_QRCodeScene");
		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void holdingFireSendsOverUdpAtMostEveryFifthOfASecond() {
		join(0);
		holdFire(1000);
		List<TVcontrolClient.Sent> shots = new ArrayList<TVcontrolClient.Sent>();
		for (TVcontrolClient.Sent s : TVcontrolClient.getSent()) {
			if (s.body.equals("{\"proto_id\":3}")) {
				assertTrue(s.udp);
				shots.add(s);
			}
		}
		// A 1000 ms hold contains five 200 ms gaps, so 6 shots if both ends of the hold fire and 5
		// otherwise.
		assertTrue(shots.size() >= 5 && shots.size() <= 6);
		for (int i = 1; i < shots.size(); i++) {
			// the 0.1 s timer runs on frames of 16 ms
			assertTrue(shots.get(i).uptimeMillis - shots.get(i - 1).uptimeMillis >= 200 - 16);
		}
		// Another second after release must add no shot, and the count of all proto 3 messages
		// must equal the exact-body count, so firing stops on release.
		advance(1000);
		assertEquals(shots.size(), sent(3).size());
	}

	@Test
	public void fireSendsNothingWhilePausedOrWithAPanelOpen() {
		join(0);
		tap("btn_pause_operatescene");
		holdFire(500);
		assertEquals(0, sent(3).size());
		// A 104 reply with status true is the TV's answer that play resumed; the help panel then
		// blocks firing on its own.
		tv("{\"proto_id\":104,\"status\":true}");
		tap("btn_help_operatescene");
		holdFire(500);
		assertEquals(0, sent(3).size());
	}

	@Test
	public void failedShotVibratesAndToastsTheReason() {
		join(0);
		// A successful 102 reply stays silent; a refused one vibrates for 100 ms and toasts its
		// reason.
		tv("{\"proto_id\":102,\"result\":true}");
		assertNull(toast());
		tv("{\"proto_id\":102,\"result\":false,\"reason\":\"金币不足\"}");
		assertEquals(100, vibrated());
		assertEquals("金币不足", toast());
	}

	@Test
	public void plusAndMinusSwitchTheCannonAndTheReplyVibratesAndToasts() {
		join(0);
		tap(PLUS);
		tap("btn_reduceshells_operatescene");
		assertEquals(true, sent(2).get(0).get("add"));
		assertEquals(false, sent(2).get(1).get("add"));
		// A cannon change goes out over UDP, like the shots.
		assertTrue(TVcontrolClient.getSent().get(TVcontrolClient.getSent().size() - 1).udp);
		// Each 103 reply vibrates for 100 ms and gives a different toast for each direction.
		tv("{\"proto_id\":103,\"add\":true}");
		assertEquals(100, vibrated());
		assertEquals("炮台已到满级!", toast());
		tv("{\"proto_id\":103,\"add\":false}");
		assertEquals("炮台已到最低级别！", toast());
	}

	@Test
	public void touchingTheDirectionPanelTurnsTheTurret() {
		join(0);
		Sprite panel = find("panel_direction");
		// Points 5 units inside either edge must still read exactly 0 and 1, with no tolerance.
		float[] left = panel.convertLocalToSceneCoordinates(5, panel.getHeightHalf());
		float[] right = panel.convertLocalToSceneCoordinates(panel.getWidth() - 5, panel.getHeightHalf());
		float[] middle = centre(panel);
		tap(left[0], left[1]);
		tap(right[0], right[1]);
		tap(middle[0], middle[1]);
		// This fourth tap, half a unit right of the middle, must send nothing, which is why
		// exactly 3 messages are expected.
		tap(middle[0] + 0.5f, middle[1]);
		assertEquals(3, sent(5).size());
		assertEquals(0.0, ((Number) sent(5).get(0).get("percent")).doubleValue(), 0);
		assertEquals(1.0, ((Number) sent(5).get(1).get("percent")).doubleValue(), 0);
		assertEquals(0.5, ((Number) sent(5).get(2).get("percent")).doubleValue(), 0.01);
	}

	@Test
	public void draggingAlongTheDirectionPanelTurnsTheTurretAsTheFingerMoves() {
		join(0);
		float[] middle = centre(find("panel_direction"));
		touch(MotionEvent.ACTION_DOWN, middle[0], middle[1]);
		// A press at the middle followed by a 40-unit move yields one proto 5 message with a
		// percent above 0.6, and the touch-point sprite follows the finger to within half a unit.
		touch(MotionEvent.ACTION_MOVE, middle[0] + 40, middle[1]);
		assertEquals(1, sent(5).size());
		assertTrue(((Number) sent(5).get(0).get("percent")).doubleValue() > 0.6);
		assertEquals(middle[0] + 40, centre(find("touch_point_operatescene"))[0], 0.5f);
	}

	@Test
	public void pauseLocksThePadUntilTheOverlayOrContinueIsTapped() {
		join(0);
		tap("btn_pause_operatescene");
		// Tapping pause sends proto 6 with status false, but the buttons change only when the TV
		// answers with 104.
		assertEquals(false, sent(6).get(0).get("status"));
		tap(PLUS);
		assertEquals(0, sent(2).size());
		// A 104 reply with status false swaps the pause button for the continue button.
		tv("{\"proto_id\":104,\"status\":false}");
		assertFalse(find("btn_pause_operatescene").isVisible());
		assertTrue(find("btn_continue_operatescene").isVisible());
		// The "continue" overlay and the continue button each send 6 with status true; only the
		// TV's 104 true removes the overlay, brings back the pause button and frees the pad.
		tap("continue");
		assertEquals(true, sent(6).get(1).get("status"));
		tap("btn_continue_operatescene");
		assertEquals(true, sent(6).get(2).get("status"));
		tv("{\"proto_id\":104,\"status\":true}");
		assertNull(find("continue"));
		assertTrue(find("btn_pause_operatescene").isVisible());
		tap(PLUS);
		assertEquals(1, sent(2).size());
	}

	@Test
	public void playerInfoShowsTheReplyAndCloseUnlocksThePad() {
		join(0);
		tap("btn_playerInfo_operatescene");
		assertEquals(1, sent(12).size());
		assertNotNull(find("loading"));
		tap(PLUS);
		assertEquals(0, sent(2).size());
		tv("{\"proto_id\":110,\"result\":true,\"uid\":\"10086\",\"nickname\":\"鱼王\",\"coin\":1200}");
		assertNull(find("loading"));
		Entity panel = (Entity) find("bg_selfInfo_operatescene").getParent();
		// The panel's digit groups show the uid and then the coin, in attach order; the nickname
		// is a Text.
		assertEquals("[10086, 1200]", numbers(panel).toString());
		assertTrue(texts(panel).contains("鱼王"));
		tap("btn_closeSelfInfo_operate");
		assertNull(find("bg_selfInfo_operatescene"));
		tap(PLUS);
		assertEquals(1, sent(2).size());
	}

	@Test
	public void failedPlayerInfoToastsClosesThePanelAndUnlocksThePad() {
		join(0);
		tap("btn_playerInfo_operatescene");
		// A refused 110 reply must undo everything the button did: it toasts, removes the panel,
		// hides the loading and frees the pad.
		tv("{\"proto_id\":110,\"result\":false}");
		assertEquals("获取失败，请稍后重试", toast());
		assertNull(find("bg_selfInfo_operatescene"));
		assertNull(find("loading"));
		tap(PLUS);
		assertEquals(1, sent(2).size());
	}

	@Test
	public void helpLocksThePadItsFishListScrollsAndCloseUnlocks() {
		join(0);
		tap("btn_help_operatescene");
		tap(PLUS);
		assertEquals(0, sent(2).size());
		Sprite fish = find("fish");
		float top = centre(fish)[1];
		float[] at = centre((Entity) fish.getParent());
		// Dragging from y 300 to y 150 at the list's x must move the fish row by more than 1 unit.
		drag(at[0], 300, at[0], 150);
		assertNotEquals(top, centre(fish)[1], 1);
		tap("btn_closeHelp_operate");
		assertNull(find("fish"));
		tap(PLUS);
		assertEquals(1, sent(2).size());
	}

	@Test
	public void returnButtonLeavesTheGame() {
		join(0);
		tap("btn_return_operatescene");
		// Leaving sends one proto 4 and clears IS_ONLINE on the way back to the main scene.
		assertEquals(1, sent(4).size());
		assertFalse(ConstantUtil.IS_ONLINE);
		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void returnButtonWhilePausedLeavesThePadUnlockedForTheNextGame() {
		join(0);
		tap("btn_pause_operatescene");
		// The TV has confirmed the pause, yet the lock must not outlive the game, so plus has to
		// work right after seating again.
		tv("{\"proto_id\":104,\"status\":false}");
		tap("btn_return_operatescene");
		seat(0);
		tap(PLUS);
		assertEquals(1, sent(2).size());
	}

	@Test
	public void backKeyLeavesEvenWithAPanelOpenAndClearsBothLocks() {
		join(0);
		// The sequence ends with the help panel open and a second pause tapped over it, so the
		// back key has to leave anyway and reset both CANOPERATEOSCENE and CANOPERATEOSCENE_PAUSE.
		tap("btn_pause_operatescene");
		tap("btn_continue_operatescene");
		tap("btn_help_operatescene");
		tap("btn_pause_operatescene");
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, sent(4).size());
		assertFalse(ConstantUtil.IS_ONLINE);
		assertTrue(scene() instanceof MainScene);
		assertTrue(ConstantUtil.CANOPERATEOSCENE);
		assertTrue(ConstantUtil.CANOPERATEOSCENE_PAUSE);
	}
}
