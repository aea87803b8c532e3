package com.symetia.android.myt.host;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import backend.BackendServer;
import com.quatato.OneAppStartTest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evdedex.infra.Infra;
import com.evdedex.infra.InternetConnectionService;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.AmsConnection;
import com.symetia.android.myt.data.MySymetiaDatabase;
import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.services.OAuthAuthenticator;
import com.symetia.android.myt.util.EnvironmentManagerKt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import okhttp3.WebSocket;

/**
 * The host's side of a start from the launcher on the backend stand-in. Before the app's own onCreate
 * runs, it starts the backend stand-in on a free port of 127.0.0.1, stores the MOCK environment at its
 * address (as the environment settings screen stores it before the app restarts) and points the remote
 * configuration at it. Tests name it in {@code @Config(shadows = AppOnBackend.class)}. Settings that the
 * app reads as it starts (the developer settings' switches) go in {@link #PREFERENCES} before the start:
 * such a test class also carries {@code @LazyApplication(LazyLoad.ON)}, so that the app starts at launch.
 */
@Implements(MySymetiaApp.class)
public class AppOnBackend extends ShadowApplication {
    public static final Map<String, Object> PREFERENCES = new LinkedHashMap<>();
    private static BackendServer backend;

    @RealObject private MySymetiaApp app;

    public static BackendServer backend() {
        return backend;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + backend.port();
    }

    @Implementation
    protected void onCreate() throws IOException, ReflectiveOperationException {
        endPreviousStart();
        backend = BackendServer.start(0);
        FirebaseRemoteConfig.configUrl = baseUrl() + "/remote-config";
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(EnvironmentManagerKt.getENVIRONMENT_KEY(), "MOCK")
                .putString(EnvironmentManagerKt.getAPI_URL_MOCK_KEY(), baseUrl());
        for (Map.Entry<String, Object> e : PREFERENCES.entrySet()) {
            if (e.getValue() instanceof Boolean) edit.putBoolean(e.getKey(), (Boolean) e.getValue());
            else edit.putString(e.getKey(), String.valueOf(e.getValue()));
        }
        edit.commit();
        PREFERENCES.clear();
        Shadow.directlyOn(app, MySymetiaApp.class, "onCreate");
    }

    /**
     * Each start is a new process: the previous start's backend stops, and the app's process-wide singletons, statics
     * that outlive a test in Robolectric's class loader, go: the database (closed), the token authenticator, the
     * remote configuration (with its last fetch), the tracking SDK's and the chat SDK's.
     */
    private static void endPreviousStart() throws ReflectiveOperationException {
        OneAppStartTest.resetSdk();
        endChatSdk();
        MySymetiaDatabase open = (MySymetiaDatabase) clear(MySymetiaDatabase.class, "instance");
        if (open != null) open.close();
        clear(OAuthAuthenticator.class, "authAuthenticator");
        clear(FirebaseRemoteConfig.class, "instance");
        if (backend != null) backend.stop();
        backend = null;
    }

    /**
     * The chat SDK as a new process finds it: the previous start's sockets closed at once and their handlers and
     * listeners gone, its connections' state machines stopped, a new messaging controller (stores, accounts,
     * connections, subscriptions, brand), and the statics that hold the previous app's context or callbacks cleared.
     */
    public static void endChatSdk() throws ReflectiveOperationException {
        Messaging old = MessagingFactory.getInstance().getController();
        for (Object connection : ((Map<?, ?>) get(old.mConnectionController, "connections")).values()) {
            ((AmsConnection) connection).shutDown();
        }
        SocketManager sockets = SocketManager.getInstance();
        for (String map : new String[]{"mGeneralHandlers", "mListeners", "mPendingRequests"}) ((Map<?, ?>) get(sockets, map)).clear();
        Map<?, ?> open = (Map<?, ?>) get(sockets, "mSockets");
        for (Object wrapper : open.values()) {
            WebSocket socket = (WebSocket) get(wrapper, "webSocket");
            if (socket != null) socket.cancel();
        }
        open.clear();
        Constructor<Messaging> fresh = Messaging.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        Field controller = MessagingFactory.class.getDeclaredField("mController");
        controller.setAccessible(true);
        controller.set(MessagingFactory.getInstance(), fresh.newInstance());
        Field context = Infra.class.getDeclaredField("mApplicationContext");
        context.setAccessible(true);
        context.set(Infra.instance, null);
        clear(InternetConnectionService.class, "sCallback");
        clear(LocalBroadcastManager.class, "mInstance");
        clear(DBHelper.class, "sInstance");
        clear(com.evdedex.infra.managers.PreferenceManager.class, "sInstance");
    }

    private static Object get(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Object clear(Class<?> owner, String staticField) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
