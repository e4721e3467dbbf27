/* Stand-in for the UC game SDK (cn.uc.gamesdk): thrown where a listener is null. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException(String message) {
		super(message);
	}
}
