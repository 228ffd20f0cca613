/* Stand-in for AndEngine's RatioResolutionPolicy: nothing is drawn, so it keeps nothing. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
