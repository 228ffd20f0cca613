/*
 * Shared Robolectric harness for the game tests. launch starts GameActivity from the manifest's
 * launcher intent and advances the main looper's clock past the splash. touch turns 800x480 game
 * points into view touches, and teleport, get and the sound helpers read or move game state by
 * reflection. Singletons outlive each test, so restoreSingletons resets what the tests change.
 */
package com.aldator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aldator.activity.GameActivity;
import com.aldator.base.Bike;
import com.aldator.base.GameData;
import com.aldator.manager.SFXManager;
import com.aldator.manager.SceneManager;
import com.aldator.scene.GameScene;
import com.aldator.scene.MainMenuScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches GameActivity from the manifest's launcher intent and plays it through its view and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	/** Starts the game and waits out the splash. */
	protected GameActivity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.aldator");
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the engine's lifecycle callbacks run.
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		activity = controller.get();
		// Three seconds covers the 2 s splash timer.
		idle(3);
		return activity;
	}

	protected static void idle(double seconds) {
		// This moves the looper's clock forward and runs what is due; it does not sleep.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Idles in steps of game time until the condition holds, letting other threads post their work. */
	protected static boolean idleUntil(BooleanSupplier condition, double seconds) throws InterruptedException {
		// At most seconds/0.1 steps: 3 s is 30 steps. The short real sleep lets the engine's
		// update thread run between steps.
		for (double t = 0; t < seconds && !condition.getAsBoolean(); t += 0.1) {
			Thread.sleep(2);
			idle(0.1);
		}
		return condition.getAsBoolean();
	}

	/** A touch on the view at a point of the 800x480 screen, y up from the bottom. */
	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// y is flipped because view rows grow downward. On a 1600x960 view, (780, 240) becomes
		// (1560, 480).
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800f, (1 - y / 480f) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tapOn(Entity entity) {
		// The scene centre is used as a screen point, so it hits only where the two match, as with
		// an unmoved camera at zoom 1 or a HUD.
		float[] center = entity.getSceneCenterCoordinates();
		tap(center[0], center[1]);
	}

	/** Launches the game and taps PLAY on the menu. */
	protected GameScene play() {
		launch();
		MainMenuScene menu = currentScene();
		tapOn(menu.playbutton);
		return currentScene();
	}

	/** Puts the bike's body centre at a point, in pixels, turned by an angle, at rest. */
	protected static void teleport(Bike car, float x, float y, float angle) {
		Vector2 center = car.mBody.getPosition().cpy();
		for (Body body : new Body[] { car.mBody, car.bWheel, car.fWheel, car.roofSensor }) {
			// Each body's offset from the body centre is turned by the angle and moved to the
			// target point, converted at 32 pixels per metre: x 3100 becomes 96.875. The offsets
			// keep the joints unstrained.
			body.setTransform(body.getPosition().cpy().sub(center).rotateRad(angle).add(x / 32f, y / 32f), body.getAngle() + angle);
			body.setLinearVelocity(0, 0);
		}
	}

	protected static String text(Object scene, String field) {
		return ((Text) get(scene, field)).getText().toString();
	}

	protected static Music music() {
		return get(SFXManager.class, "mMusic");
	}

	protected static Sound sound(String field) {
		return get(SFXManager.class, field);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected static <T> T currentScene() {
		@SuppressWarnings("unchecked")
		T scene = (T) SceneManager.getInstance().getCurrentScene();
		return scene;
	}

	/** A field's value, private or not, of an object or, given a class, a static one. */
	@SuppressWarnings("unchecked")
	protected static <T> T get(Object target, String name) {
		// Walks up the superclasses so private fields declared in a parent are found too. For a
		// Class target, the field is static and read with a null receiver.
		for (Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(target instanceof Class ? null : target);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// A missing field fails the test rather than returning null.
		throw new AssertionError("no field " + name);
	}

	/** The singletons outlive a test in this JVM: put their switches and countdown back. */
	@After
	public void restoreSingletons() {
		// Sounds are unmuted only when a test launched the game.
		if (activity != null) {
			SFXManager.setSoundMuted(false);
			SFXManager.setMusicMuted(false);
		}
		// Tests shorten temstarttime, and a checkpoint raises starttime to 80.
		GameData.getInstance().starttime = 50;
		GameData.getInstance().temstarttime = 50;
	}
}
