/* Stand-in for AndEngine's PhysicsConnector: moves and turns its shape to its body after a step. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
	private final Entity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final Entity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public void onUpdate() {
		if (this.mUpdatePosition) {
			this.mShape.setPosition(this.mBody.getPosition().x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT, this.mBody.getPosition().y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation((float) -Math.toDegrees(this.mBody.getAngle()));
		}
	}
}
