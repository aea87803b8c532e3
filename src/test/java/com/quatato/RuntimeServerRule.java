package com.quatato;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * A runtime API server on 127.0.0.1 for the SDK's tests: it keeps what it receives and answers
 * with the reply set by the test. It also resets the SDK's singletons between tests.
 */
public class RuntimeServerRule extends ExternalResource {

    public static class Received {
        public final String method;
        public final String uri;
        public final String authorization;
        public final String body;

        Received(String method, String uri, String authorization, String body) {
            this.method = method;
            this.uri = uri;
            this.authorization = authorization;
            this.body = body;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    public volatile String reply = "{}";
    /**
     * Replies by path prefix, before the default reply.
     */
    public final java.util.Map<String, String> replies = new java.util.concurrent.ConcurrentHashMap<>();
    public volatile int status = 200;
    private HttpServer server;

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    protected void before() throws Throwable {
        resetSingleton(One.class, "instance");
        resetSingleton(NetworkController.class, "instance");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                        exchange.getRequestHeaders().getFirst("Authorization"), bytes.toString("UTF-8")));
                String text = reply;
                for (java.util.Map.Entry<String, String> entry : replies.entrySet()) {
                    if (exchange.getRequestURI().getPath().startsWith(entry.getKey())) {
                        text = entry.getValue();
                    }
                }
                byte[] answer = text.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(status, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    private static void resetSingleton(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Waits (running the main looper) until a request whose body contains the text arrives.
     */
    public Received await(String bodyPart) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Received r : received) {
                if (r.body.contains(bodyPart)) {
                    return r;
                }
            }
            idle();
        }
        return null;
    }

    /**
     * Runs the main looper for a while, for replies and replays in flight.
     */
    public void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
