// Stand-in for the game engine (not served by any registry): the camera, the scene stack and the
// game loop's step, touches and keys for the top scene. It draws nothing.
package com.orange.engine;

import com.orange.content.SceneBundle;
import com.orange.engine.camera.Camera;
import com.orange.entity.scene.Scene;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.font.FontManager;
import com.orange.opengl.texture.TextureManager;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.ui.activity.GameActivity;

import java.util.ArrayList;
import java.util.List;

public class Engine {
	private final GameActivity mGameActivity;
	private final Camera mCamera;
	private final FontManager mFontManager = new FontManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<Scene> mScenes = new ArrayList<Scene>();

	public Engine(GameActivity pGameActivity, Camera pCamera) {
		mGameActivity = pGameActivity;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** The scene on top of the stack, or null. */
	public Scene getScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	/** Makes a new scene of the class, pushes it and lets it build itself. */
	public void startScene(Class<? extends Scene> pSceneClass) {
		Scene scene;
		try {
			scene = pSceneClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create " + pSceneClass.getName(), e);
		}
		scene.setEngine(this);
		mScenes.add(scene);
		scene.onSceneCreate(new SceneBundle());
	}

	public void finishScene(Scene pScene) {
		mScenes.remove(pScene);
	}

	public void finishGame() {
		mGameActivity.finishGame();
	}

	public void onUpdate(float pSecondsElapsed) {
		Scene scene = getScene();
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		Scene scene = getScene();
		return scene != null && scene.onSceneTouchEvent(pSceneTouchEvent);
	}

	public boolean onKeyDown(int pKeyCode) {
		Scene scene = getScene();
		return scene != null && scene.onKeyDown(pKeyCode);
	}
}
