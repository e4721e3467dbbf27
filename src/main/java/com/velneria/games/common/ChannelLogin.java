package com.velneria.games.common;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.niya.common.BaseCoronaApplication;

/**
 * Starts UC SDK login and reports the result to a Lua listener as (channel code, status, uid,
 * nickname, session id).
 */
public class ChannelLogin implements NamedJavaFunction {

  private static final String TAG = "ChannelLogin";
  
  private static CoronaRuntimeTask task = null;
  private static CoronaRuntimeTaskDispatcher dispatcher = null;
  
  Activity activity;
  private static boolean isBackKeyEnable = true;
   
  private String channelUid = "";
  private String nickName = "";
  private String sessionId = "";
  private String status = "";

  @Override
  public String getName() {
    return "channelLogin";
  }

  @Override
  public int invoke(final LuaState L) {
    try{
      // task and dispatcher are static and the result fields belong to this instance. A second
      // call before the SDK answers overwrites both, so the pending callback reports to the newer
      // listener.
      task = null;
      dispatcher = null;
      channelUid = "";
      nickName = "";
      sessionId = "";
      status = "";
      
      int listenerIndex = 1;
      try {
          // A non-function argument 1 returns before any listener reference is taken or login
          // starts.
          L.checkType(listenerIndex, LuaType.FUNCTION);
      } catch (Exception ex) { 
        ex.printStackTrace();
        return 0;
      }

      L.pushValue(listenerIndex);
      final int listenerReference = L.ref(LuaState.REGISTRYINDEX);
    
      dispatcher = new CoronaRuntimeTaskDispatcher(L);
      task = new CoronaRuntimeTask() {
        @Override
        public void executeUsing(CoronaRuntime runtime) {
          try {
            LuaState L = runtime.getLuaState();
            L.rawGet(LuaState.REGISTRYINDEX, listenerReference);
            L.unref(LuaState.REGISTRYINDEX, listenerReference);
          
            // Argument order must match the Lua listener, which receives five strings and returns
            // nothing.
            L.pushString(BaseCoronaApplication.getInstance().getChannelCode()); 
            L.pushString(status);
            L.pushString(channelUid);
            L.pushString(nickName);
            L.pushString(sessionId);
          
            L.call(5, 0);        
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      };

      CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
	      public void run() {
	    	  doSdkLogin(true);
	      }
	  });      
    } catch (Exception ex) {
      ex.printStackTrace();
    }     
    
    return 0;
  }
  
  protected void login() {
      try {
      	UCGameSDK.defaultSDK().login(activity, new UCCallbackListener<String> () {
              public void callback(int code, String msg) {
  
                  Log.d(TAG, "login code:" + code);
                  // Code 0 reports "success"; any other code, -600 included, reports "fail".
                  if (code == 0) {
                      // log in successfully
                	  status = "success";
                      channelUid = "TODO";                      
                      sessionId = UCGameSDK.defaultSDK().getSid();
                      
                      Log.d(TAG, "login successfully:" + msg+"..sid...."+sessionId);  
                      
                      if (task != null) {
	                        dispatcher.send(task);
                      } 
                  } else if (code == -600) {
                      Log.d(TAG, "login ok:" + msg);
                      
                  }
                  if (code != 0) {
                	  // The uid and session id are cleared so the listener never sees stale
                	  // values with "fail".
                	  status = "fail";
                      channelUid = "";                      
                      sessionId = "";
                	  
                      Log.d(TAG, "login fali111:" + msg); 
                      
                    if (task != null) {
                        dispatcher.send(task);
                    } 
                  }
              }
      	});
      } catch (UCCallbackListenerNullException e) {
      	 Log.e(TAG, "login error:" + e.toString());
      }

  }

  /**
   * activity must be captured here on the UI thread before login() passes it to the SDK.
   */
  protected void doSdkLogin(boolean landscape) {
	   activity = CoronaEnvironment.getCoronaActivity();

      login();
      
  }
}
