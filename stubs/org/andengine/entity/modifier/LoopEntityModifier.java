/* Stand-in for AndEngine's LoopEntityModifier: runs its modifier again and again, forever with a
 * loop count of -1. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		this(null, -1, null, pEntityModifier);
	}

	public LoopEntityModifier(IEntityModifierListener pEntityModifierListener, int pLoopCount, ILoopEntityModifierListener pLoopModifierListener, IEntityModifier pEntityModifier) {
		// Both listeners are dropped; AndEngine's LoopEntityModifier calls them as loops start and
		// finish.
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		float used = 0;
		while (!isFinished() && used < pSecondsElapsed) {
			float step = mEntityModifier.onUpdate(pSecondsElapsed - used, pEntity);
			used += step;
			if (mEntityModifier.isFinished()) {
				mLoop++;
				mEntityModifier.reset();
			} else if (step == 0) {
				break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mLoopCount != -1 && mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mEntityModifier.reset();
	}

	public interface ILoopEntityModifierListener {
	}
}
