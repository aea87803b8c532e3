/*
 * Models a layout element that stacks its children, which come from the parent's JSON parsing. A
 * flag tells whether the stacking is vertical, and visitors read it through isVerticalOrientation.
 */
package com.evdedex.messaging.structuredcontent.model.elements.complex;

import com.evdedex.messaging.structuredcontent.model.elements.BaseElement;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Element stacking its elements horizontally or vertically.
 */
public class LayoutElement extends ComplexElement {

	private boolean mVerticalOrientation = false;

	public LayoutElement(String type, boolean verticalOrientation) {
		super(type);
		mVerticalOrientation = verticalOrientation;
	}

	public LayoutElement(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
		// The flag is true only when the element's type string is exactly "vertical"; every other
		// type leaves it false.
		mVerticalOrientation = type.equals("vertical");
	}

	public boolean isVerticalOrientation() {
		return mVerticalOrientation;
	}

	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// As in the carousel, the output lists only the children; the orientation flag is not
		// printed.
		builder.append(this.getClass().getSimpleName() + "{\n");
		builder.append("Elements[\n");
		if (elements != null) {
			for (BaseElement baseElement : elements) {
				builder.append(baseElement.toString());
			}
		}
		builder.append("]\n");
		builder.append("}\n");
		return builder.toString();
	}
}
