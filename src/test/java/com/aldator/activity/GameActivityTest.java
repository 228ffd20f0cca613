/*
 * Checks the start-up path: a fresh activity shows the splash sprite as its scene's first child,
 * and three seconds later the menu is the engine's scene. The splash region is unloaded by then,
 * and menu music starts, stops on pause and restarts on resume.
 */
package com.aldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aldator.GameTestBase;
import com.aldator.manager.ResourcesManager;
import com.aldator.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class GameActivityTest extends GameTestBase {

	@Test
	public void showsTheSplashThenTheMainMenuWithMusic() {
		launch();
		// launch() idled past the splash; a second launch shows the splash first.
		controller = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		Sprite splash = (Sprite) activity.getEngine().getScene().getChildByIndex(0);
		assertEquals("gfx/splash.png", splash.getTextureRegion().toString());

		idle(3);
		MainMenuScene menu = currentScene();
		assertSame(menu, activity.getEngine().getScene());
		assertEquals("gfx/menu/play.png", menu.playbutton.getTextureRegion().toString());
		assertEquals("gfx/menu/logo.png", menu.logo.getTextureRegion().toString());
		// createMenuScene unloads the splash once the menu is set.
		assertNull(ResourcesManager.getInstance().splash_region);
		assertTrue(music().isPlaying());
		controller.pause();
		assertFalse(music().isPlaying());
		controller.resume();
		assertTrue(music().isPlaying());
	}
}
