package com.evdedex.messaging.structuredcontent.model.elements;

import androidx.annotation.Nullable;

import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.actions.PublishTextAction;
import com.evdedex.messaging.structuredcontent.parsers.ActionParser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract public class ActionableElement extends SimpleElement {

    public static final String TAG = "ActionableElement";

    private List<BaseAction> mActionList;

    // The actual metadata in json format
    private JSONArray mMetadata;

    public ActionableElement(String type) {
        super(type);
    }

    public ActionableElement(JSONObject json) throws JSONException {
        super(json);

        JSONObject clickJson = json.optJSONObject("click");

        if (clickJson != null) {
            mMetadata = clickJson.optJSONArray("metadata");

            JSONArray actionsJson = clickJson.optJSONArray("actions");

            if (actionsJson != null) {
                mActionList = ActionParser.parse(actionsJson, mMetadata);
                // sort "publishText" actions first (the parser gives null for an unknown action)
                if (mActionList != null && mActionList.size() > 1) {
                    Collections.sort(mActionList, comparator);
                }
            }
        }

    }

    private void parseClick(JSONObject json) {
           JSONObject clickJson = json.optJSONObject("click");
           if (clickJson == null) {
               return;
           }
           mMetadata = clickJson.optJSONArray("metadata");

           parseActions(clickJson);
    }

    private void parseActions(JSONObject clickJson) {
        JSONArray actionsJson = clickJson.optJSONArray("actions");

        if (actionsJson != null) {
            mActionList = ActionParser.parse(actionsJson, mMetadata);
            // sort "publishText" actions first (the parser gives null for an unknown action)
            if (mActionList != null && mActionList.size() > 1) {
                Collections.sort(mActionList, comparator);
            }
        }
    }

    private static Comparator<BaseAction> comparator = new Comparator<BaseAction>() {
        public final int compare(BaseAction a, BaseAction b) {
            // publishText before the rest; equal ranks keep their order (stable sort)
            return (a instanceof PublishTextAction ? 0 : 1) - (b instanceof PublishTextAction ? 0 : 1);
        }
    };


    public List<BaseAction> getActions() {
        return mActionList;
    }

    /**
     * Get the actual metadate of the element as json
     * @return the actual metadata
     */
    @Nullable
    public JSONArray getMetadata() {
        return mMetadata;
    }
}
