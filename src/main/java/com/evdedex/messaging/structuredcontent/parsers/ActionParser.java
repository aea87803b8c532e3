/*
 * Turns a JSON array of action objects into BaseAction instances by switching on each object's
 * "type" string. The optional dynamic-attributes array is passed only to publishText actions.
 */
package com.evdedex.messaging.structuredcontent.parsers;

import androidx.annotation.Nullable;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.actions.LinkAction;
import com.evdedex.messaging.structuredcontent.model.actions.NavigateAction;
import com.evdedex.messaging.structuredcontent.model.actions.PublishTextAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse actions from json array.
 */
public class ActionParser {

	public static final String TAG = "ActionParser";

	public static List<BaseAction> parse(JSONArray jsonArray, @Nullable JSONArray publishTextDynamicAttributes) {
		// A null array yields null, while an empty array yields an empty list.
		if (jsonArray == null) {
			LPMobileLog.w(TAG, "parse: empty json");
			return null;
		}

		try {
			List<BaseAction> actionsList = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject actionJson = jsonArray.getJSONObject(i);
				String actionTypeString = actionJson.getString("type");

				BaseAction actionParser;
				switch (actionTypeString) {
				case "link":
					actionParser = new LinkAction(actionJson);
					break;
				case "navigate":
					actionParser = new NavigateAction(actionJson);
					break;
				case "publishText":
					actionParser = new PublishTextAction(actionJson, publishTextDynamicAttributes);
					break;
				// One unknown type discards the whole result, even when earlier actions parsed:
				// types [link, video] give null, not a one-item list.
				default:
					return null;
				}
				actionsList.add(actionParser);
			}
			return actionsList;
		} catch (JSONException e) {
			LPMobileLog.w(TAG, "parse: error parsing action. Return null");
			return null;
		}

	}
}
