/*
 * Lua function "trackMission" sends a mission id, an event name and an optional cause to
 * TalkingData's TDGAMission on the UI thread, picking onBegin, onCompleted or onFailed by the
 * event name.
 */
package com.velneria.games.niya.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.tendcloud.tenddata.TDGAMission;

/**
 * Reports a mission to TalkingData: "begin", "completed" or "failed" with its cause.
 */
public class TrackMission implements NamedJavaFunction {

	private String TAG = "TrackMission";

	@Override
	public String getName() {
		return "trackMission";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			final String missionId = luaState.checkString(1);
			final String event = luaState.checkString(2);
			// toString instead of checkString: the cause may be absent and is then null; only
			// "failed" passes it on.
			final String cause = luaState.toString(3);
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The event is matched inside the Runnable, so an unknown name such as
					// "skipped" is logged on the UI thread after invoke has returned and reaches
					// no TalkingData call.
					if (event.equals("begin")) {
						TDGAMission.onBegin(missionId);
					} else if (event.equals("completed")) {
						TDGAMission.onCompleted(missionId);
					} else if (event.equals("failed")) {
						TDGAMission.onFailed(missionId, cause);
					} else {
						Log.i(TAG, "unknown mission event:" + event);
					}
				}
			});
		} catch (Exception ex) {
			Log.e(TAG, "track error:", ex);
		}
		return 0;
	}
}
