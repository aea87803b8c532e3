/*
 * Builds a full-screen modal shell whose optional title, message, action button, icon animation
 * and content view are enabled by subclass overrides, each off by default. onCreateView takes the
 * base view and either inflates the subclass layout into the content frame or hides that frame.
 * Each onStart reapplies title, button and message through updateView and, if an icon is wanted,
 * posts its animation after ANIMATION_DELAY on a Handler whose pending callbacks onStop removes.
 */
package com.symetia.android.myt.serviceplan.addons

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

abstract class ModalWindowBaseFragment : ModalBaseFragment() {

    override fun getLayoutResourceId(): Int = R.layout.fragment_modal_window_base_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // -1 is the default from getLayoutId and means no content layout, so the empty content
        // frame is hidden.
        if (getLayoutId() == -1) {
            view?.findViewById<FrameLayout>(R.id.modalBaseFrame)?.findViewById<FrameLayout>(R.id.modalContentFrame)?.hide()
        } else {
            // attachToRoot is false because the view is added to the content frame on the next
            // line, not to container; container only supplies layout params.
            val contentView = inflater.inflate(getLayoutId(), container, false)
            view?.findViewById<FrameLayout>(R.id.modalBaseFrame)?.findViewById<FrameLayout>(R.id.modalContentFrame)?.addView(contentView)
        }
        return view
    }

    /**
     * Set only when an icon is shown, so it stays null otherwise and onStop's safe-call does
     * nothing.
     */
    private var iconHandler: Handler? = null

    override fun onStart() {
        super.onStart()
        if (shouldShowIcon()) {
            iconHandler = Handler()
            // The delayed block looks the view up again through requireView, so it relies on
            // onStop removing it before the view goes away.
            iconHandler?.postDelayed({
                requireView().findViewById<LottieAnimationView>(R.id.modalIcon).show()
                (requireView().findViewById<View>(R.id.modalIcon) as LottieAnimationView).setAnimation(getAnimation())
                (requireView().findViewById<View>(R.id.modalIcon) as LottieAnimationView).playAnimation()
            }, ANIMATION_DELAY)
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.modalIcon).hide()
        }
        // Called on every onStart, so values that the overrides return are picked up again when
        // the fragment comes back into view.
        updateView()
    }

    override fun onStop() {
        // A null token removes every pending callback and message, including the delayed icon
        // animation.
        iconHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    private fun updateView() {
        if (shouldShowTitle()) {
            requireView().findViewById<TextView>(R.id.modalTitle).text = getTitle()
            requireView().findViewById<TextView>(R.id.modalTitle).show()
        } else {
            requireView().findViewById<TextView>(R.id.modalTitle).hide()
        }
        if (shouldEnableActionButton()) {
            // getActionButtonText returns a string resource id that is resolved here; the !!
            // throws if the fragment has no context.
            requireView().findViewById<ButtonView>(R.id.modalActionButton).title = context!!.getString(getActionButtonText())
            requireView().findViewById<ButtonView>(R.id.modalActionButton).show()
        } else {
            requireView().findViewById<ButtonView>(R.id.modalActionButton).hide()
        }
        if(shouldShowMessage()){
            requireView().findViewById<TextView>(R.id.modalMessage).text = getMessage()
        }else {
            requireView().findViewById<TextView>(R.id.modalMessage).hide()
        }
    }

    open fun shouldShowIcon(): Boolean {
        return false
    }

    open fun getTitle(): String = resources.getString(R.string.netflix)

    open fun shouldShowTitle(): Boolean = false

    open fun shouldShowBackButton(): Boolean = false

    open fun getActionButtonText(): Int = R.string.model_action_btn_default_title

    open fun shouldEnableActionButton(): Boolean = false

    override fun shouldShowFullScreenDialog(): Boolean = true

    open fun shouldShowMessage(): Boolean = false

    open fun getMessage(): String = ""

    open fun getAnimation(): Int = -1

    open fun getIcon(): Int = R.drawable.ic_netflix

    /**
     * -1 tells onCreateView to hide the content frame rather than inflate anything.
     */
    open fun getLayoutId(): Int = -1
}
