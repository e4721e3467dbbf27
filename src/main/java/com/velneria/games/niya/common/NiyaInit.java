package com.velneria.games.niya.common;

import android.app.Activity;
import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Returns to Lua whether the app has the expected signature and whether the store installed it.
 */
public class NiyaInit implements NamedJavaFunction {

	private String TAG = "NiyaInit";

	@Override
	public String getName() {
		return "niyaInit";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			String signature = luaState.checkString(1);
			Activity activity = CoronaEnvironment.getCoronaActivity();
			luaState.pushBoolean(NiyaAppUtil.check(activity, signature));
			luaState.pushBoolean(NiyaAppUtil.verifyInstaller(activity));
			return 2;
		} catch (Exception ex) {
			Log.e(TAG, "niya init error:", ex);
		}
		return 0;
	}
}
