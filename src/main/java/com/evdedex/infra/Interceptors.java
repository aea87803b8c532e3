package com.evdedex.infra;

/**
 * Interceptors the host hands to the SDK at init. The SDK's HTTP requests take none yet.
 */
public class Interceptors {
}
