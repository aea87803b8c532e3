/*
 * Builds the subscription support screen by reading a bundled JSON list of tips from a raw
 * resource and showing it in a RecyclerView. When a tip's load-more action fires, it opens a
 * detail destination. It also hides the phone, find-us and booking entries from the shared layout.
 * Once CMS content is ready, it attaches listeners that open the device or connection help sheet.
 */
package com.symetia.android.myt.support

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.RecyclerDivider
import com.symetia.android.myt.views.util.ViewUtils
import java.lang.reflect.Type

class SubscriptionSupportFragment : BaseSupportFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputStream = requireContext().resources.openRawResource(R.raw.top_tips)
        // The buffer is sized from available() and filled with one read, then decoded as UTF-8
        // into the JSON text.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val strJson = String(buffer, charset("UTF-8"))
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List<TopTips> element type, which Gson needs
        // to build TopTips objects rather than generic maps.
        val listType: Type = object : TypeToken<List<TopTips>>() {}.type
        val tipsList: List<TopTips> = GsonInstrumentation.fromJson(gson, strJson, listType)
        val topTipsAdapter = TopTipsAdapter(this, tipsList)
        // The adapter reports the tapped tip through this callback, which routes it to
        // onLoadMoreClick.
        topTipsAdapter.onLoadMoreClick = { onLoadMoreClick(it) }
        view.findViewById<RecyclerView>(R.id.topTipsRecyclerView).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = topTipsAdapter
            it.setHasFixedSize(true)
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { drawable ->
                it.addItemDecoration(RecyclerDivider(drawable))
            }
        }

        // These views are hidden on this screen only; LegacySupportFragment still wires the
        // booking button.
        ViewUtils.hide(
            requireView().findViewById<TextView>(R.id.phoneUs),
            requireView().findViewById<TextView>(R.id.findUs),
            requireView().findViewById<ButtonView>(R.id.bookInStoreAppointment)
        )
    }

    private fun onLoadMoreClick(tipDetail: TopTips) {
        // The tip travels as a Parcelable under TIP_DATA_OBJECT, the key TopTipDetailFragment
        // reads back with a non-null assertion.
        findNavController().navigateWithAnim(
            R.id.tipDetail,
            Bundle().apply {
                putParcelable(TopTipDetailFragment.TIP_DATA_OBJECT, tipDetail)
            }
        )
    }

    override fun setUpCmsContent(cmsContentReader: CmsContentReader) {
        super.setUpCmsContent(cmsContentReader)
        requireView().findViewById<CardView>(R.id.myDevicesHelp).setOnClickListener {
            GetHelpMobileTabletsFragment.newInstance("GETHELP_DEVICE")
                .show(
                    requireFragmentManager(),
                    "device_help_bottomsheet_fragment"
                )
        }
        requireView().findViewById<CardView>(R.id.myConnectionsHelp).setOnClickListener {
            GetHelpMobileTabletsFragment.newInstance("GETHELP_CONNECITON")
                .show(
                    requireFragmentManager(),
                    "connection_help_bottomsheet_fragment"
                )
        }
    }

    override fun isDavinciView(): Boolean = true
}
