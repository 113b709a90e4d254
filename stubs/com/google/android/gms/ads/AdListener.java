// Stand-in for Google Mobile Ads (AdMob), an ad network that is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
