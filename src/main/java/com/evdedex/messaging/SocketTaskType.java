/*
 * Eight constants, one for each kind of socket job whose failure can be reported.
 */
package com.evdedex.messaging;

/**
 * The socket job that failed.
 */
public enum SocketTaskType {
    CLOCK,
    CONSUMER_USER,
    AGENT_USER,
    UNSUBSCRIBE_EX_CONVERSATIONS,
    SUBSCRIBE_EX_CONVERSATIONS,
    PENDING_MESSAGES,
    REFRESH_CONVERSATIONS,
    QUERY_MESSAGES
}
