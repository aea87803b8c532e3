/*
 * Inflates a layout holding an icon and a badge count into this ConstraintLayout. showBadgeIcon
 * and hideBadgeIcon then show or hide both views together.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.symetia.android.myt.views.util.ViewUtils

class IconWithBadgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        // attachToRoot is true, so the icon and badgeCount views become children of this layout
        // and findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.icon_with_badge_layout, this, true)
    }

    fun showBadgeIcon(iconId: Int, count: Int) {
        findViewById<ImageView>(R.id.icon).setImageResource(iconId)
        // The count is shown as plain digits, so 0 appears as "0" and is not hidden.
        findViewById<TextView>(R.id.badgeCount).text = count.toString()
        ViewUtils.show(findViewById<ImageView>(R.id.icon), findViewById<TextView>(R.id.badgeCount))
    }

    fun hideBadgeIcon() {
        ViewUtils.hide(findViewById<ImageView>(R.id.icon), findViewById<TextView>(R.id.badgeCount))
    }
}
