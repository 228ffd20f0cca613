/*
 * Drives the main menu end to end: each test launches the game, takes the menu from currentScene,
 * acts on it with touches, taps or back presses, and reads the outcome from the menu's sprites,
 * the music and mClick sound, GameData's switches, the HUD, the resources manager and the
 * activity's ad object. The sound choice is checked again after a second launch, so it must
 * outlive the scene. Play must swap in the game scene, its textures and an interstitial.
 */
package com.aldator.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.aldator.GameTestBase;
import com.aldator.base.GameData;
import com.aldator.manager.ResourcesManager;
import com.aldator.manager.SFXManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

import adstandin.AdStandIn;

public class MainMenuSceneTest extends GameTestBase {

	@Test
	public void speakerMutesOnReleaseAndTheChoiceHoldsAtTheNextLaunch() {
		launch();
		MainMenuScene menu = currentScene();
		// A press alone must change nothing: the tile and the music follow only the release at the
		// same point.
		touch(MotionEvent.ACTION_DOWN, menu.soundMenu.getX(), menu.soundMenu.getY());
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		assertTrue(music().isPlaying());

		touch(MotionEvent.ACTION_UP, menu.soundMenu.getX(), menu.soundMenu.getY());
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());
		assertFalse(GameData.getInstance().getmMusicSwitch() || GameData.getInstance().getmSoundSwitch());
		// With the sound switch off, SFXManager.playClick must not play mClick.
		int clicks = sound("mClick").getPlayCount();
		SFXManager.playClick(1, 1);
		assertEquals(clicks, sound("mClick").getPlayCount());

		// A fresh launch must read the muted choice back rather than start unmuted as the first
		// launch did.
		launch();
		menu = currentScene();
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());

		tapOn(menu.soundMenu);
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		assertTrue(music().isPlaying());
		assertTrue(GameData.getInstance().getmMusicSwitch() && GameData.getInstance().getmSoundSwitch());
	}

	@Test
	public void backShowsTheAdBoardAndStaysOnTheMenuWhileTheWheelSpins() {
		launch();
		MainMenuScene menu = currentScene();
		// The first child of the camera's HUD is taken as the board.
		Entity board = ((HUD) ResourcesManager.getInstance().camera.getHUD()).getChildByIndex(0);
		assertEquals(544, board.getY(), 0);
		float spin = menu.wheel.getRotation();

		back();
		idle(1);
		assertEquals(416, board.getY(), 0);
		assertNotEquals(spin, menu.wheel.getRotation(), 0);
		// A second back must leave the menu current and the board where the first back put it.
		back();
		idle(1);
		assertEquals(menu, currentScene());
		assertEquals(416, board.getY(), 0);
	}

	@Test
	public void playClicksLoadsTheGameAndAnInterstitial() {
		launch();
		MainMenuScene menu = currentScene();
		int clicks = sound("mClick").getPlayCount();
		tapOn(menu.playbutton);

		assertEquals(clicks + 1, sound("mClick").getPlayCount());
		assertTrue(currentScene() instanceof GameScene);
		assertEquals(currentScene(), activity.getEngine().getScene());
		assertFalse(((ITexture) get(ResourcesManager.getInstance(), "menuTextureAtlas")).isLoadedToHardware());
		assertTrue(ResourcesManager.getInstance().GameTextureAtlas.isLoadedToHardware());
		assertTrue(((AdStandIn) get(activity, "mAds")).isInterstitialLoaded());
	}
}
