/* Stand-in for TalkingData game analytics (com.tendcloud.tenddata): logs what it is given, sends nothing. */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	static final String TAG = "TalkingData";

	public static void init(Context context, String appId, String channelId) {
		Log.d(TAG, "init " + appId + " " + channelId);
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "pause");
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "resume");
	}

	public static void onEvent(String eventId, Map<String, Object> parameters) {
		Log.d(TAG, "event " + eventId + " " + parameters);
	}
}
