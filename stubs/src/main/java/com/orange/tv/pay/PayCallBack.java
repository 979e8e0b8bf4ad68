// Stand-in for the TV-control SDK's payment service (billing is not rebuilt): the payment's result.
package com.orange.tv.pay;

public interface PayCallBack {
	public void onPayServer(String money, boolean successful, String userID);
}
