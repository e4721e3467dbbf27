/* Stand-in for the Corona engine (com.ansca.corona): work done with the runtime. */
package com.ansca.corona;

public interface CoronaRuntimeTask {
	void executeUsing(CoronaRuntime runtime);
}
