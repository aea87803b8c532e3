package com.evdedex.messaging;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A one-client web socket server on 127.0.0.1 (text frames only), playing the chat server in
 * tests: the test reads what the SDK sends and writes the server's replies and notifications.
 */
final class TestSocketServer implements Closeable {

    private final ServerSocket mServer;
    private final BlockingQueue<JSONObject> mReceived = new LinkedBlockingQueue<>();
    private volatile Socket mSocket;
    private volatile OutputStream mOut;

    TestSocketServer() throws IOException {
        mServer = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "TestSocketServer");
        thread.setDaemon(true);
        thread.start();
    }

    String url() {
        return "ws://127.0.0.1:" + mServer.getLocalPort();
    }

    private void serve() {
        try {
            mSocket = mServer.accept();
            InputStream in = mSocket.getInputStream();
            mOut = mSocket.getOutputStream();
            String key = null;
            String line;
            while (!(line = readLine(in)).isEmpty()) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            synchronized (this) {
                mOut.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                        + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                mOut.flush();
            }
            DataInputStream data = new DataInputStream(in);
            while (true) {
                int b0 = data.readUnsignedByte();
                int b1 = data.readUnsignedByte();
                long length = b1 & 0x7f;
                if (length == 126) {
                    length = data.readUnsignedShort();
                } else if (length == 127) {
                    length = data.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    data.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0f;
                if (opcode == 1) {
                    mReceived.add(new JSONObject(new String(payload, StandardCharsets.UTF_8)));
                } else if (opcode == 9) {
                    frame(0x8A, payload);
                } else if (opcode == 8) {
                    frame(0x88, payload);
                    return;
                }
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("US-ASCII");
    }

    private synchronized void frame(int head, byte[] payload) throws IOException {
        mOut.write(head);
        if (payload.length < 126) {
            mOut.write(payload.length);
        } else {
            mOut.write(126);
            mOut.write(payload.length >> 8);
            mOut.write(payload.length & 0xff);
        }
        mOut.write(payload);
        mOut.flush();
    }

    void send(JSONObject message) throws IOException {
        frame(0x81, message.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Replies to a request with code 200 and the body.
     */
    void reply(JSONObject request, JSONObject body) throws Exception {
        send(new JSONObject().put("kind", "resp").put("reqId", request.getString("id")).put("code", 200)
                .put("body", body == null ? new JSONObject() : body));
    }

    /**
     * The next request of the type the SDK sent (others are answered with an empty 200 reply).
     */
    JSONObject next(String type, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            JSONObject message = mReceived.poll(50, TimeUnit.MILLISECONDS);
            if (message == null) {
                continue;
            }
            if (type.equals(message.optString("type"))) {
                return message;
            }
            reply(message, null);
        }
        throw new AssertionError("no " + type + " received");
    }

    @Override
    public void close() throws IOException {
        if (mSocket != null) {
            mSocket.close();
        }
        mServer.close();
    }
}
