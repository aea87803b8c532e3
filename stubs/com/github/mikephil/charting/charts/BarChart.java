// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
//
// BarChart is a View that keeps its data, axes and listeners and draws one solid rect per entry in
// its data set's colour (the highlighted bar in the highlight colour), the left/right axis labels
// and grid lines, the x axis through its XAxisRenderer, and the marker above the highlighted bar.
// There is no zoom: the content is drawn ViewPortHandler.getScaleX() times as wide as the view and
// scrolls sideways by dragging. A tap on a bar's column highlights it and calls
// OnChartValueSelectedListener.onValueSelected; a tap elsewhere clears the highlight and calls
// onNothingSelected. Both y axes show the same range.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, whose BarChart is a ViewGroup drawn through its own renderers, this one
 * is a plain View that lays itself out lazily: prepare() rebuilds the axis ranges, the content
 * offsets and the value-to-pixel matrix from the current data whenever a draw, a touch or a
 * position query needs them, and does nothing until the view has a size.
 */
public class BarChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    private Description mDescription = new Description();
    private MarkerView mMarker;

    private BarData mData;
    private Highlight mHighlight;

    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;

    private boolean mPinchZoomEnabled = false;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mExtraBottomOffset = 0f;

    /** Moves asked for before the view had a size; run once it has one. */
    private final List<Runnable> mPendingJobs = new ArrayList<>();
    private ValueAnimator mMoveAnimator;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mGridPath = new Path();
    private final RectF mBarRect = new RectF();

    private GestureDetector mGestureDetector;
    private int mTouchSlop;
    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastTouchX;
    private boolean mDragging;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    public BarChart(Context context) {
        super(context);
        init(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mBarPaint.setStyle(Paint.Style.FILL);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                highlightByTouch(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastGesture = ChartTouchListener.ChartGesture.FLING;
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    // ---- data and components ----

    public BarData getData() {
        return mData;
    }

    /** Replaces the data and clears the highlight. */
    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The legend is only kept here and never drawn, unlike MPAndroidChart, which draws it below or
     * beside the chart whenever it is enabled.
     */
    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /** Kept only: the stand-in draws no description. Null is allowed. */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    /** The view drawn above the highlighted bar; null for none. */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Both axes share one transformer, since they show the same range. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer != null
                ? renderer : new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
        invalidate();
    }

    /** Kept only: the stand-in has no zoom gestures. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** Kept only: the stand-in has no zoom gestures. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /** Kept only: a double tap never zooms in the stand-in. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    /** Extra room below the content, in dp (read back in pixels). */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    // ---- highlighting ----

    /**
     * Highlights the entry of data set dataSetIndex closest to x. With no such entry (NaN x,
     * a bad index, no data) the highlight is cleared. With callListener, the value-selected
     * listener is told either way.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        BarEntry entry = null;
        if (mData != null && !Float.isNaN(x) && dataSetIndex >= 0 && dataSetIndex < mData.getDataSets().size()) {
            entry = mData.getDataSets().get(dataSetIndex).getEntryForXValue(x, Float.NaN);
        }
        setHighlight(entry, dataSetIndex, callListener);
    }

    private void setHighlight(BarEntry entry, int dataSetIndex, boolean callListener) {
        mHighlight = entry != null ? new Highlight(entry.getX(), entry.getY(), dataSetIndex) : null;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    /**
     * Tapping the bar that is already highlighted highlights it again and calls onValueSelected
     * again, whereas MPAndroidChart clears the highlight and calls onNothingSelected when the same
     * entry is tapped twice.
     */
    private void highlightByTouch(float x, float y) {
        if (mData == null) {
            return;
        }
        prepare();
        if (!mViewPortHandler.getContentRect().contains(x, y)) {
            setHighlight(null, -1, true);
            return;
        }
        List<IBarDataSet> sets = mData.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            IBarDataSet set = sets.get(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                barRectPx(entry, mBarRect);
                if (x >= mBarRect.left && x <= mBarRect.right) {
                    setHighlight(entry, d, true);
                    return;
                }
            }
        }
        setHighlight(null, -1, true);
    }

    // ---- positions ----

    /** The bar's rect in pixels. */
    public RectF getBarBounds(BarEntry e) {
        prepare();
        RectF bounds = new RectF();
        barRectPx(e, bounds);
        return bounds;
    }

    /** The chart values at a pixel position. */
    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        prepare();
        return mTransformer.getValuesByTouchPoint(x, y);
    }

    /** Scrolls so that xValue is at the left edge of the content (the y value is not used). */
    public void moveViewToAnimated(final float xValue, float yValue, YAxis.AxisDependency axis, final long duration) {
        runWhenSized(() -> animateTransX(transXFor(xValue, mViewPortHandler.contentLeft()), duration));
    }

    /** Scrolls so that xValue is at the centre of the content (the y value is not used). */
    public void centerViewToAnimated(final float xValue, float yValue, YAxis.AxisDependency axis, final long duration) {
        runWhenSized(() -> animateTransX(
                transXFor(xValue, mViewPortHandler.getContentRect().centerX()), duration));
    }

    /** Scrolls back to the start. There is no zoom to reset. */
    public void fitScreen() {
        if (mMoveAnimator != null) {
            mMoveAnimator.cancel();
        }
        mViewPortHandler.setTransX(0f);
        invalidate();
    }

    private float transXFor(float xValue, float targetPx) {
        prepare();
        float pxAtNoScroll = mTransformer.xValueToPixel(xValue) - mViewPortHandler.getTransX();
        return targetPx - pxAtNoScroll;
    }

    private void runWhenSized(Runnable job) {
        if (mViewPortHandler.hasChartDimens()) {
            job.run();
        } else {
            mPendingJobs.add(job);
        }
    }

    private void animateTransX(float target, long duration) {
        if (mMoveAnimator != null) {
            mMoveAnimator.cancel();
        }
        if (duration <= 0) {
            mViewPortHandler.setTransX(target);
            invalidate();
            return;
        }
        mMoveAnimator = ValueAnimator.ofFloat(mViewPortHandler.getTransX(), target);
        mMoveAnimator.setDuration(duration);
        mMoveAnimator.addUpdateListener(animation -> {
            mViewPortHandler.setTransX((Float) animation.getAnimatedValue());
            invalidate();
        });
        mMoveAnimator.start();
    }

    private void barRectPx(BarEntry e, RectF out) {
        float halfWidth = (mData != null ? mData.getBarWidth() : 0.85f) / 2f;
        out.set(e.getX() - halfWidth, Math.max(e.getY(), 0f), e.getX() + halfWidth, Math.min(e.getY(), 0f));
        mTransformer.rectValueToPixel(out);
    }

    /** Works out the axis ranges, the content area and the label positions. */
    private void prepare() {
        if (!mViewPortHandler.hasChartDimens()) {
            return;
        }
        float xMin = 0f;
        float xMax = 0f;
        float yMin = 0f;
        float yMax = 0f;
        boolean any = false;
        if (mData != null) {
            for (IBarDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry entry = set.getEntryForIndex(i);
                    if (!any) {
                        xMin = xMax = entry.getX();
                        yMin = yMax = entry.getY();
                        any = true;
                    } else {
                        xMin = Math.min(xMin, entry.getX());
                        xMax = Math.max(xMax, entry.getX());
                        yMin = Math.min(yMin, entry.getY());
                        yMax = Math.max(yMax, entry.getY());
                    }
                }
            }
        }
        float halfBar = (mData != null ? mData.getBarWidth() : 0.85f) / 2f;
        mXAxis.calculate(xMin - halfBar, xMax + halfBar);
        // Bars grow from zero, so zero is always in range; 10% room beyond the data.
        float low = Math.min(yMin, 0f);
        float high = Math.max(yMax, 0f);
        float room = (high - low) * 0.1f;
        float axisLow = yMin < 0f ? low - room : low;
        float axisHigh = yMax > 0f ? high + room : high;
        mAxisLeft.calculate(axisLow, axisHigh);
        mAxisRight.calculate(axisLow, axisHigh);
        mAxisLeft.computeEntries(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeEntries(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);

        float base = Utils.convertDpToPixel(5f);
        float offsetLeft = base + yAxisWidth(mAxisLeft);
        float offsetRight = base + yAxisWidth(mAxisRight);
        float offsetTop = base;
        float offsetBottom = base + mExtraBottomOffset;
        if (mXAxis.isEnabled()) {
            mYLabelPaint.setTextSize(mXAxis.getTextSize());
            float labelRoom = Utils.calcTextHeight(mYLabelPaint) + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offsetTop += labelRoom;
            } else {
                offsetBottom += labelRoom;
            }
        }
        mViewPortHandler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
        mTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);

        MPPointD left = mTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), 0f);
        MPPointD right = mTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), 0f);
        mXAxisRenderer.computeAxis((float) left.x, (float) right.x);
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        mYLabelPaint.setTextSize(axis.getTextSize());
        float widest = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getValueFormatter().getFormattedValue(axis.mEntries[i], axis);
            widest = Math.max(widest, label == null ? 0f : mYLabelPaint.measureText(label));
        }
        return widest + axis.getXOffset();
    }

    // ---- drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        prepare();
        if (mViewPortHandler.hasChartDimens() && !mPendingJobs.isEmpty()) {
            final List<Runnable> jobs = new ArrayList<>(mPendingJobs);
            mPendingJobs.clear();
            post(() -> {
                for (Runnable job : jobs) {
                    job.run();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mViewPortHandler.hasChartDimens()) {
            return;
        }
        if (mData == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        // Only the x axis line and labels are drawn; MPAndroidChart also has the renderer draw the
        // x axis grid lines, so grid lines enabled on the XAxis appear there but not here.
        mXAxisRenderer.renderAxisLine(canvas);

        int saveId = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawBars(canvas);
        canvas.restoreToCount(saveId);

        mXAxisRenderer.renderAxisLabels(canvas);
        drawMarker(canvas);
    }

    /**
     * Entry values are never drawn above the bars, unlike MPAndroidChart, which draws them
     * whenever the data set's value drawing is on.
     */
    private void drawBars(Canvas canvas) {
        List<IBarDataSet> sets = mData.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            IBarDataSet set = sets.get(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                barRectPx(entry, mBarRect);
                if (mBarRect.right < mViewPortHandler.contentLeft() || mBarRect.left > mViewPortHandler.contentRight()) {
                    continue;
                }
                mBarPaint.setColor(set.getColor());
                canvas.drawRect(mBarRect, mBarPaint);
                if (mHighlight != null && mHighlight.getDataSetIndex() == d && mHighlight.getX() == entry.getX()) {
                    mBarPaint.setColor(set.getHighLightColor());
                    mBarPaint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(mBarRect, mBarPaint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float contentLeft = mViewPortHandler.contentLeft();
        float contentRight = mViewPortHandler.contentRight();
        if (axis.isDrawGridLinesEnabled()) {
            mGridPaint.setPathEffect(axis.getGridDashPathEffect());
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = mTransformer.yValueToPixel(axis.mEntries[i]);
                mGridPath.reset();
                mGridPath.moveTo(contentLeft, y);
                mGridPath.lineTo(contentRight, y);
                canvas.drawPath(mGridPath, mGridPaint);
            }
        }
        float lineX = left ? contentLeft : contentRight;
        if (axis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(axis.getTextColor());
            canvas.drawLine(lineX, mViewPortHandler.contentTop(), lineX, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
        mYLabelPaint.setTextSize(axis.getTextSize());
        mYLabelPaint.setColor(axis.getTextColor());
        mYLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? lineX - axis.getXOffset() : lineX + axis.getXOffset();
        float halfHeight = Utils.calcTextHeight(mYLabelPaint) / 2.5f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getValueFormatter().getFormattedValue(axis.mEntries[i], axis);
            if (label != null) {
                canvas.drawText(label, labelX, mTransformer.yValueToPixel(axis.mEntries[i]) + halfHeight, mYLabelPaint);
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null) {
            return;
        }
        List<IBarDataSet> sets = mData.getDataSets();
        if (mHighlight.getDataSetIndex() < 0 || mHighlight.getDataSetIndex() >= sets.size()) {
            return;
        }
        BarEntry entry = sets.get(mHighlight.getDataSetIndex()).getEntryForXValue(mHighlight.getX(), Float.NaN);
        if (entry == null) {
            return;
        }
        barRectPx(entry, mBarRect);
        float posX = mBarRect.centerX();
        if (!mViewPortHandler.isInBoundsX(posX)) {
            return;
        }
        // The marker's refreshContent is never called, so it shows whatever content it last had,
        // unlike MPAndroidChart, which refreshes it with the entry and highlight before each draw.
        mMarker.draw(canvas, posX, mTransformer.yValueToPixel(entry.getY()));
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !isEnabled()) {
            return false;
        }
        prepare();
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mMoveAnimator != null) {
                    mMoveAnimator.cancel();
                }
                mTouchStartX = x;
                mTouchStartY = y;
                mLastTouchX = x;
                mDragging = false;
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, mLastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mTouchStartX) > mTouchSlop) {
                    mDragging = true;
                    mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                    mLastTouchX = x;
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    // The finger wins over a move the app started, e.g. from onChartTranslate.
                    if (mMoveAnimator != null) {
                        mMoveAnimator.cancel();
                    }
                    mViewPortHandler.setTransX(mViewPortHandler.getTransX() + x - mLastTouchX);
                    mLastTouchX = x;
                    invalidate();
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, x - mTouchStartX, y - mTouchStartY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                mDragging = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
