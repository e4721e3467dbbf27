/* Stand-in for the Batch SDK (com.batch.android): what a redeemed code gives, as read from batch-codes.json. */
package com.batch.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Offer {
	private String reference;
	private Map<String, String> features;
	private Map<String, Integer> resources;
	private Map<String, String> parameters;

	public String getOfferReference() {
		return reference;
	}

	public List<Feature> getFeatures() {
		List<Feature> list = new ArrayList<Feature>();
		for (Map.Entry<String, String> e : features.entrySet()) list.add(new Feature(e.getKey(), e.getValue()));
		return list;
	}

	public List<Resource> getResources() {
		List<Resource> list = new ArrayList<Resource>();
		for (Map.Entry<String, Integer> e : resources.entrySet()) list.add(new Resource(e.getKey(), e.getValue()));
		return list;
	}

	public Map<String, String> getOfferAdditionalParameters() {
		return parameters;
	}
}
