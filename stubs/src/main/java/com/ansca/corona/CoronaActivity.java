/* Stand-in for the Corona engine (com.ansca.corona): the activity that hosts the Lua runtime. It starts
 * no renderer or game scene: on create it makes a runtime and tells the runtime listeners of its life. */
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;

import com.naef.jnlua.LuaState;

public class CoronaActivity extends Activity {
	private CoronaRuntime runtime;
	private boolean suspended;

	public CoronaRuntime getRuntime() {
		return runtime;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoronaEnvironment.activity = this;
		runtime = new CoronaRuntime(new LuaState());
		for (CoronaRuntimeListener l : CoronaEnvironment.listeners) l.onLoaded(runtime);
		for (CoronaRuntimeListener l : CoronaEnvironment.listeners) l.onStarted(runtime);
	}

	@Override
	protected void onPause() {
		super.onPause();
		suspended = true;
		for (CoronaRuntimeListener l : CoronaEnvironment.listeners) l.onSuspended(runtime);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!suspended) return;
		suspended = false;
		for (CoronaRuntimeListener l : CoronaEnvironment.listeners) l.onResumed(runtime);
	}

	@Override
	protected void onDestroy() {
		for (CoronaRuntimeListener l : CoronaEnvironment.listeners) l.onExiting(runtime);
		CoronaEnvironment.activity = null;
		super.onDestroy();
	}
}
