// Stand-in for the TV-control SDK's payment service. Billing is not rebuilt: it records each
// request and answers later on the main looper, "not paid" unless a test's own call to
// answerNextPaid() says otherwise.
package com.orange.tv.pay;

import android.os.Handler;
import android.os.Looper;

public class TvPayControl {
	private static final long ANSWER_DELAY_MILLIS = 1000;
	private static final TvPayControl INSTANCE = new TvPayControl();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mNextPaid;
	private String mCpId;
	private float mMoney;
	private String mPropName;
	private String mPropDesc;

	public static TvPayControl getInstance() {
		return INSTANCE;
	}

	public void pay(String cpId, final float money, String exData, String propName, String propDesc, final PayCallBack callBack) {
		mCpId = cpId;
		mMoney = money;
		mPropName = propName;
		mPropDesc = propDesc;
		final boolean paid = mNextPaid;
		mNextPaid = false;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				callBack.onPayServer(String.valueOf(money), paid, null);
			}
		}, ANSWER_DELAY_MILLIS);
	}

	/** For tests only: the next payment is answered as paid. */
	public void answerNextPaid() {
		mNextPaid = true;
	}

	public String getCpId() {
		return mCpId;
	}

	public float getMoney() {
		return mMoney;
	}

	public String getPropName() {
		return mPropName;
	}

	public String getPropDesc() {
		return mPropDesc;
	}
}
