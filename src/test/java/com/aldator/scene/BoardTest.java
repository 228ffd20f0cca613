/*
 * Drives the game's board and end states through touches and back presses. Pausing, game over by
 * time, a roof crash and a long fall each bring up the board, a banner or an interstitial. Restart
 * or exit are the only ways off a game-over board. Fields are read by name through
 * GameTestBase.get, so renaming them breaks these tests.
 */
package com.aldator.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.aldator.GameTestBase;
import com.aldator.activity.ShakeCamera;
import com.aldator.base.GameData;
import com.aldator.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.junit.Test;

import adstandin.AdStandIn;

public class BoardTest extends GameTestBase {

	AdStandIn ads() {
		return get(activity, "mAds");
	}

	static boolean shows(GameScene game, String text) {
		return ((Entity) get(game, text)).isVisible();
	}

	static float board(GameScene game) {
		return ((Entity) get(game, "boardMenu")).getY();
	}

	@Test
	public void backOrTheMenuButtonPausesAndResumesTheCountdown() {
		// The board slides to y 330 within 1.2 s, showing only the pause text and a banner.
		GameScene game = play();
		idle(1.5);
		back();
		idle(1.2);
		assertEquals(330, board(game), 0.5f);
		assertTrue(shows(game, "menuText2Sprite") && !shows(game, "menuText1Sprite") && !shows(game, "menuText3Sprite"));
		assertTrue(ads().isBannerShown());
		int left = Integer.parseInt(text(game, "mTimeText"));
		// Touches during the pause do not set the speed, and the shown time stays still.
		touch(MotionEvent.ACTION_DOWN, 780, 240);
		assertEquals(0, (int) get(game.car, "mSpeed"));
		idle(3);
		assertEquals(left, Integer.parseInt(text(game, "mTimeText")));

		back();
		idle(1.2);
		// After resuming, 1.2 s takes one second off, and the board returns to 780, above the
		// 480-high screen.
		assertEquals(left - 1, Integer.parseInt(text(game, "mTimeText")));
		assertEquals(480 + 300, board(game), 0.5f);
		assertFalse(ads().isBannerShown());

		// The board's mainMenu button toggles pause the same way back does.
		tapOn(get(game, "mainMenu"));
		idle(1.2);
		assertEquals(330, board(game), 0.5f);
		tapOn(get(game, "mainMenu"));
		idle(1.2);
		assertEquals(480 + 300, board(game), 0.5f);
	}

	@Test
	public void restartBeginsANewGame() {
		GameScene game = play();
		idle(2.5);
		back();
		idle(1.2);
		tapOn(get(game, "restartMenu"));
		GameScene again = currentScene();
		assertNotSame(game, again);
		idle(0.2);
		assertEquals("50", text(again, "mTimeText"));
		// A new GameScene object starts with the full 50 seconds and the car near x 100.
		assertEquals(100, again.car.mBodyImg.getX(), 10);
	}

	@Test
	public void exitReturnsToAMenuThatWorks() {
		GameScene game = play();
		idle(2);
		back();
		idle(1.2);
		HUD hud = ResourcesManager.getInstance().camera.getHUD();
		tapOn(get(game, "exitMenu"));

		MainMenuScene menu = currentScene();
		ShakeCamera camera = ResourcesManager.getInstance().camera;
		// Exit puts the camera back to zoom 1, no chase entity and the screen centre, and hides
		// the game HUD.
		assertEquals(1, camera.getZoomFactor(), 0);
		assertNull(camera.getChaseEntity());
		assertEquals(400, camera.getCenterX(), 0);
		assertEquals(240, camera.getCenterY(), 0);
		assertFalse(hud.isVisible());
		assertEquals(50, GameData.getInstance().starttime);
		assertEquals(50, GameData.getInstance().temstarttime);
		// The music switch was saved as on, so the default of false here proves a stored value was
		// read.
		assertTrue(activity.getSharedPreferences("gamedata", 0).getBoolean("music", false));

		tapOn(menu.soundMenu);
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());
		back();
		idle(1);
		// Back on the menu moves the HUD's first child to y 416.
		assertEquals(416, ((HUD) camera.getHUD()).getChildByIndex(0).getY(), 0);
		tapOn(menu.playbutton);
		assertTrue(currentScene() instanceof GameScene);
	}

	@Test
	public void timeUpEndsTheGameOnceAndOnlyRestartOrExitLeave() {
		// A 2-second countdown ends the game within 3.5 s.
		GameData.getInstance().temstarttime = 2;
		GameScene game = play();
		idle(3.5);
		assertTrue(shows(game, "menuText1Sprite") && !shows(game, "menuText3Sprite"));
		assertTrue((boolean) get(game.car, "mDead"));
		assertFalse(sound("sEngineSound").isPlaying());
		assertEquals(330, board(game), 0.5f);
		assertTrue(ads().isBannerShown());

		// On game over, the menu button leaves the board up.
		tapOn(get(game, "mainMenu"));
		idle(1.2);
		assertEquals(330, board(game), 0.5f);
		// A second GameOver with another reason keeps the first end text.
		game.GameOver(3);
		assertTrue(shows(game, "menuText1Sprite") && !shows(game, "menuText3Sprite"));

		tapOn(get(game, "restartMenu"));
		idle(0.2);
		assertEquals("50", text(currentScene(), "mTimeText"));
	}

	@Test
	public void aCrashOnTheRoofEndsTheGameWithABanner() throws Exception {
		GameScene game = play();
		idle(1);
		int crashes = sound("sCrashSound").getPlayCount();
		// Set upside down at y 450, the car lands on its roof sensor.
		teleport(game.car, game.car.mBodyImg.getX(), 450, (float) Math.PI);
		assertTrue(idleUntil(() -> shows(game, "menuText3Sprite"), 3));

		assertEquals(crashes + 1, sound("sCrashSound").getPlayCount());
		assertTrue((boolean) get(game.car, "mDead"));
		idle(0.1);
		// 0.1 s later only the weld remains, because detachWheels runs on the next update.
		assertEquals(1, game.car.mBody.getJointList().size);
		assertTrue(ads().isBannerShown());
		// Calling bombcar again plays no second crash sound.
		game.bombcar();
		assertEquals(crashes + 1, sound("sCrashSound").getPlayCount());
	}

	@Test
	public void aFallPast15000ShowsAnInterstitialInsteadOfABanner() {
		GameScene game = play();
		idle(0.5);
		// Dropped at x 16000, the car falls below the track.
		teleport(game.car, 16000, -300, 0);
		idle(0.6);
		assertTrue(shows(game, "menuText3Sprite"));
		assertFalse(ads().isBannerShown());
		// The interstitial comes about a second after the end text, not at once.
		assertEquals(0, ads().getInterstitialsShown());
		idle(1);
		assertEquals(1, ads().getInterstitialsShown());
	}
}
