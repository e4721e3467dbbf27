/* Stand-in for the Batch SDK (com.batch.android): keeps its config and started state; its Unlock redeems codes
 * from the table in batch-codes.json (stubs/src/main/resources) instead of Batch's servers. */
package com.batch.android;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.Map;

public class Batch {
	private static final String TAG = "BatchSDK";
	private static Config config;
	private static boolean started;

	public static void setConfig(Config c) {
		config = c;
		Log.d(TAG, "config, API key " + c.apiKey);
	}

	public static void onStart(Activity activity) {
		started = config != null;
		Log.d(TAG, started ? "started" : "not started: no config");
	}

	public static void onStop(Activity activity) {
		started = false;
		Log.d(TAG, "stopped");
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "destroyed");
	}

	public static class Unlock {
		// Read once, when the first code is redeemed.
		private static final Map<String, Offer> OFFERS = new Gson().fromJson(
				new InputStreamReader(Batch.class.getResourceAsStream("/batch-codes.json")), new TypeToken<Map<String, Offer>>() {}.getType());

		public static void redeemCode(String code, BatchCodeListener listener) {
			if (!started) {
				listener.onRedeemCodeFailed(code, FailReason.NOT_STARTED, null);
				return;
			}
			Offer offer = OFFERS.get(code);
			if (offer == null) {
				listener.onRedeemCodeFailed(code, FailReason.UNKNOWN_CODE, new CodeErrorInfo(CodeErrorInfo.Type.UNKNOWN_CODE));
			} else {
				listener.onRedeemCodeSuccess(code, offer);
			}
		}
	}
}
