/*
 * Exposes a Lua function uploadUserInfo that takes a JSON string of role info. It sets the
 * TalkingData account to the role id and submits the role to the UC SDK as loginGameRole extend
 * data on the UI thread.
 */
package com.velneria.games.common;

import android.util.Log;

import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.google.gson.Gson;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.tendcloud.tenddata.TDGAAccount;

import org.json.JSONObject;

public class UploadUserInfo implements NamedJavaFunction {
	
	private String TAG = "UploadUserInfo";
	private JSONObject jsonExData = new JSONObject(); 
	
	@Override
	public String getName() {
		return "uploadUserInfo";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			if (luaState.isString(1)) {
				String data = luaState.toString(1);
				
				Gson gson = new Gson();
				TrackUserObj user = gson.fromJson(data, TrackUserObj.class);			
				// A missing or empty id ends the call with nothing sent; a non-string argument is
				// skipped by the branch above without any log.
				if (user.getId() == null || user.getId().equals("")) {
					Log.i(TAG, "invalid user info");
					return 0;
				}
				
				TDGAAccount.setAccount(user.getId());
				jsonExData = new JSONObject();
				
				if(user.getId()!= null && ! "".equals(user.getId()))
					jsonExData.put("roleId",user.getId());
				
				if(user.getName()!= null && ! "".equals(user.getName())){
					Log.d(TAG, "name is:" + user.getName());
					jsonExData.put("roleName",user.getName());
				}
				
				// A level of 0 or above is sent as a string, e.g. 12 becomes "12"; a negative
				// level is left out.
				if(user.getLevel() > -1)
					jsonExData.put("roleLevel", String.valueOf(user.getLevel()));
				
				if(user.getGroupName()!= null && ! "".equals(user.getGroupName())){
					// When a group name is present, zoneId is always 1 and the name goes in
					// zoneName.
					jsonExData.put("zoneId",1);
					jsonExData.put("zoneName",user.getGroupName());
				}				
				
				
				// A final copy for the Runnable, since the field is reassigned on each call.
				final JSONObject roleData = jsonExData;
				CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
				     public void run() {
				    	 Log.d(TAG, "upload user game data:");
				    	 UCGameSDK.defaultSDK().submitExtendData("loginGameRole", roleData);
				     }
				});
			}
			
		} catch (Exception ex) {
			Log.e(TAG, "track error:", ex);
		}
		return 0;
	}

}
