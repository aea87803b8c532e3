/*
 * Exposes notification token registration, token update, user link and unlink, and delivery-status
 * reporting by delegating each call one to one to NotifyNetworkDataSource. It adds no caching,
 * mapping or error handling, so the Either and any Failure come back exactly as the data source
 * produced them.
 */
package com.symetia.android.myt.services.repository.notify

import com.symetia.android.myt.services.model.LinkUnlinkUserPayload
import com.symetia.android.myt.services.model.NotificationDeliveryStatusPayload
import com.symetia.android.myt.services.model.RegisterTokenPayload
import com.symetia.android.myt.services.model.RegisterTokenResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject

class NotifyRepository @Inject constructor(private val notifyNetworkDataSource: NotifyNetworkDataSource) {

    fun registerToken(registerTokenPayload: RegisterTokenPayload): Either<Failure, RegisterTokenResponse> =
        notifyNetworkDataSource.registerToken(registerTokenPayload)

    fun updateToken(registerTokenPayload: RegisterTokenPayload, appInstanceId: String): Either<Failure, Unit> =
        notifyNetworkDataSource.updateToken(registerTokenPayload, appInstanceId)

    /**
     * linkUser and unlinkUser take the same LinkUnlinkUserPayload type and differ only in the
     * data-source method they call.
     */
    fun linkUser(appInstanceId: String, linkUnlinkUserPayload: LinkUnlinkUserPayload): Either<Failure, Unit> =
        notifyNetworkDataSource.linkUser(
            appInstanceId, linkUnlinkUserPayload
        )

    fun unlinkUser(appInstanceId: String, linkUnlinkUserPayload: LinkUnlinkUserPayload): Either<Failure, Unit> =
        notifyNetworkDataSource.unlinkUser(
            appInstanceId, linkUnlinkUserPayload
        )

    fun updateNotificationDeliveryStatus(notificationDeliveryStatusPayload: NotificationDeliveryStatusPayload): Either<Failure, Unit> =
        notifyNetworkDataSource.updateNotificationDeliveryStatus(notificationDeliveryStatusPayload)
}
