/* Stand-in for JNLua (com.naef.jnlua): a Java function registered under its name. */
package com.naef.jnlua;

public interface NamedJavaFunction extends JavaFunction {
	String getName();
}
