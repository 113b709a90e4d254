// Stand-in for the Facebook Audience Network SDK, an ad network that is not rebuilt here.
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50
}
