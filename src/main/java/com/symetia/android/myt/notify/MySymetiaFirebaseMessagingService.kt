/*
 * Receives Firebase Cloud Messaging callbacks and routes them between the app's own notification
 * handling and the EvdeDex messaging manager. Dependencies are injected in onCreate, before any
 * callback uses the lateinit fields. An incoming message is offered to notificationHandler first,
 * so only messages it does not claim reach the isFromLP check; a message that both reject is
 * ignored.
 */
package com.symetia.android.myt.notify

import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.messaging.EvdeDexMessagingManager
import dagger.android.AndroidInjection
import javax.inject.Inject

class MySymetiaFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var notifyManager: NotifyManager

    @Inject
    lateinit var evdeDex: EvdeDexMessagingManager

    @Inject
    lateinit var notificationHandler : NotificationHandler


    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)

        loginViewModel.fetchLoggedInUser()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Both managers receive the same token.
        notifyManager.registerToken(token)
        evdeDex.registerToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if(notificationHandler.isNotifyMessage(remoteMessage)) {
            notificationHandler.createAndDisplayNotification(this, remoteMessage)
        } else if (evdeDex.isFromLP(this, remoteMessage)) {
            // If getPushMessage returns null, the message is dropped without any notification.
            evdeDex.getPushMessage(this, remoteMessage)?.let {
                evdeDex.onPushReceived(it)
            }
        }
    }
}
