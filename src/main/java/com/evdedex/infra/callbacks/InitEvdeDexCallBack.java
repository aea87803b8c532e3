/*
 * Receives the outcome of init: success, or failure with its exception.
 */
package com.evdedex.infra.callbacks;

public interface InitEvdeDexCallBack {
    void onInitSucceed();

    void onInitFailed(Exception e);
}
