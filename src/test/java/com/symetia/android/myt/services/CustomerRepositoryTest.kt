/*
 * Builds CustomerRepository by hand from its generated factories and modules, against an
 * HttpServer on the loopback address and an in-memory Room database, to check caching, errors and
 * token refresh. The server answers the holdings path with 401 unless the Authorization header
 * equals acceptedToken, otherwise with holdingsStatus. It answers the token endpoint with
 * new-token every time, and both handlers record what they received. setUp starts the server
 * before writing its port into the MOCK API URL, then clears the authenticator, wires the graph
 * and signs in. tearDown stops the server and closes the database.
 */
package com.symetia.android.myt.services

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.room.Room
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.symetia.android.myt.data.MySymetiaDatabase
import com.symetia.android.myt.services.di.ServicesModule
import com.symetia.android.myt.services.di.WebServiceModule
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.repository.BaseDatabase
import com.symetia.android.myt.services.repository.DatabaseDataSource_Factory
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.HttpClient_Factory
import com.symetia.android.myt.services.repository.OAuthClient_Factory
import com.symetia.android.myt.services.repository.customer.CustomerNetworkDataSource_Factory
import com.symetia.android.myt.services.repository.customer.CustomerRepository
import com.symetia.android.myt.services.repository.customer.CustomerRepository_Factory
import com.symetia.android.myt.services.repository.login.UserAccountDBDataSource_Factory
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.repository.login.UserAccountNetworkDataSource_Factory
import com.symetia.android.myt.services.repository.login.UserAccountRepository_Factory
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase_Factory
import com.symetia.android.myt.util.API_URL_MOCK_KEY
import com.symetia.android.myt.util.ENVIRONMENT_KEY
import com.symetia.android.myt.util.EnvironmentManager_Factory
import com.symetia.android.myt.util.PropertyUtil_Factory
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The customer repository wired as the app's component wires it (factories, modules, PropertyUtil
 * over the stored MOCK environment), against a server on this machine and an in-memory Room
 * database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerRepositoryTest {

    /**
     * The holdings handler listens only on this path.
     */
    private val holdingsPath = "/presentation/v1/mytelstra-mobile/dashboard/customer-holdings"
    /**
     * A minimal success envelope: one customer with no services, whose userType the tests read
     * back.
     */
    private val holdingsJson = """{"status":200,"message":"OK","correlationId":"c1","errors":[],
        "data":{"userType":"HYBRID","customerHoldings":[{"customerId":7,"customerType":"RESIDENTIAL","servicesView":[]}]}}"""

    private lateinit var server: HttpServer
    /**
     * Each request's Authorization value, or null when the header is absent. Server threads add to
     * these lists while the test thread reads them.
     */
    private val holdingsRequests = CopyOnWriteArrayList<String?>()
    private val tokenRequests = CopyOnWriteArrayList<String>()
    /**
     * Volatile because the test thread changes these values while server threads read them.
     */
    @Volatile private var holdingsStatus = 200
    @Volatile private var acceptedToken = "Bearer old-token"

    private lateinit var context: Context
    private lateinit var database: MySymetiaDatabase
    private lateinit var userAccountManager: UserAccountManager
    private lateinit var repository: CustomerRepository

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext(holdingsPath) { exchange ->
            val authorization = exchange.requestHeaders.getFirst("Authorization")
            holdingsRequests.add(authorization)
            when {
                // The token is checked first, so a wrong token gets 401 even when holdingsStatus
                // is set to an error.
                authorization != acceptedToken -> respond(exchange, 401, """{"message":"Unauthorized","errors":[]}""")
                holdingsStatus != 200 -> respond(exchange, holdingsStatus,
                    """{"message":"Service unavailable","errors":[{"code":"HOLD-503","message":"down","system":"holdings"}]}""")
                else -> respond(exchange, 200, holdingsJson)
            }
        }
        // The token request body is recorded so tests can check its grant type and refresh token.
        server.createContext("/identity/as/token.oauth2") { exchange ->
            tokenRequests.add(exchange.requestBody.reader().readText())
            respond(exchange, 200, """{"access_token":"new-token","refresh_token":"refresh-2","token_type":"Bearer","expires_in":3600}""")
        }
        server.start()

        context = RuntimeEnvironment.getApplication()
        // A Wi-Fi network is reported before the repository checks connectivity.
        setConnected(true)
        val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // commit writes the values before the factories below read them, so PropertyUtil resolves
        // this server's URL.
        preferences.edit().putString(ENVIRONMENT_KEY, "MOCK")
            .putString(API_URL_MOCK_KEY, "http://127.0.0.1:${server.address.port}").commit()

        // OkHttp's authenticator is a process-wide singleton in the app; each test is a fresh app.
        OAuthAuthenticator::class.java.getDeclaredField("authAuthenticator").apply { isAccessible = true }.set(null, null)

        // Main-thread queries are allowed because the tests call the DAOs and the repository on
        // the test thread.
        database = Room.inMemoryDatabaseBuilder(context, MySymetiaDatabase::class.java).allowMainThreadQueries().build()
        val gson = ServicesModule().providesGson()
        // PropertyUtil reads the environment from the same preferences written above.
        val properties = PropertyUtil_Factory.create(Provider {
            EnvironmentManager_Factory.create(Provider { context }, Provider { preferences }).get()
        }).get()
        // One UserAccountManager is shared by every factory below, and signIn sets its current
        // user.
        userAccountManager = UserAccountManager()
        val eventBus = SimpleLiveDataEventBus()
        val oAuthApi = WebServiceModule().providesOAuthApi(
            OAuthClient_Factory.create(Provider { context }, Provider<ServiceProperties> { properties }, Provider { userAccountManager },
                Provider { gson }, Provider { eventBus }).get())
        val databaseDS = DatabaseDataSource_Factory.create(Provider { gson }, Provider<BaseDatabase> { database }, Provider { userAccountManager }).get()
        val userRepository = UserAccountRepository_Factory.create(
            UserAccountDBDataSource_Factory.create(Provider { database.userAccountDao() }, Provider { database.serviceCacheDao() }),
            UserAccountNetworkDataSource_Factory.create(Provider { oAuthApi }, Provider { context }),
            Provider { userAccountManager }, Provider { "https://gateway.example" }, Provider { databaseDS })
        // The refresh use case sits on the user repository, whose network side sends token
        // requests through the OAuth API built above.
        val refreshTokenUseCase = RefreshTokenUseCase_Factory.create(userRepository).get()
        // The HTTP client gets the refresh use case, which is how a 401 leads to a token request
        // and a retry.
        val httpClient = HttpClient_Factory.create(Provider { context }, Provider<ServiceProperties> { properties }, Provider { userAccountManager },
            Provider { refreshTokenUseCase }, Provider { gson }, Provider { eventBus }).get()
        val webServices = WebServiceModule()
        // The customer, orders and offers APIs all share this one client.
        repository = CustomerRepository_Factory.create(
            CustomerNetworkDataSource_Factory.create(Provider { webServices.providesCustomerApi(httpClient) },
                Provider { webServices.providesOrdersApi(httpClient) }, Provider { webServices.providesOffersApi(httpClient) },
                Provider { context }),
            Provider { "https://gateway.example" }, Provider { databaseDS }).get()

        // Each test starts signed in with a token that is still valid.
        signIn(expired = false)
    }

    @After
    fun tearDown() {
        server.stop(0)
        database.close()
    }

    @Test
    fun holdingsAreCachedInRoomAndServedFromTheCacheOnTheNextCall() {
        // Two calls with the same id, of which only the first may reach the server.
        val first = repository.services("CAC-1")
        val second = repository.services("CAC-1")

        assertEquals(1, holdingsRequests.size)
        assertEquals("HYBRID", (first.right as CustomerHoldings).userType)
        assertEquals(first.right, second.right)
        // the row carries what the UPDATE_SERVICES push later matches on: user and class name
        assertEquals(1, database.serviceCacheDao().update("user-1", "CustomerHoldings", true))
        repository.services("CAC-1")
        assertEquals(2, holdingsRequests.size)
    }

    @Test
    fun forcedRefreshGoesToTheServerDespiteAFreshCache() {
        repository.services("CAC-1")
        // forceRefresh bypasses the fresh cache, so the request count rises to 2.
        val refreshed = repository.services("CAC-1", forceRefresh = true)

        assertEquals(2, holdingsRequests.size)
        assertTrue(refreshed.isRight)
    }

    @Test
    fun serverErrorAndNetworkFailureBecomeLeft() {
        holdingsStatus = 503
        // The error body's message and its errors list are carried into Failure.ServerError.
        val serverError = repository.services("CAC-1").left as Failure.ServerError
        assertEquals("Service unavailable", serverError.msg)
        assertEquals("HOLD-503", serverError.serviceErrors.single().code)

        // With no active network, the answer is NetworkConnection without a request, so the count
        // stays at the single 503 call.
        setConnected(false)
        assertTrue(repository.services("CAC-2").left is Failure.NetworkConnection)
        assertEquals(1, holdingsRequests.size)
    }

    @Test
    fun unauthorizedResponseRunsTheTokenRefreshAndRetries() {
        // Stores an account whose old-token expired one second ago and which still holds
        // refresh-1.
        signIn(expired = true)
        acceptedToken = "Bearer new-token" // the server no longer takes the expired token

        val result = repository.services("CAC-1")

        assertTrue(result.isRight)
        // Exactly two holdings requests: the rejected one with the old token and the retry after
        // the refresh.
        assertEquals(listOf("Bearer old-token", "Bearer new-token"), holdingsRequests.toList())
        // single also shows that the refresh ran only once.
        assertTrue(tokenRequests.single().contains("grant_type=refresh_token"))
        assertTrue(tokenRequests.single().contains("refresh_token=refresh-1"))
        // the refreshed state is stored for the next start
        val stored = database.userAccountDao().getUserAccountDetails("user-1")!!
        // Reading the row back from Room shows that the refreshed AuthState was stored, not just
        // held in memory.
        assertEquals("new-token", stored.authState!!.accessToken)
    }

    private fun signIn(expired: Boolean) {
        // These AppAuth objects are built only to form an AuthState; nothing is sent to these
        // URIs.
        val configuration = AuthorizationServiceConfiguration(Uri.parse("https://id.example/authorize"), Uri.parse("https://id.example/token"))
        val request = AuthorizationRequest.Builder(configuration, "client", "code", Uri.parse("app://redirect")).build()
        val authorization = AuthorizationResponse.Builder(request).setAuthorizationCode("code-1").build()
        val token = TokenResponse.Builder(authorization.createTokenExchangeRequest())
            .setTokenType("Bearer").setAccessToken("old-token").setRefreshToken("refresh-1")
            .setAccessTokenExpirationTime(System.currentTimeMillis() + if (expired) -1000L else 3600_000L).build()
        // The account is saved in Room and also set as the manager's current user, which the HTTP
        // client is given.
        val account = UserAccount("user-1", AuthState(authorization, token, null), true)
        database.userAccountDao().saveUserDetails(account)
        userAccountManager.currentUser = UserAccountAndProfiles(account)
    }

    private fun setConnected(connected: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        if (connected) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        } else {
            // Clearing the active network info gives the disconnected state.
            shadowOf(connectivity).setActiveNetworkInfo(null)
        }
    }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // The exact body length is sent, and use closes the body stream, which ends the exchange.
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
