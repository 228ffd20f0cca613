/* Stand-in for AndEngine's EaseElasticOut. */
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		if (p == 0 || p == 1) {
			return p;
		}
		return (float) (Math.pow(2, -10 * p) * Math.sin((p - 0.075f) * (2 * Math.PI) / 0.3f) + 1);
	}
}
