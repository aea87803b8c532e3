/*
 * Asks Adobe Target, through the injected OmnitureHelper, for campaign content at an in-app
 * location and republishes usable results to observers of adobeLiveData.
 */
package com.symetia.android.myt.offers

import androidx.lifecycle.ViewModel

import com.adobe.mobile.Target
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.services.util.SingleLiveEvent

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdobeTargetViewModel @Inject constructor() : ViewModel() {
    /**
     * Field-injected after construction, so calling getAdobeTargetCampaign before injection throws
     * an exception for the unset lateinit property.
     */
    @Inject
    lateinit var omnitureHelper: OmnitureHelper

    /**
     * Filled with postValue, which LiveData accepts from any thread, so the Target callback need
     * not run on the main thread.
     */
    val adobeLiveData: SingleLiveEvent<String> = SingleLiveEvent()

    public fun getAdobeTargetCampaign(inAppLocationID: String) {
        omnitureHelper.checkTargetCampaign(inAppLocationID, object : Target.TargetCallback<String> {
            override fun call(s: String?) {
                // Only real campaign content is posted; empty results and the default content are ignored.
                if ((!s.isNullOrEmpty()) && s != "defaultContent") {
                    adobeLiveData.postValue(s)
                }
            }
        })
    }
}
