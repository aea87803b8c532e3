/*
 * Injected as a singleton, so all screens share these observables: the selected event string, a
 * refresh flag and CMS content readers sent through a SingleLiveEvent.
 */
package com.symetia.android.myt.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.services.util.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventSelectionViewModel @Inject constructor() : ViewModel() {
    val eventSelected = MutableLiveData<String>()
    val refreshEvent = MutableLiveData<Boolean>()
    val cmsDataEvent = SingleLiveEvent<CmsContentReader>()
}
