/* Stand-in for JNLua (com.naef.jnlua): Lua's value types, in Lua's order. */
package com.naef.jnlua;

public enum LuaType {
	NIL, BOOLEAN, LIGHTUSERDATA, NUMBER, STRING, TABLE, FUNCTION, USERDATA, THREAD
}
