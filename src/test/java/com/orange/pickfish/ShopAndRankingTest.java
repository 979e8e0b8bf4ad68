/*
 * Covers the shop, built from the registration reply's items, paying through TvPayControl and
 * sending recharge message 7, and the ranking, requested with proto 9 and answered with 109.
 * Buying shares CANBUY_BUY_LOCK, which is held while a payment is pending. The ranking cache
 * depends on TIME_REQUESTRANKLIST_LAST and IS_REQUESTRANKLIST_FORCE, and launch() resets both.
 */
package com.orange.pickfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.orange.entity.Entity;
import com.orange.entity.sprite.Sprite;
import com.orange.pickfish.res.Res;
import com.orange.pickfish.scene.BuyScene;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.scene.OperateScene;
import com.orange.pickfish.scene.RankingListScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.pay.TvPayControl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ShopAndRankingTest extends GameTest {
	/**
	 * Five items make the list longer than the screen, so the last tile starts out of view.
	 */
	private static final String FIVE_ITEMS = "{\"proto_id\":106,\"result\":true,\"uid\":\"10086\",\"nickname\":\"鱼王\",\"items\":["
			+ "{\"price\":6.0,\"coin\":600},{\"price\":1.0,\"coin\":100},{\"price\":2.0,\"coin\":200},"
			+ "{\"price\":5.0,\"coin\":500},{\"price\":10.0,\"coin\":1000}]}";
	/**
	 * Six top rows, plus the player's own rank 7, which falls outside them.
	 */
	private static final String RANKING = "{\"proto_id\":109,\"result\":true,\"top_players\":["
			+ "{\"rank\":1,\"nickname\":\"甲\",\"coin\":9000},{\"rank\":2,\"nickname\":\"乙\",\"coin\":8000},"
			+ "{\"rank\":3,\"nickname\":\"丙\",\"coin\":7000},{\"rank\":4,\"nickname\":\"丁\",\"coin\":6000},"
			+ "{\"rank\":5,\"nickname\":\"戊\",\"coin\":5000},{\"rank\":6,\"nickname\":\"己\",\"coin\":4000}],"
			+ "\"rank\":7,\"nickname\":\"鱼王\",\"coin\":120}";

	/**
	 * One buy button per tile, in item order, because findAll keeps attach order.
	 */
	private List<Sprite> buyButtons() {
		return findAll("btn_buy_buyScene");
	}

	@Test
	public void shopShowsATilePerItemWithItsCoinsAndPrice() {
		// Before registration the shop button does nothing.
		tap(Res.BTN_BUY_MAINSCENE);
		assertTrue(scene() instanceof MainScene);
		register();
		tap(Res.BTN_BUY_MAINSCENE);
		assertTrue(scene() instanceof BuyScene);
		assertEquals(2, findAll("bg_item_buyScene").size());
		List<String> tiles = new ArrayList<String>();
		for (Sprite tile : findAll("bg_item_buyScene")) {
			tiles.addAll(numbers((Entity) tile.getParent()));
		}
		assertEquals("[600, 100]", tiles.toString());
		// Each price picture is chosen from Res.MONEY by the price string as stored from the
		// reply, here "6.0" and "1.0".
		assertNotNull(find((String) Res.MONEY.get("6.0")));
		assertNotNull(find((String) Res.MONEY.get("1.0")));
	}

	@Test
	public void unpaidBuyToastsSendsNothingAndUnlocksBuying() {
		register();
		tap(Res.BTN_BUY_MAINSCENE);
		tap(buyButtons().get(0));
		// The first tap starts a payment filled from item 0: 6.0 yuan for 600 coins.
		assertEquals("请耐心等待支付结果！", toast());
		assertEquals("1001", TvPayControl.getInstance().getCpId());
		assertEquals(6.0f, TvPayControl.getInstance().getMoney(), 0);
		assertEquals("600 金币", TvPayControl.getInstance().getPropName());
		assertEquals("八炮捕鱼  600金币 价格： 6.0元", TvPayControl.getInstance().getPropDesc());
		// A second tap while the first payment is pending only toasts; the money stays 6.0, so the
		// pending payment is not replaced.
		tap(buyButtons().get(1));
		assertEquals("你的支付还在处理中，请稍后再重试！", toast());
		assertEquals(6.0f, TvPayControl.getInstance().getMoney(), 0);
		// Without answerNextPaid the payment counts as failed after 1500 ms: a failure toast, no
		// recharge 7, and the lock released.
		advance(1500);
		assertEquals("购买取消或失败，请稍后重试！", toast());
		assertEquals(0, sent(7).size());
		assertTrue(ConstantUtil.CANBUY_BUY_LOCK);
	}

	@Test
	public void paidBuyRechargesAndForcesARankingRefresh() {
		register();
		tap(Res.BTN_BUY_MAINSCENE);
		// The payment is answered as paid, so buying item 1 sends a recharge with the money as the
		// string "1.0" and forces the next ranking request.
		TvPayControl.getInstance().answerNextPaid();
		tap(buyButtons().get(1));
		advance(1500);
		assertEquals("恭喜您，购买成功！", toast());
		assertEquals("1.0", sent(7).get(0).get("money"));
		assertTrue(ConstantUtil.IS_REQUESTRANKLIST_FORCE);
	}

	@Test
	public void draggingTheListBringsAHiddenTileToTheFinger() {
		tv(FIVE_ITEMS);
		tap(Res.BTN_BUY_MAINSCENE);
		Sprite last = buyButtons().get(4);
		float[] hidden = centre(last);
		// A tap on the hidden tile must not start a payment, so the lock stays free.
		tap(hidden[0], hidden[1]);
		assertTrue(ConstantUtil.CANBUY_BUY_LOCK);
		float[] tile = centre(findAll("Chest_buyScene").get(2));
		// Dragging the third chest 300 units left and waiting 1500 ms for it to settle must move
		// the last tile more than 100 units left; a tap on it then pays 10.0.
		drag(tile[0], tile[1], tile[0] - 300, tile[1]);
		advance(1500);
		assertTrue(centre(last)[0] < hidden[0] - 100);
		tap(last);
		assertEquals(10.0f, TvPayControl.getInstance().getMoney(), 0);
	}

	@Test
	public void exitButtonAndBackKeyLeaveTheShop() {
		register();
		tap(Res.BTN_BUY_MAINSCENE);
		tap(Res.BTN_EXIT_BUYSCENE);
		assertTrue(scene() instanceof MainScene);
		tap(Res.BTN_BUY_MAINSCENE);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void inGameQuickBuyPaysOneYuanAndTheShopButtonOpensTheShop() {
		join(0);
		// Quick buy pays 1.0 for 100 coins; the 1500 ms wait lets that payment end before the shop
		// button is tapped.
		tap("btn_quickbuy_operatescene");
		assertEquals(1.0f, TvPayControl.getInstance().getMoney(), 0);
		assertEquals("100 金币", TvPayControl.getInstance().getPropName());
		advance(1500);
		tap("btn_buy_operatescene");
		assertTrue(scene() instanceof BuyScene);
		// Back from a shop opened in the game returns to OperateScene, not to the main menu.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof OperateScene);
	}

	@Test
	public void rankingAsksTheTvAndShowsTheRowsAndTheOwnRank() {
		register();
		tap(Res.BTN_RANKLIST_MAINSCENE);
		assertTrue(scene() instanceof RankingListScene);
		assertEquals(1, sent(9).size());
		assertNotNull(find("loading"));
		// Return is ignored while the ranking is loading.
		tap("btn_return_ranklistScene");
		assertTrue(scene() instanceof RankingListScene);
		tv(RANKING);
		assertNull(find("loading"));
		List<Sprite> rows = findAll("rank_item_ranklistScene");
		assertEquals(6, rows.size());
		// Each row's texts, in attach order, are the rank, the nickname and the coins.
		assertEquals("[1, 甲, 9000]", texts((Entity) rows.get(0).getParent()).toString());
		assertTrue(texts((Entity) find("rank_self_ranklistScene").getParent()).contains("7名"));
		// Receiving the same reply a second time must replace the rows, leaving 6 rather than 12.
		tv(RANKING);
		assertEquals(6, findAll("rank_item_ranklistScene").size());
		tap("btn_return_ranklistScene");
		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void rankingIsCachedForFiveMinutesUnlessAGameForcesIt() {
		register();
		tap(Res.BTN_RANKLIST_MAINSCENE);
		tv(RANKING);
		key(KeyEvent.KEYCODE_BACK);
		tap(Res.BTN_RANKLIST_MAINSCENE);
		assertEquals(1, sent(9).size());
		// Reopened within five minutes, the ranking sends no request and shows no loading, but
		// still shows the rows and own rank from the previous reply.
		assertNull(find("loading"));
		assertEquals(6, findAll("rank_item_ranklistScene").size());
		assertTrue(texts(scene()).contains("7名"));
		key(KeyEvent.KEYCODE_BACK);
		// Moving the last request time back by five minutes and one second makes the cache stale.
		ConstantUtil.TIME_REQUESTRANKLIST_LAST -= 5 * 60 * 1000 + 1000;
		tap(Res.BTN_RANKLIST_MAINSCENE);
		assertEquals(2, sent(9).size());
		tv(RANKING);
		key(KeyEvent.KEYCODE_BACK);
		// Leaving a game forces a fresh request even though only seconds have passed.
		seat(0);
		tap("btn_return_operatescene");
		tap(Res.BTN_RANKLIST_MAINSCENE);
		assertEquals(3, sent(9).size());
	}

	@Test
	public void failedRankingClosesWithAToastAndHidesItsLoading() {
		register();
		tap(Res.BTN_RANKLIST_MAINSCENE);
		tv("{\"proto_id\":109,\"result\":false}");
		assertEquals("获取失败，请稍后重试", toast());
		assertTrue(scene() instanceof MainScene);
		// Join still sends, so the failed ranking's loading no longer blocks the menu.
		tap(Res.BTN_JOINGAME_MAINSCENE);
		assertEquals(1, sent(1).size());
	}

	@Test
	public void backKeyIsIgnoredWhileTheRankingLoads() {
		register();
		tap(Res.BTN_RANKLIST_MAINSCENE);
		// The back key is ignored while loading; after the reply it leaves, and the ranking button
		// opens the ranking again.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof RankingListScene);
		assertFalse(activity.isFinishing());
		tv(RANKING);
		key(KeyEvent.KEYCODE_BACK);
		tap(Res.BTN_RANKLIST_MAINSCENE);
		assertTrue(scene() instanceof RankingListScene);
	}

	@Test
	public void draggingALongRankingMovesTheRows() {
		register();
		tap(Res.BTN_RANKLIST_MAINSCENE);
		tv(RANKING);
		Sprite first = findAll("rank_item_ranklistScene").get(0);
		float before = centre(first)[1];
		float[] at = centre(findAll("rank_item_ranklistScene").get(2));
		// Dragging 100 units up from the third row must move the first row more than 50 units up.
		drag(at[0], at[1], at[0], at[1] - 100);
		assertTrue(centre(first)[1] < before - 50);
	}
}
