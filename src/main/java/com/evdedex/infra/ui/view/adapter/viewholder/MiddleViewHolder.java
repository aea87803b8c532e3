/*
 * A centred row whose single text view shows the message text. applyChanges sets that text after
 * the base class keeps it for copying, then refreshes the content description; subclasses supply
 * the colours and the description.
 */
package com.evdedex.infra.ui.view.adapter.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.model.Message;
import com.evdedex.infra.ui.R;

/**
 * A centred system row (separators, masked-message notices) with one text view.
 */
public abstract class MiddleViewHolder extends BaseViewHolder {

    protected TextView mTextView;

    public MiddleViewHolder(View itemView) {
        super(itemView);
        // The row's layout must contain lpui_message_text, or mTextView is null and applyChanges
        // throws on the first message with text.
        mTextView = itemView.findViewById(R.id.lpui_message_text);
    }

    public abstract void applyColors();

    @Override
    public void applyChanges(Bundle bundle, Message message) {
        super.applyChanges(bundle, message);
        if (message != null && message.getMessage() != null) {
            mTextView.setText(message.getMessage());
        }
        updateContentDescription();
    }
}
