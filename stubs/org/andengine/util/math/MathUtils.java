/* Stand-in for AndEngine's MathUtils. */
package org.andengine.util.math;

public class MathUtils {
	public static float bringToBounds(float pMinValue, float pMaxValue, float pValue) {
		return Math.max(pMinValue, Math.min(pMaxValue, pValue));
	}
}
