/* Stand-in for AndEngine's ZoomCamera, with the bounds of its BoundCamera: the zoom factor shrinks
 * or widens the part of the scene seen, and an enabled bound keeps that part inside it. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	private float mZoomFactor = 1;
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
		this.setCenter(this.getCenterX(), this.getCenterY());
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public float getWidth() {
		return this.mCameraSceneWidth / this.mZoomFactor;
	}

	@Override
	public float getHeight() {
		return this.mCameraSceneHeight / this.mZoomFactor;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (this.mBoundsEnabled) {
			super.setCenter(bound(pCenterX, this.getWidth(), this.mBoundsXMin, this.mBoundsXMax), bound(pCenterY, this.getHeight(), this.mBoundsYMin, this.mBoundsYMax));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	/* A view larger than the bounds is centred on them. */
	private static float bound(final float pCenter, final float pSize, final float pMin, final float pMax) {
		if (pSize >= pMax - pMin) {
			return (pMin + pMax) * 0.5f;
		}
		return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
	}
}
