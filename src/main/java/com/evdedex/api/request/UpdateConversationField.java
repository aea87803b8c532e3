/*
 * Builds the request that changes one field of a conversation: its stage or state, a satisfaction
 * rating, its time-to-response setting, a dialog's state or a participant. Each constructor fills
 * only the members one kind of change needs, and the field string decides which members putBody
 * reads. The body holds the conversation id and a conversationField object that always names the
 * field, plus the keys for that kind of change.
 */
package com.evdedex.api.request;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.CsatStatus;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.messaging.model.AmsDialogs;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateConversationField extends AbstractRequest {

	public static final String UPDATE_CONVERSATION_FIELD_TYPE = "cm.UpdateConversationField";

	public static final String CONVERSATION_ID = "conversationId";
	public static final String CONVERSATION_FIELD = "conversationField";
	public static final String CONVERSATION_STAGE = "stage";
	@Deprecated
	public static final String CONVERSATION_STATE = "conversationState";
	public static final String CONVERSATION_CSAT = "csatRate";
	public static final String CONVERSATION_CSAT_STATUS = "status";
	public static final String CONVERSATION_CSAT_RATE = "CSATRate";
	public static final String CONVERSATION_CSAT_YESNO_VALUE = "csatResolutionConfirmation";
	public static final String FIELD = "field";
	public static final String CONVERSATION_STAGE_FIELD = "Stage";
	@Deprecated
	private static final String CONVERSATION_STATE_FIELD = "ConversationStateField";
	public static final String DIALOG_CHANGE_FIELD = "DialogChange";

	/**
	 * Picks the field name for a state change: "Stage" when AmsDialogs.isUmsSupportingDialogs()
	 * returns true, otherwise "ConversationStateField". The two results match the two state cases
	 * in putBody, which write "stage" and "conversationState" respectively.
	 */
	public static String CONVERSATION_STATE_FIELD() {
        if ((AmsDialogs.isUmsSupportingDialogs())) {
            return CONVERSATION_STAGE_FIELD;
        } else {
            return CONVERSATION_STATE_FIELD;
        }
    }

	public static final String PARTICIPANTS_CHANGE_FIELD = "ParticipantsChange";
	public static final String TTR_FIELD = "TTRField";

	public static final String TTR = "ttrType";
	private static final String TTR_VALUE = "value";

	public String conversationId;
	public TTRType ttrType;
	public int ttrValue;
	public String field;
	public ConversationState conversationState;
	public int csatNumberOfStars;
	public int csatYesNoValue;
	public CsatStatus csatStatus;
	private String closingCause;
	public String type;
	public String dialogId;
	public DialogState dialogState;
	public String userId;
	public String role;
	private static final String UPDATE = "UPDATE";

	/**
	 * Used for DialogChange. It is the only constructor that sets type, to "UPDATE", which putBody
	 * writes as the change type.
	 */
	public UpdateConversationField(String dialogId, String conversationId, String field,
	                               String closingCause, DialogState dialogState) {
		this.type = UPDATE;
		this.closingCause = closingCause;
		this.conversationId = conversationId;
		this.dialogId = dialogId;
		this.field = field;
		this.dialogState = dialogState;
	}

	/**
	 * Used for a state or stage change.
	 */
	public UpdateConversationField(String conversationId, String field, ConversationState conversationState) {
		this.conversationId = conversationId;
		this.field = field;
		this.conversationState = conversationState;
	}

	/**
	 * Used for a CSAT rating. A csatNumberOfStars of -1 means no rating, and a csatYesNoValue of 1
	 * sends true while any other non-negative value sends false.
	 */
	public UpdateConversationField(String conversationId, String field, int csatNumberOfStars, int csatYesNoValue, CsatStatus csatStatus) {
		this.conversationId = conversationId;
		this.field = field;
		this.csatNumberOfStars = csatNumberOfStars;
		this.csatYesNoValue = csatYesNoValue;
		this.csatStatus = csatStatus;
	}

	/**
	 * Used for a TTR change. ttrValue is sent unchanged next to the type name.
	 */
	public UpdateConversationField(String conversationId, String field, TTRType ttrType, int ttrValue) {
		this.conversationId = conversationId;
		this.field = field;
		this.ttrType = ttrType;
		this.ttrValue = ttrValue;
	}

	/**
	 * field must be non-null, because a switch on a null String throws NullPointerException. Each
	 * case reads only the fields its own constructor sets. Stage and ConversationStateField need
	 * conversationState, CSATRate needs csatStatus, TTRField needs ttrType, and DialogChange needs
	 * dialogId and dialogState. ParticipantsChange reads the public type, userId and role. Using
	 * the wrong constructor for a field throws NullPointerException. An unrecognised field sends
	 * only the conversation id and the field name.
	 */
	@Override
	protected final void putBody(JSONObject message) throws JSONException {
		params.put(CONVERSATION_ID, conversationId);
		JSONObject conversationField = new JSONObject();
		conversationField.put(FIELD, field);

		switch (field) {
			case CONVERSATION_STAGE_FIELD:
				// Enum values are sent by name(), so renaming a ConversationState constant changes
				// what goes over the wire.
				conversationField.put(CONVERSATION_STAGE, conversationState.name());
				break;
			case CONVERSATION_STATE_FIELD:
				conversationField.put(CONVERSATION_STATE, conversationState.name());
				break;
			case CONVERSATION_CSAT_RATE:
				// a negative yes/no value means no resolution confirmation was given
				if (csatYesNoValue >= 0) {
					conversationField.put(CONVERSATION_CSAT_YESNO_VALUE, (csatYesNoValue == 1));
				}
				// A rating of -1 is sent as JSON null, giving {"csatRate": null}, while 4 gives
				// {"csatRate": 4}. With csatYesNoValue 0 the confirmation is sent as false.
				if (csatNumberOfStars == -1) {
					conversationField.put(CONVERSATION_CSAT, JSONObject.NULL);
				} else {
					conversationField.put(CONVERSATION_CSAT, csatNumberOfStars);
				}
				conversationField.put(CONVERSATION_CSAT_STATUS, csatStatus.name());
				break;
			case TTR_FIELD:
				conversationField.put(TTR, ttrType.name());
				conversationField.put(TTR_VALUE, ttrValue);
				break;
			case DIALOG_CHANGE_FIELD:
				JSONObject dialog = new JSONObject();
				dialog.put("dialogId", dialogId);
				dialog.put("state", dialogState.name());
				// Only a CLOSE state adds closedBy, and its value is always CONSUMER.
				if (dialogState == DialogState.CLOSE) {
					dialog.put("closedBy", CloseReason.CONSUMER.name());
				}
				// DialogChange repeats the conversation id inside conversationField, alongside the
				// top-level copy.
				conversationField.put(CONVERSATION_ID, conversationId);
				conversationField.put("type", type);
				conversationField.put("dialog", dialog);
				break;
			case PARTICIPANTS_CHANGE_FIELD:
				conversationField.put("type", type);
				conversationField.put("userId", userId);
				conversationField.put("role", role);
				break;
		}

		// conversationField is attached after the switch, so every case, an unmatched one
		// included, ends in the same body shape.
		params.put(CONVERSATION_FIELD, conversationField);
		message.put("body", params);
	}

	@Override
	public String getMessageType() {
		return UPDATE_CONVERSATION_FIELD_TYPE;
	}
}
