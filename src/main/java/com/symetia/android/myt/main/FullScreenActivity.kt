/*
 * Opens one screen chosen by the caller. The destination id arrives as an int extra under
 * DESTINATION_ID, becomes the start destination of the fullscreen graph, and is then navigated to
 * with the intent extras as arguments.
 */
package com.symetia.android.myt.main

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.util.navigateWithClearStack

const val DESTINATION_ID = "DESTINATION_ID"

class FullScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Callers must supply DESTINATION_ID; when the intent has no extras at all, the !!
            // throws.
            val destinationId = intent.extras?.getInt(DESTINATION_ID)!!
            initNavigation(destinationId)
            supportFragmentManager.findFragmentById(R.id.fullscreenNavHostFragment)!!.findNavController().navigateWithClearStack(
                destinationId,
                intent.extras
            )
        }
    }

    private fun initNavigation(destinationId: Int) {
        val fullScreenNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fullscreenNavHostFragment) as NavHostFragment
        val inflater = fullScreenNavHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.fullscreen_nav_graph)
        // The start destination is set before the graph is assigned, so the controller opens the
        // requested screen instead of the graph's default.
        graph.startDestination = destinationId
        fullScreenNavHostFragment.navController.graph = graph
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_fullscreen
    }

    override fun getAppTrackingPageName(): String {
        return "full_screen"
    }
}
