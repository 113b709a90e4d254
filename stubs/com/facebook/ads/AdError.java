// Stand-in for the Facebook Audience Network SDK, an ad network that is not rebuilt here.
package com.facebook.ads;

/** The answer of a load that got no ad. */
public class AdError {
}
