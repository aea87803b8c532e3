/*
 * Shows a masked system message as plain text in the system bubble color and keeps the server
 * sequence taken from update bundles.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.os.Bundle;
import android.view.View;

import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.model.Message;
import com.evdedex.infra.ui.view.adapter.viewholder.MiddleViewHolder;
import com.evdedex.infra.ui.view.resources.ResourceHelper;

public class AmsSystemMaskedViewHolder extends MiddleViewHolder {

    private long mMessageSequence;

    public AmsSystemMaskedViewHolder(View itemView) {
        super(itemView);
        applyColors();
    }

    @Override
    public void applyChanges(Bundle bundle, Message message) {
        super.applyChanges(bundle, message);

        // -1 is the missing-key default, so a bundle without a sequence keeps the previous one,
        // while 0 and higher values replace it.
        final long messageSequence = bundle.getLong("EXTRA_SERVER_SEQUENCE", -1L);
        if (messageSequence > -1L) {
            setMessageSequence(messageSequence);
        }
    }

    @Override
    public void applyColors() {
        // Only the text color is set; the text itself comes from the base holder's binding.
        ResourceHelper.updateTextColor(mTextView, R.color.system_bubble_text_color);
    }

    @Override
    public void updateContentDescription() {
        // The spoken description is the displayed text, so it tracks whatever the base binding put
        // in the text view.
        setContentDescription(mTextView.getText().toString());
    }

    public long getMessageSequence() {
        return mMessageSequence;
    }

    public void setMessageSequence(long mMessageSequence) {
        this.mMessageSequence = mMessageSequence;
    }
}
