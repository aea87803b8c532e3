/*
 * Each method builds the call object from NotifyApi with its arguments unchanged and passes it to
 * the inherited request, whose Either result is returned as is. Only token registration yields a
 * response body; every other call yields Unit. No state is kept beyond the injected API.
 */
package com.symetia.android.myt.services.repository.notify

import com.symetia.android.myt.services.api.NotifyApi
import com.symetia.android.myt.services.model.LinkUnlinkUserPayload
import com.symetia.android.myt.services.model.NotificationDeliveryStatusPayload
import com.symetia.android.myt.services.model.RegisterTokenPayload
import com.symetia.android.myt.services.model.RegisterTokenResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.NetworkDataSource
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject

class NotifyNetworkDataSource @Inject constructor(
    private val notifyApi: NotifyApi
) : NetworkDataSource() {
    /**
     * Registration sends only the payload, whereas updating, linking and unlinking also need an
     * app instance id.
     */
    fun registerToken(registerTokenPayload: RegisterTokenPayload): Either<Failure, RegisterTokenResponse> = request(
        notifyApi.registerToken(
            registerTokenPayload
        )
    )

    /**
     * Here the app instance id comes after the payload, but in linkUser and unlinkUser it comes
     * first, so argument order must follow each NotifyApi signature.
     */
    fun updateToken(registerTokenPayload: RegisterTokenPayload, appInstanceId: String): Either<Failure, Unit> = request(
        notifyApi.updateToken(
            registerTokenPayload,
            appInstanceId
        )
    )

    fun linkUser(appInstanceId: String, linkUnlinkUserPayload: LinkUnlinkUserPayload): Either<Failure, Unit> = request(
        notifyApi.linkUser(
            appInstanceId,
            linkUnlinkUserPayload
        )
    )

    fun unlinkUser(appInstanceId: String, linkUnlinkUserPayload: LinkUnlinkUserPayload): Either<Failure, Unit> = request(
        notifyApi.unlinkUser(
            appInstanceId,
            linkUnlinkUserPayload
        )
    )

    fun updateNotificationDeliveryStatus(notificationDeliveryStatusPayload: NotificationDeliveryStatusPayload): Either<Failure, Unit> =
        request(notifyApi.updateNotificationDeliveryStatus(notificationDeliveryStatusPayload))

}
