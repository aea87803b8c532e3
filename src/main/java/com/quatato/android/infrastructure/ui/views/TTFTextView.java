/*
 * Contract for text views that show font-glyph icons at a FontIconPosition, set, sized, colored
 * and cleared by resource id.
 */
package com.quatato.android.infrastructure.ui.views;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * Interface that needs to be implemented by all TTFTextViews.
 */
public interface TTFTextView {

  void setFontIcon(FontIconPosition position, final @StringRes int id);

  void setFontIcon(FontIconPosition position, final @StringRes int id, float size);

  void clearFontIcon(FontIconPosition position);

  void setColor(FontIconPosition position, final @ColorRes int id);

  void setFontIcon(FontIconPosition position, @StringRes int id, @ColorRes int colorId);

  /**
   * An implementation may return a margin here, as TTFAppCompatRadioButton does.
   */
  int getDrawableWidth(FontIconPosition position);
}
