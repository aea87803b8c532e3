/*
 * Base for elements that own an ordered list of child elements. The JSON constructor reads a named
 * array, "elements" by default, hands each entry to ElementParser and keeps the non-null results.
 * The String constructor starts with an empty list that callers fill through addElement.
 */
package com.evdedex.messaging.structuredcontent.model.elements.complex;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evdedex.messaging.structuredcontent.model.elements.BaseElement;
import com.evdedex.messaging.structuredcontent.model.elements.SimpleElement;
import com.evdedex.messaging.structuredcontent.parsers.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will hold a list of elements.
 */
public abstract class ComplexElement extends SimpleElement {

	protected List<BaseElement> elements;
	/**
	 * Replaced only when a non-empty key is passed to the two-argument constructor.
	 */
	private String mElementsKeyName = "elements";

	public ComplexElement(String type) {
		super(type);
		elements = new ArrayList<BaseElement>();
	}

	public ComplexElement(JSONObject jsonObject, @Nullable String elementsKeyName) throws JSONException {
		super(jsonObject);
		// Some complex elements holds their elements in a list which is not named elements.
		// This parameter is for these cases.
		if (!TextUtils.isEmpty(elementsKeyName)) {
			mElementsKeyName = elementsKeyName;
		}

		elements = new ArrayList<BaseElement>();
		// getJSONArray throws JSONException if the key is missing or not an array, so the whole
		// element fails instead of getting an empty list.
		JSONArray elementsArray = jsonObject.getJSONArray(mElementsKeyName);
		for (int i = 0; i < elementsArray.length(); i++) {
			// The result is cast to SimpleElement, and null results are skipped, so the list can
			// be shorter than the array.
			SimpleElement simpleElement = (SimpleElement) ElementParser.parse(elementsArray.getJSONObject(i));
			if (simpleElement != null) {
				elements.add(simpleElement);
			}

		}
	}

	public ComplexElement(JSONObject jsonObject) throws JSONException {
		this(jsonObject, null);
	}

	public void addElement(SimpleElement simpleElement) {
		elements.add(simpleElement);
	}

	public List<BaseElement> getElementList() {
		return elements;
	}

}
