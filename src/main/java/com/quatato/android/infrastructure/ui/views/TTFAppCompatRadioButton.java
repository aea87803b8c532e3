/*
 * Radio button that draws font glyphs as icons at a given position, handing all icon work to a
 * FontIconDrawableTextView helper built in each constructor. The constructors that receive
 * attributes read the custom XML attributes through the helper before applying the typeface, while
 * the context-only one applies the typeface alone. Icon methods turn string and color resource ids
 * into values before passing them on.
 */
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

public final class TTFAppCompatRadioButton extends AppCompatRadioButton implements TTFTextView {
  private FontIconDrawableTextView fontIconDrawableTextView;

  public TTFAppCompatRadioButton(Context context) {
    super(context);
    fontIconDrawableTextView = new FontIconDrawableTextView(this);
    fontIconDrawableTextView.initTypeFace(context);
  }

  public TTFAppCompatRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    fontIconDrawableTextView = new FontIconDrawableTextView(this);
    fontIconDrawableTextView.getCustomAttributes(context, attrs).initTypeFace(context);
  }

  public TTFAppCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    fontIconDrawableTextView = new FontIconDrawableTextView(this);
    fontIconDrawableTextView.getCustomAttributes(context, attrs).initTypeFace(context);
  }

  @Override public final void setFontIcon(FontIconPosition position, final @StringRes int id) {
    // The string resource is the glyph text the helper draws at that position.
    fontIconDrawableTextView.setDrawableIcon(position, getResources().getString(id));
  }

  @Override public final void setFontIcon(FontIconPosition position, final @StringRes int id,
      float size) {
    fontIconDrawableTextView.setDrawableIcon(position, getResources().getString(id), size);
  }

  @Override public final void clearFontIcon(FontIconPosition position) {
    fontIconDrawableTextView.clearDrawableIcon(position);
  }

  @Override public final void setColor(FontIconPosition position, final @ColorRes int id) {
    // The color is resolved against this view's context, so a themed color follows the view's
    // theme.
    fontIconDrawableTextView.setDrawableColor(position, ContextCompat.getColor(getContext(), id));
  }

  /**
   * Sets the glyph and then colors the same position.
   */
  @Override public final void setFontIcon(FontIconPosition position, @StringRes int id,
      @ColorRes int colorId) {
    setFontIcon(position, id);
    setColor(position, colorId);
  }

  /**
   * Reports the helper's drawable margin for the position, not a measured width.
   */
  @Override public final int getDrawableWidth(FontIconPosition position) {
    return fontIconDrawableTextView.getDrawableMargin(position);
  }
}
