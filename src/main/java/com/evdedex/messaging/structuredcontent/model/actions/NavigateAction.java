/*
 * Action that shows a map location when clicked. Latitude and longitude are kept as strings, taken
 * from the JSON keys "la" and "lo" or from the constructor. On click they are built into a geo:
 * URI and opened with an ACTION_VIEW intent.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigateAction extends BaseAction {
    public static final String TAG = "NavigateAction";

    private String mLongitude;
    private String mLatitude;

    public NavigateAction(String type, String name, String longitude, String latitude) {
        super(type, name);
        mLongitude = longitude;
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public NavigateAction(JSONObject json) throws JSONException {
        super(json);

        // Both keys are required, and a missing one throws JSONException. The values are not
        // checked as numbers; they are pasted into the URI text as given.
        mLongitude = json.getString("lo");
        mLatitude = json.getString("la");
    }

    @Override
    public String toString() {
        String str = this.getClass().getSimpleName() + "(" +"\n";

        return str;
    }

    @Override
    public OnActionClickListener getOnClickListener(Context context, String brandId) {
        final Context finalContext = context;
        return new OnActionClickListener() {
            @Override
            public void onClick() {
                LPMobileLog.d(TAG, "onClick: navigate to La,Lo: " + mLatitude + ","+ mLongitude);
                // Open the location with a geo: URI
                Uri googleMapUri = Uri.parse("geo:"+mLatitude+","+mLongitude+"?q="+mLatitude+","+mLongitude);
                // With la "32.1" and lo "34.8", the URI is geo:32.1,34.8?q=32.1,34.8, which
                // repeats the point as the query.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, googleMapUri);
                // Make sure that intent can be resolved on the client's device
                if (mapIntent.resolveActivity(finalContext.getPackageManager()) != null) {
                    // If no app resolves the intent, the click does nothing and nothing is logged.
                    finalContext.startActivity(mapIntent);
                }
            }
        };
    }

    @Override
    public void accept(ElementVisitor elementVisitor) {
    }
}
