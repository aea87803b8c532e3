/*
 * Checks the data layer under Robolectric against an in-memory Room database, with the active
 * network reporting Wi-Fi. Each test builds the real classes by hand through their generated
 * _Factory classes, with lambdas as Providers. PropertyUtil sits over EnvironmentManager, which
 * reads the "settings" preferences. HttpClient sits over that PropertyUtil, and the repositories
 * sit over HttpClient or the database. Preferences must be written before properties() is called,
 * because that call decides which environment every client built from it targets. One test answers
 * notify calls from a JDK HttpServer on a loopback port, and the CMS tests fill the database from
 * the bundled toggle and content data.
 */
package com.symetia.android.myt.services

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import com.sun.net.httpserver.HttpServer
import com.symetia.android.myt.data.MySymetiaDatabase
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.services.di.ServicesModule
import com.symetia.android.myt.services.di.WebServiceModule
import com.symetia.android.myt.services.model.LinkUnlinkUserPayload
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.repository.BaseDatabase
import com.symetia.android.myt.services.repository.DatabaseDataSource_Factory
import com.symetia.android.myt.services.repository.HttpClient
import com.symetia.android.myt.services.repository.HttpClient_Factory
import com.symetia.android.myt.services.repository.cms.CmsDBDataSource_Factory
import com.symetia.android.myt.services.repository.cms.CmsDataHelper
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle
import com.symetia.android.myt.services.repository.cms.CmsRepository
import com.symetia.android.myt.services.repository.customer.CustomerNetworkDataSource_Factory
import com.symetia.android.myt.services.repository.customer.CustomerRepository_Factory
import com.symetia.android.myt.services.repository.notify.NotifyNetworkDataSource_Factory
import com.symetia.android.myt.services.repository.notify.NotifyRepository_Factory
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase
import com.symetia.android.myt.util.API_URL_MOCK_KEY
import com.symetia.android.myt.util.ENVIRONMENT_KEY
import com.symetia.android.myt.util.EnvironmentManager_Factory
import com.symetia.android.myt.util.PropertyUtil
import com.symetia.android.myt.util.PropertyUtil_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider

/**
 * The environment choice, the loopback environment, the notify calls without a reply body and
 * the bundled CMS data, each through the app's own classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerJobsTest {

    private lateinit var context: Context
    private lateinit var database: MySymetiaDatabase
    /**
     * A getter rather than a stored value, so it is read through whichever context setUp assigned
     * for the current test.
     */
    private val preferences get() = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Robolectric gives each test a fresh application, so preferences written in one test do
        // not reach the next.
        context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The active network is given Wi-Fi transport capabilities, so a connectivity lookup
        // through ConnectivityManager finds a transport instead of none.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // allowMainThreadQueries lets the tests call the DAOs directly on the test thread without
        // Room rejecting the calls.
        database = Room.inMemoryDatabaseBuilder(context, MySymetiaDatabase::class.java).allowMainThreadQueries().build()
    }

    /**
     * Closing discards the in-memory database, so every test starts with empty tables.
     */
    @After
    fun tearDown() = database.close()

    /**
     * Builds a new PropertyUtil on every call, so the environment is resolved from the preferences
     * as they stand at that moment; tests call it again after each edit.
     */
    private fun properties(): PropertyUtil = PropertyUtil_Factory.create(Provider {
        EnvironmentManager_Factory.create(Provider { context }, Provider { preferences }).get()
    }).get()

    /**
     * The RefreshTokenUseCase provider yields null, while Gson and the event bus are new instances
     * for each client.
     */
    private fun httpClient(properties: PropertyUtil, userAccountManager: com.symetia.android.myt.services.repository.login.UserAccountManager): HttpClient =
        HttpClient_Factory.create(Provider { context }, Provider<ServiceProperties> { properties }, Provider { userAccountManager },
            Provider<RefreshTokenUseCase> { null }, Provider { ServicesModule().providesGson() }, Provider { SimpleLiveDataEventBus() }).get()

    @Test
    fun storedEnvironmentIsCurrentAndTheListsFirstEntryIsTheDefault() {
        // With nothing stored under ENVIRONMENT_KEY, the environment resolves to LOOPBACK.
        assertEquals(Environment.Type.LOOPBACK, properties().environment.type)

        // commit() writes synchronously, so the properties() call on the next line already sees
        // both keys.
        preferences.edit().putString(ENVIRONMENT_KEY, "MOCK").putString(API_URL_MOCK_KEY, "https://stand-in.example").commit()
        val mock = properties().environment
        assertEquals(Environment.Type.MOCK, mock.type)
        // distinct() leaves a single element only when the API, OAuth and locality URLs are all
        // the URL stored under API_URL_MOCK_KEY.
        assertEquals(listOf("https://stand-in.example"), listOf(mock.apiUrl, mock.oauthUrl, mock.gcmLocalityUrl).distinct())

        // clear() first drops the mock URL so only the STAGING choice remains, and STAGING is
        // expected to report isProd.
        preferences.edit().clear().putString(ENVIRONMENT_KEY, "STAGING").commit()
        assertTrue(properties().environment.isProd)
    }

    @Test
    fun loopbackEnvironmentAnswersFromTheBundledFiles() {
        val userAccountManager = com.symetia.android.myt.services.repository.login.UserAccountManager()
        val account = UserAccount("loopbackUser@mail.example", null, true)
        // The account is saved and made current, so both the HTTP client and the database data
        // source see a signed-in user.
        database.userAccountDao().saveUserDetails(account)
        userAccountManager.currentUser = UserAccountAndProfiles(account)
        // No environment is stored here, so this client is built on the LOOPBACK environment from
        // the first test; the holdings and order expected below are what it returns.
        val client = httpClient(properties(), userAccountManager)
        val webServices = WebServiceModule()
        // The customer, orders and offers APIs all share the one client, and the database source
        // shares the same account manager.
        val repository = CustomerRepository_Factory.create(
            CustomerNetworkDataSource_Factory.create(Provider { webServices.providesCustomerApi(client) },
                Provider { webServices.providesOrdersApi(client) }, Provider { webServices.providesOffersApi(client) }, Provider { context }),
            Provider { "https://gateway.example" },
            DatabaseDataSource_Factory.create(Provider { ServicesModule().providesGson() }, Provider<BaseDatabase> { database },
                Provider { userAccountManager })).get()

        // Both account ids go in as one comma-separated string; .right reads the success side of
        // the result.
        val holdings = repository.services("CAC-1,CAC-2").right
        assertEquals("HYBRID", holdings.userType)
        // single() also asserts there is exactly one holding with exactly one services collection,
        // so the two ids must both sit in that one collection.
        assertEquals(listOf("0400000001", "N1000001"),
            holdings.customerHoldings.single().servicesCollection.single().services.map { it.serviceId })
        assertEquals("ORD-1001", repository.orderDetail("ORD-1001").right.orderId)
        // An unknown order id comes back as the Left side instead of throwing.
        assertTrue(repository.orderDetail("ORD-unknown").isLeft)
    }

    @Test
    fun notifyCallsWithoutReplyBodySucceedOnA2xx() {
        // The handler runs on the server's own threads while the test thread reads the list, hence
        // a thread-safe list.
        val requests = CopyOnWriteArrayList<String>()
        // Port 0 lets the system pick a free port, read back later through server.address.port;
        // backlog 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path + " " + exchange.requestBody.reader().readText())
            // Only the unlink path gets a 500, so one call covers success and the other covers
            // failure.
            val status = if (exchange.requestURI.path.endsWith("/unlink-user")) 500 else 200
            // A length of -1 sends the headers with no response body at all.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        try {
            // MOCK with the local server's address routes every API URL of the client built next
            // to this server.
            preferences.edit().putString(ENVIRONMENT_KEY, "MOCK")
                .putString(API_URL_MOCK_KEY, "http://127.0.0.1:${server.address.port}").commit()
            val client = httpClient(properties(), com.symetia.android.myt.services.repository.login.UserAccountManager())
            val notify = NotifyRepository_Factory.create(NotifyNetworkDataSource_Factory.create(
                Provider { WebServiceModule().providesNotifyApi(client) }, Provider { context })).get()

            // A 200 with no body still counts as success.
            assertTrue(notify.linkUser("APP-1", LinkUnlinkUserPayload("fcm-token")).isRight)
            assertTrue(notify.unlinkUser("APP-1", LinkUnlinkUserPayload("fcm-token")).isLeft)
            // Calls run one after another, so the first recorded request is the link call.
            assertTrue(requests[0].contains("/app-instances/APP-1/link-user"))
            // The payload's token is serialised under the JSON field pushNotificationToken.
            assertTrue(requests[0].contains("\"pushNotificationToken\":\"fcm-token\""))
        } finally {
            // Stopped in finally with no delay, so the port is released even when an assertion
            // fails.
            server.stop(0)
        }
    }

    @Test
    fun bundledCmsDataAnswersTogglesAndContentLookups() {
        // Toggles and contents are read from the bundled files and stored first, so every lookup
        // below goes through the database.
        database.cmsToggleDao().saveFeatureToggles(CmsDataHelper.getFeatureTogglesFromFile())
        database.cmsContentDao().saveCmsContent(CmsDataHelper.getCmsContentsFromFile())
        val cms = CmsDBDataSource_Factory.create(Provider { database.cmsToggleDao() }, Provider { database.cmsContentDao() }).get()

        assertTrue(database.cmsToggleDao().getStatusOfToggle("live_messaging"))
        // A toggle name with no row reads as false rather than failing.
        assertFalse(database.cmsToggleDao().getStatusOfToggle("no_such_toggle"))
        // The result map holds only the keys that were found; "missing" is silently left out.
        val contents = cms.getCmsContentsForGivenKeys(arrayOf("support_livechat", "about_mytelstra_text", "missing")).right
        assertEquals(setOf("support_livechat", "about_mytelstra_text"), contents.keys)
        assertTrue(cms.getCmsContentsForKeysStartingWith(arrayOf("offers_")).right.keys.all { it.startsWith("offers_") })
        // When none of the requested keys exist, the result is Left instead of an empty map.
        assertTrue(cms.getCmsContentsForGivenKeys(arrayOf("missing")).isLeft)
    }

    @Test
    fun aPackageUpgradeAddsTheNewBundledCmsEntriesAndKeepsTheStoredValues() {
        // The stored value false differs from the bundled value for this toggle, which reads true
        // above, so the test can tell which value survives.
        database.cmsToggleDao().saveFeatureToggles(listOf(CmsFeatureToggle("live_messaging", "fetched", false)))
        val cms = CmsDBDataSource_Factory.create(Provider { database.cmsToggleDao() }, Provider { database.cmsContentDao() }).get()
        // The upgrade finishes in the background, so the test has to wait for the stored content
        // to appear.
        CmsRepository(cms).updateCmsOnPackageUpgrade()
        val bundled = CmsDataHelper.getCmsContentsFromFile().size
        val deadline = System.currentTimeMillis() + 10000
        // Polls every 20 ms for up to 10 seconds, until the stored content count reaches the
        // bundled count.
        while (database.cmsContentDao().getAllCmsContents().size < bundled && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // The count equals the bundled count, so the stored toggle was merged with its bundled
        // entry, not added twice.
        assertEquals(CmsDataHelper.getFeatureTogglesFromFile().size, database.cmsToggleDao().getAllToggles().size)
        // The stored false survives the upgrade over the bundled true.
        assertFalse(database.cmsToggleDao().getStatusOfToggle("live_messaging"))
    }
}
