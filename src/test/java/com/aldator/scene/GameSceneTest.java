/*
 * Exercises driving and the track in a running GameScene. It checks the drive, brake and lift, the
 * camera follow and zoom, and the parallax layer. It also checks that terrain is built ahead and
 * lines recycled, that a checkpoint pays once, that distance and best are shown and stored, and
 * that the countdown ticks in whole seconds.
 */
package com.aldator.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.aldator.GameTestBase;
import com.aldator.activity.ShakeCamera;
import com.aldator.base.Bike;
import com.aldator.base.GameData;
import com.aldator.manager.ResourcesManager;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class GameSceneTest extends GameTestBase {

	static int speed(Bike car) {
		return get(car, "mSpeed");
	}

	static int children(Entity parent, Class<?> type) {
		int count = 0;
		for (int i = 0; i < parent.getChildCount(); i++)
			if (type.isInstance(parent.getChildByIndex(i)))
				count++;
		return count;
	}

	@Test
	public void rightDrivesLeftBrakesAndKicksUpWhileTheCameraFollows() {
		GameScene game = play();
		Bike car = game.car;
		int hits = sound("sHitWheelSound").getPlayCount();
		idle(0.5);
		// Landing after the start plays the wheel-hit sound at least once.
		assertTrue(sound("sHitWheelSound").getPlayCount() > hits);
		float start = car.mBodyImg.getX();
		// A touch at the screen's right edge sets speed 10, and three seconds cover over 600 px.
		touch(MotionEvent.ACTION_DOWN, 780, 240);
		assertEquals(10, speed(car));
		idle(3);
		assertTrue(car.mBodyImg.getX() > start + 600);
		ShakeCamera camera = ResourcesManager.getInstance().camera;
		assertEquals(car.mBodyImg.getX(), camera.getCenterX(), 1);
		// The camera centre tracks the car's x, and the zoom stays in 0.75..1.25 while driving.
		assertTrue(camera.getZoomFactor() >= 0.75f && camera.getZoomFactor() < 1.25f);
		assertTrue(sound("sEngineSound").getRate() > 1);
		List<Object> layers = get(game.getBackground(), "mParallaxEntities");
		Sprite back = get(layers.get(0), "mShape");
		// Placed in the scene's update, a frame before the camera's.
		assertEquals(400, (back.getX() - camera.getXMin()) * camera.getZoomFactor(), 12);

		touch(MotionEvent.ACTION_UP, 780, 240);
		assertEquals(0, speed(car));
		int brakes = sound("sBrakeSound").getPlayCount();
		touch(MotionEvent.ACTION_DOWN, 20, 240);
		assertEquals(-1, speed(car));
		// A left touch sets -1, lifts the body, and plays one brake sound. Releasing it keeps -1.
		assertTrue(car.mBody.getLinearVelocity().y > 0);
		assertEquals(brakes + 1, sound("sBrakeSound").getPlayCount());
		touch(MotionEvent.ACTION_UP, 20, 240);
		assertEquals(-1, speed(car));
	}

	@Test
	public void trackGrowsAheadRecyclesOldLinesAndPaysACheckpointOnce() throws Exception {
		GameScene game = play();
		List<Line> lines = get(game, "mLines");
		assertEquals(100, lines.size());
		// Passing x 3100 leaves the track end at 4000; passing 3300 builds to 8000 on the update
		// thread.
		teleport(game.car, 3100, 450, 0);
		idle(0.1);
		assertEquals(4000, (int) get(game, "lastlinex"));
		teleport(game.car, 3300, 450, 0);
		assertTrue(idleUntil(() -> (int) get(game, "lastlinex") == 8000, 1));
		assertEquals(200, lines.size());
		assertEquals(20, children(get(game, "firstlayer"), Entity.class));

		// Rounds three and four each free the oldest 100 lines; the fourth raises a flag.
		for (int i = 0; i < 3; i++) {
			game.makeTerrain();
			idle(0.02);
		}
		assertEquals(500, lines.size());
		assertEquals(300, children(game, Line.class));
		int bodies = 0;
		for (java.util.Iterator<?> it = game.mPhysicsWorld.getBodies(); it.hasNext(); it.next())
			bodies++;
		// 300 attached lines with one body each, plus the bike's four bodies.
		assertEquals(300 + 4, bodies);
		// A line handed out again keeps the light blue and the culling it was made with.
		Line reused = lines.get(lines.size() - 1);
		assertEquals(0.79215686f, (float) get(reused, "mRed"), 0);
		assertTrue((boolean) get(reused, "mCullingEnabled"));
		Sprite flag = null;
		for (int i = 0; i < game.getChildCount(); i++)
			if (game.getChildByIndex(i) instanceof Sprite && ((Sprite) game.getChildByIndex(i)).getTextureRegion() == ResourcesManager.getInstance().checkpoint_region)
				flag = (Sprite) game.getChildByIndex(i);
		// The fourth round places the flag at x 20000.
		assertEquals(20000, flag.getX(), 0);

		int chimes = sound("sCheckpointSound").getPlayCount();
		teleport(game.car, flag.getX() + 40, flag.getY() + 100, 0);
		idle(0.1);
		// Reaching the flag adds 30 to starttime once: after half a second it is still 80, and the
		// flag is hidden.
		assertEquals(80, GameData.getInstance().starttime);
		assertEquals(chimes + 1, sound("sCheckpointSound").getPlayCount());
		assertFalse(flag.isVisible());
		idle(0.5);
		assertEquals(80, GameData.getInstance().starttime);
		// The level-up text has risen above the flag.
		assertTrue(((Entity) get(game, "mLevelupText")).getY() > flag.getY());
	}

	@Test
	public void distanceAndBestAreShownAndTheBestIsKept() {
		GameScene game = play();
		touch(MotionEvent.ACTION_DOWN, 780, 240);
		idle(2);
		touch(MotionEvent.ACTION_UP, 780, 240);
		idle(0.6);
		int best = get(game, "mScore");
		assertTrue(best > 500);
		assertEquals("DISTANCE: " + best, text(game, "scoretext"));
		assertEquals("BEST: " + best, text(game, "bestscoretext"));

		// A drop below the track ends the game, and the best distance is stored under "score" in
		// the "neonracing" preferences.
		teleport(game.car, best - 200, -100, 0);
		idle(0.6);
		assertEquals(best, activity.getSharedPreferences("neonracing", 0).getInt("score", 0));
		back();
		assertTrue((boolean) get(game, "mPaused"));
		tapOn(get(game, "restartMenu"));
		game = currentScene();
		// Restart from the pause board shows the stored best.
		assertEquals("BEST: " + best, text(game, "bestscoretext"));

		// A new best, then exit from the pause board: the best is kept without a game over.
		teleport(game.car, best + 300, 450, 0);
		idle(0.6);
		best = get(game, "mBestScore");
		back();
		tapOn(get(game, "exitMenu"));
		// Exiting from the pause board keeps a new best and stops the engine sound.
		assertFalse(sound("sEngineSound").isPlaying());
		game = play();
		assertEquals("BEST: " + best, text(game, "bestscoretext"));
	}

	@Test
	public void countdownShowsTheWholeSecondsLeft() {
		GameScene game = play();
		idle(0.3);
		assertEquals("50", text(game, "mTimeText"));
		idle(10);
		// After 10 more seconds the shown time drops by exactly 10.
		assertEquals("40", text(game, "mTimeText"));
	}
}
