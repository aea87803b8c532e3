/*
 * Builds the request that asks for a page of messages in one dialog and parses its reply. putBody
 * turns the public fields into the outgoing body, and -1 in maxQuantity or olderThanSequence
 * leaves that key out. The nested Response turns a JSON array of events into
 * ContentEventNotification objects. It can read a full reply object or a bare array, and it drops
 * entries that fail to parse.
 */
package com.evdedex.api.request;

import com.evdedex.api.exception.BadMessageException;
import com.evdedex.api.response.AbstractResponse;
import com.evdedex.api.response.events.ContentEventNotification;
import com.evdedex.infra.log.LPMobileLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryMessages extends AbstractRequest {

	private static final String QUERY_MESSAGES_TYPE = ".ams.ms.QueryMessages";
	public static final String DIALOG_ID = "dialogId";
	public static final String ORIGINATOR_ID = "originatorId";
	public static final String MAX_QUANTITY = "maxQuantity";
	public static final String OLDER_THAN_SEQUENCE = "olderThanSequence";
	public static final String SEQUENCE1 = "sequence";
	public static final String NEWER_THAN_SEQUENCE = "newerThanSequence";
    public static final String EVENT = "event";
	public static final String BODY = "body";
	public static final String SEQUENCE = "sequence";
	public static final String SERVER_TIMESTAMP = "serverTimestamp";

	/**
	 * maxQuantity and olderThanSequence use -1 to mean not set. newerThanSequence has no such
	 * value and is sent whatever it holds.
	 */
	public String dialogId;
	public int maxQuantity;
	public long olderThanSequence;
	public long newerThanSequence;

	public QueryMessages(String dialogId, int maxQuantity, long olderThanSequence, long newerThanSequence) {
		this.dialogId = dialogId;
		this.maxQuantity = maxQuantity;
		this.olderThanSequence = olderThanSequence;
		this.newerThanSequence = newerThanSequence;
	}

	@Override
	protected final void putBody(JSONObject message) throws JSONException {
		params.put(DIALOG_ID, dialogId);
		if (maxQuantity != -1) {
			params.put(MAX_QUANTITY, maxQuantity);
		}
		if (olderThanSequence != -1) {
			params.put(OLDER_THAN_SEQUENCE, olderThanSequence);
		}
		params.put(NEWER_THAN_SEQUENCE, newerThanSequence);
		message.put(BODY, params);

	}

	public static class Response extends AbstractResponse {
		public static final String QUERY_MESSAGES_RESPONSE_TYPE = QUERY_MESSAGES_TYPE + "$Response";

		private static final String TAG = "QueryMessagesResponse";

		private ArrayList<ContentEventNotification> body;
		/**
		 * Reads the event array from the "body" key. getJSONArray throws JSONException if the key
		 * is missing or does not hold an array.
		 */
		public Response(JSONObject bodyEvents) throws JSONException {
			super(bodyEvents);
			JSONArray array = bodyEvents.getJSONArray(BODY);
			parseContent(array);
		}

		/**
		 * Parses an array that is already unwrapped, passing null to the superclass instead of a
		 * reply object.
		 */
		public Response(JSONArray arr) throws JSONException {
			super(null);
			parseContent(arr);
		}

		/**
		 * Keeps events in array order. An entry that throws BadMessageException is logged and
		 * skipped, so three entries with one bad give a list of two. An entry that is not a JSON
		 * object makes getJSONObject throw, which aborts the whole parse.
		 */
		private void parseContent(JSONArray arr) throws JSONException {
			body = new ArrayList<>(arr.length());
			for (int i = 0; i < arr.length(); i++) {
				JSONObject eventJSON = arr.getJSONObject(i);
				try {
					ContentEventNotification event = new ContentEventNotification(eventJSON);
					body.add(event);
				} catch (BadMessageException e) {
					LPMobileLog.w(TAG, "Bad message: " + e.getMessage());
				}
			}
		}

		@Override
		public ArrayList<ContentEventNotification> getBody() {
			return body;
		}
	}

	@Override
	public String getMessageType() {
		return QUERY_MESSAGES_TYPE;
	}
}
