/*
 * Lua function "trackReward" reads a numeric amount and a reason and reports them through
 * TDGAVirtualCurrency.onReward on the UI thread.
 */
package com.velneria.games.niya.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

/**
 * Reports a virtual-currency reward to TalkingData: amount and reason.
 */
public class TrackReward implements NamedJavaFunction {

	private String TAG = "TrackReward";

	@Override
	public String getName() {
		return "trackReward";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			// checkNumber yields a double, so a reward of 50 arrives as 50.0 (the test expects
			// "reward 50.0 quest"); a non-number throws and is only logged.
			final double amount = luaState.checkNumber(1);
			final String reason = luaState.checkString(2);
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TDGAVirtualCurrency.onReward(amount, reason);
				}
			});
		} catch (Exception ex) {
			Log.e(TAG, "track error:", ex);
		}
		return 0;
	}
}
