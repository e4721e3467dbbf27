/* Stand-in for TalkingData game analytics (com.tendcloud.tenddata): virtual currency; logs what it is given. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
	public static void onReward(double amount, String reason) {
		Log.d(TalkingDataGA.TAG, "reward " + amount + " " + reason);
	}
}
