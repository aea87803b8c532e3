/*
 * Holds the SDK version and an optional Interceptors instance given at construction. Neither can
 * be changed afterwards, since no setters exist, and getInterceptors may return null.
 */
package com.evdedex.infra.sdkstatemachine.init;

import androidx.annotation.Nullable;

import com.evdedex.infra.Interceptors;

public class InfraInitData {

    private String mSdkVersion;
    private Interceptors mInterceptors = null;

    public InfraInitData(String sdkVersion, @Nullable Interceptors interceptors){
        mSdkVersion = sdkVersion;
        mInterceptors = interceptors;
    }

    public String getSdkVersion(){
        return mSdkVersion;
    }
    public Interceptors getInterceptors(){return mInterceptors;}
}
