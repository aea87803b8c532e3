/*
 * Exposes one mutable live data of pager items from an injected singleton, so every injection
 * point shares the same stream.
 */
package com.symetia.android.myt.bills

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.bills.subscription.BillsPagerItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillsEventViewModel @Inject constructor() : ViewModel() {

    val billsPagerData = MutableLiveData<BillsPagerItem>()
}
