/*
 * Wraps another SSLSocketFactory so that every socket it returns that is an SSLSocket has only TLS
 * 1.2 enabled. Each createSocket overload forwards its arguments to the delegate unchanged and
 * passes the result through patch. The cipher suite queries go straight to the delegate. As a
 * decorator, it keeps whatever keys, trust and cipher settings the delegate already carries.
 */
package com.quatato.android.infrastructure.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SSLSocketFactory extends SSLSocketFactory {

    /**
     * Passed as the full enabled set, so TLSv1.0, TLSv1.1 and TLSv1.3 are all turned off; a
     * platform without TLSv1.2 support would throw IllegalArgumentException from
     * setEnabledProtocols.
     */
    private static final String[] TLS_V12_ONLY = {"TLSv1.2"};
    private final SSLSocketFactory delegate;

    public Tls12SSLSocketFactory(final SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        return patch(this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException {
        return patch(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        return patch(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(final InetAddress host, final int port) throws IOException {
        return patch(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        return patch(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    // Restricts SSL sockets to TLSv1.2
    private Socket patch(final Socket socket) {
        // Sockets that are not SSLSockets pass through untouched, since there is no protocol list
        // to narrow.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
        }
        return socket;
    }
}
