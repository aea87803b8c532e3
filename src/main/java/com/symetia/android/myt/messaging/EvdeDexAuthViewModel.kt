/*
 * Exposes token refresh to callers by running the injected use case with no parameters and passing
 * back the JWT string, or null.
 */
package com.symetia.android.myt.messaging

import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.usecase.EvdeDexAuthUseCase
import javax.inject.Inject

class EvdeDexAuthViewModel @Inject constructor(
        var evdeDexAuthUseCase: EvdeDexAuthUseCase
) : ViewModel() {

    fun refreshToken(forceRefresh: Boolean = false, onRefreshed: (String?) -> Unit) {
        evdeDexAuthUseCase.invoke(
            params = Unit, forceRefresh = forceRefresh,
            onResult = { result ->
                result.either({
                    // This branch reports null, so callers cannot tell it apart from a successful
                    // result that carries no JWT.
                    onRefreshed(null)
                }, {
                    onRefreshed(it?.jwtToken?.jwt)
                })
            })
    }
}
