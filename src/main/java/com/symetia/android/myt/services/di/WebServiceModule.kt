/*
 * Builds one Retrofit service per API interface, each on its own OkHttpClient configured from an
 * injected client object. Every provider follows the same steps. It starts a fresh builder with
 * 60-second connect, read and write timeouts, then adds ServiceInterceptor and the client's
 * logger. It sets an OAuthAuthenticator only when the client has a refresh-token use case, and
 * adds a loop-back interceptor only in loop-back environments. Finally it builds Retrofit with the
 * client's converter factory and base URL. Most APIs read from HttpClient, while OAuthApi and
 * GCMLocalityApi read from their own client types, which must expose the same members for the
 * shared code to compile.
 */
package com.symetia.android.myt.services.di

import com.symetia.android.myt.services.OAuthAuthenticator
import com.symetia.android.myt.services.api.BillingApi
import com.symetia.android.myt.services.api.CustomerApi
import com.symetia.android.myt.services.api.CustomerSupportApi
import com.symetia.android.myt.services.api.GCMLocalityApi
import com.symetia.android.myt.services.api.NotifyApi
import com.symetia.android.myt.services.api.OAuthApi
import com.symetia.android.myt.services.api.OffersApi
import com.symetia.android.myt.services.api.OrdersApi
import com.symetia.android.myt.services.api.UsageApi
import com.symetia.android.myt.services.repository.GCMLocalityClient
import com.symetia.android.myt.services.repository.HttpClient
import com.symetia.android.myt.services.repository.HttpClientServiceInterceptorFunction
import com.symetia.android.myt.services.repository.LoopBackInterceptor
import com.symetia.android.myt.services.repository.OAuthClient
import com.symetia.android.myt.services.repository.ServiceInterceptor
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class WebServiceModule {

    @Provides
    @Singleton
    fun providesCustomerApi(httpClient: HttpClient): CustomerApi {
        // Inside with, httpLogger, refreshTokenUseCase, userAccountManager, eventBus,
        // serviceProperties, gson, gsonFactoryProvider and baseUrl all resolve against httpClient,
        // and this refers to httpClient itself.
        with(httpClient) {
            // A new builder per provider gives each API its own connection pool and dispatcher.
            // Each timeout applies separately, and the read timeout limits silence between bytes,
            // not the whole call, which has no total limit here. Application interceptors run in
            // the order they are added, so ServiceInterceptor is outermost and the logger records
            // the request after any change ServiceInterceptor makes. retryOnConnectionFailure lets
            // OkHttp repeat a request after some connection failures without the caller seeing
            // them.
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            // Reading the property once into a local lets the null check smart-cast it, and keeps
            // the check and the use on the same value.
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                // OkHttp consults the authenticator on each 401 response; with no refresh-token
                // use case, no authenticator is set and a 401 reaches the caller as is.
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            // Because it is added after the logger, the loop-back interceptor runs inside it, so
            // the logger sees whatever response this interceptor produces.
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            // Retrofit requires the base URL path to end in a slash and throws otherwise; the
            // converter factory decides how request and response bodies map to model types.
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(CustomerApi::class.java)
        }
    }

    /**
     * Same steps as providesCustomerApi, with only the created interface differing; a change to
     * timeouts or interceptors has to be repeated in every provider to keep the APIs consistent.
     */
    @Provides
    @Singleton
    fun providesNotifyApi(httpClient: HttpClient): NotifyApi {
        with(httpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(NotifyApi::class.java)
        }
    }

    /**
     * Identical chain to the providers above, producing OffersApi from the same HttpClient
     * settings.
     */
    @Provides
    @Singleton
    fun providesOffersApi(httpClient: HttpClient): OffersApi {
        with(httpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(OffersApi::class.java)
        }
    }

    /**
     * Identical chain, producing OrdersApi from the HttpClient settings.
     */
    @Provides
    @Singleton
    fun providesOrdersApi(httpClient: HttpClient): OrdersApi {
        with(httpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(OrdersApi::class.java)
        }
    }

    /**
     * Identical chain, producing BillingApi from the HttpClient settings.
     */
    @Provides
    @Singleton
    fun providesBillingApi(httpClient: HttpClient): BillingApi {
        with(httpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(BillingApi::class.java)
        }
    }

    /**
     * Produces UsageApi. Its endpoint paths start with a slash, so Retrofit resolves them from the
     * host of baseUrl, replacing any path in it rather than appending to it.
     */
    @Provides
    @Singleton
    fun providesUsageApi(httpClient: HttpClient): UsageApi {
        with(httpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(UsageApi::class.java)
        }
    }

    /**
     * Identical chain, producing CustomerSupportApi from the HttpClient settings.
     */
    @Provides
    @Singleton
    fun providesCustomerSupportApi(httpClient: HttpClient): CustomerSupportApi {
        with(httpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(CustomerSupportApi::class.java)
        }
    }


    /**
     * Same steps, but every member inside with comes from OAuthClient, so OAuthApi gets that
     * client's logger, base URL, converter and loop-back flag rather than HttpClient's.
     */
    @Provides
    @Singleton
    fun providesOAuthApi(identityHttpClient: OAuthClient): OAuthApi {
        with(identityHttpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            // OAuthApi calls also get an OAuthAuthenticator whenever OAuthClient supplies a
            // refresh-token use case.
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(OAuthApi::class.java)
        }
    }

    /**
     * Same steps driven by GCMLocalityClient, so GCMLocalityApi takes its base URL, logger, token
     * use case and loop-back flag from that client.
     */
    @Provides
    @Singleton
    fun providesGCMLocalityApi(httpClient: GCMLocalityClient): GCMLocalityApi {
        with(httpClient) {
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(ServiceInterceptor(HttpClientServiceInterceptorFunction(this)))
                    .addInterceptor(httpLogger)
                    .retryOnConnectionFailure(true)
            val tokenUseCase: RefreshTokenUseCase? = refreshTokenUseCase
            if (tokenUseCase != null) {
                clientBuilder.authenticator(OAuthAuthenticator.getInstance(tokenUseCase, userAccountManager, eventBus))
            }
            if (serviceProperties.environment.isLoopBackEnv) {
                clientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }
            return Retrofit.Builder().addConverterFactory(gsonFactoryProvider)
                    .client(clientBuilder.build())
                    .baseUrl(baseUrl).build().create(GCMLocalityApi::class.java)
        }
    }
}
