package com.quatato.connectivity;

/**
 * Result of a network operation.
 */
public interface NetworkOperationCallback<T> {
    void onSuccess(T result);

    void onFailure(NetworkOperationError error);
}
