/*
 * Opens the add-on dialog when an add-on row is tapped. Each click builds the dialog's argument
 * bundle from the add-on type, display name, subscription name, active flag and the value
 * currently held in urlValue, so a value set after construction is the one used. It then shows
 * AddOnFragment on the activity's fragment manager and reports a load through omnitureHelper.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile

import android.view.View

import com.symetia.android.myt.R
import com.symetia.android.myt.serviceplan.addons.AddOnFragment
import com.symetia.android.myt.serviceplan.addons.getAddonData

import kotlin.jvm.internal.Ref

internal class AddOnClickListener(
    private val urlValue: Ref.ObjectRef<String>,
    private val detailFragment: SubscriptionMobileServiceDetailFragment,
    private val isActive: Boolean,
    private val displayName: String,
    private val type: String,
    private val url: String,
    private val subscriptionName: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        val data = getAddonData(
            type,
            displayName,
            subscriptionName,
            urlValue.element,
            isActive
        )

        val fragment = AddOnFragment().apply {
            arguments = data
        }
        fragment.show(detailFragment.requireActivity().supportFragmentManager, detailFragment.getString(R.string.symetia_dialog))

        detailFragment.omnitureHelper.reportLoad(null, displayName, "Addon")
    }
}
