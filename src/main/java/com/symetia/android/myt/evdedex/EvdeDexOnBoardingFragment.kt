/*
 * Shows the onboarding pages for the EvdeDex live chat and, when closed, opens the chat for the
 * entry section passed in the fragment arguments. The base fragment drives the flow: it asks
 * loadData for the pages, reports page changes, and calls onCloseFullScreen at the end. The CMS
 * content for "support_livechat" is requested once the view exists, and the reader that comes back
 * is stored for the base class to use. Reaching the last page with notifications turned off brings
 * up a dialog that offers the system notification settings.
 */
package com.symetia.android.myt.evdedex

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.onboarding.BaseOnBoardingFragment
import com.symetia.android.myt.main.onboarding.OnBoardingPageModel
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.notify.NotificationHandler
import com.symetia.android.myt.support.LaunchUtil
import com.symetia.android.myt.views.util.negativeButton
import com.symetia.android.myt.views.util.positiveButton
import com.symetia.android.myt.views.util.showAlertDialog
import javax.inject.Inject

const val EVDEDEX_ONBOARDING_DISPLAYED_KEY = "EVDEDEX_ONBOARDING_DISPLAYED_KEY"

/**
 * [EvdeDexOnBoardingFragment] extends [BaseOnBoardingFragment] class to display the EvdeDex chat onboarding pages.
 */
class EvdeDexOnBoardingFragment: BaseOnBoardingFragment() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var notificationHandler: NotificationHandler


    companion object {
        /**
         * Argument key for the serialized EntrySection that onCloseFullScreen reads.
         */
        const val ENTRY_SECTION = "entrySection"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadCms("support_livechat")
    }

    /**
     * Builds one page per title, taking the message, image and content description at the same
     * index. The message, image and description arrays must each have at least as many entries as
     * the titles array, or indexing throws. An image slot with no resource gives 0.
     */
    override fun loadData(): List<OnBoardingPageModel> {
        val titles = resources.getStringArray(R.array.evdedex_onboarding_page_titles)
        val msgs = resources.getStringArray(R.array.evdedex_onboarding_page_messages)
        val images = resources.obtainTypedArray(R.array.evdedex_onboarding_images)
        val imagesContentDesc = resources.getStringArray(R.array.evdedex_onboarding_page_image_content_description)

        val result = ArrayList<OnBoardingPageModel>()

        titles.forEachIndexed { index, title ->
            result.add(OnBoardingPageModel(title, msgs[index], images.getResourceId(index, 0), imagesContentDesc[index]))
        }

        // The TypedArray from obtainTypedArray must be recycled once its ids have been read. The
        // page models keep only the plain resource ids.
        images.recycle()

        return result
    }

    /**
     * Opens the chat only when the arguments exist and hold an EntrySection. In every other case
     * it does nothing. The elvis to Unit is needed because the let chain yields null when the
     * arguments are missing.
     */
    override fun onCloseFullScreen() = arguments?.let{
        val entrySection = it.getSerializable(ENTRY_SECTION) as EntrySection?
        entrySection?.let {
            LaunchUtil.openChat(sharedPreferences, this, entrySection)
        }
    }?: Unit


    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // For an empty page list lastIndex is -1, so the dialog never appears. Otherwise it
        // appears each time the last page is selected while notifications are still disabled.
        if (position == data.lastIndex && !NotificationManagerCompat.from(context!!).areNotificationsEnabled()) {
            requestPushNotificationAccessDialog()
        }
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        this.cmsContentReader = cmsContentReader
    }

    /**
     * A dialog that can't be cancelled, with two choices: one button opens the notification
     * settings, the other only closes the dialog.
     */
    private fun requestPushNotificationAccessDialog() {
        showAlertDialog(R.color.primary_color, R.color.primary_color) {
            setTitle(R.string.notification_turned_off_title)
            setMessage(R.string.notification_turned_off_message)
            setCancelable(false)
            positiveButton(getString(R.string.alert_go_to_settings)) {
                notificationHandler.goToNotificationSettings(requireContext())
            }
            negativeButton(getString(R.string.alert_no_thanks)) {}
        }
    }

    override fun getAppTrackingPageName(): String {
        return "live_person_onboarding"
    }
}
