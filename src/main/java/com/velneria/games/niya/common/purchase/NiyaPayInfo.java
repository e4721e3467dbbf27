package com.velneria.games.niya.common.purchase;

/**
 * The pay info that Lua hands to purchase, read from JSON.
 */
public class NiyaPayInfo {
	private String productId;
	private String appOrderId;
	private String channelUid;
	private String moneyAmount;
	private String baseUrl;

	public String getProductId() {
		return productId;
	}

	public String getAppOrderId() {
		return appOrderId;
	}

	public String getChannelUid() {
		return channelUid;
	}

	public String getMoneyAmount() {
		return moneyAmount;
	}

	public String getBaseUrl() {
		return baseUrl;
	}
}
