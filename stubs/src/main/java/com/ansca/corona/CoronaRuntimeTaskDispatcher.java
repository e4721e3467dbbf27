/* Stand-in for the Corona engine (com.ansca.corona): sends tasks to the runtime of a Lua state.
 * Corona runs them later on its own thread; here they run later on the main looper. */
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

import com.naef.jnlua.LuaState;

public class CoronaRuntimeTaskDispatcher {
	private final CoronaRuntime runtime;

	public CoronaRuntimeTaskDispatcher(LuaState luaState) {
		runtime = new CoronaRuntime(luaState);
	}

	public void send(final CoronaRuntimeTask task) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				task.executeUsing(runtime);
			}
		});
	}
}
