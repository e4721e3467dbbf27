/*
 * Bridges a UC SDK logout to the Corona runtime. dologout stores a dispatcher and task, then asks
 * the SDK to log out. logoutListener, returned by getLogoutListener, sends the stored task on any
 * status code and then clears both fields, so a repeated callback sends nothing.
 */
package com.velneria.games.common;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;

public class LogoutProcess {

	private static CoronaRuntimeTask task = null;
	private static CoronaRuntimeTaskDispatcher dispatcher = null;

	static UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
		public void callback(int statuscode, String data) {
			switch (statuscode) {
			default:
				if (dispatcher != null && task != null) {
					dispatcher.send(task);
				} 
				dispatcher = null;
				task = null;
				break;
			}
		}
	};
	
	public static void dologout(CoronaRuntimeTaskDispatcher d, CoronaRuntimeTask t) {
		dispatcher = d;
		task = t;
		try {
			
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	public static UCCallbackListener<String> getLogoutListener() {
		return logoutListener;
	}
}
