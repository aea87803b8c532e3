/*
 * Shows the app's bundled third-party library list. onCreate reports the screen load with the
 * title string, and onViewCreated calls loadUI once the view hierarchy exists, since loadUI uses
 * libraryRecyclerView. loadUI reads a JSON array from a raw resource, parses it into
 * ThirdPartyLibrary objects and gives them to ThirdPartyAdapter.
 */
package com.symetia.android.myt.about

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import kotlinx.android.synthetic.main.fragment_third_party_libraries.*

class ThirdPartyLibrariesFragment : BaseFragment() {

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_third_party_libraries
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        omnitureHelper.reportLoad(screenName = getString(R.string.third_party_library))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUI()
    }

    override fun setActivityTitle() {
        (activity)?.title = getString(R.string.third_party_library)
    }

    private fun loadUI() {
        // Reads the bundled library list from res/raw and shows it
        val inputStream = requireContext().resources.openRawResource(R.raw.libraries)
        // The buffer is sized from available() and filled by one read call before the stream is
        // closed.
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, Charsets.UTF_8)
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the generic List<ThirdPartyLibrary> type at
        // runtime, so Gson builds ThirdPartyLibrary elements rather than untyped maps.
        val listType = object : TypeToken<List<ThirdPartyLibrary>>() {}.type
        val libraryList = GsonInstrumentation.fromJson<List<ThirdPartyLibrary>>(gson, json, listType)
        libraryRecyclerView.layoutManager = LinearLayoutManager(context)
        libraryRecyclerView.adapter = ThirdPartyAdapter(libraryList)
    }

    // Fixed page name used for app tracking.
    override fun getAppTrackingPageName(): String {
        return "third_party_libraries"
    }
}
