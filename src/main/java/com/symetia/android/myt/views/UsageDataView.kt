/*
 * Shows a usage card made of an inflated layout of titles, body texts, sub texts, a reset note and
 * a Lottie icon. The constructor fills the data title, days title and data body from style
 * attributes and applies optional text sizes. After that, the public setters replace single texts
 * at runtime through setTextOrHide, looking each view up by id on every call. The icon and the
 * days title and body can be shown or hidden separately.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.ViewUtils.setTextOrHide
import com.symetia.android.myt.views.util.show

class UsageDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =
null, defStyle: Int = R.attr.usageDataViewStyle) : ConstraintLayout(context, attrs, defStyle) {
  init {
    // attachToRoot is true, so the layout's views become children of this ConstraintLayout and the
    // findViewById calls below find them.
    LayoutInflater.from(context).inflate(R.layout.view_usage_data_display, this, true)

    // The typed array is recycled in finally even if a lookup throws.
    context.obtainStyledAttributes(attrs, R.styleable.UsageDataViewStyle, defStyle,
        0).apply {
      try {
        findViewById<TextView>(R.id.usageCardDataTitle).apply {
          // TypedArray.getString returns null when the attribute is absent, which leaves the view
          // without text.
          text = getString(R.styleable.UsageDataViewStyle_titleDataText)
        }
        findViewById<TextView>(R.id.usageCardDaysTitle).apply {
          text = getString(R.styleable.UsageDataViewStyle_titleDayText)
        }
        findViewById<TextView>(R.id.usageCardDataText).apply {
          text = getString(R.styleable.UsageDataViewStyle_dataBodyText)
        }

        // The default of -1 marks an absent attribute, so a missing size keeps the layout's own
        // size; the value is in pixels, hence COMPLEX_UNIT_PX.
        val titleTextSize = getDimensionPixelSize(
            R.styleable.UsageDataViewStyle_titleTextSize,
            -1).toFloat()
        // One title size applies to both the data and the days title.
        if (titleTextSize >= 0) {
          findViewById<TextView>(R.id.usageCardDataTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
          findViewById<TextView>(R.id.usageCardDaysTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }

        val bodyTextSize = getDimensionPixelSize(
            R.styleable.UsageDataViewStyle_bodyTextSize,
            -1).toFloat()
        if (bodyTextSize >=0) {
          // The body size also covers the days body, whose text is not set from attributes.
          findViewById<TextView>(R.id.usageCardDataText).setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)
          findViewById<TextView>(R.id.usageCardDaysText).setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)
        }
      } finally {
        recycle()
      }
    }
  }

  /**
   * Each setter below looks up its TextView by id on every call and passes the text on to
   * setTextOrHide.
   */
  fun setDataTitle(text: CharSequence) {
    val textView: TextView = findViewById(R.id.usageCardDataTitle)
    setTextOrHide(textView, text)
  }

  fun setDataBodyText(text: CharSequence) {
    val textView: TextView = findViewById(R.id.usageCardDataText)
    setTextOrHide(textView, text)
  }

  fun setDataBodySubText(text: CharSequence) {
    val textView: TextView = findViewById(R.id.usageCardDataUsedSubText)
    setTextOrHide(textView, text)
  }

  fun setDaysTitle(text: CharSequence) {
    val textView: TextView = findViewById(R.id.usageCardDaysTitle)
    setTextOrHide(textView, text)
  }

  fun setDaysBodyText(text: CharSequence) {
    val textView: TextView = findViewById(R.id.usageCardDaysText)
    setTextOrHide(textView, text)
  }

  fun setDaysBodySubText(text: CharSequence) {
    val textView: TextView = findViewById(R.id.usageCardDaysSubText)
    setTextOrHide(textView, text)
  }

  fun setResetInfoText(text: CharSequence) {
    val textView: TextView = findViewById(R.id.resetInfo)
    setTextOrHide(textView, text)
  }

  fun setUsageIconAnimation(animation: Int){
    // The icon is made visible before the animation is set, which undoes hideAnimationSection;
    // animation is a resource id.
    findViewById<LottieAnimationView>(R.id.usageAnimationIcon).show()
    findViewById<LottieAnimationView>(R.id.usageAnimationIcon).setAnimation(animation)
  }

  fun hideAnimationSection(){
    findViewById<LottieAnimationView>(R.id.usageAnimationIcon).hide()
  }

  /**
   * Only the days title and body are hidden; usageCardDaysSubText keeps its current visibility.
   */
  fun hideDaysInfoSection(){
    ViewUtils.hide(
            findViewById<TextView>(R.id.usageCardDaysTitle),
            findViewById<TextView>(R.id.usageCardDaysText))
  }
}
