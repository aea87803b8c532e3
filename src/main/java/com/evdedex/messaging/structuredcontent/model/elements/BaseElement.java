/*
 * Root of the structured-content model. Every element carries a type string, read from the
 * required JSON "type" key or given directly, and four public flags saying which sides may draw a
 * border. Subclasses must supply toString and, through Visitable, the visitor hook.
 */
package com.evdedex.messaging.structuredcontent.model.elements;

import com.evdedex.messaging.structuredcontent.visitor.Visitable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseElement implements Visitable {
    protected String type;
    /**
     * All four borders start out allowed; only setAllowedBorders or direct writes to these fields
     * turn any of them off.
     */
    public boolean mAllowBorderBottom = true;
    public boolean mAllowBorderLeft = true;
    public boolean mAllowBorderTop = true;
    public boolean mAllowBorderRight = true;

    public BaseElement(String type) {
        this.type = type;
    }

    public BaseElement(JSONObject json) throws JSONException {
        this.type = json.getString("type");
    }

    public String getType() {
        return this.type;
    }


    @Override
    public abstract String toString();

    /**
     * The argument order is bottom, left, top, right.
     */
    public void setAllowedBorders(boolean allowBorderBottom, boolean allowBorderLeft, boolean allowBorderTop, boolean allowBorderRight) {
        this.mAllowBorderBottom = allowBorderBottom;
        this.mAllowBorderLeft = allowBorderLeft;
        this.mAllowBorderTop = allowBorderTop;
        this.mAllowBorderRight = allowBorderRight;
    }
}
