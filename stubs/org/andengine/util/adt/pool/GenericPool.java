/* Stand-in for AndEngine's GenericPool: hands out recycled items before it allocates new ones. */
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		if (mAvailableItems.isEmpty()) {
			return onAllocatePoolItem();
		}
		return mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	/**
	 * Recycling a null item is accepted here, unlike AndEngine, which throws.
	 */
	public synchronized void recyclePoolItem(T pItem) {
		mAvailableItems.add(pItem);
	}
}
