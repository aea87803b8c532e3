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
        final AmsConnection connection = messaging.mConnectionController.getConnection("brand");
        assertTrue(TestWait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("onError:CSDS");
            }
        }, 10000));
        assertFalse(connection.isConnecting());
        assertFalse(messaging.mConnectionController.isSocketReady("brand"));
        assertEquals("Disconnected", connection.activeState().toString());
    }

    @Test
    public void aSocketThatCannotOpenFailsTheConnection() throws Exception {
        java.util.Map<String, String> services = new java.util.HashMap<>();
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
        com.sun.net.httpserver.HttpServer csds = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        final List<String> asked = new CopyOnWriteArrayList<>();
        csds.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                asked.add(exchange.getRequestURI().toString());
                byte[] reply = "{\"baseURIs\":[{\"service\":\"asyncMessagingEnt\",\"baseURI\":\"ws://127.0.0.1:1\"},{\"service\":\"swift\",\"baseURI\":\"files.example\"}]}"
                        .getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        csds.start();
        try {
            messaging.init(RuntimeEnvironment.getApplication(), "brand", "app", "http://127.0.0.1:" + csds.getAddress().getPort());
            messaging.connect("brand", null, null, false, true);
            assertTrue(TestWait.until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return events.contains("onError:OPEN_SOCKET");
                }
            }, 10000));
            assertEquals("/csdr/account/brand/service/baseURI.json?version=1.0", asked.get(0));
            assertEquals("ws://127.0.0.1:1/ws_api/account/brand/messaging/consumer?v=3", messaging.mAccountsController.getConnectionUrl("brand"));
            assertEquals("files.example", messaging.mAccountsController.getServiceUrl("brand", "swift"));
        } finally {
            csds.stop(0);
        }
    }
}
