/* Stand-in for AndEngine's Camera: its centre, size, HUD and chase entity; nothing is drawn. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	protected final float mCameraSceneWidth, mCameraSceneHeight;
	private float mCenterX, mCenterY;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mCameraSceneWidth = pWidth;
		this.mCameraSceneHeight = pHeight;
		this.mCenterX = pX + pWidth * 0.5f;
		this.mCenterY = pY + pHeight * 0.5f;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getCameraSceneWidth() {
		return this.mCameraSceneWidth;
	}

	public float getCameraSceneHeight() {
		return this.mCameraSceneHeight;
	}

	public float getWidth() {
		return this.mCameraSceneWidth;
	}

	public float getHeight() {
		return this.mCameraSceneHeight;
	}

	public float getXMin() {
		return this.mCenterX - this.getWidth() * 0.5f;
	}

	public float getYMin() {
		return this.mCenterY - this.getHeight() * 0.5f;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public Entity getChaseEntity() {
		return this.mChaseEntity;
	}

	public void setChaseEntity(final Entity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
		if (this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(center[0], center[1]);
		}
	}
}
