/* Stand-in for the Batch SDK (com.batch.android): what was wrong with a redeemed code. */
package com.batch.android;

public class CodeErrorInfo {
	public enum Type {
		UNKNOWN_CODE
	}

	private final Type type;

	CodeErrorInfo(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
