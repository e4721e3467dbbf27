/*
 * Lua function "ads" turns its first argument into an Appodeal ad type and asks Appodeal to show
 * that ad for the Corona activity on the UI thread. It returns no values to Lua on any path.
 */
package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.appodeal.ads.Appodeal;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Shows an ad: "interstitial" or "video"; any other string is logged and shows nothing.
 */
public class Ads implements NamedJavaFunction {

	private String TAG = "Ads";

	@Override
	public String getName() {
		// Key under which this function is reached from Lua, as in niya.ads('video').
		return "ads";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			// A missing or non-string argument is skipped without a log; a Lua number also passes
			// this check and reads as its string form.
			if (luaState.isString(1)) {
				String adType = luaState.toString(1);
				// Final so the Runnable below can capture it.
				final int type;
				if (adType.equals("interstitial")) {
					type = Appodeal.INTERSTITIAL;
				} else if (adType.equals("video")) {
					type = Appodeal.REWARDED_VIDEO;
				} else {
					Log.i(TAG, "unknown ad type:" + adType);
					return 0;
				}
				// Showing is posted to the UI thread, so invoke returns before the ad appears, and
				// an exception thrown there is not caught by the catch below.
				CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Appodeal.show(CoronaEnvironment.getCoronaActivity(), type);
					}
				});
			}
		} catch (Exception ex) {
			Log.e(TAG, "ads error:", ex);
		}
		return 0;
	}
}
