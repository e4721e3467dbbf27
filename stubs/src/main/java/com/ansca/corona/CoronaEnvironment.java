/* Stand-in for the Corona engine (com.ansca.corona): the current activity and the runtime listeners. */
package com.ansca.corona;

import java.util.ArrayList;
import java.util.List;

public final class CoronaEnvironment {
	static CoronaActivity activity;
	static final List<CoronaRuntimeListener> listeners = new ArrayList<CoronaRuntimeListener>();

	public static CoronaActivity getCoronaActivity() {
		return activity;
	}

	public static void addRuntimeListener(CoronaRuntimeListener listener) {
		// An application created anew (one per Robolectric test) replaces the listener of its class.
		for (int i = listeners.size() - 1; i >= 0; i--) {
			if (listeners.get(i).getClass() == listener.getClass()) listeners.remove(i);
		}
		listeners.add(listener);
	}
}
