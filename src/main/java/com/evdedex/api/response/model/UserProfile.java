/*
 * Holds a participant's profile, built either from explicit names and a type or from server JSON,
 * and written back out by addToJson. Absent JSON fields stay null, except the user type, which
 * falls back to CONSUMER.
 */
package com.evdedex.api.response.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A participant's profile as the server sends it and as SetUserProfile writes it.
 */
public class UserProfile {

    public enum UserType {
        CONSUMER,
        AGENT,
        CONTROLLER,
        BRAND,
        SYSTEM
    }

    public String firstName;
    public String lastName;
    public String nickname;
    public String avatarUrl;
    public String description;
    public String phoneNumber;
    public String email;
    public UserType userType;

    /**
     * Leaves nickname, avatar, description, phone and email null until they are set.
     */
    public UserProfile(String firstName, String lastName, UserType userType) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userType = userType;
    }

    public UserProfile(JSONObject json) {
        firstName = json.optString("firstName", null);
        lastName = json.optString("lastName", null);
        nickname = json.optString("nickname", null);
        avatarUrl = json.optString("avatarUrl", null);
        description = json.optString("description", null);
        phoneNumber = json.optString("phoneNumber", null);
        email = json.optString("email", null);
        String type = json.optString("userType", null);
        // Starts at CONSUMER, so a missing or unmatched type such as "guest" keeps that value.
        userType = UserType.CONSUMER;
        if (type != null) {
            for (UserType t : UserType.values()) {
                // The match ignores case, so "agent" yields AGENT.
                if (t.name().equalsIgnoreCase(type)) {
                    userType = t;
                }
            }
        }
    }

    /**
     * Writes the set fields; null ones are left out.
     */
    public void addToJson(JSONObject json) throws JSONException {
        json.put("firstName", firstName);
        json.put("lastName", lastName);
        json.put("nickname", nickname);
        json.put("avatarUrl", avatarUrl);
        json.put("description", description);
        json.put("phoneNumber", phoneNumber);
        json.put("email", email);
        // Only userType needs a null check, because name() cannot be called on null.
        if (userType != null) {
            json.put("userType", userType.name());
        }
    }
}
