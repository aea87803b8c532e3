package com.evdedex.api.response.model;

import org.json.JSONObject;

/**
 * A co-browse dialog; metaData is what the co-browse session needs.
 */
public class CobrowseDialogData extends DialogData {

    public String metaData;

    public CobrowseDialogData(JSONObject json) {
        super(json);
        metaData = json.optString("metaData", null);
    }
}
