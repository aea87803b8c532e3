package com.evdedex.infra.utils;

/**
 * A message as typed, split into what is sent to the server and what is kept on the device. When
 * masking applies, the stored text has the masked parts replaced and a system notice
 * (maskedSystemMessage) tells the user.
 */
public class MaskedMessage {

    private final String mServerMessage;
    private final String mDbMessage;
    private final boolean mIsMasked;
    private final String mMaskedSystemMessage;

    public MaskedMessage(String serverMessage, String dbMessage, boolean isMasked, String maskedSystemMessage) {
        mServerMessage = serverMessage;
        mDbMessage = dbMessage;
        mIsMasked = isMasked;
        mMaskedSystemMessage = maskedSystemMessage;
    }

    public String getServerMessage() {
        return mServerMessage;
    }

    public String getDbMessage() {
        return mDbMessage;
    }

    public boolean isMasked() {
        return mIsMasked;
    }

    public String getMaskedSystemMessage() {
        return mMaskedSystemMessage;
    }
}
