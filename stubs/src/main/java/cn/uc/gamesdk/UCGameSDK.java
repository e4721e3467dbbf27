/* Stand-in for the UC game SDK (cn.uc.gamesdk): sign-in, billing and float button without UC's servers.
 * Billing answers unpaid (-500, the pay screen closed). An SDK made anew replaces the default one, as an app
 * started anew would have; only tests make one that answers paid. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static UCGameSDK sdk = new UCGameSDK();
	private boolean inited;
	private String sid;
	private UCCallbackListener<String> logoutListener;
	private Boolean floatButtonShown;

	protected UCGameSDK() {
		sdk = this;
	}

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static void check(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) throw new UCCallbackListenerNullException("listener is null");
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "orientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.d(TAG, "login UI " + type);
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		inited = info.getGameId() != 0;
		Log.d(TAG, "init game " + info.getGameId() + (inited ? ": ok" : ": no game id"));
		listener.callback(inited ? 0 : -100, inited ? "init ok" : "no game id");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!inited) {
			listener.callback(-10, "not inited");
			return;
		}
		sid = UUID.randomUUID().toString();
		Log.d(TAG, "login, session " + sid);
		listener.callback(0, "login ok");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		check(logoutListener);
		sid = null;
		Log.d(TAG, "logout");
		logoutListener.callback(0, "logout");
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.d(TAG, "pay " + info);
		listener.callback(inited ? -500 : -10, null);
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		Log.d(TAG, "exit confirmed");
		listener.callback(-702, "exit");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		if (!inited) throw new UCFloatButtonCreateException("not inited");
		floatButtonShown = false;
		Log.d(TAG, "float button created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) throws UCCallbackListenerNullException {
		if (floatButtonShown == null) {
			Log.d(TAG, "no float button to show or hide");
			return;
		}
		floatButtonShown = visible;
		Log.d(TAG, "float button " + (visible ? "shown at " + x + "," + y : "hidden"));
	}

	public void destoryFloatButton(Activity activity) {
		Log.d(TAG, floatButtonShown == null ? "no float button to destroy" : "float button destroyed");
		floatButtonShown = null;
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d(TAG, "extend data " + type + " " + data);
	}
}
