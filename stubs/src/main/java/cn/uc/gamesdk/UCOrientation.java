/* Stand-in for the UC game SDK (cn.uc.gamesdk): the screen orientation. */
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE
}
