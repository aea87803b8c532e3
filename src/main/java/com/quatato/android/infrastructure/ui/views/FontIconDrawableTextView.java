/*
 * Gives a text view up to four icon-font glyphs as compound drawables, one for each
 * FontIconPosition. Each slot of an array indexed by the position's ordinal holds a drawable that
 * paints one string in the shared icon typeface. Every set or clear call rewrites all four
 * compound drawables at once. initTypeFace should run before any icon is made, because each
 * drawable takes the typeface when it is built and otherwise falls back to the bold default.
 */
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.R;

/**
 * Draws icons of the SDK's icon font as compound drawables of a text view.
 */
public final class FontIconDrawableTextView {

    /**
     * Shared by every helper and loaded at most once; it stays null until initTypeFace runs.
     */
    private static Typeface iconTypeface;

    private final TextView textView;
    /**
     * Indexed by FontIconPosition ordinal (LEFT 0, TOP 1, RIGHT 2, BOTTOM 3), which matches the
     * argument order of setCompoundDrawablesWithIntrinsicBounds.
     */
    private final IconDrawable[] icons = new IconDrawable[4];

    public FontIconDrawableTextView(@NonNull TextView textView) {
        this.textView = textView;
    }

    /**
     * Returns this so that a constructor can chain initTypeFace; the attributes are not read.
     */
    public FontIconDrawableTextView getCustomAttributes(Context context, AttributeSet attrs) {
        return this;
    }

    /**
     * Loads the icon font from the assets, or the default font where it is missing.
     */
    public void initTypeFace(Context context) {
        if (iconTypeface == null) {
            try {
                iconTypeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.th_fontello_ttf_file));
            } catch (RuntimeException e) {
                iconTypeface = Typeface.DEFAULT_BOLD;
            }
        }
    }

    public void setDrawableIcon(FontIconPosition position, String icon) {
        // Sizes the icon to the view's current text size in pixels.
        setDrawableIcon(position, icon, textView.getTextSize());
    }

    public void setDrawableIcon(FontIconPosition position, String icon, float size) {
        // The text colour is read once, here, so a later change of text colour does not reach the
        // icon; setDrawableColor changes it instead.
        IconDrawable drawable = new IconDrawable(icon, size, textView.getCurrentTextColor());
        icons[position.ordinal()] = drawable;
        apply();
    }

    public void clearDrawableIcon(FontIconPosition position) {
        icons[position.ordinal()] = null;
        apply();
    }

    public void setDrawableColor(FontIconPosition position, int color) {
        IconDrawable drawable = icons[position.ordinal()];
        // Does nothing for an empty slot, so a colour must be set after the icon at that position.
        if (drawable != null) {
            drawable.paint.setColor(color);
            drawable.invalidateSelf();
        }
    }

    /**
     * The width an icon takes beside the text, padding included; 0 without one.
     */
    public int getDrawableMargin(FontIconPosition position) {
        IconDrawable drawable = icons[position.ordinal()];
        // Example: an icon 24 px wide with a compound padding of 8 gives 32.
        return drawable == null ? 0 : drawable.getIntrinsicWidth() + textView.getCompoundDrawablePadding();
    }

    private void apply() {
        // With intrinsic bounds, each drawable is sized by its getIntrinsicWidth and
        // getIntrinsicHeight, and null slots show nothing.
        textView.setCompoundDrawablesWithIntrinsicBounds(icons[0], icons[1], icons[2], icons[3]);
    }

    private static final class IconDrawable extends Drawable {
        final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        private final String icon;

        IconDrawable(String icon, float size, int color) {
            this.icon = icon;
            paint.setTypeface(iconTypeface != null ? iconTypeface : Typeface.DEFAULT_BOLD);
            paint.setTextSize(size);
            // A colour of 0, which is fully transparent, is replaced by black so that the icon
            // stays visible.
            paint.setColor(color == 0 ? Color.BLACK : color);
            paint.setTextAlign(TextPaint.Align.CENTER);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(paint.measureText(icon));
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) Math.ceil(paint.getFontSpacing());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            // Moves the baseline so the glyph is centred vertically. Ascent is negative: with an
            // ascent of -20 and a descent of 6, y lands 7 below the centre.
            float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(icon, bounds.exactCenterX(), y, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the glyph covers only part of its bounds.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
