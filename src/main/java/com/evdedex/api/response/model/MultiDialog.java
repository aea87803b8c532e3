package com.evdedex.api.response.model;

/**
 * A dialog of a conversation, of some channel.
 */
public abstract class MultiDialog {

    public enum ChannelType {
        MESSAGING,
        COBROWSE;

        public static ChannelType parse(String name) {
            return "COBROWSE".equalsIgnoreCase(name) ? COBROWSE : MESSAGING;
        }
    }

    public abstract ChannelType getType();
}
