/*
 * Loads internet data usage for one string key. The base load runs first, then the use case
 * fetches by key and publishes its failure or its usage under that key.
 */
package com.symetia.android.myt.usage

import com.symetia.android.myt.services.model.InternetDataUsage
import com.symetia.android.myt.main.BaseMapViewModel
import com.symetia.android.myt.services.usecase.GetInternetUsageUseCase
import javax.inject.Inject

class InternetUsageServiceViewModel @Inject constructor(
	var usageUseCase: GetInternetUsageUseCase,
) : BaseMapViewModel<String, InternetDataUsage>() {
	override fun load(key: String, params: String, forceRefresh: Boolean) {
		super.load(key, params, forceRefresh)
		// The params argument is never passed on; only the key and the refresh flag reach the use
		// case.
		usageUseCase(key, forceRefresh) {
			it.either({ failure -> publishFailure(key, failure) }, { usage -> publishSuccess(key, usage) })
		}
	}
}
