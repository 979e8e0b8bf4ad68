// Stand-in for the game engine (not served by any registry): files through an Android context.
package com.orange.util.file;

import android.content.Context;

public class AndroidFileManage {
	private final Context mContext;

	public AndroidFileManage(Context pContext) {
		mContext = pContext;
	}

	public Context getContext() {
		return mContext;
	}
}
