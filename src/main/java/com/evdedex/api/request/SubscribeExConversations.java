/*
 * Builds a subscription request for conversations, filtered by consumer, brand, agents,
 * update-time window, maximum response time and state, and reads back the subscription id. putBody
 * turns sentinel values into JSON null: -1 for either time bound and any non-positive maxETTR. The
 * Response rejects a reply without a usable id, so every constructed Response carries a non-empty
 * subscriptionId.
 */
package com.evdedex.api.request;

import android.text.TextUtils;

import com.evdedex.api.response.AbstractResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeExConversations extends AbstractRequest {

	private static final String SUBSCRIBE_EX_CONVERSATIONS_TYPE = "cqm.SubscribeExConversations";
	private static final String TAG = "SubscribeExConversations";
	private static final String BODY_AGENT_IDS 				= "agentIds";
	private static final String BODY_CONSUMER_ID 			= "consumerId";
	private static final String BODY_BRAND_ID 				= "brandId";
	private static final String BODY_MAX_TTR 				= "maxETTR";
	private static final String BODY_CONV_STATE 			= "convState";
	private static final String BODY_CONV_STAGE 			= "stage";
	private static final String BODY_MAX_LAST_UPDATE_TIME 	= "maxLastUpdatedTime";
	private static final String BODY_MIN_LAST_UPDATE_TIME 	= "minLastUpdatedTime";

	public long maxLastUpdatedTime;
	public long minLastUpdatedTime;
	public String consumerId = null;
	public String[] agentIds;
	public String brandId;
	public int maxETTR;
	public String[] convStage;

	/**
	 * The convState argument is stored in convStage, and maxTTR is stored in maxETTR.
	 */
	public SubscribeExConversations(String consumerId, long maxLastUpdatedTime, long minLastUpdatedTime, String[] agentIds, String brandId, int maxTTR, String []convState) {
		this.consumerId = consumerId;
		this.maxLastUpdatedTime = maxLastUpdatedTime;
		this.maxLastUpdatedTime = maxLastUpdatedTime;
		this.minLastUpdatedTime = minLastUpdatedTime;
		this.agentIds = agentIds;
		this.brandId = brandId;
		this.maxETTR = maxTTR;
		this.convStage = convState;
	}

	/**
	 * agentIds and convStage must be non-null because their lengths are read, and an empty array
	 * becomes an empty JSON array. For example, maxETTR 0 sends null while 30 sends 30, and
	 * minLastUpdatedTime -1 sends null.
	 */
	@SuppressWarnings("UnnecessaryBoxing")
	@Override
	protected final void putBody(JSONObject message) throws JSONException {
		params.put(BODY_MAX_LAST_UPDATE_TIME,  (maxLastUpdatedTime != -1) ? Long.valueOf(maxLastUpdatedTime) : JSONObject.NULL);
		params.put(BODY_MIN_LAST_UPDATE_TIME,  (minLastUpdatedTime != -1) ? Long.valueOf(minLastUpdatedTime) : JSONObject.NULL);

		JSONArray agentList = new JSONArray();
		for (int i =0; i < agentIds.length; i++){
			agentList.put(agentIds[i]);
		}
		params.put(BODY_AGENT_IDS, agentList);
		params.put(BODY_CONSUMER_ID, consumerId);
		params.put(BODY_BRAND_ID, brandId);
		params.put(BODY_MAX_TTR, (maxETTR>0) ? Integer.valueOf(maxETTR) : JSONObject.NULL);

		// The same state list is written under both "convState" and "stage".
		JSONArray convStateList = new JSONArray();
		for (int i =0; i < convStage.length; i++){
			convStateList.put(convStage[i]);
		}
		params.put(BODY_CONV_STATE, convStateList);
		params.put(BODY_CONV_STAGE, convStateList);
		message.put("body", params);
	}

	@Override
	public String getMessageType() {
		return SUBSCRIBE_EX_CONVERSATIONS_TYPE;
	}


	public static class Response extends AbstractResponse {
		public static final String SUBSCRIBE_EX_CONVERSATIONS_RESPONSE_TYPE = "cqm.SubscribeExConversationsResponse";

		public static final String SUBSCRIPTION_ID = "subscriptionId";
		private Body body = new Body();

		/**
		 * getString throws JSONException if the id is absent. The TextUtils.isEmpty check then
		 * turns an empty id into a JSONException too, so both cases reach callers as one exception
		 * type.
		 */
		public Response(JSONObject message) throws JSONException {
			super(message);
			JSONObject responseBody = message.getJSONObject("body");
			body.subscriptionId = responseBody.getString(SUBSCRIPTION_ID);
			if (TextUtils.isEmpty(body.subscriptionId)) {
				throw (new JSONException("no subscription id"));
			}
		}

		@Override
		public Object getBody() {
			return body;
		}

		public static class Body {
			public String subscriptionId;
		}

	}
}
