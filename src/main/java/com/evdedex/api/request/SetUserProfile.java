/*
 * Sends a user profile update, letting the profile object write its own fields into the body.
 */
package com.evdedex.api.request;

import com.evdedex.api.response.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUserProfile extends AbstractRequest {

	private static final String TAG = "SetUserProfile";

	public UserProfile currentProfile;

	public SetUserProfile(UserProfile currentProfile) {
		this.currentProfile = currentProfile;
	}

	/**
	 * currentProfile must be non-null. Its addToJson fills params, which is then attached as
	 * "body".
	 */
	@Override
	protected final void putBody(JSONObject message) throws JSONException {
		currentProfile.addToJson(params);
		message.put("body", params);
	}

	@Override
	public String getMessageType() {
		return "userprofile.SetUserProfile";
	}
}
