/*
 * Geometry helpers for distances, angles and two-decimal rounding, plus a conversion of an
 * entity's position to a centred, y-flipped one.
 */
package com.aldator.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;

public class GameTools {
	
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;

	// Distance from point to point Function.
	public float DistanceFromPointToPoint(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
				* (y1 - y2));
	}

	// Keep 2 Decimals Function.
	public float KeepTwoDecimals(float number) {
		// Math.round on a float yields an int, so 3.14159 becomes 314, then 3.14; halves round up.
		return Math.round(number * 100) / 100f;
	}

	// Get rotation from point to point.
	public float rotateFromPointToPoint(float fromx, float fromy, float tox,
			float toy) {
		float k1 = toy - fromy;
		float k2 = tox - fromx;
		float tan = k1 / k2;
		float angle = (float) Math.atan(tan);
		float rotation = (float) Math.toDegrees(angle);
		// atan covers only -90 to 90 degrees, so a target to the left gets 180 added: from (0,0)
		// to (1,1) returns -45, to (-1,1) returns -135.
		if (tox < fromx)
			rotation = (float) Math.toDegrees(angle) + 180;
		return -rotation;
	}

	public float getDistance(Vector2 src, Vector2 des) {
		return (float) Math.sqrt((des.x - src.x) * (des.x - src.x)
						+ (des.y - src.y) * (des.y - src.y));
	}

	public void TransferPosition(Entity entity) {
		// Moves the top-left point to the centre and flips y against 800: x=10, y=100, w=40, h=20
		// gives (30, 690); a second call shifts the entity again.
		entity.setPosition(entity.getX() + entity.getWidth() * 0.5f, CAMERA_HEIGHT
				- entity.getY() - entity.getHeight() * 0.5f);
	}
}
