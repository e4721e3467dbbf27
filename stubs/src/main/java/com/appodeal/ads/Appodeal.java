/* Stand-in for the Appodeal ad network (com.appodeal.ads): logs what it is given and shows no ad. */
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
	private static final String TAG = "Appodeal";
	public static final int INTERSTITIAL = 3;
	public static final int REWARDED_VIDEO = 128;

	public static void initialize(Activity activity, String appKey, int adTypes) {
		Log.d(TAG, "initialize " + appKey + " for ad types " + adTypes);
	}

	public static boolean show(Activity activity, int adType) {
		Log.d(TAG, "show " + (adType == INTERSTITIAL ? "interstitial" : adType == REWARDED_VIDEO ? "rewarded video" : adType));
		return true;
	}
}
