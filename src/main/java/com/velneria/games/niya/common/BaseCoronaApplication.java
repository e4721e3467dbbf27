/*
 * Hooks the game into the Corona runtime. onCreate keeps this object as a static singleton and
 * registers it as runtime listener, and each runtime callback is forwarded to an abstract hook
 * without arguments. Subclasses supply SDK keys, channel values and the Lua functions, which code
 * such as AdsInit reads back through getInstance().
 */
package com.velneria.games.niya.common;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

/**
 * The game's application: when the Corona runtime has loaded, the functions of genLuaFunctions()
 * are registered as Lua module "niya" and connectOnLoad() is called; the runtime's other events go
 * to onStarted, onSuspended, onResumed and onExiting.
 */
public abstract class BaseCoronaApplication extends Application implements CoronaRuntimeListener {
	/**
	 * Null until onCreate runs; each onCreate replaces it.
	 */
	private static BaseCoronaApplication instance;

	public static BaseCoronaApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the listener is added, so getInstance() already answers by the time any
		// runtime callback reaches this object.
		instance = this;
		CoronaEnvironment.addRuntimeListener(this);
	}

	@Override
	public void onLoaded(CoronaRuntime runtime) {
		LuaState luaState = runtime.getLuaState();
		// register leaves the module table on the Lua stack; the pop below removes it so the stack
		// is back to its earlier depth.
		luaState.register("niya", genLuaFunctions());
		luaState.pop(1);
		// Runs after registration, so module niya already exists when the subclass connects its
		// SDKs.
		connectOnLoad();
	}

	@Override
	public void onStarted(CoronaRuntime runtime) {
		onStarted();
	}

	@Override
	public void onSuspended(CoronaRuntime runtime) {
		onSuspended();
	}

	@Override
	public void onResumed(CoronaRuntime runtime) {
		onResumed();
	}

	@Override
	public void onExiting(CoronaRuntime runtime) {
		onExiting();
	}

	/**
	 * Values each subclass supplies; of these, AdsInit reads getAppodealAppKey when Lua calls
	 * adsInit.
	 */
	public abstract String getAppodealAppKey();

	public abstract String getTalkingDataAppID();

	public abstract String getChannelCode();

	public abstract String getChannelName();

	public abstract String getTapJoyAppSecretKey();

	public abstract String getGoogleAppID();

	public abstract void connectOnLoad();

	public abstract NamedJavaFunction[] genLuaFunctions();

	public abstract void onStarted();

	public abstract void onSuspended();

	public abstract void onResumed();

	public abstract void onExiting();
}
