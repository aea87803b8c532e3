package com.evdedex.infra;

/**
 * Result of an asynchronous job: exactly one of the two methods is called.
 */
public interface ICallback<T, E extends Throwable> {
    void onSuccess(T value);

    void onError(E exception);
}
