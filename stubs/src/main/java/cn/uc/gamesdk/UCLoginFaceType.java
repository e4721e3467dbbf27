/* Stand-in for the UC game SDK (cn.uc.gamesdk): the look of the sign-in screen. */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
