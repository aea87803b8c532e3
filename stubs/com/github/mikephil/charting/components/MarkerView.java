// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.utils.MPPointF;

/** A view inflated from a layout and drawn by the chart above the highlighted bar. */
public class MarkerView extends RelativeLayout {

    private final MPPointF mOffset = new MPPointF(0f, 0f);

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Where the marker's top-left corner goes, relative to the point it marks, in pixels. */
    public void setOffset(float offsetX, float offsetY) {
        mOffset.x = offsetX;
        mOffset.y = offsetY;
    }

    public MPPointF getOffset() {
        return mOffset;
    }

    /** Lays the marker out at its wanted size and draws it at (posX, posY) plus the offset. */
    public void draw(Canvas canvas, float posX, float posY) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        int saveId = canvas.save();
        canvas.translate(posX + mOffset.x, posY + mOffset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
