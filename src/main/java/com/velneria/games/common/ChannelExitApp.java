package com.velneria.games.common;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class ChannelExitApp implements NamedJavaFunction {

  private static final String LOG_TAG = "channelExitApp";
  
  /**
   * task and dispatcher are static and replaced on each invoke, so a late SDK callback sends
   * whichever task was set last.
   */
  private static CoronaRuntimeTask task = null;
  private static CoronaRuntimeTaskDispatcher dispatcher = null;
  private String status = "success";
  
  @Override
  public String getName() {
    return "channelExitApp";
  }

  @Override
  public int invoke(final LuaState luaState) {
	  Log.d(LOG_TAG, "exit app start");
    int listenerIndex = 1;
    try {
      // Argument 1 must be a Lua function. Otherwise the error is logged and the SDK is never
      // asked to exit.
      luaState.checkType(listenerIndex, LuaType.FUNCTION);
    } catch (Exception ex) { 
      ex.printStackTrace();
      Log.e(LOG_TAG, "exit app error:" + ex.toString());
      return 0;
    }
    
    try {
    	Log.d(LOG_TAG, "exit app start2");
      luaState.pushValue(listenerIndex);
      // The listener is kept in the registry so the task can fetch it later on the runtime thread,
      // after invoke has returned.
      final int listenerReference = luaState.ref(LuaState.REGISTRYINDEX);

      dispatcher = new CoronaRuntimeTaskDispatcher(luaState);
      task = new CoronaRuntimeTask() {
        @Override
        public void executeUsing(CoronaRuntime runtime) {
          try {
            LuaState luaState = runtime.getLuaState();
            luaState.rawGet(LuaState.REGISTRYINDEX, listenerReference);
            luaState.unref(LuaState.REGISTRYINDEX, listenerReference);
            
            // status is read when the task runs, not when it is sent.
            luaState.pushString(status);
            
            luaState.call(1, 0);

            Log.d(LOG_TAG, "exit app call done");
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      };

      CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
		
		@Override
		public void run() {  		     
			  Log.d(LOG_TAG, "exit app call start");
			  UCGameSDK.defaultSDK().exitSDK(
				 CoronaEnvironment.getCoronaActivity(),
	             new UCCallbackListener<String>() {
					@Override
					public void callback(
							int statuscode, String data) {
						Log.d(LOG_TAG, "exit app call back,statuscode is"+statuscode);
						// -703, logged as SDK_EXIT_CONTINUE, reports "cancel". -702, logged as
						// SDK_EXIT, destroys the float button and reports "success". Any other
						// code never calls the listener.
						if(-703==statuscode){
							Log.d(LOG_TAG, "exit app call back,SDK_EXIT_CONTINUE data" + data);
							status = "cancel";
							if (dispatcher != null) {
						          dispatcher.send(task);
						    } 
						}else if(-702 == statuscode){								
							Log.d(LOG_TAG, "exit app call back,SDK_EXIT data" + data);
							UCGameSDK.defaultSDK().destoryFloatButton(CoronaEnvironment.getCoronaActivity());
							
							status = "success";
							if (dispatcher != null) {
						          dispatcher.send(task);
						    }							
						}
					}
			  });
		}
	});
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }
}
