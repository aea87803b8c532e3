/*
 * Shows a dialog-resolved system row as a colored separator line with its text view hidden, and
 * can collapse the whole row to zero height.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.ui.view.adapter.viewholder.MiddleViewHolder;
import com.evdedex.infra.ui.view.resources.ResourceHelper;

/**
 * This view holder is used for system messages of type dialog resolved.
 */
public class AmsSystemDialogResolvedViewHolder extends MiddleViewHolder {

    /**
     * Stored only for callers through the getter and setter; nothing in this holder reads it.
     */
    private int mMessageSequence;
    private View mSeparatorView;

    public AmsSystemDialogResolvedViewHolder(View itemView) {
        super(itemView);
        mSeparatorView = itemView.findViewById(R.id.lpui_dialog_separator_line);

        // The row shows only the separator, so the text view takes no space.
        mTextView.setVisibility(View.GONE);
        applyColors();
    }

    @Override
    public void applyColors() {
        ResourceHelper.updateBackgroundColor(mSeparatorView, R.color.conversation_separator_text_color);
    }

    @Override
    public void updateContentDescription() {
        setContentDescription("separator");
    }

    public int getMessageSequence() {
        return mMessageSequence;
    }

    public void setMessageSequence(int mMessageSequence) {
        this.mMessageSequence = mMessageSequence;
    }

    public void hideSystemMessageView(final boolean shouldHide) {
        // Only hiding is handled: passing false leaves the layout as it is and does not restore a
        // height already set to zero.
        if (shouldHide) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // A zero height collapses the row in the list while it stays bound, and the separator
            // is hidden too.
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
            mSeparatorView.setVisibility(View.GONE);
        }
    }
}
