/*
 * A compound view that inflates its own chip layout and exposes two independent parts: setChip
 * chooses the chip background and its content description from an order status string, while
 * setStatus and getStatus write and read the visible label through a string resource.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.symetia.android.myt.R
import kotlin.jvm.JvmOverloads

class ChipStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.statusView)
    : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Passing this with attachToRoot true adds the inflated children directly into this
        // layout, which is why the findViewById lookups below can find statusBg and status.
        LayoutInflater.from(context).inflate(R.layout.view_chip_status, this, true)
    }

    fun setChip(status: String) {
        findViewById<ImageView>(R.id.statusBg).contentDescription = status
        // The content description is updated for any string, but a value outside the four
        // OrderStatus constants matches no branch and leaves the previous drawable in place;
        // CANCELLED and ON_HOLD both show the error chip.
        when(status){
            OrderStatus.CANCELLED -> findViewById<ImageView>(R.id.statusBg).setImageResource(R.drawable.ic_chip_error)
            OrderStatus.COMPLETE -> findViewById<ImageView>(R.id.statusBg).setImageResource(R.drawable.ic_chip_complete)
            OrderStatus.IN_PROGRESS -> findViewById<ImageView>(R.id.statusBg).setImageResource(R.drawable.ic_chip_inprogress)
            OrderStatus.ON_HOLD -> findViewById<ImageView>(R.id.statusBg).setImageResource(R.drawable.ic_chip_error)
        }
    }

    fun setStatus(@StringRes msg: Int) {
        findViewById<TextView>(R.id.status).text = context.getString(msg)
    }

    /**
     * Returns the resolved text currently shown, not the resource id passed to setStatus.
     */
    fun getStatus(): String {
        return findViewById<TextView>(R.id.status).text.toString()
    }

    object OrderStatus {
        const val COMPLETE = "COMPLETE"
        const val ON_HOLD = "ON_HOLD"
        const val CANCELLED = "CANCELLED"
        const val IN_PROGRESS = "IN_PROGRESS"
    }
}
