/*
 * Sends a request whose body is an empty JSON object and reads a reply whose body is a plain
 * string.
 */
package com.evdedex.api.request;

import com.evdedex.api.response.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqBody  extends AbstractRequest {

	private final static String TAG = "ReqBody";
	public static final String REQ_BODY_TYPE = ".ReqBody";

	@Override
	protected final void putBody(JSONObject message) throws JSONException {
		JSONObject body = new JSONObject();
		message.put("body", body);
	}

	public static class StringResp extends AbstractResponse<String> {
		public static final String REQ_BODY_RESPONSE_TYPE = "StringResponse";

		private String body;

		/**
		 * getString throws JSONException when the reply has no "body" key. toString returns that
		 * same string.
		 */
		public StringResp(JSONObject jsonObj) throws JSONException {
			super(jsonObj);
			body = jsonObj.getString("body");
		}

		@Override
		public String getBody() {
			return body;
		}

		@Override
		public String toString() {
			return getBody();
		}
	}

	@Override
	public String getMessageType() {
		return REQ_BODY_TYPE;
	}
}
