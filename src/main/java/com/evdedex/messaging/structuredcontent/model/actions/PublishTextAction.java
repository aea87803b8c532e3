/*
 * Action that sends a fixed text as a chat message when clicked. The text comes from the required
 * JSON "text" key, and the metadata array is supplied by the caller. On click, both are handed to
 * the messaging controller's sendMessage.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishTextAction extends BaseAction {

    public static final String TAG = "PublishTextAction";

    private String mText;
    private JSONArray mMetadata;

    public PublishTextAction(JSONObject json, @Nullable JSONArray metadata) throws JSONException {
        super(json);

        mText = json.getString("text");
        // The metadata is held by reference and may be null. It is never read from this action's
        // own JSON.
        mMetadata = metadata;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "(" +"\n";
    }

    @Override
    public OnActionClickListener getOnClickListener(Context context, String brandId) {
        final PublishTextAction publishTextAction = this;

        return new OnActionClickListener() {
            @Override
            public void onClick() {
                // Send Text message
                LPMobileLog.d(TAG,
                        "onClick: sending text: " + publishTextAction.mText + " with metadata: " + publishTextAction.mMetadata);
                // brandId fills both of sendMessage's first two arguments. The metadata travels
                // with the message wrapped in a DeliveryStatusUpdateInfo, which is created afresh
                // on every click.
                MessagingFactory.getInstance().getController()
                        .sendMessage(brandId, brandId, publishTextAction.mText, new DeliveryStatusUpdateInfo(publishTextAction.mMetadata));
            }
        };
    }

    @Override
    public void accept(ElementVisitor elementVisitor) {
    }
}
