/*
 * Starts the game on the AndEngine lifecycle: onCreateEngineOptions builds the one ShakeCamera,
 * onCreateResources hands it with the engine and vbom to ResourcesManager, onCreateScene shows the
 * splash, and onPopulateScene arms a timer that later swaps in the menu. After that, SceneManager
 * owns scene changes, and this activity routes the back key to the current scene. It also pauses
 * and resumes music with the activity and forwards ad calls to mAds.
 */
package com.aldator.activity;

import android.view.KeyEvent;

import com.aldator.base.GameData;
import com.aldator.manager.ResourcesManager;
import com.aldator.manager.SFXManager;
import com.aldator.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import adstandin.AdStandIn;

/**
 * The start: builds the engine, loads the resources, shows the splash and, after a short timer,
 * the main menu.
 */
public class GameActivity extends BaseGameActivity {

	public boolean DEBUG = false;

	private ShakeCamera camera;
	private final AdStandIn mAds = new AdStandIn();

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera is built here, before onCreateResources runs, so the engine and
		// ResourcesManager hold the same instance.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
		// Without these flags the engine has no music or sound manager for SFXManager to use.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// BaseScene's constructor and SceneManager read the engine, activity, camera and vbom from
		// ResourcesManager, so this must run before onCreateScene.
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		// Called only for its effect; the returned instance is dropped.
		SFXManager.getInstance();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The timer unregisters itself on its first tick, so the menu is built once, about 2 s
		// after the splash; tests idle 3 s to get past it.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// Population finishes at once; the timer fires later from the engine's update loop.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. During the splash there is no current scene, so the key does
		// nothing rather than closing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (SceneManager.getInstance().getCurrentScene() != null)
				SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Music follows the activity: paused in onPauseGame, resumed here, each after the engine's
		// own step.
		SFXManager.resumeMusic();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		SFXManager.pauseMusic();
	}

	// Keeps GameData's switches so they survive a restart.
	public void savePreferences() {
		GameData.getInstance().save();
	}

	/**
	 * These four methods only forward to mAds; tests read its banner state and interstitial count.
	 */
	public void showBannerAds() {
		mAds.showBanner();
	}

	public void hideBannerAds() {
		mAds.hideBanner();
	}

	public void loadInterstitialAds() {
		mAds.loadInterstitial();
	}

	public void showInterstitialAds() {
		mAds.showInterstitial();
	}
}
