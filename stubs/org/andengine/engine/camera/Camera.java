/* Stand-in for AndEngine's Camera: its centre, size, HUD and chase entity; nothing is drawn. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	protected final float mCameraSceneWidth, mCameraSceneHeight;
	private float mCenterX, mCenterY;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mCameraSceneWidth = pWidth;
		mCameraSceneHeight = pHeight;
		mCenterX = pX + pWidth * 0.5f;
		mCenterY = pY + pHeight * 0.5f;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCameraSceneWidth() {
		return mCameraSceneWidth;
	}

	public float getCameraSceneHeight() {
		return mCameraSceneHeight;
	}

	public float getWidth() {
		return mCameraSceneWidth;
	}

	public float getHeight() {
		return mCameraSceneHeight;
	}

	public float getXMin() {
		return mCenterX - getWidth() * 0.5f;
	}

	public float getYMin() {
		return mCenterY - getHeight() * 0.5f;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(HUD pHUD) {
		mHUD = pHUD;
	}

	public Entity getChaseEntity() {
		return mChaseEntity;
	}

	public void setChaseEntity(Entity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
		if (mChaseEntity != null) {
			float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}
}
