/*
 * A ZoomCamera with no behaviour of its own; GameActivity builds the single instance that scenes
 * reach through ResourcesManager.
 */
package com.aldator.activity;

import org.andengine.engine.camera.ZoomCamera;

/**
 * The game's camera: zoom factor, bounds, chase entity, HUD and centre.
 */
public class ShakeCamera extends ZoomCamera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
