/*
 * Shows a one-line summary of a service's active add-ons, with an icon for the first add-on's type
 * drawn inside the text. The caller passes the current list to update. An empty or null list hides
 * the view. Otherwise update builds the localized text, overlays the icon span and shows the view
 * again.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.ServiceAddOn
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class ActiveAddOnsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextView(context, attrs) {

    /**
     * Maps add-on type codes to icon drawables. Types missing here get text with no icon, and
     * DATA_PACK and SPEED_BOOST share one drawable.
     */
    private val addOnsIconMap: MutableMap<String, Int> = mutableMapOf()

    init {
        typeface = ResourcesCompat.getFont(context, R.font.symetia_akkurat_light)
        addOnsIconMap["FUSE_MUSIC_SUB"] = R.drawable.ic_apple_music_active
        addOnsIconMap["DATA_PACK"] = R.drawable.ic_data_pack_active
        addOnsIconMap["BARRING"] = R.drawable.ic_message_bank_active
        addOnsIconMap["SPEED_BOOST"] = R.drawable.ic_data_pack_active
    }

    fun update(addOns: List<ServiceAddOn>?) {
        if (addOns.isNullOrEmpty()) {
            hide()
        } else {
            val addOn = addOns[0]
            // Exactly two add-ons use their own string. Any other count picks a plural form by the
            // total and passes the first name plus the number of others. For example, three
            // add-ons give quantity 3 with 2 others, and one add-on gives quantity 1 with 0.
            val addOnDescription = if (addOns.size == 2)
                context.resources.getString(R.string.active_addon_2, addOn.name)
            else
                context.resources.getQuantityString(
                    R.plurals.active_addon_message,
                    addOns.size,
                    addOn.name,
                    addOns.size - 1
                )

            val builder = SpannableStringBuilder(addOnDescription)
            // The icon replaces characters 9 to 11 of the formatted text. Every translation must
            // therefore be at least 12 characters long, or setSpan throws.
            addOnsIconMap[addOn.type]?.let {
                builder.setSpan(
                    ImageSpan(context, it),
                    9,
                    12,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text = SpannableString(builder)
            show()
        }
    }
}
