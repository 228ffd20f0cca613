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
		Line line = super.obtainPoolItem();
		// Clears state left over from the previous use before the line is handed out again. Reset
		// also turns the line white and culling off, so both are set again.
		line.reset();
		line.setCullingEnabled(true);
		line.setColor(0.79215686f,0.95686275f,1f);
		return line;
	}

	@Override
	public synchronized void recyclePoolItem(Line line) {
		// Recycled lines remain children of the scene, so hiding them and skipping updates keeps
		// them from drawing or ticking.
		line.setIgnoreUpdate(true);
		line.setVisible(false);
		super.recyclePoolItem(line);
	}

	@Override
	protected Line onAllocatePoolItem() {

		// New lines start off-screen at -100 with width 8 until obtainLine positions them.
		Line line = new Line(
				-100.0f,
				-100.0f,
				-100.0f,
				-100.0f,
				8.0f,ResourcesManager.getInstance().vbom);

		line.setCullingEnabled(true);
		line.setColor(0.79215686f,0.95686275f,1f);
		// Attached once here, so later reuse only toggles visibility and never re-attaches.
		mScene.attachChild(line);

		return line;
	}

	public Line obtainLine(float pX1, float pY1, float pX2, float pY2) {
		final Line line = obtainPoolItem();

		// Items come out of the pool hidden and ignoring updates, so both flags must be switched
		// back on here.
		line.setIgnoreUpdate(false);
		line.setVisible(true);
		line.setPosition(pX1, pY1, pX2, pY2);

		return line;
	}
}
