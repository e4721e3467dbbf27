/* Stand-in for JNLua (com.naef.jnlua): a Lua state with JNLua's stack API, over the LuaJ interpreter.
 * Positive indexes count from the base of the running Java function's arguments, negative ones from the top. */
package com.naef.jnlua;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.util.ArrayList;
import java.util.List;

public class LuaState {
	public static final int REGISTRYINDEX = -10000;

	private final Globals globals = JsePlatform.standardGlobals();
	private final LuaTable registry = new LuaTable();
	private final List<LuaValue> stack = new ArrayList<LuaValue>();
	private int base;
	private int nextRef;

	private LuaValue value(int index) {
		if (index == REGISTRYINDEX) return registry;
		int i = index > 0 ? base + index - 1 : stack.size() + index;
		return i >= base && i < stack.size() ? stack.get(i) : LuaValue.NIL;
	}

	private void push(LuaValue value) {
		stack.add(value);
	}

	public void pop(int count) {
		stack.subList(stack.size() - count, stack.size()).clear();
	}

	public void pushValue(int index) {
		push(value(index));
	}

	public void pushString(String s) {
		push(LuaValue.valueOf(s));
	}

	public void pushBoolean(boolean b) {
		push(LuaValue.valueOf(b));
	}

	public void pushInteger(int n) {
		push(LuaValue.valueOf(n));
	}

	public boolean isString(int index) {
		return value(index).isstring();
	}

	public String toString(int index) {
		return isString(index) ? value(index).tojstring() : null;
	}

	public void checkType(int index, LuaType type) {
		if (value(index).type() != type.ordinal()) {
			throw new LuaError("bad argument #" + index + " (" + type + " expected, got " + value(index).typename() + ")");
		}
	}

	public String checkString(int index) {
		return value(index).checkjstring();
	}

	public double checkNumber(int index) {
		return value(index).checkdouble();
	}

	public int ref(int index) {
		value(index).rawset(++nextRef, value(-1));
		pop(1);
		return nextRef;
	}

	public void unref(int index, int reference) {
		value(index).rawset(reference, LuaValue.NIL);
	}

	public void rawGet(int index, int key) {
		push(value(index).rawget(key));
	}

	/** Compiles a chunk and pushes it as a function. */
	public void load(String chunk, String chunkName) {
		push(globals.load(chunk, chunkName));
	}

	/** Calls the function below the top nargs values with them, and pushes nresults of its results (-1: all). */
	public void call(int nargs, int nresults) {
		int f = stack.size() - nargs - 1;
		Varargs results = stack.get(f).invoke(LuaValue.varargsOf(stack.subList(f + 1, stack.size()).toArray(new LuaValue[0])));
		stack.subList(f, stack.size()).clear();
		int n = nresults < 0 ? results.narg() : nresults;
		for (int i = 1; i <= n; i++) push(results.arg(i));
	}

	/** Sets the functions into the table of the module (global, and loaded for require) and pushes that table. */
	public void register(String moduleName, NamedJavaFunction[] functions) {
		LuaTable module = new LuaTable();
		for (NamedJavaFunction function : functions) module.set(function.getName(), wrap(function));
		globals.set(moduleName, module);
		globals.get("package").get("loaded").set(moduleName, module);
		push(module);
	}

	private LuaValue wrap(final JavaFunction function) {
		return new VarArgFunction() {
			@Override
			public Varargs invoke(Varargs args) {
				int callerBase = base;
				base = stack.size();
				for (int i = 1; i <= args.narg(); i++) push(args.arg(i));
				try {
					int n = function.invoke(LuaState.this);
					return LuaValue.varargsOf(stack.subList(stack.size() - n, stack.size()).toArray(new LuaValue[0]));
				} finally {
					stack.subList(base, stack.size()).clear();
					base = callerBase;
				}
			}
		};
	}
}
