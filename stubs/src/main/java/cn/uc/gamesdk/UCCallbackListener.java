/* Stand-in for the UC game SDK (cn.uc.gamesdk): what the SDK answers, a status code and data. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
