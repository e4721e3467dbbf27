/* Stand-in for the UC game SDK (cn.uc.gamesdk.info): what a purchase asks for. */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private String customInfo;
	private float amount;
	private String notifyUrl;
	private String transactionNumCP;

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}

	@Override
	public String toString() {
		return amount + " for " + transactionNumCP + " (" + customInfo + "), notify " + notifyUrl;
	}
}
