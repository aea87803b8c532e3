/*
 * Reports a notification's delivery status to the notify repository. The payload passes straight
 * through, and the result carries no value (Unit).
 */
package com.symetia.android.myt.services.usecase.notify

import com.symetia.android.myt.services.model.NotificationDeliveryStatusPayload
import com.symetia.android.myt.services.repository.notify.NotifyRepository
import com.symetia.android.myt.services.usecase.UseCase
import javax.inject.Inject

class NotificationDeliveryStatusUseCase @Inject constructor(private val notifyRepository: NotifyRepository) :
        UseCase<Unit, NotificationDeliveryStatusPayload>() {
    /**
     * forceRefresh is ignored; every run forwards the payload to updateNotificationDeliveryStatus.
     */
    override suspend fun run(params: NotificationDeliveryStatusPayload, forceRefresh: Boolean) =
            notifyRepository.updateNotificationDeliveryStatus(params)
}
