/*
 * Models one cloud push message carrying a notification text, positive and neutral action codes,
 * an optional target URL and a numeric id, and lets it travel inside Intents as a Parcelable. The
 * nested parser builds an instance from a received Intent's extras. The id is created lazily by
 * getMessageId and is written to the parcel, so a copy made from a parcel keeps the id only if
 * getMessageId ran before parcelling.
 */
package com.quatato.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.quatato.utils.QuatatoLogger;

import java.util.Locale;

/**
 * Represents cloud message with the message data, that's required to create user notification
 */
public class OneCloudMessage implements Parcelable {

    private final String oneMessage;
    private final String onePositiveCode;
    private final String oneNeutralCode;
    private final String oneTargetUrl;
    /**
     * Zero means no id has been assigned yet; see getMessageId.
     */
    private int messageId = 0;

    /**
     * @param oneMessage the content of notification text
     * @param onePositiveCode the positive action code
     * @param oneNeutralCode the neutral action code
     * @param oneTargetUrl the target URL
     */
    OneCloudMessage(String oneMessage, String onePositiveCode, String oneNeutralCode, String oneTargetUrl) {
        this.oneMessage = oneMessage;
        this.onePositiveCode = onePositiveCode;
        this.oneNeutralCode = oneNeutralCode;
        this.oneTargetUrl = oneTargetUrl;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: a four-element string array,
     * then the id. The array is preallocated at length 4, which matches the writer.
     */
    private OneCloudMessage(Parcel in) {
        final String[] data = new String[4];
        in.readStringArray(data);
        oneMessage = data[0];
        onePositiveCode = data[1];
        oneNeutralCode = data[2];
        oneTargetUrl = data[3];

        messageId = in.readInt();
    }

    @Nullable
    protected String getOneMessage() {
        return oneMessage;
    }

    @Nullable
    protected String getOnePositiveCode() {
        return onePositiveCode;
    }

    @Nullable
    protected String getOneNeutralCode() {
        return oneNeutralCode;
    }

    @Nullable
    protected String getOneTargetUrl() {
        return oneTargetUrl;
    }

    /**
     * Lazily takes the low 31 bits of System.nanoTime, so the id is never negative. For example,
     * 0x180000005 masked gives 5. A masked result of 0 leaves the id unassigned, so the next call
     * draws a new value.
     */
    protected int getMessageId() {
        if (messageId == 0) {
            messageId = (int) (System.nanoTime() & 0x7FFFFFFF);
        }
        return messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{
                this.oneMessage,
                this.onePositiveCode,
                this.oneNeutralCode,
                this.oneTargetUrl
        });
        // The current id is written as is, so it is 0 if getMessageId has not been called yet.
        dest.writeInt(messageId);
    }

    public static final Creator<OneCloudMessage> CREATOR = new Creator<OneCloudMessage>() {
        @Override
        public OneCloudMessage createFromParcel(Parcel in) {
            return new OneCloudMessage(in);
        }

        @Override
        public OneCloudMessage[] newArray(int size) {
            return new OneCloudMessage[size];
        }
    };

    /**
     * Keys are matched with contains, so a prefixed key such as one carrying extra text before
     * "one-message" still counts.
     */
    static class CloudMessageParser {
        private static final String ONE_MESSAGE = "one-message";
        private static final String ONE_POSITIVE_CODE = "one-positiveCode";
        private static final String ONE_NEUTRAL_CODE = "one-neutralCode";
        private static final String ONE_TARGET_URL = "one-targetUrl";

        @Nullable
        static OneCloudMessage parseMessage(@Nullable Intent intent) {
            if (intent == null) {
                return null;
            }
            final Bundle payload = intent.getExtras();
            if (payload == null) {
                return null;
            }
            String oneMessage = null;
            String onePositiveCode = null;
            String oneNeutralCode = null;
            String oneTargetUrl = null;

            // If several keys match the same field, the last one visited in the key set wins.
            // Bundle.getString yields null for values that are not strings.
            for (String param : payload.keySet()) {
                if (param.contains(ONE_MESSAGE)) {
                    oneMessage = payload.getString(param);
                } else if (param.contains(ONE_POSITIVE_CODE)) {
                    onePositiveCode = payload.getString(param);
                } else if (param.contains(ONE_NEUTRAL_CODE)) {
                    oneNeutralCode = payload.getString(param);
                } else if (param.contains(ONE_TARGET_URL)) {
                    oneTargetUrl = payload.getString(param);
                }
            }

            // Message, neutral and positive codes are mandatory and the target URL is optional. A
            // partial set is logged as an error. Extras with none of the three, including ones
            // that only carry a target URL, return null silently because they are not this kind of
            // message.
            if (oneMessage != null && oneNeutralCode != null && onePositiveCode != null) {
                return new OneCloudMessage(oneMessage, onePositiveCode, oneNeutralCode, oneTargetUrl);
            } else if (oneMessage != null || onePositiveCode != null || oneNeutralCode != null) {
                final String errorDescription = String.format(Locale.US, "All of %s, %s, and %s parameters are mandatory for cloud message payload",
                        ONE_MESSAGE, ONE_NEUTRAL_CODE, ONE_POSITIVE_CODE);
                QuatatoLogger.errorLog(errorDescription);
            }
            return null;
        }
    }
}
