// Stand-in for the Facebook Audience Network SDK, an ad network that is not rebuilt here.
package com.facebook.ads;

/** What the SDK hands back to a listener: a banner or an interstitial. */
public interface Ad {
}
