/*
 * Edit text that can show icon-font glyphs beside its text. Every TTFTextView call is passed to a
 * helper bound to this view, and that helper owns the icon drawables. Each constructor builds the
 * helper after super returns and loads the shared icon typeface, so icons can be set as soon as
 * the view exists.
 */
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit textEditText whose font icons are drawn by a FontIconDrawableTextView helper bound to this view.
 */
public class TTFAppCompatEditText extends AppCompatEditText implements TTFTextView {
  /**
   * Created in each constructor and used only by this view.
   */
  private final FontIconDrawableTextView fontIconDrawableTextView;

  public TTFAppCompatEditText(Context context) {
    super(context);
    fontIconDrawableTextView = new FontIconDrawableTextView(this);
    fontIconDrawableTextView.initTypeFace(context);
  }

  public TTFAppCompatEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    fontIconDrawableTextView = new FontIconDrawableTextView(this);
    fontIconDrawableTextView.getCustomAttributes(context, attrs).initTypeFace(context);
  }

  public TTFAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    fontIconDrawableTextView = new FontIconDrawableTextView(this);
    fontIconDrawableTextView.getCustomAttributes(context, attrs).initTypeFace(context);
  }

  @Override public final void setFontIcon(FontIconPosition position, final @StringRes int id) {
    // Resolves the string resource to the glyph text; an unknown id throws
    // Resources.NotFoundException.
    fontIconDrawableTextView.setDrawableIcon(position, getResources().getString(id));
  }

  @Override public final void setFontIcon(FontIconPosition position, final @StringRes int id, float size) {
    fontIconDrawableTextView.setDrawableIcon(position, getResources().getString(id), size);
  }

  @Override public final void clearFontIcon(FontIconPosition position) {
    fontIconDrawableTextView.clearDrawableIcon(position);
  }

  @Override public final void setColor(FontIconPosition position, final @ColorRes int id) {
    // Resolves the colour for the current context; it has no effect until an icon is set at that
    // position.
    fontIconDrawableTextView.setDrawableColor(position, ContextCompat.getColor(getContext(), id));
  }

  @Override public final void setFontIcon(FontIconPosition position, @StringRes int id, @ColorRes int colorId) {
    // The icon must exist before its colour is set, or the helper drops the colour.
    setFontIcon(position, id);
    setColor(position, colorId);
  }

  @Override public final int getDrawableWidth(FontIconPosition position) {
    // The icon's width plus the compound padding, or 0 when there is no icon at that position.
    return fontIconDrawableTextView.getDrawableMargin(position);
  }
}
