/*
 * Shows a full-screen feedback modal whose submit button swaps the content to a thanks layout
 * through animateTransition. The done button in that layout dismisses the modal.
 */
package com.symetia.android.myt.support

import android.os.Bundle
import android.view.View

import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.views.ButtonView

class FeedbackFragment :
    ModalBaseFragment() {

    override fun getLayoutResourceId() = R.layout.fragment_feedback

    override fun shouldShowFullScreenDialog() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scene root is assigned before the submit listener can trigger a transition.
        mSceneRoot = requireView().findViewById(R.id.root)
        requireView().findViewById<ButtonView>(R.id.btnSubmit).setOnClickListener {
            showThanks()
        }
    }

    private fun showThanks() {
        // show success and done button
        animateTransition(0, R.layout.layout_thanks)
        // The lookup runs after the transition, and the safe call leaves the button without a
        // listener if it is not found.
        requireView().findViewById<ButtonView>(R.id.btnDone)?.setOnClickListener {
            dismiss()
        }
    }

    override fun getAppTrackingPageName(): String {
        return "feedback"
    }
}
