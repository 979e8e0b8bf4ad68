// Stand-in for the game engine (not served by any registry): the device the game runs on.
package com.orange.engine.device;

import com.orange.util.file.AndroidFileManage;

public class Device {
	private static final Device DEVICE = new Device();

	private AndroidFileManage mFileManage;

	public static Device getDevice() {
		return DEVICE;
	}

	public AndroidFileManage getFileManage() {
		return mFileManage;
	}

	public void setFileManage(AndroidFileManage pFileManage) {
		mFileManage = pFileManage;
	}
}
