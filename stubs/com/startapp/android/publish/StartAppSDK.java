// Stand-in for the StartApp SDK, an ad network that is not rebuilt here: it does nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
