/* Stand-in for the UC game SDK (cn.uc.gamesdk): the SDK's log level. */
package cn.uc.gamesdk;

public enum UCLogLevel {
	ERROR
}
