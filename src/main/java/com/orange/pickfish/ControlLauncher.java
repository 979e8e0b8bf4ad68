/*
 * Configures and starts the controller side of the game. The engine gets a zoom camera, a fixed
 * landscape orientation and a pixel-perfect size built from ConstantUtil.DESIRE_SIZE. Once
 * resources load, it registers this launcher with the ClientReceiver singleton before MainScene
 * starts. On destruction, the base teardown runs before the TV control client is shut down.
 */
package com.orange.pickfish;

import com.orange.engine.camera.ZoomCamera;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.PixelPerfectMode;
import com.orange.engine.options.ScreenOrientation;
import com.orange.pickfish.proto.ClientReceiver;
import com.orange.pickfish.res.FontRes;
import com.orange.pickfish.res.Res;
import com.orange.pickfish.scene.MainScene;
import com.orange.pickfish.util.ConstantUtil;
import com.orange.tv.client.TVcontrolClient;
import com.orange.tv.gamelauncher.TVGameControlLauncher;
import com.orange.tv.tvcontrol.res.TVControlRegionRes;

public class ControlLauncher extends TVGameControlLauncher {
	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		final PixelPerfectEngineOptions pixelPerfectEngineOptions = new PixelPerfectEngineOptions(ZoomCamera.class);
		pixelPerfectEngineOptions.setDesiredSize(ConstantUtil.DESIRE_SIZE);
		pixelPerfectEngineOptions.setScreenOrientation(ScreenOrientation.LANDSCAPE_FIXED);
		pixelPerfectEngineOptions.setPixelPerfectMode(PixelPerfectMode.CHANGE_HEIGHT);
		return pixelPerfectEngineOptions;
	}
	
	@Override
	protected void onLoadResources() {
		// Region textures and fonts are loaded here, before onLoadComplete starts any scene that
		// looks regions up by name.
		TVControlRegionRes.loadTextures(Res.ALL_XML);
		FontRes.loadFontAssets(getEngine(), ConstantUtil.PATH_FONT);
	}
	
	@Override
	protected void onLoadComplete() {
		// The singleton is obtained before initLuacher is called and before MainScene starts.
		ClientReceiver.getInstance();
		ClientReceiver.initLuacher(this);
		startScene(MainScene.class);
	}
	
	@Override
	public synchronized void onGameDestroyed() {
		// The base teardown runs first, then the log line, and only then is the client connection
		// destroyed.
		super.onGameDestroyed();
		System.out.println("游戏结束");
		TVcontrolClient.destory();
	}
}
