package com.evdedex.infra.ui.view.adapter.viewholder;

import android.text.format.DateFormat;
import android.view.View;

import java.util.Date;

/**
 * A message bubble: keeps the message time and formats it in the device's time format.
 */
public abstract class BaseMessageViewHolder extends BaseViewHolder {

    protected long mTimestamp;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public void setTimestampTextView(long timestamp) {
        mTimestamp = timestamp;
    }

    public String formatTimestamp(long timestamp) {
        return DateFormat.getTimeFormat(itemView.getContext()).format(new Date(timestamp));
    }
}
