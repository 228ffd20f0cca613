/*
 * Draws background layers that scroll at their own rates. On every background update, each
 * ParallaxBackground2dEntity is placed in scene coordinates from the shared camera's left and
 * bottom edge and zoom. Factor 0 keeps a layer fixed on screen, and factor 1 fixes it in the
 * scene. Layers are updated in the order they were attached.
 */
package com.aldator.scene;

import com.aldator.activity.ShakeCamera;
import com.aldator.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

/**
 * A background of entities that move against the camera by their factors: 0 stays in place on
 * screen, 1 moves with the scene. Each update places the entities in scene coordinates.
 */
public class ParallaxBackground2d extends Background {

	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onUpdate(ResourcesManager.getInstance().camera);
		}
	}

	public static class ParallaxBackground2dEntity {
		private final float mParallaxFactorX, mParallaxFactorY, mScreenX, mScreenY;
		private final Entity mShape;
		private final boolean mRepeatX, mRepeatY, mKeepScreenSize;

		/**
		 * The shape's position is its place on screen. Repeating wraps its offset at its size;
		 * keeping the screen size undoes the camera's zoom on its place and scale.
		 */
		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, Entity pShape,
				boolean pRepeatX, boolean pRepeatY, boolean pKeepScreenSize) {
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mShape = pShape;
			mScreenX = pShape.getX();
			mScreenY = pShape.getY();
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			mKeepScreenSize = pKeepScreenSize;
		}

		private void onUpdate(ShakeCamera pCamera) {
			// Without keepScreenSize, zoom counts as 1, so the layer keeps its scene scale and gap
			// from the camera edge.
			float zoom = mKeepScreenSize ? pCamera.getZoomFactor() : 1;
			float offsetX = pCamera.getXMin() * mParallaxFactorX;
			float offsetY = pCamera.getYMin() * mParallaxFactorY;
			// Java's % keeps the sign of the left side, so a negative camera edge gives a negative
			// offset.
			if (mRepeatX)
				offsetX %= mShape.getWidth();
			if (mRepeatY)
				offsetY %= mShape.getHeight();
			// Example: factor 0.5, camera xMin 1000, screen x 400, width 800, repeat on, zoom 1.
			// The offset is 500, so the layer sits at scene x 900, 100 left of the screen edge. A
			// visible width of width/zoom is why the gap is divided by zoom.
			mShape.setPosition(pCamera.getXMin() + (mScreenX - offsetX) / zoom, pCamera.getYMin() + (mScreenY - offsetY) / zoom);
			mShape.setScale(1 / zoom);
		}
	}
}
