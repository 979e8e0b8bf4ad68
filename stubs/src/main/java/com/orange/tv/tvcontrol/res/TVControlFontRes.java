// Stand-in for the TV-control SDK's resources (the TV game is the server and is not rebuilt):
// font generators from font files in the assets.
package com.orange.tv.tvcontrol.res;

import android.graphics.Typeface;

import com.orange.engine.device.Device;
import com.orange.freetype.FreeTypeFontGenerator;

public class TVControlFontRes {
	public static FreeTypeFontGenerator getFreeTypeFontGenerator(String pFilePath) {
		return new FreeTypeFontGenerator(Typeface.createFromAsset(Device.getDevice().getFileManage().getContext().getAssets(), pFilePath));
	}
}
