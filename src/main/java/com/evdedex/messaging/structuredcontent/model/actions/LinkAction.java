/*
 * Action that opens a URI when clicked. The URI comes from the constructor or from JSON, where an
 * "android" object is preferred over the top-level key. On click the URI goes one of two ways,
 * chosen by a boolean resource setting: it is either handed to the messaging controller's events
 * proxy as a callback, or launched with an ACTION_VIEW intent.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging.R;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkAction extends BaseAction {

    public static final String TAG = "LinkAction";

    private String mUri;

    public LinkAction(String type, String name, String uri) {
        super(type, name);
        mUri = uri;
    }

    public String getUri() {
        return mUri;
    }

    public LinkAction(JSONObject json) throws JSONException {
        super(json);
        JSONObject androidObject = json.optJSONObject("android");
        // An "android": {"uri": "..."} object takes precedence over the top-level "uri"
        if (androidObject != null) {
            // getString throws JSONException when the key is missing, so an "android" object
            // without "uri" fails the whole parse instead of falling back to the top-level value.
            mUri = androidObject.getString("uri");
        } else {
            mUri = json.getString("uri");
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "(" +"\n";
    }

    @Override
    public OnActionClickListener getOnClickListener(Context context, String brandId) {
        final Context finalContext = context;
        final LinkAction linkAction = this;
        return new OnActionClickListener() {
            @Override
            public void onClick() {
                // A null or empty URI makes the click do nothing in either mode.
                if (!TextUtils.isEmpty(mUri)) {
                    // Report the link through the events proxy instead of opening it
                    if (Configuration.getBoolean(R.bool.structured_content_link_as_callback)) {
                        // The configuration flag is read on every click, not when the listener is
                        // built.
                        MessagingFactory.getInstance().getController().mEventsProxy
                                .onStructuredContentLinkClicked(linkAction.mUri);

                    } else {
                        LPMobileLog.d(TAG, "onClick: activating link to: " + linkAction.mUri);

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkAction.mUri));
                        // resolveActivity returns null when no installed app handles the URI.
                        // Checking it first avoids the ActivityNotFoundException that
                        // startActivity would throw, so that case is only logged.
                        if (intent.resolveActivity(finalContext.getPackageManager()) != null) {
                            finalContext.startActivity(intent);
                        } else {
                            LPMobileLog.w(TAG, "onClick: no activity to handle the action (" + Uri.parse(linkAction.mUri) + ")");
                        }
                    }
                }
            }
        };
    }

    @Override
    public void accept(ElementVisitor elementVisitor) {
    }
}
