package com.quatato.model;

/**
 * Loads data and hands it to its consumer.
 */
public interface DataLoader<T> {
    void setDataConsumer(T consumer);

    void load();
}
