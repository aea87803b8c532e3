package com.evdedex.infra.ui.view.adapter.viewholder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.model.Message;

/**
 * A row of the conversation list.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private String mTextToCopy = "";

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the changed fields of a message (the bundle holds the EXTRA_* values that changed).
     */
    public void applyChanges(Bundle bundle, Message message) {
        if (message != null && message.getMessage() != null) {
            mTextToCopy = message.getMessage();
        }
    }

    public String getTextToCopy() {
        return mTextToCopy;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
    }

    public void setContentDescription(String contentDescription) {
        itemView.setContentDescription(contentDescription);
    }

    public abstract void updateContentDescription();

    /**
     * Called before the row is reused for another message.
     */
    public void recycle() {
        itemView.setOnClickListener(null);
        itemView.setOnLongClickListener(null);
        mTextToCopy = "";
    }
}
