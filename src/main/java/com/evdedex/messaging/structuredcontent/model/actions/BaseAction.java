/*
 * Abstract base for clickable structured-content actions. It keeps the action's name, read from
 * the optional JSON "name" key or passed in, and leaves building the click listener to each
 * subclass.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;

import com.evdedex.messaging.structuredcontent.model.elements.BaseElement;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAction extends BaseElement {

    private String mName;


    public BaseAction(JSONObject json) throws JSONException {
        super(json);
        mName = json.optString("name");
    }

    public BaseAction(String type, String name) {
        super(type);
        mName = name;
    }

    /**
     * The returned listener is what runs the action when the element is tapped.
     */
    public abstract OnActionClickListener getOnClickListener(Context context, String brandId);

    public String getName() {
        return mName;
    }
}
