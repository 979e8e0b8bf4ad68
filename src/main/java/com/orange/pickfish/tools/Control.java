/*
 * Wraps three static ConstantUtil flags with read, lock and unlock calls: scene operation,
 * operation while paused, and buying. Each flag reads true when the action is allowed, so lock
 * sets it false and unlock sets it true.
 */
package com.orange.pickfish.tools;

import com.orange.pickfish.util.ConstantUtil;

public class Control {
	public static boolean canOperate() {
		return ConstantUtil.CANOPERATEOSCENE;
	}
	public static void unlockCanOperate() {
		ConstantUtil.CANOPERATEOSCENE = true;
	}
	public static void lockCanOperate() {
		ConstantUtil.CANOPERATEOSCENE = false;
	}

	public static boolean canOperate_inPause() {
		return ConstantUtil.CANOPERATEOSCENE_PAUSE;
	}
	public static void unlockCanOperate_inPause() {
		ConstantUtil.CANOPERATEOSCENE_PAUSE = true;
	}
	public static void lockCanOperate_inPause() {
		ConstantUtil.CANOPERATEOSCENE_PAUSE = false;
	}
	
	public static boolean canBuy() {
		return ConstantUtil.CANBUY_BUY_LOCK;
	}

	public static void unlockBuy() {
		ConstantUtil.CANBUY_BUY_LOCK = true;
	}
	
	public static void lockBuy() {
		ConstantUtil.CANBUY_BUY_LOCK = false;
	}
}
