/* Stand-in for JNLua (com.naef.jnlua): a Java function that Lua calls; it returns how many values it pushed. */
package com.naef.jnlua;

public interface JavaFunction {
	int invoke(LuaState luaState);
}
