/*
 * Builds the cqm.UnsubscribeExConversations request. Its body holds only the subscription id given
 * to the constructor, under the "subscriptionId" key.
 */
package com.evdedex.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UnsubscribeExConversations extends AbstractRequest {

	private static final String SUBSCRIPTION_ID = "subscriptionId";
	private String subscriptionId = null;
	public static final String TAG = "UnsubscribeExConversations";

	public UnsubscribeExConversations(String id) {
		this.subscriptionId = id;
	}

	@Override
	protected final void putBody(JSONObject message) throws JSONException {
		params.put(SUBSCRIPTION_ID, subscriptionId);
		message.put("body", params);
	}

	@Override
	public String getMessageType() {
		return "cqm.UnsubscribeExConversations";
	}
}
