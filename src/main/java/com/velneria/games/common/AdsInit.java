/*
 * Lua function "adsInit" takes no arguments and initialises Appodeal for interstitial and
 * rewarded-video ads on the UI thread, with the key that the running BaseCoronaApplication
 * subclass supplies.
 */
package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.appodeal.ads.Appodeal;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.niya.common.BaseCoronaApplication;

/**
 * Initialises the ad network with the application's Appodeal key, for interstitials and videos.
 */
public class AdsInit implements NamedJavaFunction {

	private String TAG = "AdsInit";

	@Override
	public String getName() {
		return "adsInit";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The two ad types are OR-ed into one bit mask; getInstance() is static state
					// set in BaseCoronaApplication.onCreate, so it is null if that method never
					// ran.
					Appodeal.initialize(CoronaEnvironment.getCoronaActivity(), BaseCoronaApplication.getInstance().getAppodealAppKey(),
							Appodeal.INTERSTITIAL | Appodeal.REWARDED_VIDEO);
				}
			});
		} catch (Exception ex) {
			Log.e(TAG, "ads init error:", ex);
		}
		return 0;
	}
}
