package com.velneria.games.niya.common.purchase;

/**
 * What purchase hands back to Lua as JSON: state is "purchased", "cancelled" or "failed".
 */
public class Transaction {
	public String state;
	private String productIdentifier;
	private String receipt;
	private String identifier;
	private String signature;

	public void setProductIdentifier(String productIdentifier) {
		this.productIdentifier = productIdentifier;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
