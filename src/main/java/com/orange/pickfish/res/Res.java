/*
 * Holds the constant keys the game looks up: asset XML paths, texture region names, a digit-name
 * table and a price-to-image map. Nothing here loads anything. Other code resolves these strings,
 * so changing a value changes which asset is found.
 */
package com.orange.pickfish.res;

import java.util.HashMap;
import java.util.Map;

public class Res {
	
	public static final String XML_SCENE_OPERATE = "gfx/scene_operate.xml";
	public static final String XML_SCENE_MAIN = "gfx/scene_main.xml";
	public static final String XML_SCENE_BUY = "gfx/scene_buy.xml";
	public static final String XML_FISH = "gfx/fish.xml" ;
	public static final String XML_SCENE_OPERATE_MORE = "gfx/scene_operate_more.xml" ;	
	public static final String XML_SCENE_RANKLIST = "gfx/scene_ranklist.xml" ;	
	public static final String XML_SCENE_OPERATE_MORE2 = "gfx/scene_operate_more2.xml";
	public static final String XML_NUMBER = "gfx/number.xml";
	public static final String XML_SCENE_AWARDNEWBIE = "gfx/scene_awardNewbie.xml";
	public static final String XML_SCENE_QRCODE = "gfx/scene_QRCode.xml";
	public static final String XML_LOADING = "gfx/loading.xml";
	
	/**
	 * Collects all eleven XML_ paths declared above, in a different order from their declarations;
	 * a new XML_ constant is left out unless it is added here too.
	 */
	public static final String[] ALL_XML = {XML_SCENE_OPERATE,XML_SCENE_MAIN,
																XML_SCENE_BUY,XML_SCENE_OPERATE_MORE,
																XML_SCENE_RANKLIST,XML_SCENE_OPERATE_MORE2,
																XML_FISH,XML_SCENE_AWARDNEWBIE,
																XML_SCENE_QRCODE,XML_NUMBER,
																XML_LOADING};

	/**
	 * Region names from here on are passed to RegionRes.getRegion for plain sprites, or straight
	 * to the ButtonSprite and AnimatedSprite constructors.
	 */
	public static final String GAME_BG_GAMEPANE = "game_bg";

	public static final String PANEL_TITLE_OPERATESCENE = "panel_title_operatescene";
	public static final String PANEL_DIRECTION = "panel_direction";
	public static final String PANEL_DIRECTION_WATCH = "panel_direction_watch";
	public static final String PANEL_REDUCE_DECORATION = "panel_reduce_decoration";
	public static final String PANEL_PLUS_DECORATION = "panel_plus_decoration";

	public static final String FISHWIKI_OPERATESCENE_PUP = "btn_fishWiki_operate";
	public static final String SELFINFO_OPERATESCENE_PUP = "btn_selfInfo_operate";
	
	public static final String BTN_EXIT_QRCDESCENE = "btn_exit_QRCodeScene";
	public static final String BTN_IMPROVESHELLS_OPERATESCENE = "btn_improveshells_operatescene";
	public static final String BTN_REDUCESHELLS_OPERATESCENE = "btn_reduceshells_operatescene";
	public static final String BTN_FIRE_OPERATESCENE = "btn_fire_operatescene";
	public static final String BTN_QUICKBUY_OPERATESCENE = "btn_quickbuy_operatescene";
	public static final String BTN_HELP_OPERATESCENE = "btn_help_operatescene";
	public static final String BTN_PAUSE_OPERATESCENE = "btn_pause_operatescene";
	public static final String BTN_MAIN_SET = "main_set";

	public static final String BTN_SELFINFO_OPERATESCENE = "btn_playerInfo_operatescene";
	/**
	 * Same value as BG_SELFINFO_OPERATESCENE below, so both names give the same image.
	 */
	public static final String FORMATE_INFO = "bg_selfInfo_operatescene";
	public static final String BTN_RETURN_OPERATESCENE = "btn_return_operatescene";
	public static final String BTN_COTINUE_OPERATESCENE = "btn_continue_operatescene";
	public static final String BTN_BUY_OPERATESCENE = "btn_buy_operatescene";
	public static final String BTN_CLOSEHELP_OPERATE = "btn_closeHelp_operate";
	public static final String BG_HELP_OPERATESCENE = "bg_help_operatescene";
	public static final String BG_SELFINFO_OPERATESCENE = "bg_selfInfo_operatescene";
	public static final String BTN_CLOSESELFINFO_OPERATE = "btn_closeSelfInfo_operate";
	public static final String BG_OPERATESCENE = "bg_operatescene";
	
	/**
	 * The exit, confirm and cancel keys share one region name, so all three resolve to the same
	 * image; BuyScene builds its exit button from the exit key.
	 */
	public static final String BTN_EXIT_BUYSCENE = "btn_return_buyScene";
	public static final String BTN_CONFIRM_BUYSCENE = "btn_return_buyScene";
	public static final String BTN_CANCLE_BUYSCENE = "btn_return_buyScene";
	public static final String ICON_BUYSCENE = "Chest_buyScene";
	public static final String BTN_BUYTITLE_BUYSCENE = "log_buyScene";
	public static final String GAME_BG_BUYSCENE = "game_bg_buyScene";
	public static final String BTN_BUY_BUYSCENE = "btn_buy_buyScene";
	public static final String TITLE_COINBOX_BUYSCENE = "coinBox_buyScene";
	public static final String BG_ITEM_BUYSCENE = "bg_item_buyScene";
	/**
	 * Same region name as GAME_BG_BUYSCENE.
	 */
	public static final String BG_DIALOG_BUYSCENE = "game_bg_buyScene";
	
	public static final String BTN_BUY_MAINSCENE = "main_shop";
	public static final String BTN_JOINGAME_MAINSCENE = "main_joingame";
	
	public static final String BTN_CONFIRM_AWARDNEWBIESCENE = "btn_confirm_awardNewbieScene";
	public static final String BG_FRAME_AWARDNEWBIESCENE = "bg_awardNewbieScene";
	/**
	 * This value is reused by the rank list, QR code and connect-loading backgrounds. All of them
	 * draw the operate scene's background region.
	 */
	public static final String BG_AWARDNEWBIESCENE = "bg_operatescene";
	public static final String TITLE_AWARDNEWBIESCENE = "title_awardNewbieScene";
	public static final String BTN_RETURN_AWARDNEWBIESCENE = "btn_return_awardNewbieScene";
	public static final String COIN_AWARD_AWARDNEWBIESCENE = "coin_award_awardNewbieScene";
	public static final String STRING_AWARD_AWARDNEWBIESCENE = "awardNewbie_awardNewbieScene";
	
	public static final String BTN_RANKLIST_MAINSCENE = "main_rank";
	public static final String BG_RANKLISTGROUP = "bg_ranklistGroup";
	public static final String RANK_ITEM_RANKLISTSCENE = "rank_item_ranklistScene";
	public static final String BTN_WORLD_RANKLISTSCENE = "btn_world_ranklistScene";
	public static final String RANK_SELF_RANKLISTSCENE = "rank_self_ranklistScene";
	public static final String BG_RANKLISTSCENE = "bg_operatescene";
	public static final String BTN_RETURN_RANKLISTSCENE = "btn_return_ranklistScene";
	public static final String SPLIT_RANKLISTSCENE = "split_ranklistScene";
	
	/**
	 * AwardNewbieScene also builds its return button from this key, not from
	 * BTN_RETURN_AWARDNEWBIESCENE.
	 */
	public static final String BTN_RETURN_QRCODESCENE = "btn_return_QRCodeScene";
	public static final String QRCODE_QRCDESCENE = "QRCode_QRCodeScene";
	public static final String STRING_QRCODE_QRCODE_QRCDESCENE = "attention_QRCodeScene";
	public static final String BG_QRCODESCENE = "bg_operatescene";
	public static final String BG_FRAME_QRCODESCENE = "bg_QRCodeScene";
	
	/**
	 * Indexed by digit value, so NUMBER[7] is "seven". The index must be 0 to 9, or the lookup
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String NUMBER[] = {
		"zero","one","two","three","four","five","six","seven","eight","nine"	
	};
	
	public static final String FISH = "fish";
	
	public static final String PAUSE ="continue";
	
	public static final String WATCH_CURSOR = "watch_cursor" ;
	
	public static final String TOUCH_POINT_OPERATESCENE = "touch_point_operatescene" ;
	
	public static final String PANEL_MAIN_LOGO = "main_logo" ;
	public static final String PANEL_MAIN_BG = "main_bg";
	
	public static final String BTN_MAIN_BACK = "main_back";
	
	/**
	 * Raw HashMap filled by an instance initializer in an anonymous subclass. Keys are price
	 * strings in exactly this form: a lookup for "1" or "1.00" misses and returns null, while
	 * "1.0" finds one_yuan_buyScene. Amounts such as 7.0 or 9.0 have no entry at all.
	 */
	public static final Map MONEY = new HashMap(){
		{
			put( "0.01", "one_fen_buyScene" ) ;
			put( "0.1", "one_mao_buyScene" ) ;
			put( "1.0", "one_yuan_buyScene" ) ;
			put( "2.0", "two_yuan_buyScene" ) ;
			put( "3.0", "three_yuan_buyScene" ) ;
			put( "4.0", "four_yuan_buyScene" ) ;
			put( "5.0", "five_yuan_buyScene" ) ;
			put( "6.0", "six_yuan_buyScene" ) ;
			put( "8.0", "eight_yuan_buyScene" ) ;
			put( "10.0", "ten_yuan_buyScene" ) ;
		}
	};

	public static final String X = "x";

	public static final String PLAYERPOSITION = "player_position";
	public static final String CONNECTLOADING_BG = "bg_operatescene";

	/**
	 * Shares its region name with PLAYERPOSITION.
	 */
	public static final String WAITINGPAYMENT_BG = "player_position";

	public static final String LOADING_ANIMATED = "loading";
	/**
	 * Same region as BG_HELP_OPERATESCENE, which LoadingScene reads directly for its own
	 * background.
	 */
	public static final String LOADING_BG = "bg_help_operatescene";

	
}
