/*
 * Holds the game's shared constants and its global mutable state as public static fields of one
 * class: message keys, numeric protocol codes, font and sound names, format strings, and caches
 * and flags that any class can read or overwrite. Final fields are fixed, while the rest start
 * with the defaults given here and keep whatever value was last written for the life of the
 * process, with no synchronization around them.
 */
package com.orange.pickfish.util;

import com.orange.pickfish.entity.MoneyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 游戏常量类
public class ConstantUtil {
	public static final boolean test = false;

	public static String PATH_FONT = "font/fzlxjt.ttf";
	public static final float DESIRE_SIZE = 800;
	public static final String SOUND_OPERATESCENE = "sound_OperateScene";
	public static final String NICKNAME = "nickname";
	public static final String UID = "uid";
	public static final String REASON = "reason";
	public static final String STATUS = "status";
	public static final String PRESENT_COIN = "present_coin";
	public static final String COIN = "coin";
	public static final String RANK = "rank";
	public static final String RESULT = "result";
	public static final String PROTOCOL_ID = "proto_id";
	public static final String POSITION = "position";
	public static final String PLAYERINFO = "top_players";
	public static final String PRICE="price";
	public static final String ORDNO="orderNo";
	public static final String PRECENT="percent";
	public static final String ITEMS="items";
	public static final String ID_CP="1001";
	/**
	 * Format template taking one argument, the coin amount.
	 */
	public static final String PROPS_NAME="%s 金币";
	/**
	 * Takes two arguments in order: the coin amount, then the price.
	 */
	public static final String PROPS_DESC = "八炮捕鱼  %s金币 价格： %s元";
	/**
	 * Long codes in the 101 to 110 range, with 107 not defined, kept apart from the int codes
	 * further down.
	 */
	public static final long ENTER_GAME_RESULT = 101;
	public static final long FIRE_FAILURE = 102;
	public static final long SWITCH_BULLET_FAILURE = 103;
	public static final long RECEIVER_GAME_STATUS = 104;
	public static final long CONNECT_GAME_RESULT=105;
	public static final long REGISTER_RESULT=106;
	public static final long ISLEGALNICKNAME=108;
	public static final long RANKLIST_PLAYERINFO=109;
	public static final long SELFINFO_RESULT = 110;
	public static final String BULLEEADD = "add";
	/**
	 * Not final: starts at -1 and can be reassigned at run time, unlike the codes around it.
	 */
	public static long PLAYER_POSITION = -1;

	public static final int JOIN_GAME = 1;
	public static final int SWITCH_BULLET = 2;
	public static final int FIRE = 3;
	/**
	 * Starts null, so every reader has to check for null before use.
	 */
	public static String UID_VALUE=null;
	public static String NICKNAME_VALUE=null;
	public static final int EXIT_GAME = 4;
	public static final int ROTATE_TURRET = 5;
	public static final int GAME_STATUS = 6;
	/**
	 * RECHANGE and NUMBER_MONEY_TYPE share the value 7, so a switch over int codes cannot give
	 * them separate cases.
	 */
	public static final int RECHANGE=7;
	public static final int NUMBER_MONEY_TYPE=7;
	public static final int REGISTER=8;
	public static final int RANKLIST=9;
	public static final int SENDNICKNAME=11;
	public static final int SELFINFO = 12;
	public static final boolean FAILURE = false;
	public static final boolean SCUESS = true;
	public static boolean STATUE_GAME = true;
	public static final boolean STATUS_PAUSE = true;
	public static final boolean STATUS_CONTINUE = false;
	public static final long LONGEST_TIME_LOADING = 15;	
	public static String COIN_VALUE=null;
	public static int NUMBER_RECONNECT=3;
	public static MoneyItem CHOSEITEM;
	public static String COIN_UNIT="金币";
	public static String COIN_AWARD=null;
	public static String RANKLIST_FONT="ranklist_font";
	public static String BUYSCENE_COIN_FONT="buyScene_coin_font";
	public static String BUYSCENE_MONEY_FONT="buyscene_money_font";
	public static String BUYSCENE_FONT="buyscene_font";
	public static String AWARDSCENE_FONT="awardscene_font";
	/**
	 * Raw List types, so element types are not checked at compile time.
	 */
	public static List TEXT_RANKLIST=new ArrayList();
	public static List Text_selfInfo=new ArrayList();
	/**
	 * 5 * 60 * 1000 = 300000 milliseconds; with the last-request time starting at 0, a first
	 * difference against a current millisecond clock is far past this interval.
	 */
	public static final long TIMEINTERVAL_REQUESTRANKLIST=5*60*1000;
	public static long TIME_REQUESTRANKLIST_LAST = 0;
	/**
	 * These caches start null, unlike the lists above, which start empty, so readers must
	 * null-check them.
	 */
	public static List RANKLIST_CACHE=null;
	public static Map<String,String> SELFINFO_CACHE=null;
	public static List MERCHANDISE_LIST=new ArrayList();
	public static final boolean IMPROVEBULLEE=true;
	public static final boolean REDUCEBULLEE=false;
	public static boolean CANBUY=false;
	public static boolean IS_ONLINE=false;
	public static boolean IS_REQUESTRANKLIST_FORCE=false;
	public static float TOUCHX_OLD=0;
	public static float TOUCHY_OLD=0;
	public static String MONEY_UNIT="元";
	public static String MONEY_POINT = "分";
	/**
	 * Price and coin count are kept as strings, with the defaults pairing 1.0 with 100.
	 */
	public static String BUY_QUICK_MONEY="1.0";
	public static String BUY_QUICK_COIN="100";
	public static boolean CANOPERATEOSCENE=true;
	public static boolean CANOPERATEOSCENE_PAUSE = true;
	public static boolean CANBUY_BUY_LOCK=true;
	public static boolean ISLOADING=false;
}
