/*
 * Drives the main menu through GameTest's helpers: each test feeds the TV's replies with tv(),
 * taps or presses keys on the activity, then checks the shared ConstantUtil fields, the scene on
 * top of the engine, toasts, vibration and what went to the TV, grouped by proto_id. The
 * registration reply (106) has to come before joining (101), and most menu actions depend on it.
 */
package com.orange.pickfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.orange.entity.Entity;
import com.orange.pickfish.res.Res;
import com.orange.pickfish.scene.AwardNewbieScene;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.scene.QRCodeScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.client.TVcontrolClient;
import com.orange.tv.exception.ConnectException;

import java.util.Map;

import org.junit.Test;

public class MainMenuTest extends GameTest {
	@Test
	public void registerReplyStoresThePlayerAndTheShopAndHidesTheLoading() {
		// The first price, 6.999, must be stored as the string "6.99", cut at two decimals rather
		// than rounded to "7.00", while 1.0 stays "1.0"; coins are stored as strings too.
		tv("{\"proto_id\":106,\"result\":true,\"uid\":\"10086\",\"nickname\":\"鱼王\","
				+ "\"items\":[{\"price\":6.999,\"coin\":600},{\"price\":1.0,\"coin\":100}]}");
		assertEquals("10086", ConstantUtil.UID_VALUE);
		assertEquals("鱼王", ConstantUtil.NICKNAME_VALUE);
		assertEquals(2, ConstantUtil.MERCHANDISE_LIST.size());
		Map first = (Map) ConstantUtil.MERCHANDISE_LIST.get(0);
		Map second = (Map) ConstantUtil.MERCHANDISE_LIST.get(1);
		assertEquals("6.99", first.get("price"));
		assertEquals("600", first.get("coin"));
		assertEquals("1.0", second.get("price"));
		assertEquals("100", second.get("coin"));
		// The loading sprite is already up at launch, so its absence shows that this reply removed
		// it.
		assertNull(find("loading"));
		assertFalse(ConstantUtil.ISLOADING);
	}

	@Test
	public void aReplyWithTrailingBytesIsStillRead() {
		// A newline after the JSON must not stop the reply from being parsed.
		tv(REGISTERED + "\n");
		assertEquals("10086", ConstantUtil.UID_VALUE);
		assertEquals(2, ConstantUtil.MERCHANDISE_LIST.size());
	}

	@Test
	public void refusedRegisterToastsAndFinishesTheGame() {
		tv("{\"proto_id\":106,\"result\":false}");
		assertEquals("你还没有连接游戏或已经加入游戏，请先连接游戏", toast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void joinIsIgnoredUntilRegisteredThenSendsAndShowsTheLoading() {
		// Before registration the join button sends no proto 1 at all; afterwards one tap sends
		// exactly one and turns the loading flag on.
		tap(Res.BTN_JOINGAME_MAINSCENE);
		assertEquals(0, sent(1).size());
		register();
		tap(Res.BTN_JOINGAME_MAINSCENE);
		assertEquals(1, sent(1).size());
		assertTrue(ConstantUtil.ISLOADING);
		tv("{\"proto_id\":101,\"result\":true,\"position\":3,\"status\":true,\"present_coin\":0}");
		assertTrue(scene() instanceof OperateScene);
		// Seat position 3 is shown as tile index 2, so the tile index is zero-based.
		assertEquals(2, find("player_position").getCurrentTileIndex());
		assertTrue(ConstantUtil.IS_ONLINE);
	}

	@Test
	public void joinWithAnAwardShowsItsDigits() {
		join(500);
		assertTrue(scene() instanceof AwardNewbieScene);
		// The award's digit sprites share one parent; reading them in attach order gives "500" for
		// an award of 500.
		assertEquals("500", digits((Entity) find("five").getParent()));
	}

	@Test
	public void refusedJoinHidesTheLoadingAndToastsTheReason() {
		register();
		tap(Res.BTN_JOINGAME_MAINSCENE);
		tv("{\"proto_id\":101,\"result\":false,\"reason\":\"座位已满\"}");
		assertEquals("座位已满", toast());
		assertFalse(ConstantUtil.ISLOADING);
		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void backKeyAndReturnButtonOpenTheQRCodeWhichReturnsOrExits() {
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof QRCodeScene);
		tap("btn_return_QRCodeScene");
		assertTrue(scene() instanceof MainScene);
		register();
		tap(Res.BTN_MAIN_BACK);
		assertTrue(scene() instanceof QRCodeScene);
		tap("btn_exit_QRCodeScene");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tvGoingOfflineEndsAGameInPlayOnly() {
		register();
		// An offline notice while the player is only registered leaves the game running; the same
		// notice after joining toasts, vibrates for 200 ms, finishes the activity and clears
		// IS_ONLINE.
		tv("{\"proto_id\":105,\"isOnline\":false}");
		assertFalse(activity.isFinishing());
		join(0);
		tv("{\"proto_id\":105,\"isOnline\":false}");
		assertEquals("与TV端连接不稳定已断开连接，请重新加入游戏。", toast());
		assertEquals(200, vibrated());
		assertTrue(activity.isFinishing());
		assertFalse(ConstantUtil.IS_ONLINE);
	}

	@Test
	public void droppedConnectionEndsTheGameOnlyWhenThreeReconnectsFail() {
		register();
		// With reconnects allowed, one drop costs one attempt and the game goes on.
		TVcontrolClient.drop();
		assertEquals(1, TVcontrolClient.getReconnectAttempts());
		assertFalse(activity.isFinishing());

		// With reconnects refused, the count goes from 1 to 4, so the second drop makes three
		// failed attempts and then ends the game.
		TVcontrolClient.setReconnectAllowed(false);
		TVcontrolClient.drop();
		assertEquals(4, TVcontrolClient.getReconnectAttempts());
		assertEquals("网络异常，请检查您的网络,重新开启遥控端！", toast());
		assertEquals(200, vibrated());
		assertTrue(activity.isFinishing());

		// Once the game has ended, join only toasts a network error.
		tap(Res.BTN_JOINGAME_MAINSCENE);
		assertEquals("放松失败，请检查您的网络连接!", toast());
	}

	@Test
	public void loadingStillUpAfterFifteenSecondsEndsTheGame() {
		// The loading timer starts at launch: at 14 s the game is still running, and at 15.5 s it
		// is past the 15 s limit and finishes with a toast and vibration.
		advance(14000);
		assertFalse(activity.isFinishing());
		advance(1500);
		assertEquals("与TV端连接超时，请检查网络重新进入游戏。", toast());
		assertEquals(200, vibrated());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aReplyBeforeFifteenSecondsStopsTheLoadingTimer() {
		// Registering at 10 s hides the loading, so a further 10 s, 20 s in all, must not finish
		// the game.
		advance(10000);
		register();
		advance(10000);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void nicknameReplyStoresTheNewUidOrToastsTheReason() {
		register();
		// A successful 108 reply replaces the UID; a refused one only toasts its reason and keeps
		// "20000".
		tv("{\"proto_id\":108,\"result\":true,\"uid\":\"20000\"}");
		assertEquals("20000", ConstantUtil.UID_VALUE);
		tv("{\"proto_id\":108,\"result\":false,\"reason\":\"昵称已存在\"}");
		assertEquals("昵称已存在", toast());
		assertEquals("20000", ConstantUtil.UID_VALUE);
	}

	@Test(expected = ConnectException.class)
	public void closingTheGameTearsTheTvClientDown() throws ConnectException {
		// Pausing, stopping and destroying the activity must leave the TV client unable to send,
		// so the send after it has to throw ConnectException.
		controller.pause().stop().destroy();
		TVcontrolClient.sendCommond("{\"proto_id\":1}");
	}
}
