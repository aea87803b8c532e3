/*
 * Abstract message view holder that looks up the timestamp TextView once in its constructor. On
 * each timestamp update it runs the base handler first and then writes the formatted time into
 * that view. It sets no content description.
 */
package com.evdedex.infra.ui.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.ui.R;

public abstract class EndViewHolder extends BaseMessageViewHolder {

    protected TextView timestampView;

    public EndViewHolder(View itemView) {
        super(itemView);
        timestampView = (TextView) itemView.findViewById(R.id.lpui_message_timestamp);
    }

       @Override
    public void setTimestampTextView(long timestamp) {
        super.setTimestampTextView(timestamp);
        String timeFormated = formatTimestamp(timestamp);
        timestampView.setText(timeFormated);
    }


    @Override
    public void updateContentDescription() {
        // No content description is set here
    }

}
