/*
 * Tests the connection path of the Messaging controller without a working backend: service
 * discovery fails, then a preset socket URL cannot open, and finally discovery against a local
 * ChatServer succeeds. setUp points the controller at a closed port, clears account and connection
 * state and logs each EvdeDexCallback call as name:firstArgument, and each test waits on that log
 * for the expected error or connection event.
 */
package com.evdedex.messaging;

import android.app.Application;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.messaging.model.AmsConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionTest {

    private Messaging messaging;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        messaging = MessagingFactory.getInstance().getController();
        // Service discovery points at a closed local port, so it fails.
        messaging.init(RuntimeEnvironment.getApplication(), "brand", "app", "127.0.0.1:1");
        // Clearing both controllers gives each test empty account and connection state.
        messaging.mAccountsController.clear();
        messaging.mConnectionController.clear();
        messaging.mEventsProxy.setCallback((EvdeDexCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{EvdeDexCallback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        events.add(method.getName() + (args == null ? "" : ":" + args[0]));
                        return null;
                    }
                }));
    }

    @Test
    public void failedServiceDiscoveryReportsTheErrorAndLeavesTheConnectionDisconnected() throws Exception {
        messaging.connect("brand", null, null, false, true);
        // The connection object is taken right after connect, and its state is checked once the
        // error event has been logged.
        final AmsConnection connection = messaging.mConnectionController.getConnection("brand");
        assertTrue(TestWait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("onError:CSDS");
            }
        }, 10000));
        // After the CSDS error the connection is neither connecting nor socket-ready and reports
        // Disconnected.
        assertFalse(connection.isConnecting());
        assertFalse(messaging.mConnectionController.isSocketReady("brand"));
        assertEquals("Disconnected", connection.activeState().toString());
    }

    @Test
    public void aSocketThatCannotOpenFailsTheConnection() throws Exception {
        java.util.Map<String, String> services = new java.util.HashMap<>();
        // With the socket URL already in the account's services, the failure comes from opening
        // the socket, reported as OPEN_SOCKET instead of CSDS.
        services.put("asyncMessagingEnt", "ws://127.0.0.1:1");
        messaging.mAccountsController.setServices("brand", services);
        messaging.connect("brand", null, null, false, true);
        assertTrue(TestWait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("onError:OPEN_SOCKET");
            }
        }, 10000));
        assertEquals("Disconnected", messaging.mConnectionController.getConnection("brand").activeState().toString());
    }

    @Test
    public void serviceDiscoveryGivesTheSocketUrlOfTheBrand() throws Exception {
        chat.ChatServer server = chat.ChatServer.start(0, "key".getBytes());
        try {
            // init is called again so discovery goes to the running server instead of the closed
            // port.
            messaging.init(RuntimeEnvironment.getApplication(), "brand", "app", server.baseUrl());
            messaging.connect("brand", null, null, false, true);
            assertTrue(TestWait.until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return events.contains("onConnectionChanged:true");
                }
            }, 10000));
            // The first request the server saw is the discovery request for brand.
            assertEquals("GET /csdr/account/brand/service/baseURI.json", server.log.get(0));
            // The socket URL is the server's base URL followed by the consumer messaging path with
            // v=3, and the swift service resolves to the base URL itself.
            assertEquals(server.baseUrl() + "/ws_api/account/brand/messaging/consumer?v=3", messaging.mAccountsController.getConnectionUrl("brand"));
            assertEquals(server.baseUrl(), messaging.mAccountsController.getServiceUrl("brand", "swift"));
        } finally {
            // Runs even when an assertion fails, so the socket and server are always shut down.
            messaging.mConnectionController.disconnect("brand");
            server.stop();
        }
    }
}
