/*
 * Exposes a Lua function named purchase that starts a UC SDK payment and later calls a Lua
 * callback with the outcome. invoke expects a Lua function at stack slot 1 and a JSON pay-info
 * string at slot 2. It stores a registry reference to the function, parses the JSON into payInfo,
 * and schedules doSdkPay on the UI thread. doSdkPay creates a fresh Transaction, and the SDK
 * callback sets its state and sends the task through the dispatcher. The task runs on the Corona
 * runtime, fills the transaction from payInfo and the raw JSON, and hands it to Lua as a string.
 * The task, dispatcher, payInfo, transaction and doneFlag all live in fields, so each invoke
 * replaces those left by the call before it.
 */
package com.velneria.games.common;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.google.gson.Gson;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.niya.common.purchase.NiyaPayInfo;
import com.velneria.games.niya.common.purchase.Transaction;

public class DoPurchase implements NamedJavaFunction {
	private static final String LOG_TAG = "Purchase";
	/**
	 * Static, so a new invoke overwrites them, and the SDK callback sends whichever task is
	 * current when it fires.
	 */
	private static CoronaRuntimeTask task = null;
	private static CoronaRuntimeTaskDispatcher dispatcher = null;
	Activity activity;
	private NiyaPayInfo payInfo = new NiyaPayInfo();
	/**
	 * Set when the SDK reports success or the -10 failure; a later -500 status reaches Lua only
	 * while this is still false.
	 */
	private boolean doneFlag = false;
	
	private String oriPayInfoJson;

	private Transaction transaction;

	@Override
	public String getName() {
		return "purchase";
	}

	@Override
	public int invoke(LuaState luaState) {
		try {
			// Reset for each call; if the Lua function check below fails, they stay null.
			task = null;
			dispatcher = null;
			doneFlag = false;
			Log.d(LOG_TAG, "purchase invoke");

			int luaFunctionStackIndex = 1;
			try {
				luaState.checkType(luaFunctionStackIndex, LuaType.FUNCTION);
			} catch (Exception ex) {
				Log.d(LOG_TAG, "checkType error" + ex.toString());
				ex.printStackTrace();
				return 0;
			}
			Log.d(LOG_TAG, "purchase invoke2");
			luaState.pushValue(luaFunctionStackIndex);
			// ref pops the copied function and returns a registry key; the task fetches the
			// function with it and then frees it.
			final int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);

			dispatcher = new CoronaRuntimeTaskDispatcher(luaState);
			task = new CoronaRuntimeTask() {
				@Override
				public void executeUsing(CoronaRuntime runtime) {

					try {
						LuaState luaState = runtime.getLuaState();
						// The function stays on the stack after unref, ready for the call below.
						luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
						luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);

						// Stays empty when there is no transaction, so Lua then receives an empty
						// string.
						String result = "";
						if(transaction != null){
							Log.d(LOG_TAG, "transaction is not null");
							transaction.setProductIdentifier(payInfo.getProductId());
							transaction.setReceipt(oriPayInfoJson);
							transaction.setIdentifier(payInfo.getAppOrderId());
							transaction.setSignature(payInfo.getChannelUid());				
							Gson gson = new Gson();
							result = gson.toJson(transaction);
							Log.d(LOG_TAG,result);
							// Wraps the Gson output so Lua gets an object with a single
							// transaction key holding the serialized fields.
							result = "{\"transaction\":" + result +"}";
						}		
						luaState.pushString(result);
						// One argument and no results; this runs on the Corona runtime, where the
						// dispatcher executes the task.
						luaState.call(1, 0);

					} catch (Exception ex) {
						Log.e(LOG_TAG, "executeUsing error: " + ex.toString());
						ex.printStackTrace();
					}
				}
			};

			String payInfoStr = luaState.checkString(2);
			Log.d(LOG_TAG, String.format("Pay info [%1$s]", payInfoStr));
			
			oriPayInfoJson = payInfoStr;

			Gson gson = new Gson();
			// checkString above throws if slot 2 is not a string, and the outer catch only logs
			// it, so no Lua callback follows.
			payInfo = gson.fromJson(payInfoStr, NiyaPayInfo.class);

			// Errors thrown while starting the payment are only logged, and no Lua callback is
			// sent for them.
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						doSdkPay(true);					
					} catch (Exception e) {						
						Log.e(LOG_TAG, "error: " + e.toString());
					}
				}
			});
		} catch (Exception ex) {
			Log.e(LOG_TAG, "error: " + ex.toString());
			ex.printStackTrace();
		}

		return 0;
	}

	/**
	 * Builds the SDK order from payInfo: the custom info is custOrderId=<appOrderId>, the amount
	 * is parsed from the money string (e.g. "6" becomes 6.0f, while a non-numeric string throws
	 * NumberFormatException to the UI-thread catch), the notify URL is baseUrl followed by
	 * ucjyNotify, and appOrderId is also the CP transaction number.
	 */
	protected void doSdkPay(final boolean isLandScape) throws Exception {
		activity = CoronaEnvironment.getCoronaActivity();
		Log.d(LOG_TAG, "do buy now: " + payInfo.getMoneyAmount());

		PaymentInfo pInfoUc = new PaymentInfo();
		pInfoUc.setCustomInfo("custOrderId=" +payInfo.getAppOrderId()); 
		float payAmount = Float.valueOf(payInfo.getMoneyAmount());
		pInfoUc.setAmount(payAmount);
		pInfoUc.setNotifyUrl(payInfo.getBaseUrl() + 
				"ucjyNotify");
		Log.d(LOG_TAG, "notify url: " + pInfoUc.getNotifyUrl());
		
		pInfoUc.setTransactionNumCP(payInfo.getAppOrderId());
		// A fresh Transaction for each payment; the SDK callback sets its state before the task
		// serializes it.
		transaction = new Transaction();
		
		try {
			UCGameSDK.defaultSDK().pay(activity.getApplicationContext(),pInfoUc,new UCCallbackListener<OrderInfo>() {
				@Override
				public void callback(int statuscode, OrderInfo orderInfo) {
					// Maps status codes to states: 0 is purchased, -10 is failed, -500 is
					// cancelled, and any other code is failed. Every branch sends the task except
					// a -500 that arrives after doneFlag is set.
					if (statuscode == -10) {
						Log.d(LOG_TAG, "do buy error111: ");
						transaction.state = "failed";
						doneFlag = true;
						dispatcher.send(task);
					} else if (statuscode == 0){
						transaction.state = "purchased";
						Log.d(LOG_TAG, "do buy successfully: ");
						doneFlag = true;
						dispatcher.send(task);
					} else if (statuscode == -500){
						transaction.state = "cancelled";
						Log.d(LOG_TAG, "do buy error222: ");
						if(!doneFlag){
							dispatcher.send(task);
						}						
					}else{
						//unknown
						transaction.state = "failed";
						dispatcher.send(task);
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {
			
		}
	}
}
