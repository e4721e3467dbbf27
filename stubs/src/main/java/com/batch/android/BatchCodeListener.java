/* Stand-in for the Batch SDK (com.batch.android): what a code redeem answers. */
package com.batch.android;

public interface BatchCodeListener {
	void onRedeemCodeSuccess(String code, Offer offer);
	void onRedeemCodeFailed(String code, FailReason reason, CodeErrorInfo infos);
}
