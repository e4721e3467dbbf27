/*
 * Lua function "trackData" takes an event id and a JSON object string, copies each top-level entry
 * into a map and sends both with TalkingDataGA.onEvent on the UI thread. Nested values stay
 * org.json objects, and nothing is returned to Lua.
 */
package com.velneria.games.niya.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.tendcloud.tenddata.TalkingDataGA;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends a TalkingData event with the entries of a JSON object as its parameters.
 */
public class TrackData implements NamedJavaFunction {

	private String TAG = "TrackData";

	@Override
	public String getName() {
		return "trackData";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			// checkString throws for a missing or non-string argument; the exception is caught and
			// logged below, so no event is sent.
			final String eventId = luaState.checkString(1);
			// Malformed JSON or a value that is not an object throws JSONException, and again
			// nothing is sent.
			JSONObject json = new JSONObject(luaState.checkString(2));
			final Map<String, Object> params = new HashMap<String, Object>();
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// json.get keeps the JSON value type: '{"level":3}' gives the map {level=3} with
				// an Integer 3.
				params.put(key, json.get(key));
			}
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TalkingDataGA.onEvent(eventId, params);
				}
			});
		} catch (Exception ex) {
			Log.e(TAG, "track error:", ex);
		}
		return 0;
	}
}
