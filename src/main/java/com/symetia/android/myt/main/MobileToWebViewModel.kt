/*
 * Holds a view model that turns a web address into a single-sign-on URL and publishes each step of
 * the request in one observable field as LOADING, then LOADED or FAILED. A plain request goes
 * straight to the SSO use case. A request with parameters first adds a source entry to the
 * parameters and encrypts them. It then appends the returned token and signature to the address
 * and sends it down the plain path. That second path therefore posts LOADING twice before its
 * result.
 */
package com.symetia.android.myt.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.model.EncryptedSessionData
import com.symetia.android.myt.services.model.EncryptionDataRequest
import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.usecase.EncryptSsoParamUseCase
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase
import com.symetia.android.myt.services.util.SingleLiveEvent
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import javax.inject.Inject

class MobileToWebViewModel @Inject constructor(
    val externalUseCase: GetMobileToWebSsoUseCase,
    val encryptParamUseCase: EncryptSsoParamUseCase
) : ViewModel() {

    /**
     * Both request paths and both result handlers write only to this field.
     */
    val ssoUrl: MutableLiveData<Resource<SsoUrl>> = SingleLiveEvent()

    fun requestSSOUrl(
        key: String? = null,
        url: String
    ) {
        // LOADING is set before the use case runs, so observers see progress before any result
        // arrives.
        ssoUrl.value = Resource(Status.LOADING)
        externalUseCase(url) {
            it.either(
                ::handleFailure,
                { response -> handleSuccess(response, key) })
        }
    }

    fun requestSsoUrlWithParams(
        key: String? = null,
        url: String,
        requestType: String,
        params:Map<String, String>
    ) {
        ssoUrl.value = Resource(Status.LOADING)
        // The source entry goes in first, so a caller's own "source" key replaces the default
        // through putAll.
        var paramList = HashMap<String, String>().apply {
            put(KEY_SOURCE, MYTELSTRA_ANDROID)
            putAll(params)
        }
        val encryptionDataRequest = EncryptionDataRequest(
            requestType, paramList
        )
        encryptParamUseCase(encryptionDataRequest){
            it.either(
                ::handleFailure
            ){
                data ->
                var targetUrl = buildTargetUrlWithParams(url, data!!)
                // This re-enters the plain path with the signed address and posts LOADING again.
                requestSSOUrl(key, url = targetUrl)
            }
        }
    }

    private fun buildTargetUrlWithParams(
        url: String,
        data: EncryptedSessionData
    ): String {
        var targetUrl = url

        with(data)
        {
            // For example, "/home" with token T and signature S becomes "/home?param=T&s=S".
            targetUrl = "$targetUrl?$KEY_PARAM=$token&$KEY_SIGNATURE=$signature"

        }

        return targetUrl

    }

    private fun handleSuccess(response: WebSsoResponse?, key: String?) {
        // The caller's key is returned unchanged with the URL.
        ssoUrl.value = Resource(Status.LOADED, SsoUrl(key, response!!.url))
    }

    private fun handleFailure(failure: Failure) {
        ssoUrl.value = Resource(Status.FAILED, failure)
    }

    data class SsoUrl(val key: String? = null, var url: String)
}
