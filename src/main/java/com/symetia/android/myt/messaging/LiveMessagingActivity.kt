/*
 * Hosts the messaging navigation graph and hands the entry section the activity was started with
 * on to the chat fragment. start puts the section into the intent extras. onCreate first installs
 * the graph with the chat screen as its start destination. It then copies that extra into a bundle
 * and navigates to the same destination with a cleared stack, so the fragment receives the section
 * as its arguments.
 */
package com.symetia.android.myt.messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseActivity
import com.symetia.android.myt.util.navigateWithClearStack
import java.io.Serializable

class LiveMessagingActivity : BaseActivity() {

    companion object {
        fun start(context: Context, entrySection: EntrySection = EntrySection.GET_HELP_FLOATING) {
            val intent = Intent(context, LiveMessagingActivity::class.java)
            // The Serializable cast selects the putExtra overload for Serializable values, which
            // enum constants satisfy.
            intent.putExtra(SECTION, entrySection as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph has to be set on the controller before the navigate call below can resolve the
        // destination.
        initNavigation(R.id.liveMessagingFragment)

        val bundle = Bundle()
        // A missing extra is copied as null, and the fragment's cast of its arguments then fails.
        bundle.putSerializable(SECTION, intent.getSerializableExtra(SECTION))
        val host = supportFragmentManager.findFragmentById(R.id.liveMessagingHostFragment)
        // The double-bang throws if the layout has no fragment with this id.
        host!!.findNavController().navigateWithClearStack(R.id.liveMessagingFragment, bundle)
    }

    private fun initNavigation(destinationId: Int) {
        val host: NavHostFragment =
                supportFragmentManager.findFragmentById(R.id.liveMessagingHostFragment)
                        as NavHostFragment
        val navController: NavController = host.navController
        navController.navInflater.inflate(R.navigation.messaging_nav_graph).let {
            it.startDestination = destinationId
            navController.graph = it
        }
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getAppTrackingPageName(): String {
        return "live_messaging"
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_live_messaging
}
