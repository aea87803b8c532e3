/*
 * Stages of one socket: INIT, CONNECTING while opening, OPEN, CLOSING during a local disconnect,
 * then CLOSED.
 */
package com.evdedex.infra.network.socket;

public enum SocketState {
    INIT,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED
}
