/*
 * Sets up app-wide services when the process starts: the use-case dispatcher, Adobe Config,
 * Firebase, notification channels, the Crashlytics tracking agent, the CMS repository and the
 * Quatato SDK. DaggerApplication calls applicationInjector() during super.onCreate() to fill the
 * injected fields, and that call also stores the component behind androidComponent. Every step
 * after super.onCreate() depends on that order. The Quatato host and mode come from
 * EnvironmentManager's current environment and stored preferences.
 */
package com.symetia.android.myt.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.adobe.mobile.Config
import com.google.firebase.FirebaseApp
import com.symetia.android.myt.R
import com.symetia.android.myt.di.AndroidAppComponent
import com.symetia.android.myt.di.DaggerAndroidAppComponent
import com.symetia.android.myt.main.devsettings.SFMC_IS_SDK_ADMIN_MODE_KEY
import com.symetia.android.myt.notify.NotificationHandler
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.services.repository.cms.CmsRepository
import com.symetia.android.myt.services.usecase.UseCase
import com.symetia.android.myt.tracking.AppTracker
import com.symetia.android.myt.tracking.CrashlyticsTrackingAgent
import com.symetia.android.myt.util.EnvironmentManager
import com.symetia.android.myt.util.Logger
import com.quatato.One
import com.quatato.OneModes
import com.quatato.utils.QuatatoLogger
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class MySymetiaApp : DaggerApplication(), IMySymetiaApp {
    @Inject
    lateinit var cmsRepo: CmsRepository

    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var envMgr: EnvironmentManager

    lateinit var component: AndroidAppComponent

    override fun onCreate() {
        // This must stay first because DaggerApplication injects cmsRepo, appTracker and envMgr
        // here, and the code below reads them.
        super.onCreate()
        // This is set before anything can start a use case, so all use cases run on the IO
        // dispatcher.
        UseCase.setDispatcher(Dispatchers.IO)
        Config.setContext(applicationContext)
        Config.setDebugLogging(false)
        Config.setSmallIconResourceId(R.mipmap.ic_launcher)
        // Firebase is initialized before initPlugins registers the Crashlytics agent.
        FirebaseApp.initializeApp(this)
        createNotificationChannels()
        initPlugins()
        cmsRepo.init(applicationContext)

        // The two init calls below pass the same arguments apart from the OneModes value, and tid
        // is read only after init.
        val iNstance = One.getInstance(applicationContext)
        // The MOCK environment's server also stands in for the SDK's servers
        val quatatoHost = if (envMgr.currentEnvironment.type == Environment.Type.MOCK) envMgr.currentEnvironment.apiUrl else "ap1.quatato.com"
        // The developer setting decides whether the SDK starts in admin or user mode
        if (envMgr.preferences.getBoolean(SFMC_IS_SDK_ADMIN_MODE_KEY, false)) {
            iNstance.init("YOUR_QUATATO_SITE_KEY", "android://exampleapp", "YOUR_QUATATO_API_KEY", "YOUR_QUATATO_SHARED_SECRET", "YOUR_QUATATO_USER_ID", OneModes.ADMIN_MODE, quatatoHost)
            Logger.debug("IS SDK initialized in Admin Mode & TID is " + iNstance.tid)
        } else {
            iNstance.init("YOUR_QUATATO_SITE_KEY", "android://exampleapp", "YOUR_QUATATO_API_KEY", "YOUR_QUATATO_SHARED_SECRET", "YOUR_QUATATO_USER_ID", OneModes.USER_MODE, quatatoHost)
            Logger.debug("IS SDK initialized in User Mode & TID is " + iNstance.tid)
        }
        QuatatoLogger.setLogLevel(QuatatoLogger.ALL_LEVEL)
        Logger.debug("IS SDK Framework Version: " + iNstance.frameworkVersion() + " & IS_USER_ID : YOUR_QUATATO_USER_ID")
    }

    private fun initPlugins() {
        // getUserIdentifier returns null, so the agent is created with no user identifier.
        appTracker.addAgent(CrashlyticsTrackingAgent(this, getUserIdentifier()))
    }

    private fun getUserIdentifier(): String? {
        return null
    }

    private fun createNotificationChannels() {
        // NotificationChannel exists only from API 26, so on older versions no channels are
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = createChannel(
                NotificationManager.IMPORTANCE_DEFAULT,
                NotificationHandler.CHANNEL_ID,
                getString(R.string.channel_name),
                getString(R.string.channel_description)
            )
            val lpNotificationChannel = createChannel(
                NotificationManager.IMPORTANCE_DEFAULT,
                NotificationHandler.LP_CHANNEL_ID,
                getString(R.string.lp_channel_name),
                getString(R.string.lp_channel_description)
            )
            val notificationChannels = getNotificationChannels(
                notificationChannel,
                lpNotificationChannel
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists keeps the user's chosen settings, so this
            // can repeat on every start without overriding them.
            notificationManager.createNotificationChannels(notificationChannels)
        }
    }

    /**
     * The description may be null, which leaves the channel with no description.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(
        importance: Int,
        channelId: String,
        channelName: String,
        descriptionText: String?
    ): NotificationChannel {
        return NotificationChannel(channelId, channelName, importance).apply {
            description = descriptionText
        }
    }

    /**
     * Returns the two channels in argument order, generic first, as one list for the batch create
     * call.
     */
    private fun getNotificationChannels(
        genericChannel: NotificationChannel,
        evdeDexChannel: NotificationChannel
    ): MutableList<NotificationChannel> {
        val notificationChannelArray = mutableListOf<NotificationChannel>()
        notificationChannelArray.add(genericChannel)
        notificationChannelArray.add(evdeDexChannel)
        return notificationChannelArray
    }

    /**
     * DaggerApplication invokes this during super.onCreate(), and the built component is kept so
     * androidComponent can return it.
     */
    override fun applicationInjector(): AndroidInjector<out MySymetiaApp> {
        return DaggerAndroidAppComponent
                .builder()
                .create(this)
                .also {
                    component = it as AndroidAppComponent
                }
    }

    /**
     * Reading this before applicationInjector has run throws UninitializedPropertyAccessException,
     * because component is lateinit.
     */
    override val androidComponent: AndroidAppComponent
        get() = component
}
