/*
 * A test that prints the running game instead of asserting. After launch and two more seconds, it
 * prints the engine's scene and, if the camera has one, the HUD, as an indented tree of visible
 * children with their positions.
 */
package com.aldator;

import com.aldator.activity.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * The start, as the host would do it: launches GameActivity from the manifest's launcher intent,
 * lets the engine tick for a few seconds of game time and prints what is on screen then.
 * Run with: mvn -q test -Dtest=Launcher
 */
public class Launcher extends GameTestBase {

	@Test
	public void start() {
		GameActivity activity = launch();
		idle(2);
		Engine engine = activity.getEngine();
		System.out.println("Scene: " + engine.getScene().getClass().getSimpleName());
		print(engine.getScene(), "  ");
		if (engine.getCamera().getHUD() != null) {
			System.out.println("HUD:");
			print(engine.getCamera().getHUD(), "  ");
		}
	}

	private static void print(Entity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			// A hidden entity is skipped with its whole subtree.
			if (!child.isVisible())
				continue;
			// AnimatedSprite is checked before Sprite because it is a Sprite too and would
			// otherwise lose its tile index.
			String what = child instanceof Text ? "text \"" + ((Text) child).getText() + "\""
					: child instanceof AnimatedSprite ? "sprite " + ((Sprite) child).getTextureRegion() + " tile " + ((AnimatedSprite) child).getCurrentTileIndex()
					: child instanceof Sprite ? "sprite " + ((Sprite) child).getTextureRegion()
					: child.getClass().getSimpleName();
			System.out.printf("%s%s at (%.0f, %.0f)%n", indent, what, child.getX(), child.getY());
			print(child, indent + "  ");
		}
	}
}
