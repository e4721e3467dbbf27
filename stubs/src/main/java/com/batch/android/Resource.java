/* Stand-in for the Batch SDK (com.batch.android): a quantity of a resource that an offer gives. */
package com.batch.android;

public class Resource {
	private final String reference;
	private final int quantity;

	Resource(String reference, int quantity) {
		this.reference = reference;
		this.quantity = quantity;
	}

	public String getReference() {
		return reference;
	}

	public int getQuantity() {
		return quantity;
	}
}
