/*
 * Registers this app instance for push notifications and manages it afterwards. registerToken
 * creates the instance, and the later calls address it by its appInstanceId in the path. Only
 * registerToken and updateToken parse replies into ServiceResponse. linkUser, unlinkUser and the
 * delivery-status call return Call<Unit>, so their outcome is known only from the HTTP status.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.LinkUnlinkUserPayload
import com.symetia.android.myt.services.model.NotificationDeliveryStatusPayload
import com.symetia.android.myt.services.model.RegisterTokenPayload
import com.symetia.android.myt.services.model.RegisterTokenResponse
import com.symetia.android.myt.services.model.ServiceResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

const val REGISTER_TOKEN_API_URL = "/presentation/v1/mytelstra-mobile/notification-management/app-instances"
const val REGISTER_TOKEN_API_UPDATE_URL = "/presentation/v1/mytelstra-mobile/notification-management/app-instances/{appInstanceId}"

const val NOTIFY_UPDATE_DELIVERY_STATUS_URL = "/presentation/v1/mytelstra-mobile/notification-management/delivery-status"
const val NOTIFY_LINK_USER_API_URL = "/presentation/v1/mytelstra-mobile/notification-management/app-instances/{appInstanceId}/link-user"
const val NOTIFY_UNLINK_USER_API_URL = "/presentation/v1/mytelstra-mobile/notification-management/app-instances/{appInstanceId}/unlink-user"

/**
 * Interface for API calls related to Notify to register tokens, update delivery status etc.
 */
interface NotifyApi {

    @POST(REGISTER_TOKEN_API_URL)
    fun registerToken(@Body payload: RegisterTokenPayload): Call<ServiceResponse<RegisterTokenResponse>>

    /**
     * Uses PUT on the instance path to replace the registration, sending the same payload type
     * that registerToken uses to create it.
     */
    @PUT(REGISTER_TOKEN_API_UPDATE_URL)
    fun updateToken(@Body payload: RegisterTokenPayload, @Path("appInstanceId") appInstanceId: String): Call<ServiceResponse<Unit>>

    @POST(NOTIFY_LINK_USER_API_URL)
    fun linkUser(@Path("appInstanceId") appInstanceId: String, @Body linkUnlinkUserPayload: LinkUnlinkUserPayload): Call<Unit>

    @POST(NOTIFY_UNLINK_USER_API_URL)
    fun unlinkUser(@Path("appInstanceId") appInstanceId: String, @Body linkUnlinkUserPayload: LinkUnlinkUserPayload): Call<Unit>

    /**
     * Posts to a fixed path, so no app instance id is sent in the URL.
     */
    @POST(NOTIFY_UPDATE_DELIVERY_STATUS_URL)
    fun updateNotificationDeliveryStatus(@Body notificationDeliveryStatusPayload: NotificationDeliveryStatusPayload): Call<Unit>

}
