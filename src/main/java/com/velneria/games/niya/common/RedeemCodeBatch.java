/*
 * Exposes a Lua function redeemCodeBatch that redeems a code through Batch Unlock and calls a Lua
 * callback with what the offer grants. invoke expects the Lua function at slot 1 and the code at
 * slot 2. It stores the function in the registry and builds a task bound to a fresh
 * RedeemCodeBatch that holds the results. The Batch listener fills those results on success, or
 * sets an error on failure, and then sends the task. The task runs on the Corona runtime and calls
 * the Lua function with eight values.
 */
package com.velneria.games.niya.common;

import android.util.Log;

import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.batch.android.Batch;
import com.batch.android.BatchCodeListener;
import com.batch.android.CodeErrorInfo;
import com.batch.android.FailReason;
import com.batch.android.Feature;
import com.batch.android.Offer;
import com.batch.android.Resource;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RedeemCodeBatch implements NamedJavaFunction {
	private static final String LOG_TAG = "Batch";
	/**
	 * Feature, coin and diamond references are compared exactly against these lists, e.g. "Coins"
	 * matches none of them. Only the hero and soldier checks upper-case the reference first, so
	 * "herostone" still matches.
	 */
	private static final List<String> featureReference_RemoveAds = Arrays.asList("REMOVEAD","REMOVEADS");
	private static final List<String> resourceReference_Coin = Arrays.asList("COIN","COINS","GOLD","GOLDS");
	private static final List<String> resourceReference_Diamond = Arrays.asList("DIAMOND","DIAMONDS","GEM","GEMS");
	private static final List<String> resourceReference_Hero = Arrays.asList("HEROSTONE");
	private static final List<String> resourceReference_Soldier = Arrays.asList("SOLDIERSTONE");
	private static CoronaRuntimeTask task = null;
	private static CoronaRuntimeTaskDispatcher dispatcher = null;
	private String error = "";
	private String reference = "";
	private boolean removeAds = false;
	private int coinsAmount = 0;
	private int diamondsAmount = 0;
	private String stoneType;
	private String type;
	private int stoneAmount = 0;

	@Override
	public String getName() {
		return "redeemCodeBatch";
	}

	@Override
	public int invoke(LuaState luaState) {
		// Each call keeps its own results, task and dispatcher, so its reply reaches its own listener.
		final RedeemCodeBatch result = new RedeemCodeBatch();
		try {
			// Only the static fields are cleared here; this call uses the final local task and
			// dispatcher declared below.
			task = null;
			dispatcher = null;
			result.error="";
			result.reference="";
			result.removeAds = false;
			result.coinsAmount = 0;
			result.diamondsAmount = 0;
			result.stoneType = "";
			result.type = "";
			result.stoneAmount = 0;
			Log.d(LOG_TAG, "Redeem Code invoke");

			int luaFunctionStackIndex = 1;
			try {
				luaState.checkType(luaFunctionStackIndex, LuaType.FUNCTION);
			} catch (Exception ex) {
				Log.d(LOG_TAG, "checkType error" + ex.toString());
				ex.printStackTrace();
				// Without a function at slot 1 the call returns with nothing stored in the
				// registry and no redemption started.
				return 0;
			}
			Log.d(LOG_TAG, "Redeem Code invoke2");
			luaState.pushValue(luaFunctionStackIndex);
			// ref pops the pushed copy and returns the key the task uses to fetch the function and
			// then free it.
			final int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);

			final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(luaState);
			final CoronaRuntimeTask task = new CoronaRuntimeTask() {
				public void executeUsing(CoronaRuntime runtime) {

					try {
						LuaState luaState = runtime.getLuaState();
						luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
						luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
						
						// A null value, e.g. an offer with no type parameter, becomes an empty
						// string before it is pushed.
						result.error = (result.error == null)?"":result.error;
						result.reference = (result.reference == null)?"":result.reference;
						result.type = (result.type == null)?"":result.type;
						
						// The push order fixes the Lua argument order: error, reference,
						// removeAds, coins, diamonds, stoneType, type, stoneAmount. call(8, 0)
						// passes all eight and discards any results.
						luaState.pushString(result.error);
						luaState.pushString(result.reference);
						luaState.pushBoolean(result.removeAds);
						luaState.pushInteger(result.coinsAmount);
						luaState.pushInteger(result.diamondsAmount);
						luaState.pushString(result.stoneType);
						luaState.pushString(result.type);
						luaState.pushInteger(result.stoneAmount);
						luaState.call(8, 0);

					} catch (Exception ex) {
						Log.e(LOG_TAG, "Redeem Code executeUsing error: " + ex.toString());
						ex.printStackTrace();
					}
				}
			};
			
			// checkString throws if slot 2 is not a string; the outer catch logs it, and no
			// callback reaches Lua.
			String code = luaState.checkString(2);
			Log.d(LOG_TAG, String.format("Redeem Code [%1$s]", code));
			
			Batch.Unlock.redeemCode(code, new BatchCodeListener() {
				@Override
				public void onRedeemCodeSuccess(String code, Offer offer) {
					// error keeps its empty default on this path.
					result.reference = offer.getOfferReference();
					
					Iterator<Feature> itFeature = offer.getFeatures().iterator();
			        while (itFeature.hasNext()) {
			        	Feature feature = itFeature.next();
			            String featureRef = feature.getReference();
			            feature.getValue();
			            
			            if(featureReference_RemoveAds.contains(featureRef)){
			            	result.removeAds = true;
			            }
			        }
			        
			        
			        Iterator<Resource> it = offer.getResources().iterator();
			        while (it.hasNext()) {
			            Resource resource = it.next();
			            String resourceRef = resource.getReference();
			            int quantity = resource.getQuantity();
			            
	            		Log.e(LOG_TAG, "resourceRef is: " + resourceRef);
			            // When several resources match the same list, the last quantity wins, e.g.
			            // COIN 5 followed by GOLD 10 gives coinsAmount 10.
			            if(resourceReference_Coin.contains(resourceRef)){	            	    	
			            	result.coinsAmount = quantity;
			            }
			            if(resourceReference_Diamond.contains(resourceRef)){
			            	result.diamondsAmount = quantity;
			            }
			            
			            // Hero and soldier stones share stoneType and stoneAmount, so a later
			            // matching resource overwrites an earlier one. type comes from the offer's
			            // additional parameter named type.
			            if(resourceReference_Hero.contains(resourceRef.toUpperCase())){
			            	result.stoneType = "hero";
			            	result.stoneAmount = quantity;
			            	Map<String, String> map = offer.getOfferAdditionalParameters();
			            	result.type =  map.get("type");
			            }
			            if(resourceReference_Soldier.contains(resourceRef.toUpperCase())){
			            	result.stoneType = "soldier";
			            	result.stoneAmount = quantity;			            	
			            	Map<String, String> map = offer.getOfferAdditionalParameters();
			            	result.type =  map.get("type");
			            }
			        }
					Log.e(LOG_TAG, "Redeem Code Success: " + result.reference);
					// The dispatcher queues the task to run on the Corona runtime thread rather
					// than on the Batch listener's thread.
					dispatcher.send(task);
				}

				@Override
				public void onRedeemCodeFailed(String code, FailReason reason, CodeErrorInfo infos) {
					Log.e(LOG_TAG, "Redeem Code Failed: " + code);
					Log.e(LOG_TAG, "FailReason = " + (reason == null ? "null" : reason.toString()));
					Log.e(LOG_TAG, "CodeErrorInfo = " + (infos == null ? "null" : infos.getType()));
					// With no error info the error becomes SERVER_ERROR, otherwise it is the error
					// type as a string; every other result keeps its default.
					result.error = (infos == null)?"SERVER_ERROR":infos.getType().toString();
					dispatcher.send(task);
				}
			});
			
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Redeem Code error: " + ex.toString());
			ex.printStackTrace();
		}

		return 0;
	}

}
