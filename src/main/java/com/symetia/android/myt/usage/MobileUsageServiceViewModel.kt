/*
 * Loads mobile data usage into per-key results. The base load runs first, then the use case runs
 * with the params map and the refresh flag.
 */
package com.symetia.android.myt.usage

import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.main.BaseMapViewModel
import com.symetia.android.myt.services.usecase.GetMobileUsageUseCase
import javax.inject.Inject

class MobileUsageServiceViewModel @Inject constructor(
	var mobileUsageUseCase: GetMobileUsageUseCase,
) : BaseMapViewModel<Map<String, String>, MobileDataUsage>() {
	override fun load(key: String, params: Map<String, String>, forceRefresh: Boolean) {
		super.load(key, params, forceRefresh)
		// The key does not reach the use case; it only labels the published failure or success.
		mobileUsageUseCase(params, forceRefresh) {
			it.either({ failure -> publishFailure(key, failure) }, { usage -> publishSuccess(key, usage) })
		}
	}
}
