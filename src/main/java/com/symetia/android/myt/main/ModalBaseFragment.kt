/*
 * Serves as a Dagger-injected base for modal dialog fragments. It wraps a subclass layout inside a
 * shared frame, chosen by device type and the full-screen preference, and closes either by a
 * slide-out animation or by a direct dismiss. onCreateView inflates the frame and the content.
 * onViewCreated then obtains the CMS view model, observes its content and wires the close, back
 * and backdrop clicks, so the CMS helpers work only after that point. The fragment is its own
 * AnimationListener: slideOut starts an exit animation whose end calls dismiss, which reaches
 * onDismiss and the onBottomSheetDismiss callback.
 */
package com.symetia.android.myt.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.newrelic.agent.android.NewRelic
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.cms.CmsDataViewModel
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.tracking.AppTracker
import com.symetia.android.myt.util.showErrorScreen
import com.symetia.android.myt.views.ProgressWrapperView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.isTablet
import com.symetia.android.myt.views.util.setVisibility
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

abstract class ModalBaseFragment : DaggerAppCompatDialogFragment(), Animation.AnimationListener {

    /**
     * Scene root used by animateTransition; nothing in this class assigns it, so animateTransition
     * does nothing until a subclass sets it.
     */
    var mSceneRoot: ViewGroup? = null
    val TAG = javaClass.simpleName

    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var omnitureHelper: OmnitureHelper

    /**
     * Assigned in onViewCreated; isFeatureEnabled, loadCms and loadCmsWithPrefixes throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var cmsViewModel: CmsDataViewModel
    /**
     * Run from onDismiss after every dismissal, including the dismiss that ends a slide-out.
     */
    var onBottomSheetDismiss: (() -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the base frame in onCreateView and used by showDialogGenericErrorScreen to show
     * the error screen.
     */
    private lateinit var progressBarView: ProgressWrapperView

    abstract fun getAppTrackingPageName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page name of "Pay" starts an interaction named "Pay_fragment_modal".
        NewRelic.startInteraction("${getAppTrackingPageName()}_fragment_modal")
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so each visible period logs one dialog start and one dialog stop
        // under the same page name.
        appTracker.logDialogStart(getAppTrackingPageName())
    }

    override fun onPause() {
        super.onPause()
        appTracker.logDialogStop(getAppTrackingPageName())
    }

    /**
     * Subclasses return the layout that onCreateView inflates into baseContentFrame.
     */
    open fun getLayoutResourceId(): Int {
        return -1
    }

    open fun shouldShowFullScreenDialog(): Boolean = false

    open fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {}

    fun isFeatureEnabled(feature: String): Boolean = cmsViewModel.isFeatureEnabled(feature)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Tablets and full-screen dialogs use fragment_modal_base_layout; only phones showing a
        // non-full-screen dialog get the half-sheet layout.
        val mainView = if (!shouldShowFullScreenDialog()) {
            if (requireContext().isTablet()) {
                inflater.inflate(R.layout.fragment_modal_base_layout, container, false)
            } else {
                inflater.inflate(
                    R.layout.fragment_modal_base_half_sheet_layout,
                    container, false
                )
            }
        } else {
            inflater.inflate(R.layout.fragment_modal_base_layout, container, false)
        }
        // The subclass content is inflated unattached and then added to baseContentFrame, so the
        // base layout must contain that frame.
        val contentView = inflater.inflate(getLayoutResourceId(), container, false)
        mainView.findViewById<FrameLayout>(R.id.baseContentFrame).addView(contentView)
        progressBarView = mainView.findViewById(R.id.progressBarFragment)
        return mainView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        cmsViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )[CmsDataViewModel::class.java]
        // The CMS observer is registered before the click listeners are wired.
        addCmsEventObservers()
        updateView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The full-screen theme applies only to phones that ask for it; tablets always get the
        // sliding sheet style, matching the tablet branch in onCreateView.
        return if (!requireContext().isTablet() && shouldShowFullScreenDialog()) {
            object : Dialog(
                requireContext(),
                R.style.CustomDialogTheme
            ) {
                /**
                 * The subclass gets first say through onHandleBackPressed; if it returns false,
                 * the full-screen dialog falls back to default back handling.
                 */
                override fun onBackPressed() {
                    if (!onHandleBackPressed()) {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            object : Dialog(
                requireContext(),
                R.style.SlidingSheetStyle
            ) {
                override fun onBackPressed() {
                    if (!onHandleBackPressed()) {
                        // The sheet variant animates out instead, and dismisses when the animation
                        // ends.
                        slideOut()
                    }
                }
            }
        }
    }

    open fun onHandleBackPressed(): Boolean {
        return false
    }

    private fun updateView() {
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            // This is the same test as the sheet branch in onCreateDialog: sheets slide out, while
            // full-screen phone dialogs dismiss at once.
            if (requireContext().isTablet() || !shouldShowFullScreenDialog()) {
                slideOut()
            } else {
                dismiss()
            }
        }
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackButtonClick()
        }
        // Backdrop taps close only sheet-style dialogs, and only if the layout contains
        // translucentArea.
        if (requireContext().isTablet() || !shouldShowFullScreenDialog()) {
            requireView().findViewById<RelativeLayout>(R.id.translucentArea)?.apply {
                setOnClickListener {
                    if (!onHandleBackPressed()) {
                        slideOut()
                        // The listener is cleared after the first accepted tap, so further taps
                        // during the animation do not restart the slide-out.
                        requireView().findViewById<RelativeLayout>(R.id.translucentArea)?.setOnClickListener(
                            null
                        )
                    }
                }
            }
        }
    }

    protected open fun onBackButtonClick() {}

    fun displayBackButton(display: Boolean) {
        requireView().findViewById<ImageView>(R.id.back).setVisibility(display)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onBottomSheetDismiss?.invoke()
    }

    fun animateTransition(transitionSet: Int, destinationLayout: Int) {
        mSceneRoot?.apply {
            var transition: Transition? = null
            // A transitionSet of 0 means no transition resource; TransitionManager.go then
            // switches scenes with no animation.
            if (transitionSet != 0) {
                transition =
                    TransitionInflater.from(requireContext()).inflateTransition(transitionSet)
            }
            val scene: Scene = Scene.getSceneForLayout(
                mSceneRoot!!,
                destinationLayout,
                requireContext()
            )
            TransitionManager.go(scene, transition)
        }
    }

    private fun addCmsEventObservers() {
        // Each emitted map is wrapped in a CmsContentReader for the subclass; observation is tied
        // to viewLifecycleOwner, so it stops when the view is destroyed.
        cmsViewModel.cmsContentsLiveData.observe(viewLifecycleOwner, Observer<Map<String, String>> {
            onCmsContentsLoaded(CmsContentReader(it!!))

        })
    }

    /**
     * The request returns nothing here; its results arrive through the cmsContentsLiveData
     * observer and onCmsContentsLoaded.
     */
    fun loadCmsWithPrefixes(vararg prefixes: String) {
        cmsViewModel.getCmsContentsWithKeyStartingWith(*prefixes)
    }

    fun loadCms(vararg keys: String) {
        cmsViewModel.getCmsContents(*keys)
    }

    fun slideOut() {
        // The layout animation controller is loaded only to take its animation, whose listener is
        // this fragment so that onAnimationEnd can dismiss.
        val animController =
            AnimationUtils.loadLayoutAnimation(
                requireContext(),
                R.anim.anim_controller_out
            )
        val animation = animController.animation
        animation.setAnimationListener(this)
        // If the layout has no content view, no animation starts and the dialog stays open.
        requireView().findViewById<RelativeLayout>(R.id.content)?.startAnimation(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Completes slideOut by dismissing, which in turn runs onDismiss and onBottomSheetDismiss.
        dismiss()
    }

    override fun onAnimationStart(animation: Animation?) {}

    fun removeWindowBackground() {
        // The dialog window background is made transparent only when the layout contains
        // translucentArea.
        requireView().findViewById<RelativeLayout>(R.id.translucentArea)?.apply {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun closeAllOpenDialog(tag: String) {
        // Every ModalBaseFragment in the activity whose tag equals the given tag, possibly this
        // one, is closed using the same slide-or-dismiss test as the close button.
        activity?.supportFragmentManager?.fragments?.forEach {
            (it as? ModalBaseFragment)?.let { dialog ->
                if (dialog.tag.equals(tag)) {
                    if (requireContext().isTablet() || !shouldShowFullScreenDialog()) {
                        dialog.slideOut()
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Simple generic error screen for Dialog
     */
    fun showDialogGenericErrorScreen(
        errorHeader: String? = null,
        errorMessage: String? = null,
        buttonLabel: String? = "",
        clickListener: View.OnClickListener? = null,
        buttonId: Int = -1
    ) {
        // A null header or message falls back to generic strings; buttonLabel defaults to an empty
        // string, so only an explicit null gets the please_try_again label.
        val title = errorHeader ?: getString(R.string.generic_error_title)
        val message = errorMessage ?: getString(R.string.please_try_again)
        progressBarView.showErrorScreen(
            title,
            message,
            buttonLabel = buttonLabel ?: getString(R.string.please_try_again),
            clickListener = clickListener,
            buttonId = buttonId
        )

        // On tablets the error layout is padded with half_sheet_margin on both sides and the large
        // dimension on top, with no bottom padding.
        if (context!!.isTablet()) {
            val marginHorizontal = resources.getDimensionPixelOffset(R.dimen.half_sheet_margin)
            val marginTop = resources.getDimensionPixelOffset(R.dimen.large)
            val marginBottom = 0
            progressBarView.findViewById<LinearLayout>(R.id.errorLayout)
                .setPadding(marginHorizontal, marginTop, marginHorizontal, marginBottom)
        }

        // The first error button is hidden after the error screen is set up, whatever label was
        // passed.
        progressBarView.findViewById<View>(R.id.progressErrorButton1).hide()
    }

    override fun onDestroyView() {
        // The dismiss message is cleared only for retained instances, and before the superclass
        // tears the view down.
        if (dialog != null && retainInstance) {
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }
}
