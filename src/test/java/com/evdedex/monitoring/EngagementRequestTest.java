/*
 * Drives GetEngagementRequest over real HTTP. setUp starts a JDK HttpServer on a free loopback
 * port that records every request path and body. Its first reply is a 400 with internalCode 20
 * naming visitor V1, and every later reply is a 200 engagement carrying session S1 and connector
 * conn-9. The params cache shared through MonitoringFactory is pointed at that server, and its
 * session, visitor and connector are cleared so each test starts without ids. One test follows the
 * retry after the 400; the other runs service discovery through chat.ChatServer before asking for
 * an engagement.
 */
package com.evdedex.monitoring;

import android.app.Application;
import android.os.Looper;

import com.evdedex.infra.Infra;
import com.evdedex.monitoring.cache.MonitoringParamsCache;
import com.evdedex.monitoring.model.LPMonitoringIdentity;
import com.evdedex.monitoring.requests.GetEngagementRequest;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse;
import com.evdedex.sdk.MonitoringInternalInitParams;
import com.evdedex.sdk.MonitoringParams;
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback;
import com.evdedex.sdk.callbacks.EngagementCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngagementRequestTest {

    private HttpServer server;
    /**
     * CopyOnWriteArrayList is used because the server's handler thread adds entries while the test
     * thread reads them.
     */
    private final List<String> urls = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Infra.instance.init(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        // A versionName is set on the package info so the request has a value for its v=
        // parameter; the first test expects v=1.0 in the path.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the shark domain is set below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                urls.add(exchange.getRequestURI().toString());
                bodies.add(new String(readAll(exchange), StandardCharsets.UTF_8));
                // urls.size() is read after this request's path was added, so it is 1 only while
                // the first request is handled.
                boolean first = urls.size() == 1;
                String reply = first
                        ? "{\"internalCode\":20,\"message\":\"Account not loaded, vid: V1\"}"
                        : "{\"pageId\":\"p1\",\"sessionId\":\"S1\",\"visitorId\":\"V1\",\"engagementDetails\":[{\"connectorId\":\"conn-9\"}]}";
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                // The length given to sendResponseHeaders is the exact byte count written next,
                // which HttpServer sends as a fixed Content-Length.
                exchange.sendResponseHeaders(first ? 400 : 200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        MonitoringParamsCache cache = MonitoringFactory.getMonitoring().getParamsCache();
        cache.setBrandId("brand");
        cache.setAppInstallId("install-1");
        cache.setSharkDomain("http://127.0.0.1:" + server.getAddress().getPort());
        cache.setIdpDomain("idp.example");
        // The cache outlives a single test, so ids stored by an earlier run are cleared; otherwise
        // vid= or sid= could already appear in the first request.
        cache.setSessionId(null);
        cache.setVisitorId(null);
        cache.setConnectorId(null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads the request body to the end of the stream in 4096-byte chunks; an empty body gives
        // an empty array.
        while ((n = exchange.getRequestBody().read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void accountNotLoadedIsRetriedWithTheVisitorIdAndTheConnectorIsKept() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        new GetEngagementRequest(RuntimeEnvironment.getApplication(), Collections.singletonList(new LPMonitoringIdentity("consumer-1", "https://issuer")),
                new MonitoringParams("page", null, null), new EngagementCallback() {
            @Override
            public void onSuccess(LPEngagementResponse response) {
                result.set(response);
            }

            @Override
            public void onError(MonitoringErrorType errorType, Exception exception) {
                result.set(errorType);
            }
        }).execute();

        // The callback is delivered through the main looper, so the looper is idled every 50 ms
        // for up to 15 seconds. result stays null only if neither callback ran.
        long end = System.currentTimeMillis() + 15000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(result.get() instanceof LPEngagementResponse);
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).startsWith("/api/account/brand/app/install-1/engagement?v=1.0"));
        // The traced flow: the first request has no vid, and the server answers 400 with V1. The
        // request is repeated with &vid=V1 and still no sid, and it gets the 200. conn-9 and S1
        // from that reply end up in the cache.
        assertFalse(urls.get(0).contains("vid="));
        assertTrue(urls.get(1).contains("&vid=V1"));
        assertFalse(urls.get(1).contains("sid="));
        JSONObject body = new JSONObject(bodies.get(1));
        JSONObject identity = body.getJSONArray("identities").getJSONObject(0);
        // The identity made from LPMonitoringIdentity is sent with acr loa1 and the consumer id as
        // sub, and clientProperties reports os ANDROID.
        assertEquals("loa1", identity.getString("acr"));
        assertEquals("consumer-1", identity.getString("sub"));
        assertEquals("ANDROID", body.getJSONObject("clientProperties").getString("os"));
        assertEquals("conn-9", MonitoringFactory.getMonitoring().getParamsCache().getConnectorId());
        assertEquals("S1", MonitoringFactory.getMonitoring().getParamsCache().getSessionId());
    }

    @Test
    public void serviceDiscoveryFindsTheMonitoringServiceWhichGivesAnEngagement() throws Exception {
        // stand.baseUrl() is the domain handed to initMonitoring, and the assertions after the
        // wait compare the cache's shark domain with it.
        chat.ChatServer stand = chat.ChatServer.start(0, "key".getBytes());
        try {
            final AtomicReference<Object> result = new AtomicReference<>();
            MonitoringFactory.initMonitoring(new MonitoringInternalInitParams(RuntimeEnvironment.getApplication(), "brand", "install-2"),
                    stand.baseUrl(), new IMonitoringCallback() {
                        @Override
                        public void onSuccess(java.util.HashMap<String, String> services) {
                            // The engagement request is started inside the discovery onSuccess, so
                            // it runs only after discovery has filled the cache. It is sent with
                            // an empty identity list.
                            new GetEngagementRequest(RuntimeEnvironment.getApplication(), Collections.<LPMonitoringIdentity>emptyList(),
                                    new MonitoringParams("page", null, null), new EngagementCallback() {
                                @Override
                                public void onSuccess(LPEngagementResponse response) {
                                    result.set(response);
                                }

                                @Override
                                public void onError(MonitoringErrorType errorType, Exception exception) {
                                    result.set(errorType);
                                }
                            }).execute();
                        }

                        @Override
                        public void onError(MonitoringErrorType errorType, Exception exception) {
                            // A discovery failure is stored in result too. That ends the wait
                            // early and fails the instanceof check, with the error type as the
                            // assertion message.
                            result.set(errorType);
                        }
                    });
            long end = System.currentTimeMillis() + 15000;
            while (result.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(String.valueOf(result.get()), result.get() instanceof LPEngagementResponse);
            MonitoringParamsCache cache = MonitoringFactory.getMonitoring().getParamsCache();
            assertEquals(stand.baseUrl(), cache.getSharkDomain());
            assertEquals("consumer-jwt", cache.getConnectorId());
            assertTrue(stand.log.contains("POST /api/account/brand/app/install-2/engagement"));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running
            // for the next test.
            stand.stop();
        }
    }
}
