/* Stand-in for AndEngine's ZoomCamera, with the bounds of its BoundCamera: the zoom factor shrinks
 * or widens the part of the scene seen, and an enabled bound keeps that part inside it. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	private float mZoomFactor = 1;
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return mZoomFactor;
	}

	public void setZoomFactor(float pZoomFactor) {
		mZoomFactor = pZoomFactor;
		setCenter(getCenterX(), getCenterY());
	}

	public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public float getWidth() {
		return mCameraSceneWidth / mZoomFactor;
	}

	@Override
	public float getHeight() {
		return mCameraSceneHeight / mZoomFactor;
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		if (mBoundsEnabled) {
			super.setCenter(bound(pCenterX, getWidth(), mBoundsXMin, mBoundsXMax), bound(pCenterY, getHeight(), mBoundsYMin, mBoundsYMax));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	/* A view larger than the bounds is centred on them. */
	private static float bound(float pCenter, float pSize, float pMin, float pMax) {
		if (pSize >= pMax - pMin) {
			return (pMin + pMax) * 0.5f;
		}
		return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
	}
}
