/* Stand-in for TalkingData game analytics (com.tendcloud.tenddata): missions; logs what it is given. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
	public static void onBegin(String missionId) {
		Log.d(TalkingDataGA.TAG, "mission " + missionId + " begin");
	}

	public static void onCompleted(String missionId) {
		Log.d(TalkingDataGA.TAG, "mission " + missionId + " completed");
	}

	public static void onFailed(String missionId, String cause) {
		Log.d(TalkingDataGA.TAG, "mission " + missionId + " failed: " + cause);
	}
}
