/*
 * A coloured rectangle for a HUD that slides into view. init registers it as a touch area, and
 * onAreaTouched always reports touches as handled. show clears earlier modifiers and animates only
 * y, with a bounce.
 */
package com.aldator.tiledmap;

import com.aldator.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * An ad board in a HUD, a plain coloured placeholder. show() slides it down until it stands inside
 * the screen's top edge.
 */
public class ADboard extends Rectangle {

	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(0.1f, 0.3f, 0.7f);
	}

	// The board takes the touches on it, so they don't reach what lies below.
	public void init(HUD pHud) {
		// onAreaTouched is only called for registered touch areas.
		pHud.registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return true;
	}

	public void show() {
		clearEntityModifiers();
		// Anchors are centred, so y of CAMERA_HEIGHT - height/2 puts the top edge on the screen's
		// top. Clearing first stops repeated calls from stacking moves.
		registerEntityModifier(new MoveModifier(0.8f, getX(), getY(), getX(),
				ResourcesManager.CAMERA_HEIGHT - getHeight() * 0.5f, EaseBounceOut.getInstance()));
	}
}
