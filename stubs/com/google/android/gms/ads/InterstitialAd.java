// Stand-in for Google Mobile Ads (AdMob), an ad network that is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

/** With no ad network a load never completes: isLoaded() stays false and nothing is shown. */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
