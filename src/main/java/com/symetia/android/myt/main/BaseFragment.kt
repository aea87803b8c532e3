/*
 * Abstract base for the app's fragments: it wraps each subclass layout inside a shared base layout
 * that holds a ProgressWrapperView, then uses that view to switch between content, loading and
 * error states. In onCreate it gets a CmsDataViewModel scoped to the host activity and observes
 * it, so subclasses receive CMS content through onCmsContentsLoaded and onCmsContentsUpdated.
 * progressBarView is only assigned in onCreateView, so the show and is methods need the view to
 * exist first. isErrorRefresh and isDataLoadedOnce together decide what showLoadingScreen
 * displays, and onResume and onPause log page start and stop under the subclass's tracking name.
 */
package com.symetia.android.myt.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.newrelic.agent.android.NewRelic
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.cms.CmsDataViewModel
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.tracking.AppTracker
import com.symetia.android.myt.views.ProgressWrapperView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.isTablet
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment : DaggerFragment() {
    /**
     * Assigned in onCreateView; calling any loading or error method before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBarView: ProgressWrapperView
    /**
     * Assigned only inside redirectToMyAccount.
     */
    lateinit var ssoViewModel: MobileToWebViewModel
    /**
     * Scoped to the activity, so fragments in the same activity share one instance and its
     * LiveData.
     */
    private lateinit var cmsViewModel: CmsDataViewModel

    @Inject
    lateinit var omnitureHelper: OmnitureHelper

    @Inject
    lateinit var app: IMySymetiaApp

    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userAccountManager: UserAccountManager

    /**
     * Set only when the CMS LiveData emits; reading it earlier throws.
     */
    lateinit var cmsContentReader: CmsContentReader

    /**
     * Set to true by showFullScreenError and back to false by showContent; while it is true,
     * showLoadingScreen shows the error-refresh state instead of the progress state.
     */
    var isErrorRefresh: Boolean = false

    val TAG: String = this::class.java.simpleName

    /**
     * Object used to track if data has already been loaded once.
     */
    var isDataLoadedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interaction name is the page name plus a suffix, so "Home" becomes "Home_fragment";
        // the abstract getter is called before any view exists.
        NewRelic.startInteraction("${getAppTrackingPageName()}_fragment")

        // activity!! throws if the fragment is not attached to an activity.
        cmsViewModel = ViewModelProviders.of(
                activity!!,
                viewModelFactory).get(CmsDataViewModel::class.java)
        // Observers use the fragment as lifecycle owner, so they are registered once per onCreate
        // and stay active until the fragment is destroyed.
        addCmsEventObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false lets the fragment manager attach the root, while the container still
        // supplies layout params.
        val rootView = inflater.inflate(R.layout.fragment_base_layout, container, false)

        // The subclass layout is inflated separately and nested into fragmentFrame below, beside
        // the progress wrapper.
        val wrappedView = inflater.inflate(getLayoutResourceId(), container, false)

        progressBarView = rootView.findViewById(R.id.progressBarFragment)

        rootView.findViewById<FrameLayout>(R.id.fragmentFrame).addView(wrappedView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityTitle()
    }

    override fun onResume() {
        super.onResume()
        // Paired with logPageStop in onPause, so each visible period is logged under the same page
        // name.
        appTracker.logPageStart(getAppTrackingPageName())
    }

    override fun onPause() {
        super.onPause()
        appTracker.logPageStop(getAppTrackingPageName())
    }

    /**
     * loadCms and loadCmsWithPrefixes request data, and the results come back through these
     * observers.
     */
    private fun addCmsEventObservers() {
        cmsViewModel.cmsContentsLiveData.observe(this, Observer {
            // it!! throws if the LiveData emits null.
            onCmsContentsLoaded(CmsContentReader(it!!))
        })

        cmsViewModel.cmsContentsStatusLiveData.observe(this, Observer {
            // The emitted status value is ignored; any emission triggers the hook.
            onCmsContentsUpdated()
        })
    }

    /**
     * Overrides should call super, or cmsContentReader stays unset.
     */
    open fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        this.cmsContentReader = cmsContentReader
    }

    /**
     * Empty by default; subclasses override it to react to status changes.
     */
    open fun onCmsContentsUpdated() {

    }

    fun isFeatureEnabled(feature: String): Boolean {
        return cmsViewModel.isFeatureEnabled(feature)
    }

    fun loadCmsWithPrefixes(vararg prefixes: String) {
        cmsViewModel.getCmsContentsWithKeyStartingWith(*prefixes)
    }

    fun loadCms(vararg keys: String) {
        cmsViewModel.getCmsContents(*keys)
    }

    open fun setActivityTitle() { }

    /** Must implement this method to supply the layout of this fragment, which will be added to a frame layout
     * in the base layout. */
    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    abstract fun getAppTrackingPageName(): String

    /**
     * Clearing the flag means the next showLoadingScreen call shows normal progress again.
     */
    fun showContent() {
        isErrorRefresh = false
        progressBarView.showContent()
    }

    fun isContentVisible(): Boolean {
        return progressBarView.isContentVisible()
    }

    fun isFullScreenErrorVisible(): Boolean {
        return progressBarView.isErrorVisible()
    }

    /**
     * Show loading screen with optional custom message. Will not show the loading screen if data has
     * already been loaded once, to avoid displaying loading on top of existing content.
     * Use alternative parameters to customise the loading message displayed.
     */
    fun showLoadingScreen(loadingMessage: String? = getString(R.string.generic_loading)) {

        // The error-refresh state takes priority. Otherwise progress is shown only before the
        // first load, so with isErrorRefresh false and isDataLoadedOnce true nothing changes. The
        // default message calls getString, which needs an attached fragment.
        if (isErrorRefresh) {
            progressBarView.errorRefreshing()

        } else if (!isDataLoadedOnce) {
            progressBarView.showProgress(loadingMessage)

        }
    }

    /**
     * Optional, used only if the pull down to refresh action is customized
     */
    fun setErrorRefreshListener(listener: () -> Unit) {
        progressBarView.setErrorRefreshListener(listener)
    }

    /**
     * Wraps the button label, listener and buttonId (default -1) into a ButtonInfo.
     */
    fun showErrorScreen(errorTitle: String,
                        errorPrimaryMessage: String,
                        errorSecondaryMessage: String? = null,
                        errorTertiaryMessage: String? = null,
                        buttonLabel: String? = null,
                        clickListener: View.OnClickListener? = null,
                        secondaryMessageClickListener: View.OnClickListener? = null,
                        tertiaryMessageClickListener: View.OnClickListener? = null,
                        errorImageContentDescription: String? = null,
                        errorAnimationFile: Int? = null,
                        buttonId: Int = -1) {

        progressBarView.showError(errorTitle, errorPrimaryMessage, errorSecondaryMessage, errorTertiaryMessage,
                secondaryMessageClickListener, tertiaryMessageClickListener, errorImageContentDescription, errorAnimationFile, ProgressWrapperView.ButtonInfo(buttonLabel, clickListener, buttonId))
    }

    /**
     * Unlike the overload above, it takes an icon drawable, defaults the animation to 0 rather
     * than null and passes no buttonId.
     */
    fun showErrorScreen(errorIconDrawable: Drawable? = null,
                        errorTitle: String,
                        errorMessage: String,
                        errorSecondaryMessage: String? = null,
                        errorTertiaryMessage: String? = null,
                        buttonLabel: String? = null,
                        clickListener: View.OnClickListener? = null,
                        secondaryTextClickListener: View.OnClickListener? = null,
                        tertiaryTextClickListener: View.OnClickListener? = null,
                        errorImageContentDescription: String? = null,
                        errorAnimationFile: Int? = 0) {
        progressBarView.showError(errorIconDrawable, errorTitle, errorMessage, errorSecondaryMessage,
                errorTertiaryMessage, secondaryTextClickListener, tertiaryTextClickListener, errorImageContentDescription,
                errorAnimationFile, ProgressWrapperView.ButtonInfo(buttonLabel, clickListener))

    }

    /**
     * For uses in which the default error button actions are not enough.
     */
    fun showErrorScreen(errorView: View) {
        // Shows a caller-built view in place of the standard error layout.
        progressBarView.showError(errorView)
    }


    fun showFullScreenError(isNetworkError: Boolean,
                            errorHeading: String = getString(R.string.inline_fullscreen_refresh_view_server_error_heading),
                            errorPrimaryText: String = getString(R.string.fullscreen_refresh_view_server_error_description),
                            isPullToRefreshEnable: Boolean = true) {

        // Set before showing the error, so a later showLoadingScreen call reports the
        // error-refresh state.
        isErrorRefresh = true
        progressBarView.showErrorScreen(isNetworkError, errorHeading, errorPrimaryText, isPullToRefreshEnable)
    }
    /**
     * Show generic error.
     */
    open fun showGenericErrorScreen() {
        // Two leading Strings resolve to the first showErrorScreen overload, because the other one
        // starts with a Drawable.
        showErrorScreen(
                getString(R.string.generic_error_title),
                getString(R.string.generic_refresh_message)
        )
    }

    fun showReloadErrorScreen(clickListener: View.OnClickListener, errorTertiaryMessage: String? = null,
                              tertiaryMessageClickListener: View.OnClickListener? = null) {
        // Arguments go by position to the first overload: no secondary message, the optional
        // tertiary message, a refresh label with the caller's listener, the tertiary listener, no
        // content description, and the raw error animation.
        showErrorScreen(
                getString(R.string.generic_error_title),
                getString(R.string.generic_refresh_message),
                null,
                errorTertiaryMessage,
                getString(R.string.refresh_screen),
                clickListener,
                null,
                tertiaryMessageClickListener,
                null,
                R.raw.generic_error_icon_animation
        )
    }

    /*
    * redirectToMyAccount
    * @param url - sso url to which user has to redirect
    * @param serviceId - optional service id passed as a parameter when not empty
    * @param accountId - optional account id passed as a parameter when not empty
    * */
    fun redirectToMyAccount(url: String, serviceId: String = "", accountId: String = "") {
        // The view model is scoped to this fragment, and each call fetches it again and adds an
        // observer carrying this call's url and ids.
        ssoViewModel = ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        ssoViewModel.ssoUrl.observe(this, RedirectToMyAccountObserver(this, url, serviceId, accountId))

        // Only non-empty ids go into the map; for example, serviceId "123" with accountId "" gives
        // {serviceId=123}, which takes the parameter path below.
        val paramKeyMap: MutableMap<String, String> = mutableMapOf<String, String>().also {

            if (serviceId.isNotEmpty()) {
                it.put("serviceId", serviceId)
            }

            if (accountId.isNotEmpty()) {
                it.put("accountId", accountId)
            }
        }

        if (paramKeyMap.isEmpty()) {
            // The same url is passed for both arguments.
            ssoViewModel.requestSSOUrl(url, url)
        } else {
            // Used when at least one id was supplied, tagged with the "MYACCOUNT" constant.
            ssoViewModel.requestSsoUrlWithParams(url, url, "MYACCOUNT", paramKeyMap)
        }
    }

    /**
     * True only on first creation, false when the fragment is restored from saved state.
     */
    internal fun firstTimeCreated(savedInstanceState: Bundle?) = savedInstanceState == null

    fun showDialogGenericErrorScreen(errorHeader: String? = null,
                                     errorMessage: String? = null,
                                     buttonLabel: String? = "",
                                     clickListener: View.OnClickListener? = null, buttonId: Int = -1) {
        // A null header or message falls back to a string resource. buttonLabel defaults to "",
        // which is not null, so the fallback label is used only when null is passed explicitly.
        showErrorScreen(
                errorTitle = errorHeader?.let {
                    errorHeader
                } ?: getString(R.string.generic_error_title),
                errorPrimaryMessage = errorMessage?.let {
                    errorMessage
                } ?: getString(R.string.please_try_again),
                buttonLabel = buttonLabel?.let {
                    buttonLabel
                } ?: getString(R.string.please_try_again),
                clickListener = clickListener, buttonId = buttonId
        )
        // On tablets the error layout gets half-sheet side padding and large top padding, with no
        // bottom padding.
        if (context!!.isTablet()) {
            val leftRightPadding = resources.getDimensionPixelOffset(R.dimen.half_sheet_margin)
            val topBottomPadding = resources.getDimensionPixelOffset(R.dimen.large)
            progressBarView.findViewById<LinearLayout>(R.id.errorLayout).setPadding(leftRightPadding, topBottomPadding, leftRightPadding, 0)
        }
        // After the error is shown, the view with id progressErrorButton1 is looked up inside the
        // wrapper and hidden.
        val removeNegativeButton = progressBarView.findViewById<View>(R.id.progressErrorButton1)
        removeNegativeButton.hide()
    }
}
