package com.quatato;

/**
 * Result of a design-time operation as the UI sees it.
 */
public interface NetworkOperationUICallback<T> {
    void onSuccess();

    void onSuccess(T result);

    void onFailure(int code, String message);
}
