/* Stand-in for an ad network: no network is reached. A banner is shown or hidden; an interstitial
 * is loaded, then shown once. */
package adstandin;

public class AdStandIn {
	private boolean mBannerShown, mInterstitialLoaded;
	private int mInterstitialsShown;

	public void showBanner() {
		this.mBannerShown = true;
	}

	public void hideBanner() {
		this.mBannerShown = false;
	}

	public boolean isBannerShown() {
		return this.mBannerShown;
	}

	public void loadInterstitial() {
		this.mInterstitialLoaded = true;
	}

	public boolean isInterstitialLoaded() {
		return this.mInterstitialLoaded;
	}

	/** Shows the loaded interstitial, once; without one it shows nothing. */
	public void showInterstitial() {
		if (this.mInterstitialLoaded) {
			this.mInterstitialLoaded = false;
			this.mInterstitialsShown++;
		}
	}

	public int getInterstitialsShown() {
		return this.mInterstitialsShown;
	}
}
