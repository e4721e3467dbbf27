package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

/**
 * Passes a Lua listener to LogoutProcess.dologout through a task that calls it with no arguments.
 */
public class ChannelLogout implements NamedJavaFunction{

  private static final String LOG_TAG = "ChannelLogOut";
	
  private static CoronaRuntimeTask task = null;
  private static CoronaRuntimeTaskDispatcher dispatcher = null;
  
  @Override
  public String getName() {
    return "channelLogout";
  }

  @Override
  public int invoke(final LuaState L) {
	  Log.d(LOG_TAG, "channelLogout start");
    int listenerIndex = 1;
    try {
        // A non-function argument 1 returns before any listener reference is taken.
        L.checkType(listenerIndex, LuaType.FUNCTION);
    } catch (Exception ex) {
      ex.printStackTrace();
      return 0;
    }
    
    try {
      L.pushValue(listenerIndex);
      final int listenerRef = L.ref(LuaState.REGISTRYINDEX);

      dispatcher = new CoronaRuntimeTaskDispatcher(L);
      task = new CoronaRuntimeTask() {
        @Override
        public void executeUsing(CoronaRuntime runtime) {
          try {
	          LuaState L = runtime.getLuaState();
	          L.rawGet(LuaState.REGISTRYINDEX, listenerRef);
	          L.unref(LuaState.REGISTRYINDEX, listenerRef);
	          L.call(0, 0);
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      };

      // The runnable reads the static dispatcher and task when it runs, so a second invoke before
      // then replaces both.
      CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
      		public void run() {
      			LogoutProcess.dologout(dispatcher,task);
      		}
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  } 
}
