/* Stand-in for the Batch SDK (com.batch.android): why a redeem failed. */
package com.batch.android;

public enum FailReason {
	NOT_STARTED, UNKNOWN_CODE
}
