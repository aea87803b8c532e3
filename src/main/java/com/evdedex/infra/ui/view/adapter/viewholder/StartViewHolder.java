/*
 * Abstract message view holder that finds the timestamp TextView once at construction. For every
 * timestamp update it calls the base handler before showing the formatted time in that view.
 */
package com.evdedex.infra.ui.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.ui.R;

public abstract class StartViewHolder extends BaseMessageViewHolder {

    protected TextView timestampView;

    public StartViewHolder(View itemView) {
        super(itemView);
        timestampView = (TextView) itemView.findViewById(R.id.lpui_message_timestamp);
    }

       @Override
    public void setTimestampTextView(long timestamp) {
        super.setTimestampTextView(timestamp);
        String timeFormated = formatTimestamp(timestamp);
        timestampView.setText(timeFormated);
    }
}
