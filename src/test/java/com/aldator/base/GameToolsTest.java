/*
 * Pins GameTools' helper results with worked numbers: 3-4-5 distances, rounding to two decimals,
 * angles between points, and where TransferPosition moves a 100x50 entity.
 */
package com.aldator.base;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;
import org.junit.Test;

public class GameToolsTest {
	private final GameTools tools = new GameTools();

	@Test
	public void helpersGiveTheResultsTheirCommentsState() {
		assertEquals(5f, tools.DistanceFromPointToPoint(0, 0, 3, 4), 1e-6f);
		// The differences are 3 and 4, so the distance is 5, as from the origin.
		assertEquals(5f, tools.getDistance(new Vector2(1, 1), new Vector2(4, 5)), 1e-6f);
		assertEquals(3.14f, tools.KeepTwoDecimals(3.14159f), 1e-6f);
		// (1,1) gives -45 and (-1,0) gives -180; the asserts fix this sign convention.
		assertEquals(-45f, tools.rotateFromPointToPoint(0, 0, 1, 1), 1e-4f);
		assertEquals(-180f, tools.rotateFromPointToPoint(0, 0, -1, 0), 1e-4f);
		Entity entity = new Entity(0, 0, 100, 50);
		tools.TransferPosition(entity);
		assertEquals(50f, entity.getX(), 0);
		assertEquals(775f, entity.getY(), 0);
	}
}
