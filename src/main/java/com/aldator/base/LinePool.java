package com.aldator.base;

import com.aldator.activity.GameActivity;
import com.aldator.manager.ResourcesManager;
import com.aldator.scene.GameScene;

import org.andengine.entity.primitive.Line;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of lines that stay attached to mScene for their whole life. Recycling hides them rather
 * than detaching them.
 */
public class LinePool extends GenericPool<Line> {

	/* *****************************************************************************
	 * CONSTRUCTOR
	 ********************************************************************************
	 */

	protected final GameActivity mParent;

	private GameScene mScene;

	public LinePool(final GameActivity pParent, GameScene iscene) {
		this.mParent = pParent;
		this.mScene = iscene;
	}

	@Override
	public synchronized Line obtainPoolItem() {
		Line bullet = super.obtainPoolItem();
		// Clears state left over from the previous use before the line is handed out again. Reset
		// also turns the line white and culling off, so both are set again.
		bullet.reset();
		bullet.setCullingEnabled(true);
		bullet.setColor(0.79215686f,0.95686275f,1f);
		return bullet;
	}

	@Override
	public synchronized void recyclePoolItem(Line bullet) {
		// Recycled lines remain children of the scene, so hiding them and skipping updates keeps
		// them from drawing or ticking.
		bullet.setIgnoreUpdate(true);
		bullet.setVisible(false);
		super.recyclePoolItem(bullet);
	}

	@Override
	protected Line onAllocatePoolItem() {

		// New lines start off-screen at -100 with width 8 until obtainNinjaSprite positions them.
		Line bullet = new Line(
				-100.0f,
				-100.0f,
				-100.0f,
				-100.0f,
				8.0f,ResourcesManager.getInstance().vbom);

		bullet.setCullingEnabled(true);
		bullet.setColor(0.79215686f,0.95686275f,1f);
		// Attached once here, so later reuse only toggles visibility and never re-attaches.
		mScene.attachChild(bullet);

		return bullet;
	}

	public Line obtainNinjaSprite(float pX1, float pY1, float pX2, float pY2) {
		final Line bs = obtainPoolItem();

		// Items come out of the pool hidden and ignoring updates, so both flags must be switched
		// back on here.
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX1, pY1, pX2, pY2);

		return bs;
	}
}
