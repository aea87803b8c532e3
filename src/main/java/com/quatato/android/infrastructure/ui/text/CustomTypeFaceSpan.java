/*
 * A text span that applies a fixed typeface when text is measured and drawn, and fakes any bold or
 * italic the previous typeface had but the new one lacks.
 */
package com.quatato.android.infrastructure.ui.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomTypeFaceSpan extends MetricAffectingSpan {
	private final Typeface typeface;
	public static final float ITALIC_SKEW_X =  -0.25f;

	public CustomTypeFaceSpan(Typeface tf) {
		typeface = tf;
	}

	@Override
	public void updateMeasureState(TextPaint ds) {
		apply(ds);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		apply(tp);
	}

	private void apply(Paint paint) {
		Typeface typefaceBefore = paint.getTypeface();
		// A null typeface counts as style 0, so nothing is faked.
		int oldStyle = typefaceBefore == null ? 0 : typefaceBefore.getStyle();
		// Example: old BOLD_ITALIC (3), new ITALIC (2) gives 3 & ~2 = 1, so only fake bold is set.
		int fakeStyle = oldStyle & ~typeface.getStyle();

		if ((fakeStyle & Typeface.BOLD) != 0)
			paint.setFakeBoldText(true);

		if ((fakeStyle & Typeface.ITALIC) != 0)
			paint.setTextSkewX(ITALIC_SKEW_X);

		paint.setTypeface(typeface);

	}
}
