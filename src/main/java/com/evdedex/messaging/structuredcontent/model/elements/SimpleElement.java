/*
 * Adds a tooltip and a right-to-left flag to the base element. Both are read optionally from JSON
 * and can be changed later through the setters.
 */
package com.evdedex.messaging.structuredcontent.model.elements;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SimpleElement extends BaseElement {

    private String mTooltip;
    private boolean mRtl;
    public SimpleElement(String type) {
        super(type);
    }

    public SimpleElement(JSONObject json) throws JSONException {
        super(json);
        mTooltip = json.optString("tooltip");
        // A missing or non-boolean "rtl" gives false, and a missing "tooltip" gives empty text.
        // The type-only constructor leaves the tooltip null instead.
        mRtl = json.optBoolean("rtl");
    }

    public String getTooltip() {
        return mTooltip;
    }

    public void setTooltip(String tooltip) {
        this.mTooltip = tooltip;
    }

    public boolean isRtl() {
        return mRtl;
    }

    public void setRtl(boolean rtl) {
        this.mRtl = rtl;
    }

}
