/*
 * Models a carousel element. Its children come from the parent class parsing the "elements" array,
 * and it adds a padding value read from the same JSON. It dispatches itself to the visitor's
 * overload for this type.
 */
package com.evdedex.messaging.structuredcontent.model.elements.complex;

import com.evdedex.messaging.structuredcontent.model.elements.BaseElement;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Complex element holding a row of elements, with an optional padding.
 */
public class CarouselElement extends ComplexElement {


	/**
	 * Padding read from the "padding" field, 0 if missing.
	 */
	private int mPadding = 0;

	public CarouselElement(String type) {
		super(type);
	}
	public CarouselElement(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
		// optInt falls back to 0 when "padding" is absent or cannot be read as a number, so a
		// missing field keeps the default.
		mPadding = jsonObject.optInt("padding",0);
	}
	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Only the class name and the children's strings are printed; the padding value is left
		// out.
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

	public int getPadding() {
		return mPadding;
	}

	public void setPadding(int mPadding) {
		this.mPadding = mPadding;
	}
}
