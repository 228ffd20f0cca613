/*
 * Runs the game's scene changes from one singleton: splash, then menu, then game, then back to the
 * menu. Each change loads the next scene's resources, sets the new scene on the engine, and only
 * then disposes the old scene or unloads what it used. currentScene is what GameActivity sends
 * back presses to.
 */
package com.aldator.manager;

import com.aldator.base.BaseScene;
import com.aldator.scene.GameScene;
import com.aldator.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.BaseGameActivity.OnCreateSceneCallback;

/**
 * Singleton that shows the splash, the main menu and the game scene, and disposes the scene it
 * replaces.
 */
public class SceneManager {

	private Scene splashScene;
	private BaseScene currentScene;

	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType {
		SCENE_MENU
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		// A null current scene makes back presses do nothing while the splash shows.
		currentScene = null;
		splashScene = new Scene();
		splashScene.attachChild(new Sprite(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f,
				ResourcesManager.getInstance().splash_region, ResourcesManager.getInstance().vbom));
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		setScene(new MainMenuScene());
		ResourcesManager.getInstance().unloadSplashScreen();
		// The splash is disposed only after the menu is already the engine's scene, so a disposed
		// scene is never drawn.
		splashScene.dispose();
		splashScene = null;
	}

	// Called from touch handlers of the scene that is replaced; the engine's touch and update
	// loops run over copies, so the old scene can be disposed here.
	public void loadGameScene(final Engine mEngine) {
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadGameResources();
		// The old scene is kept here because setScene overwrites currentScene.
		BaseScene oldScene = currentScene;
		setScene(new GameScene());
		oldScene.disposeScene();
	}

	public void createMenuFromGameScene(final Engine mEngine) {
		// Going back, the game scene is disposed and its textures unloaded before the menu is
		// built.
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(new MainMenuScene());
	}
}
