/* Stand-in for an ad network: no network is reached. A banner is shown or hidden; an interstitial
 * is loaded, then shown once. */
package adstandin;

public class AdStandIn {
	private boolean mBannerShown, mInterstitialLoaded;
	private int mInterstitialsShown;

	public void showBanner() {
		mBannerShown = true;
	}

	public void hideBanner() {
		mBannerShown = false;
	}

	public boolean isBannerShown() {
		return mBannerShown;
	}

	public void loadInterstitial() {
		mInterstitialLoaded = true;
	}

	public boolean isInterstitialLoaded() {
		return mInterstitialLoaded;
	}

	/** Shows the loaded interstitial, once; without one it shows nothing. */
	public void showInterstitial() {
		if (mInterstitialLoaded) {
			mInterstitialLoaded = false;
			mInterstitialsShown++;
		}
	}

	public int getInterstitialsShown() {
		return mInterstitialsShown;
	}
}
