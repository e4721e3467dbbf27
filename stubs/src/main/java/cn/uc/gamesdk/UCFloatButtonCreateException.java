/* Stand-in for the UC game SDK (cn.uc.gamesdk): thrown where the float button can't be made. */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
