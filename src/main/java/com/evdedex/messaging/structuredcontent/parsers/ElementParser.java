/*
 * Turns one structured-content JSON object into an element, choosing the class by its "type"
 * field.
 */
package com.evdedex.messaging.structuredcontent.parsers;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.structuredcontent.model.elements.BaseElement;
import com.evdedex.messaging.structuredcontent.model.elements.complex.CarouselElement;
import com.evdedex.messaging.structuredcontent.model.elements.complex.LayoutElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds an element from its JSON by "type": "carousel", "vertical" and "horizontal". Other types,
 * or JSON errors, give null.
 */
public class ElementParser {

    public static final String TAG = "ElementParser";

    private ElementParser() {
    }

    public static BaseElement parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString gives "" for a missing "type". That value reaches the default branch and
        // yields null, the same as an unknown type.
        String type = json.optString("type");
        try {
            // "vertical" and "horizontal" both build a LayoutElement; the element reads the
            // direction from the JSON itself.
            switch (type) {
                case "carousel":
                    return new CarouselElement(json);
                case "vertical":
                case "horizontal":
                    return new LayoutElement(json);
                default:
                    LPMobileLog.w(TAG, "parse: unknown element type " + type);
                    return null;
            }
        } catch (JSONException e) {
            LPMobileLog.w(TAG, "parse: error parsing element of type " + type, e);
            return null;
        }
    }
}
