/*
 * Lua function "trackUserInfo" parses a user JSON string with Gson into TrackUserObj and, when the
 * id is non-empty, sets the TalkingData account on the UI thread. Name, level and game server are
 * each added only when present.
 */
package com.velneria.games.niya.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.google.gson.Gson;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.tendcloud.tenddata.TDGAAccount;
import com.velneria.games.common.TrackUserObj;

/**
 * Sets the TalkingData account from the user JSON: name, level and game server.
 */
public class TrackUserInfo implements NamedJavaFunction {

	private String TAG = "TrackUserInfo";

	@Override
	public String getName() {
		return "trackUserInfo";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			if (luaState.isString(1)) {
				// Gson fills only the keys given: absent strings stay null and an absent level
				// keeps its initial -1.
				final TrackUserObj user = new Gson().fromJson(luaState.toString(1), TrackUserObj.class);
				// A missing or empty id stops here with "invalid user info" before anything is
				// posted.
				if (user.getId() == null || user.getId().equals("")) {
					Log.i(TAG, "invalid user info");
					return 0;
				}
				CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						TDGAAccount account = TDGAAccount.setAccount(user.getId());
						if (user.getName() != null && !"".equals(user.getName()))
							account.setAccountName(user.getName());
						// -1 marks an unset level, so level 0 is still sent; for '{"id":"r2"}'
						// only setAccount runs.
						if (user.getLevel() > -1)
							account.setLevel(user.getLevel());
						if (user.getGroupName() != null && !"".equals(user.getGroupName()))
							account.setGameServer(user.getGroupName());
					}
				});
			}
		} catch (Exception ex) {
			Log.e(TAG, "track error:", ex);
		}
		return 0;
	}
}
