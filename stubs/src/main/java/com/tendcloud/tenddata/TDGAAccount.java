/* Stand-in for TalkingData game analytics (com.tendcloud.tenddata): the player's account; logs what it is given. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		Log.d(TalkingDataGA.TAG, "account " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountName(String name) {
		Log.d(TalkingDataGA.TAG, "account " + accountId + " name " + name);
	}

	public void setLevel(int level) {
		Log.d(TalkingDataGA.TAG, "account " + accountId + " level " + level);
	}

	public void setGameServer(String gameServer) {
		Log.d(TalkingDataGA.TAG, "account " + accountId + " game server " + gameServer);
	}
}
