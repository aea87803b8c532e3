/*
 * Routes SDK dependency lookups through one replaceable DependencyProvider held in a static field,
 * and every static method except the two test accessors forwards to it unchanged. The default
 * provider reads most values from the One singleton, so those calls need One initialized. Several
 * guarded methods return null instead, most of them with a debug log. It also assembles
 * networking: two lazily built, process-wide OkHttp clients and a fresh Retrofit per call, whose
 * base URL comes from the Quatato instance holder. The design-time client carries token and
 * redirect interceptors plus a retry authenticator, and that authenticator obtains new grants
 * through the second, plainer client.
 */
package com.quatato;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.quatato.android.infrastructure.authentication.oauth2.AuthenticationTokenInterceptor;
import com.quatato.android.infrastructure.authentication.oauth2.InMemoryAccessTokenHolder;
import com.quatato.android.infrastructure.authentication.oauth2.InMemoryClientCredentialsHolder;
import com.quatato.android.infrastructure.authentication.oauth2.RedirectInterceptor;
import com.quatato.android.infrastructure.authentication.oauth2.RetryAuthenticator;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.OneClientAuthentication;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.Retrofit2ClientGrantType;
import com.quatato.android.infrastructure.configuration.InMemoryQuatatoInstanceHolder;
import com.quatato.android.infrastructure.features.optout.SharedPreferenceOptOut;
import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsRepository;
import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsService;
import com.quatato.android.infrastructure.security.AndroidSecurityManager;
import com.quatato.android.infrastructure.security.OkHttpSecurity;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.repository.features.touchpoints.TouchpointsRepository;
import com.quatato.android.services.authentication.AccessTokenHolder;
import com.quatato.android.services.authentication.ClientCredentialsHolder;
import com.quatato.android.services.authentication.ClientGrantType;
import com.quatato.android.services.configuration.QuatatoInstanceHolder;
import com.quatato.android.services.features.optout.OptOut;
import com.quatato.connectivity.transport.ServiceConstants;
import com.quatato.connectivity.transport.retrofitv2.OneAddMetaInformationInterceptor;
import com.quatato.connectivity.transport.retrofitv2.RequestInterceptorsFactory;
import com.quatato.highlight.HighlightDrawer;
import com.quatato.interfaces.LocalStorageUtils;
import com.quatato.messaging.PushMessagingEventHandler;
import com.quatato.model.PreviewModeModel;
import com.quatato.pokerchip.OnePokerChip;
import com.quatato.utils.ObservableCacheBackedPreferenceManager;
import com.quatato.utils.QuatatoDeviceInfo;
import com.quatato.utils.QuatatoLogger;

import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A {@link DependencyProvider} for obtaining instances of dependencies required by the One SDK.
 *
 * <p>
 * By default a {@link DefaultDependencyProvider} instance is used to implement the
 * mechanisms for providing dependencies, but this can be changed to a new implementation though
 * using the {@link #setTestDelegateInstance(DependencyProvider)} method. The default instance
 * should only be replaced by test code, hence the tag {@link VisibleForTesting} on such method.
 * </p>
 */
public class OneInternalProvider {

    /**
     * Written and read without synchronization or volatile. Swapping it does not discard the
     * default provider's HTTP clients, because they live in static fields of that class and
     * survive a later swap back.
     */
    private static DependencyProvider DELEGATE_INSTANCE = new DefaultDependencyProvider();

    /**
     * Never instantiated; every member is reached statically.
     */
    private OneInternalProvider() {
        // No implementation.
    }

    /**
     * Every later static call on any thread that sees the new value goes to this delegate. Passing
     * back the value previously read from getTestDelegateInstance restores the default provider.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public static void setTestDelegateInstance(@NonNull final DependencyProvider delegate) {
        DELEGATE_INSTANCE = delegate;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public static DependencyProvider getTestDelegateInstance() {
        return DELEGATE_INSTANCE;
    }

    static One getOneInternal () {
        return DELEGATE_INSTANCE.getOneInternal();
    }

    public static OneActivityInteractions provideActivityInteractions () {
        return DELEGATE_INSTANCE.provideActivityInteractions();
    }

    public static BaseResponse provideCachedResponseForInteraction(String interactionId) {
        return DELEGATE_INSTANCE.provideCachedResponseForInteraction(interactionId);
    }

    public static List<View> provideInteractionRootViews() {
        return DELEGATE_INSTANCE.provideInteractionRootViews();
    }

    public static PreviewModeModel provideAdminModeModel () {
        return DELEGATE_INSTANCE.provideAdminModeModel();
    }

    public static ObservableCacheBackedPreferenceManager providePreferencesManager() {
        return DELEGATE_INSTANCE.providePreferencesManager();
    }

    public static OneActivityInteractions provideOnScreenInteractions () {
        return DELEGATE_INSTANCE.provideOnScreenInteractions();
    }

    @SuppressLint("infer")
    public static Context provideApplicationContext() {
        return DELEGATE_INSTANCE.provideApplicationContext();
    }

    public static boolean provideDisableIdentityTransferState() {
        return DELEGATE_INSTANCE.provideDisableIdentityTransferState();
    }

    public static boolean provideDisableAutomaticOutboundLinkTracking() {
        return DELEGATE_INSTANCE.provideDisableAutomaticOutboundLinkTracking();
    }

    public static boolean oneExists () {
        return DELEGATE_INSTANCE.oneExists();
    }

    @Nullable
    public static PushMessagingEventHandler providePushMessagingEventHandler() {
        return DELEGATE_INSTANCE.providePushMessagingEventHandler();
    }

    @Nullable
    public static NotificationResponseSender provideNotificationResponseSender() {
        return DELEGATE_INSTANCE.provideNotificationResponseSender();
    }

    public static boolean isAppInBackground() {
        return DELEGATE_INSTANCE.isAppInBackground();
    }

    @Nullable
    public static QuatatoDeviceInfo getDeviceInfo() {
        return DELEGATE_INSTANCE.getDeviceInfo();
    }

    /**
     * The interface method is named getOnePokerChip, so this accessor's name differs from the one
     * it forwards to.
     */
    @Nullable
    public static OnePokerChip provideOnePokerChip() {
        return DELEGATE_INSTANCE.getOnePokerChip();
    }

    /**
     * Forwards to getExtraParameters; the names differ between this accessor and the interface.
     */
    @Nullable
    public static SdkExtraParams getExtraParams() {
        return DELEGATE_INSTANCE.getExtraParameters();
    }

    @Nullable
    public static Activity provideOnScreenActivity() {
        return DELEGATE_INSTANCE.provideOnScreenActivity();
    }

    @NonNull
    public static AdminModeWebCache provideAdminModeWebCache() {
        return DELEGATE_INSTANCE.provideAdminModeWebCache();
    }

    @NonNull
    public static HighlightDrawer provideHighlightDrawer() {
        return DELEGATE_INSTANCE.provideHighlightDrawer();
    }

    @NonNull
    public static OneInteractionElementsPath provideOneInteractionElementsPath() {
        return DELEGATE_INSTANCE.provideOneInteractionElementsPath();
    }

    @Nullable
    public static ClientGrantType getClientGrantType() {
        return DELEGATE_INSTANCE.getClientGrantType();
    }

    @NonNull
    public static ClientCredentialsHolder getClientCredentialsHolder() {
        return DELEGATE_INSTANCE.getClientCredentialsHolder();
    }

    @NonNull
    public static AccessTokenHolder getAccessTokenHolder() {
        return DELEGATE_INSTANCE.getAccessTokenHolder();
    }

    /**
     * With the default provider, the first call here triggers construction of the shared client,
     * so the preconditions described on getDesignTimeHttpClient apply to whoever calls first.
     */
    @NonNull
    public static OkHttpClient getDesignTimeClient() {
        return DELEGATE_INSTANCE.getDesignTimeHttpClient();
    }

    @NonNull
    public static QuatatoInstanceHolder getQuatatoInstanceHolder() {
        return DELEGATE_INSTANCE.getQuatatoInstanceHolder();
    }

    @NonNull
    public static OptOut getOptOut() {
        return DELEGATE_INSTANCE.getOptOut();
    }

    @NonNull
    public static NetworkConnection getNetworkConnection(Context context) {
        return DELEGATE_INSTANCE.getNetworkConnection(context);
    }

    @NonNull
    public static LocalStorageUtils getLocalStorageUtils(Context context) {
        return DELEGATE_INSTANCE.getLocalStorageUtils(context);
    }

    @NonNull
    public static TouchpointsRepository getTouchpointsRepository() {
        return DELEGATE_INSTANCE.getTouchpointsRepository();
    }

    @NonNull
    public static com.quatato.android.services.security.SecurityManager getSecurityManager(Context context) {
        return DELEGATE_INSTANCE.getSecurityManager(context);
    }

    /**
     * An interface defining all the methods required by the One SDK in order to instantiate
     * dependencies.
     */
    @SuppressWarnings("JavadocReference")
    public interface DependencyProvider {

        // Observation
        boolean oneExists ();

        One getOneInternal();

        /**
         * The default implementation builds a new grant type on every call, backed by a new
         * Retrofit instance over the design-time client.
         */
        @NonNull
        ClientGrantType getClientGrantType();

        OneActivityInteractions provideActivityInteractions();

        BaseResponse provideCachedResponseForInteraction(String interactionId);

        OneActivityInteractions provideOnScreenInteractions();

        Context provideApplicationContext();

        boolean provideDisableIdentityTransferState();

        boolean provideDisableAutomaticOutboundLinkTracking();

        // UI
        List<View> provideInteractionRootViews();

        @Nullable
        Activity provideOnScreenActivity();

        // Push Notifications
        @Nullable
        PushMessagingEventHandler providePushMessagingEventHandler();

        @Nullable
        NotificationResponseSender provideNotificationResponseSender();

        boolean isAppInBackground();

        // Preview
        PreviewModeModel provideAdminModeModel();

        @NonNull
        AdminModeWebCache provideAdminModeWebCache();

        // Preferences
        ObservableCacheBackedPreferenceManager providePreferencesManager();

        // Highlight
        @NonNull
        HighlightDrawer provideHighlightDrawer();

        @NonNull
        OneInteractionElementsPath provideOneInteractionElementsPath();

        // Security
        @NonNull
        ClientCredentialsHolder getClientCredentialsHolder();

        @NonNull
        AccessTokenHolder getAccessTokenHolder();

        @NonNull
        OkHttpClient getDesignTimeHttpClient();

        @NonNull
        QuatatoInstanceHolder getQuatatoInstanceHolder();

        @NonNull
        OptOut getOptOut();

        /**
         * The default implementation wraps the supplied context in a new object on each call, so
         * the caller decides which context is retained.
         */
        @NonNull
        NetworkConnection getNetworkConnection(Context context);

        /**
         * In the default provider the storage also receives a freshly created opt-out built on
         * One's preference manager.
         */
        @NonNull
        LocalStorageUtils getLocalStorageUtils(Context context);

        @NonNull
        TouchpointsRepository getTouchpointsRepository();

        @NonNull
        com.quatato.android.services.security.SecurityManager getSecurityManager(Context context);

        /**
         * No outer static accessor forwards to these three. Within the default provider they are
         * consumed while the design-time client is assembled.
         */
        @NonNull
        Authenticator getRetryAuthenticator();

        @NonNull
        Interceptor getAuthenticationTokenInterceptor();

        @NonNull
        Interceptor getRedirectInterceptor();

        QuatatoDeviceInfo getDeviceInfo();

        @Nullable
        OnePokerChip getOnePokerChip();

        @Nullable
        SdkExtraParams getExtraParameters();
    }

    /**
     * The default implementation of {@link DependencyProvider} which allows instantiation of all
     * the dependencies required by the One SDK.
     *
     * <p>
     * An instance of this provider should typically only be replaced for testing purposes.
     * </p>
     */
    @SuppressWarnings("DefaultFileTemplate")
    @SuppressLint("VisibleForTests")
    private static class DefaultDependencyProvider implements DependencyProvider {

        // Shared HTTP clients, created lazily.
        @SuppressWarnings("CanBeFinal")
        private static volatile OkHttpClient designTimeClient;
        /**
         * Built separately from designTimeClient and guarded by the same class monitor.
         */
        @SuppressWarnings("CanBeFinal")
        private static volatile OkHttpClient retryClient;

        /**
         * Builds the shared design-time client on first use. The first call needs One initialized,
         * because the retry authenticator reads its preference manager. It also needs the
         * Quatato instance set, because the authenticator's Retrofit reads the base URL at
         * that moment. That authenticator and its base URL then stay fixed for the life of the
         * process.
         */
        @NonNull
        @Override
        public OkHttpClient getDesignTimeHttpClient() {
            // Reading the volatile field once into a local lets the common, already-built path
            // skip the lock. The null check is repeated inside the lock, so two threads racing
            // here create only one client.
            final OkHttpClient cleanDesignTimeClientLocalRef = designTimeClient;

            if (cleanDesignTimeClientLocalRef == null) {
                // getRetryAuthenticator below reaches getRetryClient, which takes this same
                // monitor. Java monitors are reentrant, so that nested entry on the same thread
                // proceeds without blocking.
                synchronized(OneInternalProvider.class) {
                    if (designTimeClient == null) {
                        // OkHttp runs application interceptors in the order they are added: the
                        // design-time request interceptor, meta information, the access-token
                        // interceptor, then the redirect interceptor. The authenticator is
                        // consulted when a response is 401. Both timeouts are 15 in
                        // ServiceConstants.TIME_UNIT, and configureTls receives the builder before
                        // build.
                        designTimeClient =
                        OkHttpSecurity.configureTls(new OkHttpClient.Builder()
                                    .connectTimeout(15L,
                                                    ServiceConstants.TIME_UNIT)
                                    .readTimeout(15L,
                                                 ServiceConstants.TIME_UNIT)
                                    .addInterceptor(RequestInterceptorsFactory.getDesignTimeRequestInterceptor())
                                    .addInterceptor(new OneAddMetaInformationInterceptor())
                                    .addInterceptor(getAuthenticationTokenInterceptor())
                                    .addInterceptor(getRedirectInterceptor())
                                    .authenticator(getRetryAuthenticator()))
                            .build();
                    }
                }
            }

            // The field is re-read here because, on the path that just built the client, the local
            // copy is still null.
            return designTimeClient;
        }

        @NonNull
        @Override
        public QuatatoInstanceHolder getQuatatoInstanceHolder() {
            // Returns the holder from the in-memory singleton's getInstance, so every caller reads
            // and writes the same instance.
            return InMemoryQuatatoInstanceHolder.getInstance();
        }

        @NonNull
        @Override
        public OptOut getOptOut() {
            // A new opt-out object is created per call. It dereferences One.getInstance() through
            // providePreferencesManager, so it needs One initialized.
            return new SharedPreferenceOptOut(providePreferencesManager());
        }

        @NonNull
        @Override
        public NetworkConnection getNetworkConnection(final Context context) {
            return new NetworkConnectionImpl(context);
        }

        @NonNull
        @Override
        public LocalStorageUtils getLocalStorageUtils(final Context context) {
            // Each call creates new storage and a new opt-out, so both inherit the One-initialized
            // precondition of getOptOut.
            return new AndroidLocalStorage(context, getOptOut());
        }

        @NonNull
        @Override
        public TouchpointsRepository getTouchpointsRepository() {
            // Passing false selects the authenticated design-time client. A new Retrofit, with the
            // base URL read at this moment, and a new service proxy are built on every call.
            final Retrofit retrofit2 = getRetrofit2(false);
            final Retrofit2TouchpointsService service = retrofit2.create(Retrofit2TouchpointsService.class);
            return new Retrofit2TouchpointsRepository(service);
        }

        @NonNull
        @Override
        public com.quatato.android.services.security.SecurityManager getSecurityManager(final Context context) {
            return new AndroidSecurityManager(context);
        }

        /**
         * Same double-checked pattern as getDesignTimeHttpClient, but the client has no token
         * interceptor, redirect interceptor or authenticator. A 401 answering a request sent
         * through it is returned to the caller and does not re-enter the retry authenticator.
         */
        private OkHttpClient getRetryClient() {
            final OkHttpClient cleanRetryClientLocalRef = retryClient;

            if (cleanRetryClientLocalRef == null) {
                synchronized(OneInternalProvider.class) {
                    if (retryClient == null) {
                        retryClient =
                                OkHttpSecurity.configureTls(new OkHttpClient.Builder()
                                .connectTimeout(15L, ServiceConstants.TIME_UNIT)
                                .readTimeout(15L, ServiceConstants.TIME_UNIT)
                                .addInterceptor(RequestInterceptorsFactory.getDesignTimeRequestInterceptor())
                                .addInterceptor(new OneAddMetaInformationInterceptor()))
                            .build();
                    }
                }
            }

            return retryClient;
        }

        @Override
        public One getOneInternal() {
            return One.getInstance();
        }

        @NonNull
        @Override
        public ClientGrantType getClientGrantType() {
            // Grant requests made through this instance travel over the design-time client, so
            // they pass through the token and redirect interceptors.
            return new Retrofit2ClientGrantType(getClientCredentialsHolder(), getRetrofit2OneClientAuthentication(false));
        }

        @NonNull
        private ClientGrantType getRetryClientGrantType() {
            // Grant requests made through this instance use the retry client; this is the variant
            // fed to the RetryAuthenticator.
            return new Retrofit2ClientGrantType(getClientCredentialsHolder(), getRetrofit2OneClientAuthentication(true));
        }

        private Retrofit getRetrofit2(final boolean forRetryAuthentication) {
            // The current Quatato instance must already be set, because its URI's string form
            // becomes the base URL. Retrofit's builder rejects a base URL whose path does not end
            // in '/'.
            final String baseUrl = getQuatatoInstanceHolder().getThinstance().getUri().toString();
            // Gson handles the conversion of request and response bodies for the services created
            // from this instance.
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(forRetryAuthentication ?
                                getRetryClient() :
                                getDesignTimeHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        /**
         * Each call yields a new Retrofit and a new service proxy; nothing is cached.
         */
        private OneClientAuthentication getRetrofit2OneClientAuthentication(final boolean forRetryAuthentication) {
            return getRetrofit2(forRetryAuthentication).create(OneClientAuthentication.class);
        }

        @Override
        public OneActivityInteractions provideActivityInteractions() {
                // The returned object is One's context itself, and it assumes One.getInstance() is
                // non-null, like the unguarded methods that follow.
                return One.getInstance().quatatoContext;
        }

        @Override
        public BaseResponse provideCachedResponseForInteraction(String interactionId) {
            // The lookup is delegated to One's context by interaction id. What a missing id yields
            // depends on getCachedTrackInteractionResponse.
            return One.getInstance().quatatoContext.getCachedTrackInteractionResponse(interactionId);
        }

        @Override
        public List<View> provideInteractionRootViews() {
            return One.getInstance().quatatoContext.getInteractionViews();
        }

        @Override
        public PreviewModeModel provideAdminModeModel() {
            return One.getInstance().previewModeModel;
        }

        @Override
        public ObservableCacheBackedPreferenceManager providePreferencesManager() {
            return One.getInstance().preferenceManager;
        }

        @Override
        public OneActivityInteractions provideOnScreenInteractions() {
            return One.getInstance().quatatoContext.getOnScreenInteractions();
        }

        @SuppressLint("infer")
        @Override
        public Context provideApplicationContext() {
            return One.getInstance().getContext();
        }

        @Override
        public boolean provideDisableIdentityTransferState() {
            return One.getInstance().quatatoContext.disableIdentityTransfer;
        }

        @Override
        public boolean provideDisableAutomaticOutboundLinkTracking() {
            return One.getInstance().quatatoContext.disableAutomaticOutboundLinkTracking;
        }

        @Override
        public boolean oneExists() {
            // Callers can check this before invoking the unguarded methods here that dereference
            // One.getInstance() directly.
            return One.getInstance() != null;
        }

        @Nullable
        @Override
        public PushMessagingEventHandler providePushMessagingEventHandler() {
            // The singleton is read once into a local, so the null check and the field read act on
            // the same instance.
            final One oneInstance = One.getInstance();

            if (oneInstance == null) {
                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Attempt to obtain PushMessagingEventHandler while One has not been " +
                                                                      "initialized");
                return null;
            } else {
                return oneInstance.cloudMessagingManager;
            }
        }

        @Nullable
        @Override
        public NotificationResponseSender provideNotificationResponseSender() {
            final One oneInstance = One.getInstance();

            if (oneInstance == null) {
                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Attempt to obtain NotificationResponseSender while One has not been " +
                                                                      "initialized");
                return null;
            } else {
                // The sender is the runtime controller nested inside One's network controller.
                return oneInstance.networkController.getRuntimeNetworkController();
            }
        }

        @Override
        public boolean isAppInBackground() {
            // Unguarded: it needs One initialized, as the outer isAppInBackground accessor does.
            return One.getInstance().quatatoContext.isAppInBackground();
        }

        @Nullable
        @Override
        public QuatatoDeviceInfo getDeviceInfo() {
            final One oneInstance = One.getInstance();

            if (oneInstance == null) {
                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Attempt to obtain DeviceInfo while One has not been initialized");
                return null;
            } else {
                return oneInstance.quatatoDeviceInfo;
            }
        }

        @NonNull
        @Override
        public ClientCredentialsHolder getClientCredentialsHolder() {
            return InMemoryClientCredentialsHolder.getInstance();
        }

        @NonNull
        @Override
        public AccessTokenHolder getAccessTokenHolder() {
            return InMemoryAccessTokenHolder.getInstance();
        }

        @NonNull
        @Override
        public Authenticator getRetryAuthenticator() {
            // A new authenticator is created per call. It uses the retry grant type, the shared
            // token holder and One's preference manager, so One and the Quatato instance must both
            // be ready.
            return new RetryAuthenticator(getRetryClientGrantType(), getAccessTokenHolder(), providePreferencesManager());
        }

        @NonNull
        @Override
        public Interceptor getAuthenticationTokenInterceptor() {
            // A new interceptor is created per call. Each one wraps the same singleton token
            // holder, so a token stored by the authenticator is visible to these interceptors.
            return new AuthenticationTokenInterceptor(getAccessTokenHolder());
        }

        @NonNull
        @Override
        public Interceptor getRedirectInterceptor() {
            // It shares the singleton token holder with the token interceptor and the retry
            // authenticator.
            return new RedirectInterceptor(getAccessTokenHolder());
        }

        @Nullable
        @Override
        public OnePokerChip getOnePokerChip() {
            final One oneInstance = One.getInstance();

            // Returns null quietly when One is absent, unlike the guarded methods around it, which
            // log first.
            return oneInstance == null ? null : oneInstance.getOnePokerChip();
        }

        @Nullable
        @Override
        public SdkExtraParams getExtraParameters() {
            final One oneInstance = One.getInstance();

            if (oneInstance == null) {
                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Attempt to obtain SdkExtraParameters while One has not been initialized");
                return null;
            } else {
                return oneInstance.sdkExtraParamsStore;
            }
        }

        @Nullable
        @Override
        public Activity provideOnScreenActivity() {
            final One oneInstance = One.getInstance();

            if (oneInstance == null) {
                QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Attempt to obtain on screen activity while One has not been initialized");
                return null;
            } else {
                return oneInstance.quatatoContext.getOnScreenActivity();
            }
        }

        @NonNull
        @Override
        public AdminModeWebCache provideAdminModeWebCache() {
            // A new adapter is created per call, whereas the highlight drawer and elements path
            // below come from getInstance singletons.
            return new DefaultModeWebCacheAdapter();
        }

        @NonNull
        @Override
        public HighlightDrawer provideHighlightDrawer() {
            return HighlightDrawer.getInstance();
        }

        @NonNull
        @Override
        public OneInteractionElementsPath provideOneInteractionElementsPath() {
            return OneInteractionElementsPath.getInstance();
        }
    }
}
