/*
 * Static helpers that check how the app was signed and installed. check hashes each signing
 * certificate of the running package with SHA-1, Base64-encodes the digest, and returns true on
 * the first match with param. verifyInstaller reports whether the installer package name starts
 * with com.android.vending. main prints the MD5 of a fixed string as hex.
 */
package com.velneria.games.niya.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;

public class NiyaAppUtil {
	private static final String TAG = "NiyaAppUtil";
	private static final String PLAY_STORE_APP_ID = "com.android.vending";
	private static final int   VALID = 0;
	private static final int   INVALID = 1;

	public static boolean check(Context context, String param) {
		boolean result = false;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
		
			
			for (Signature signature : packageInfo.signatures) {

				byte[] publicKey = signature.toByteArray();

				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// Base64.DEFAULT ends the encoded string with a newline, so param must carry that
				// newline to match; matching ignores case.
				String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				Log.d(TAG, "SIGNATURE:" + currentSignature + " len is:" + currentSignature.length());
				if (param.equals(currentSignature)|| param.equalsIgnoreCase(currentSignature)) {
					Log.d(TAG, "check is equal.");
					return true;
				} 
				
				
			}
		} catch (Exception e) {
			// Any lookup or digest error is logged and the method falls through to return false.
			Log.e(TAG, e.toString());
		}	
		
		Log.e(TAG, "Invalid app");
		return result;
	}

	public static boolean verifyInstaller(Context context){

		PackageManager pm = context.getPackageManager();
		String installer = pm.getInstallerPackageName(context.getPackageName());

		// A manually installed application may not have an installer set at all
		Log.d(TAG+"==","installer:"+(null == installer?"none":installer));		
		return installer != null && installer.startsWith(PLAY_STORE_APP_ID);
	}
	
	public static void main(String[] args) throws Exception {
		String s="YOUR_APP_KEY#YOUR_APP_SECRET";  

        MessageDigest m=MessageDigest.getInstance("MD5");  

	    m.update(s.getBytes(),0,s.length());  

	    // Signum 1 makes BigInteger read the digest as a positive number, and toString(16) writes
	    // it in hex without leading zeros.
	    System.out.println("MD5: "+new BigInteger(1,m.digest()).toString(16));  
	}
	
}
