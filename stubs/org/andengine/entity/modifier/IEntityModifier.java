/* Stand-in for AndEngine's IEntityModifier: changes an entity as the seconds pass. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** @return the seconds that this modifier used up. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();

	interface IEntityModifierListener {
	}
}
