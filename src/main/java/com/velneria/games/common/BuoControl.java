package com.velneria.games.common;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;

public class BuoControl implements NamedJavaFunction{

	private String TAG = "BuoControl";
	private boolean showBuo = false;
	
	@Override
	public String getName() {
		return "buoControl";
	}	
	
	HashMap<String, String> role = new HashMap<String, String>();
	
	@Override
	public int invoke(LuaState luaState) {
		try {
			
			// Only a string argument has any effect. Any string other than "true" hides the
			// button, and non-string input does nothing.
			if(luaState.isString(1)){
			
				if(luaState.toString(1).equals("true")){
					showBuo = true;
				}else{
					showBuo = false;	
				}
				
				// The posted runnable reads showBuo when it runs, not when it is posted, so a
				// later invoke can change the value first.
				CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Log.d(TAG, "show buo flag value:" + showBuo);
						if(showBuo){
							try {
								// Both branches pass the same position, 800 and 400; only the
								// visibility flag differs.
								UCGameSDK.defaultSDK().showFloatButton(CoronaEnvironment.getCoronaActivity(), 800, 400, true);
							} catch (UCCallbackListenerNullException e) {
								e.printStackTrace();
							}													
						}else{
							try {
								UCGameSDK.defaultSDK().showFloatButton(CoronaEnvironment.getCoronaActivity(), 800, 400, false);
							} catch (UCCallbackListenerNullException e) {
								e.printStackTrace();
							}
						}							
					}
				});	
			}
		} catch (Exception ex) {
			Log.e(TAG, "track error:", ex);
		}
		// Returns 0 because nothing is pushed back to Lua.
		return 0;
	}
}
