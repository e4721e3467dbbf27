/*
 * Lua function "startBatch" takes a Batch API key and, on the UI thread, sets it as Batch's config
 * and starts Batch for the Corona activity. A missing or non-string key does nothing.
 */
package com.velneria.games.niya.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.batch.android.Config;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Configures Batch with the API key from Lua and starts it for the Corona activity.
 */
public class StartBatch implements NamedJavaFunction {

	private String TAG = "StartBatch";

	@Override
	public String getName() {
		return "startBatch";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			if (luaState.isString(1)) {
				final String apiKey = luaState.toString(1);
				CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The config is set before onStart, so Batch starts with this key.
						Batch.setConfig(new Config(apiKey));
						Batch.onStart(CoronaEnvironment.getCoronaActivity());
					}
				});
			}
		} catch (Exception ex) {
			Log.e(TAG, "start batch error:", ex);
		}
		return 0;
	}
}
