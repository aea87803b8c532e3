/*
 * Assembles the onboarding pages from two string-array resources and a fixed list of three raw
 * animation ids, pairing entries by index. The fragment calls getOnBoardingPageData once when its
 * view is created and hands the list to the pager adapter.
 */
package com.symetia.android.myt.onboarding

import androidx.lifecycle.AndroidViewModel
import com.symetia.android.myt.R
import com.symetia.android.myt.main.MySymetiaApp
import com.symetia.android.myt.main.onboarding.OnBoardingPageModel
import javax.inject.Inject

class GuidedOnBoardingViewModel @Inject constructor(var application: MySymetiaApp) : AndroidViewModel(application) {

    fun getOnBoardingPageData(): List<OnBoardingPageModel> {
        val titles = application.resources.getStringArray(R.array.onboarding_page_titles)
        val messages = application.resources.getStringArray(R.array.onboarding_page_messages)
        // One animation per page, in the same order as the titles and messages
        val animations = arrayOf(R.raw.onboarding_payments_animation, R.raw.onboarding_support_animation, R.raw.onboarding_offers_animation)
        val animationList : List<Int> = animations.toList()

        val pageData = mutableListOf<OnBoardingPageModel>()

        // The titles decide the page count. Messages and animations must have at least as many
        // entries, or the index lookup throws.
        titles.forEachIndexed { index, title ->
            pageData.add(OnBoardingPageModel(title = title, message = messages[index], mainImage = animationList[index]))
        }
        return pageData
    }
}
