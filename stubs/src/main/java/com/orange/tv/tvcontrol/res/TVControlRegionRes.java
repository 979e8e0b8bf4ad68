// Stand-in for the TV-control SDK's resources (the TV game is the server and is not rebuilt):
// loads texture atlases from the assets into RegionRes.
package com.orange.tv.tvcontrol.res;

import com.orange.engine.device.Device;
import com.orange.res.RegionRes;

public class TVControlRegionRes {
	public static void loadTextures(String[] pXmlPaths) {
		for (String path : pXmlPaths) {
			RegionRes.loadTexture(Device.getDevice().getFileManage().getContext(), path);
		}
	}
}
