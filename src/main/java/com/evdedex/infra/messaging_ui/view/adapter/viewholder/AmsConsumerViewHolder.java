/*
 * Binds a consumer-sent Message into a bubble. applyChanges keeps the message, takes its text for
 * accessibility and its timestamp, and reads the message state from the bundle. Subclasses supply
 * resendMessage2, which the tap handler calls for a failed message. recycle drops the stored
 * message before the holder is reused.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.os.Bundle;
import android.view.View;

import com.evdedex.infra.model.Message;
import com.evdedex.infra.ui.view.adapter.viewholder.EndViewHolder;
import com.evdedex.messaging.model.MessagingChatMessage;

/**
 * A bubble of the consumer's own message. A message in ERROR state is sent again when its bubble
 * is tapped (resendMessage2).
 */
public abstract class AmsConsumerViewHolder extends EndViewHolder {

    protected final MessagingChatMessage.MessageType mMessageType;
    protected String mAccessibilityText = "";
    private Message mMessage;

    public AmsConsumerViewHolder(View itemView, MessagingChatMessage.MessageType type) {
        super(itemView);
        mMessageType = type;
    }

    /**
     * Sends the message again; the result is 0 when the resend started.
     */
    protected abstract int resendMessage2(Message message, MessagingChatMessage.MessageType type);

    @Override
    public void applyChanges(Bundle bundle, Message message) {
        super.applyChanges(bundle, message);
        mMessage = message;
        if (message != null) {
            mAccessibilityText = message.getMessage() == null ? "" : message.getMessage();
            setTimestampTextView(message.getTimeStamp());
        }
        // No enum ordinal equals -1, so a bundle without this state never gets the resend handler.
        int state = bundle.getInt("EXTRA_MESSAGE_STATE", -1);
        if (state == MessagingChatMessage.MessageState.ERROR.ordinal()) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener removes itself only when the resend started (result 0), so a
                    // second tap can't send another copy. On any other result it stays in place
                    // for a retry.
                    if (mMessage != null && resendMessage2(mMessage, mMessageType) == 0) {
                        setOnClickListener(null);
                    }
                }
            });
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        mMessage = null;
        mAccessibilityText = "";
    }
}
