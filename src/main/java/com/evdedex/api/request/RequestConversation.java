/*
 * Asks for a conversation with no body content of its own and reads the new conversation id from
 * the reply.
 */
package com.evdedex.api.request;

import com.evdedex.api.response.AbstractResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestConversation extends AbstractRequest {

	public static final String CONVERSATION_ID = "conversationId";
	public static final String REQUEST_CONVERSATION_TYPE = "cm.RequestConversation";

	public RequestConversation() {
	}

	/**
	 * Writes nothing, so this class adds no "body" key to the message.
	 */
	@Override
	protected void putBody(JSONObject message) throws JSONException {
		// nothing
	}


	public static class Response extends AbstractResponse<Response.Body> {
		public static final String REQUEST_CONVERSATION_RESPONSE_TYPE = "cm.RequestConversationResponse";

		private Body body = new Body();

		/**
		 * The id comes from body.conversationId. A missing body object or id makes the getters
		 * throw JSONException, so no Response is built without an id.
		 */
		public Response(JSONObject message) throws JSONException {
			super(message);

			JSONObject bodyJson = message.getJSONObject("body");

			body.conversationId = bodyJson.getString(CONVERSATION_ID);
		}

		@Override
		public Body getBody() {
			return body;
		}

		@Override
		public String toString() {
			// Produces { response: { body: 'id' } }, with the id taken from Body.toString.
			return "{ response: { body: '" + getBody().toString() + "' } }";
		}

		// message data json structure
		public static class Body {
			public String conversationId;

			@Override
			public String toString() {
				return conversationId;
			}
		}
	}

	@Override
	public String getMessageType() {
		return REQUEST_CONVERSATION_TYPE;
	}
}
