/*
 * Plays a YouTube video whose URL comes in through an intent extra. The companion helper builds
 * and starts the intent, and onCreate reads the extra and initialises the player. Playback pauses
 * and resumes with the activity. Orientation changes switch between fullscreen without a close
 * button in landscape and a normal window with one in portrait.
 */
package com.symetia.android.myt.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.symetia.android.myt.R
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.activity_play_video.*

class VideoPlayerActivity : AppCompatActivity() {
    private lateinit var youtubeUrl: String

    companion object {
        /**
         * Use this helper to launch the activity, because it stores the URL under ARG_VIDEO_URL,
         * which onCreate requires.
         */
        fun startVideoPlayerActivity(
            context: Context,
            youtubeURL: String
        ) {
            Intent(context, VideoPlayerActivity::class.java).run {
                putExtra(ARG_VIDEO_URL, youtubeURL)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video)

        // The non-null assertion throws if the activity was started without the URL extra.
        youtubeUrl = intent.getStringExtra(ARG_VIDEO_URL)!!
        loadUI()

        closeButton.setOnClickListener { finish() }
    }

    private fun loadUI() {
        youtubePlayer.init(youtubeUrl)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleConfigChange(newConfig)
    }

    private fun handleConfigChange(newConfig: Configuration?) {
        // A null configuration or any other orientation value leaves the window flags and close
        // button unchanged.
        when (newConfig?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE ->
                showFullScreen()
            Configuration.ORIENTATION_PORTRAIT ->
                hideFullScreen()
        }
    }

    // Playback stops in onPause and resumes here, so the video does not keep playing while the
    // activity is in the background.
    override fun onResume() {
        super.onResume()
        youtubePlayer.resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        youtubePlayer.pauseVideo()
    }

    private fun showFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        closeButton.hide()
    }

    private fun hideFullScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        closeButton.show()
    }
}
