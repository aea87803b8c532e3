/*
 * Draws a horizontal usage bar whose filled width follows interpolatedValue, a fraction of the
 * view width inherited from BaseInterpolatedView. Callers either set a single percentage or add
 * coloured BarSegment pieces, and onDraw takes the single-bar path while no segments are held and
 * the segmented path otherwise. SegmentGroupInfo keeps the segment list, rebuilds a map of
 * cumulative ranges on every add, and its total becomes the target percentage. Each setPercentage
 * call restarts the fill from zero, and a target above 1 switches the bar into excess mode, which
 * changes how colours are picked in both paths.
 */
package com.symetia.android.myt.views

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

class UsageBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = R.attr.usageBarViewStyle
) : BaseInterpolatedView(context, attrs, defStyle) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val argbEvaluator = ArgbEvaluator()
  private var progressColor: Int = 0
  private var progressColorDayUsage: Int = 0
  private var excessUsageColor: Int = 0
  private var viewBackgroundColor: Int = 0
  /**
   * Separate paint for the gradient fill; it stays null until setIncrementingGradient creates it,
   * so both !! draws depend on that call coming first in the same draw.
   */
  private var paintShader: Paint? = null


  /**
   * Set by setPercentage and setExcessColor; in excess mode the single-bar path skips the progress
   * overlay and the segmented path blends towards the excess colour.
   */
  var isShowingAsExcess: Boolean = false
    private set
  var isShapeable: Boolean = false
  /**
   * Read from the updatedProgressBarStyle attribute; in both draw paths it selects between the
   * thin line style and the full-height style.
   */
  private var updatedProgressBarStyle: Boolean = false
  var isDataUsageBar: Boolean = false

  private val segmentInfo: SegmentGroupInfo = SegmentGroupInfo()

  /**
   * Dimensions truncated to whole pixels; they give the height of the thin line bars, independent
   * of the view's measured height.
   */
  private var usageBarHeight = 0
  private var daysBarHeight = 0
  init {
    paint.style = Paint.Style.FILL
    // Attributes missing from both the layout and the style fall back to black, except
    // progressColor, which defaults to a colour resource.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UsageBarView,
        defStyle, 0)
    try {
      progressColor = typedArray.getColor(R.styleable.UsageBarView_progressColor,
          ContextCompat.getColor(context, R.color.progress_color_individual))
      progressColorDayUsage = typedArray.getColor(R.styleable.UsageBarView_progressColorDayUsage,
          Color.BLACK)
      excessUsageColor = typedArray.getColor(R.styleable.UsageBarView_excessColor, Color.BLACK)
      viewBackgroundColor = typedArray.getColor(R.styleable.UsageBarView_progressBackgroundColor, Color.BLACK)
      updatedProgressBarStyle = typedArray.getBoolean(R.styleable.UsageBarView_updatedProgressBarStyle, false)
      isDataUsageBar = typedArray.getBoolean(R.styleable.UsageBarView_isDataBar, false)

    } finally {
      typedArray.recycle()
    }
    usageBarHeight = resources.getDimension(R.dimen.progress_bar_height).toInt()
    daysBarHeight = resources.getDimension(R.dimen.days_bar_height).toInt()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Segments are present only after addBarSegment was called since the last clear, and then
    // segment colours are drawn instead of the single progress colour.
    if (segmentInfo.segments.isEmpty()) {
      onDrawNonSharedUsage(canvas)
    } else {
      onDrawSharedUsage(canvas)
    }
  }

  private fun onDrawNonSharedUsage(canvas: Canvas) {
    val viewWidth: Int = measuredWidth
    val viewHeight: Int = measuredHeight
    // setPercentage clamps the target to 0..1, so a value of 0.4 on a 500 px wide view fills 200
    // px.
    val progressWidth = viewWidth * interpolatedValue
    // In excess mode the whole track takes the progress colour when shapeable and the excess
    // colour otherwise; outside excess mode it keeps the background colour.
    if (isShowingAsExcess && isShapeable) {
      paint.color = progressColor
    } else if (isShowingAsExcess) {
      paint.color = excessUsageColor
    } else {
      paint.color = viewBackgroundColor
    }

    if(updatedProgressBarStyle){
      if(isDataUsageBar){
        setLineBackground(canvas,usageBarHeight)
        // The gradient spans the whole view size rather than just the filled part, so a short fill
        // shows only the first colours of the gradient.
        setIncrementingGradient(viewWidth, viewHeight)
        canvas.drawRect(RectF(0f, 0f, progressWidth, usageBarHeight.toFloat()), paintShader!!)

      }else{
        setLineBackground(canvas,daysBarHeight)
        paint.color = progressColorDayUsage
        canvas.drawRect(RectF(0f, 0f, progressWidth, daysBarHeight.toFloat()), paint)
      }
    }else{
      // Full-height style: the whole view gets the chosen track colour, and the progress colour is
      // laid over it only outside excess mode, so an excess bar shows as one solid block.
      canvas.drawRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), paint)
      if (!isShowingAsExcess) {
        paint.color = progressColor
        canvas.drawRect(0f, 0f, progressWidth, viewHeight.toFloat(), paint)
      }
    }
  }

  /**
   * Turns on excess mode directly; a later setPercentage call overwrites the flag from its own
   * argument.
   */
  fun setExcessColor(accessColor: Int) {
    excessUsageColor = accessColor
    isShowingAsExcess = true
  }

  private fun setLineBackground(canvas: Canvas, heightBar: Int) {
    // Integer halving and then doubling trims odd heights by one pixel: 7 gives 3 and a 6 px line.
    val numberPixels = heightBar / 2
    paint.color = viewBackgroundColor
    canvas.drawRect(RectF(0f, 0f, measuredWidth.toFloat(), (numberPixels + numberPixels).toFloat()), paint)
  }



  private fun onDrawSharedUsage(canvas: Canvas) {
    val viewWidth: Int = canvas.width
    val viewHeight: Int = canvas.height

    segmentInfo.rangeToSegmentMap.entries.forEach { (range, bar) ->
      if (isShowingAsExcess) {
        // AccelerateInterpolator with factor 10 raises the fraction to the 20th power, so at 0.9
        // the blend is only about 0.12 and the colour turns to the excess colour close to the end
        // of the animation.
        paint.color = argbEvaluator.evaluate(
            COLOR_INTERPOLATOR.getInterpolation(interpolatedValue),
            progressColor, excessUsageColor) as Int
      } else {
        // bar.color is resolved as a colour resource id, not used as a packed colour.
        paint.color = ContextCompat.getColor(context, bar.color)
      }

      // right holds the segment width, not its right edge: range [0.3, 0.8] on a 400 px view gives
      // left 120 and width 200.
      val left = viewWidth * range.start
      val right = viewWidth * range.range()
      if(updatedProgressBarStyle){
        // Segments are drawn at full length on every frame; the background rectangle drawn after
        // the loop covers everything past the animated width, which reveals them gradually.
        canvas.drawRect(left, 0f, left + right, viewHeight.toFloat(), paint)
      }
    }

    // Without the updated style the segment loop draws nothing, and the filled part is the
    // gradient instead.
    if(!updatedProgressBarStyle) {
      setLineBackground(canvas,usageBarHeight)
      val progressWidth = (viewWidth * interpolatedValue).toInt()
      // Here the gradient spans only the filled width, so the full colour run is squeezed into
      // whatever is filled.
      setIncrementingGradient(progressWidth, viewHeight)
      canvas.drawRect(RectF(0f, 0f, progressWidth.toFloat(), usageBarHeight.toFloat()), paintShader!!)
    }else{
      paint.color = viewBackgroundColor
      val progressWidth = viewWidth * interpolatedValue
      canvas.drawRect(progressWidth, 0f, viewWidth.toFloat(), viewHeight.toFloat(), paint)
    }

  }

  /**
   * A value above 1 means usage past the limit: 1.2 turns excess mode on and, after clamping,
   * fills the bar completely.
   */
  fun setPercentage(percentage: Float) {
    setPercentage(percentage, percentage > 1)
  }

  fun setPercentage(percentage: Float, showAsExcess: Boolean) {
    // Resetting to zero makes every call animate from an empty bar rather than from the previous
    // fill.
    interpolatedValue = 0f
    isShowingAsExcess = showAsExcess
    animateInterpolatedValue(clamp(percentage))
  }

  fun addBarSegment(segment: BarSegment) {
    if (segmentInfo.segments.isEmpty()) {
      interpolatedValue = 0f
    }
    segmentInfo.addSegment(segment)
    // The target is the sum of all segments, so segments of 0.3 and 0.5 fill 0.8 of the bar, and a
    // sum over 1 switches to excess mode.
    setPercentage(segmentInfo.totalPercentage)
  }

  fun clear() {
    // Only the segment data is reset; interpolatedValue keeps its value and onDraw falls back to
    // the single-bar path.
    segmentInfo.clear()
  }

  /**
   * Creates the gradient bar with the color of the bar when it's progress.
   *
   * @param w Width over which the gradient runs.
   * @param h Height over which the gradient runs.
   */
  private fun setIncrementingGradient(w: Int, h: Int) {
    // A new Paint is built on every call, so each draw gets a fresh gradient sized for the current
    // width.
    resetGradientBar()
    // Colour stops sit at 0, 0.35 and 0.7 along the diagonal from the top-left corner to (w, h);
    // CLAMP holds the last colour over the remaining 30%.
    val gradient = LinearGradient(0F, 0F, w.toFloat(), h.toFloat(), intArrayOf(
        ContextCompat.getColor(context, R.color.usage_bar_color_first_half),
        ContextCompat.getColor(context, R.color.usage_bar_color_middle),
        ContextCompat.getColor(context, R.color.usage_bar_progressing_gradient)),
        floatArrayOf(0F, progressMiddle, progressEnd), Shader.TileMode.CLAMP)
    paintShader!!.shader = gradient
  }

  private fun resetGradientBar() {
    paintShader = Paint(Paint.ANTI_ALIAS_FLAG)
    paintShader!!.style = Paint.Style.FILL
  }

  private val progressEnd: Float
    get() {
      return 0.7f
    }

  private val progressMiddle: Float
    get() {
      return 0.35f
    }

  /**
   * Has no equals or hashCode, so map keys compare by identity, which holds up because the map is
   * rebuilt from empty on every change.
   */
  private class PercentageRange(internal val start: Float,
                                internal val end: Float) {
    /**
     * Both ends are inclusive, so a value on the boundary between adjacent ranges lies in both.
     */
    operator fun contains(value: Float): Boolean {
      return isAfterStart(value) && isBeforeEnd(value)
    }

    fun isBeforeEnd(value: Float): Boolean {
      return value <= end
    }

    fun isAfterStart(value: Float): Boolean {
      return value >= start
    }

    fun range(): Float {
      return end - start
    }

    override fun toString(): String {
      return "[$start, $end]"
    }
  }

  /**
   * percentage is a fraction of the full bar, 0.25 being a quarter, and color a colour resource
   * id, as resolved in onDrawSharedUsage.
   */
  class BarSegment(internal val percentage: Float, internal val color: Int) {
    override fun toString(): String {
      return "[$color , $percentage]"
    }
  }

  private class SegmentGroupInfo {
    val segments: MutableList<BarSegment> = LinkedList()
    /**
     * LinkedHashMap keeps insertion order, so segments are drawn left to right in the order they
     * were added.
     */
    val rangeToSegmentMap: MutableMap<PercentageRange, BarSegment> = LinkedHashMap()
    var totalPercentage = 0f

    fun addSegment(segment: BarSegment) {
      segments.add(segment)
      calculateRangeMap()
    }

    /**
     * Rebuilds every range from scratch with a running offset: 0.3 then 0.5 gives [0.0, 0.3] and
     * [0.3, 0.8] with a total of 0.8.
     */
    private fun calculateRangeMap() {
      var offset = 0f
      rangeToSegmentMap.clear()
      segments.forEach { bar ->
        offset += bar.percentage

        val range = PercentageRange(offset - bar.percentage, offset)
        rangeToSegmentMap[range] = bar
      }
      totalPercentage = offset
    }

    fun clear() {
      segments.clear()
      rangeToSegmentMap.clear()
      totalPercentage = 0F
    }
  }

  companion object {
    private val COLOR_INTERPOLATOR = AccelerateInterpolator(10f)
    /**
     * Bounds the animation target to 0..1: -0.2 becomes 0 and 1.5 becomes 1.
     */
    private fun clamp(percentage: Float): Float {
      return min(1F, max(0F, percentage))
    }
  }
}
