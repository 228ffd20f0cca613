/*
 * Builds a Box2D bike from sprites: a box body, two circle wheels on revolute joints, and a sensor
 * box welded on top. Each sprite is attached to the scene and tied to its body by a
 * PhysicsConnector. Callers steer it with setSpeed, which frameUpdate turns into wheel spin each
 * frame, stop it with setDead, free the wheels with detachWheels, and pass contacts to
 * beginContact for the landing sound.
 */
package com.aldator.base;

import com.aldator.activity.GameActivity;
import com.aldator.manager.ResourcesManager;
import com.aldator.manager.SFXManager;
import com.aldator.scene.GameScene;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import java.util.HashMap;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;

/**
 * The bike: a body with a roof sensor above the rider, and two wheels on revolute joints that the
 * drive turns. Every body's user data is null.
 */
public class Bike {

	// Wheel spin in radians per second for each unit of speed.
	private static final float WHEEL_SPIN = 3f;

	/**
	 * These sprites are moved by the physics connectors, not by hand.
	 */
	public Sprite mBodyImg, bWheelImg, fWheelImg;
	/**
	 * Tests move all four bodies together, since joints tie them together.
	 */
	public Body mBody, bWheel, fWheel, roofSensor;

	private final GameActivity mActivity;
	private final PhysicsWorld mPhysicsWorld;
	private final Joint mBackJoint, mFrontJoint;
	private int mSpeed;
	private boolean mDead;

	public Bike(float x, float y, GameActivity activity, PhysicsWorld physicsWorld, Scene scene) {
		mActivity = activity;
		mPhysicsWorld = physicsWorld;
		ResourcesManager resources = ResourcesManager.getInstance();

		mBodyImg = new Sprite(x, y, resources.carbody_region, resources.vbom);
		// Wheels sit 35% of the body width either side of centre, at the body's lower edge (y
		// points up).
		bWheelImg = new Sprite(x - mBodyImg.getWidth() * 0.35f, y - mBodyImg.getHeight() * 0.5f, resources.bWheel_region, resources.vbom);
		fWheelImg = new Sprite(x + mBodyImg.getWidth() * 0.35f, y - mBodyImg.getHeight() * 0.5f, resources.fWheel_region, resources.vbom);
		// The roof is 40% of the body width and 16 tall, centred 8 above the top edge, so its
		// bottom rests on the body.
		Rectangle roof = new Rectangle(x, y + mBodyImg.getHeight() * 0.5f + 8, mBodyImg.getWidth() * 0.4f, 16, resources.vbom);

		mBody = PhysicsFactory.createBoxBody(physicsWorld, mBodyImg, BodyType.DynamicBody, GameScene.OBJECT_FIXTURE_DEF);
		bWheel = PhysicsFactory.createCircleBody(physicsWorld, bWheelImg, BodyType.DynamicBody, GameScene.OBJECT_FIXTURE_DEF);
		fWheel = PhysicsFactory.createCircleBody(physicsWorld, fWheelImg, BodyType.DynamicBody, GameScene.OBJECT_FIXTURE_DEF);
		// Density 0.1, no friction or bounce, sensor on, and the object category and mask: it
		// reports contacts without pushing anything.
		FixtureDef sensorDef = PhysicsFactory.createFixtureDef(0.1f, 0f, 0f, true, GameScene.OBJECT_FIXTURE_DEF.filter.categoryBits,
				GameScene.OBJECT_FIXTURE_DEF.filter.maskBits, (short) 0);
		roofSensor = PhysicsFactory.createBoxBody(physicsWorld, roof, BodyType.DynamicBody, sensorDef);

		RevoluteJointDef wheelJoint = new RevoluteJointDef();
		// The joint is anchored at each wheel's centre; the one definition is initialised again
		// for the front wheel.
		wheelJoint.initialize(mBody, bWheel, bWheel.getWorldCenter());
		mBackJoint = physicsWorld.createJoint(wheelJoint);
		wheelJoint.initialize(mBody, fWheel, fWheel.getWorldCenter());
		mFrontJoint = physicsWorld.createJoint(wheelJoint);
		WeldJointDef roofJoint = new WeldJointDef();
		roofJoint.initialize(mBody, roofSensor, roofSensor.getWorldCenter());
		physicsWorld.createJoint(roofJoint);

		connect(scene, bWheelImg, bWheel);
		connect(scene, fWheelImg, fWheel);
		// Each connector copies both position and rotation from body to sprite.
		connect(scene, mBodyImg, mBody);
	}

	private void connect(Scene scene, Sprite sprite, Body body) {
		scene.attachChild(sprite);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
	}

	// 10 drives forward, 0 lets the bike roll, -1 brakes and backs.
	public void setSpeed(int speed) {
		mSpeed = speed;
	}

	public void setDead(boolean dead) {
		mDead = dead;
		if (dead) {
			// Death stops the drive and the engine sound; setDead(false) leaves speed at 0 until
			// setSpeed is called.
			mSpeed = 0;
			SFXManager.pausesEngineSound();
		}
	}

	public void frameUpdate(float pSecondsElapsed) {
		// A dead bike gets no drive and no sound-rate change.
		if (mDead)
			return;
		// At speed 0 the wheel spin is left alone, so the bike rolls freely. Speed 10 gives -30
		// rad/s, a clockwise spin in Box2D that drives to the right; -1 gives +3 rad/s.
		if (mSpeed != 0) {
			bWheel.setAngularVelocity(-mSpeed * WHEEL_SPIN);
			fWheel.setAngularVelocity(-mSpeed * WHEEL_SPIN);
		}
		// The rate is 0.5 plus the body speed in metres per second over 10, clamped to 0.5..2: 5
		// m/s gives 1.0, and 15 m/s or more gives 2.
		SFXManager.setEngineSoundRate(MathUtils.bringToBounds(0.5f, 2f, 0.5f + mBody.getLinearVelocity().len() / 10f));
	}

	// Joints can't be destroyed while the world steps, as in a contact, so this runs on the next
	// update.
	public void detachWheels() {
		mActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Only the wheel joints go; the weld to the roof sensor stays, so the body keeps
				// one joint.
				mPhysicsWorld.destroyJoint(mBackJoint);
				mPhysicsWorld.destroyJoint(mFrontJoint);
			}
		});
	}

	public void beginContact(Contact contact) {
		Body a = contact.getFixtureA().getBody();
		Body b = contact.getFixtureB().getBody();
		// Box2D gives no fixed order for fixtures A and B, so both pairings are checked.
		if ((isWheel(a) && isGround(b)) || (isWheel(b) && isGround(a)))
			SFXManager.playsHitWheelSound(1f, 1f);
	}

	private boolean isWheel(Body body) {
		return body == bWheel || body == fWheel;
	}

	@SuppressWarnings("unchecked")
	private boolean isGround(Body body) {
		// A body counts as ground only when its user data is a map with type "line"; null user
		// data, as on the bike's bodies, never does.
		return body.getUserData() != null && "line".equals(((HashMap<String, String>) body.getUserData()).get("type"));
	}
}
