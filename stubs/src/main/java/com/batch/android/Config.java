/* Stand-in for the Batch SDK (com.batch.android): the SDK's configuration, its API key. */
package com.batch.android;

public class Config {
	final String apiKey;

	public Config(String apiKey) {
		this.apiKey = apiKey;
	}
}
