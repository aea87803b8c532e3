package com.evdedex.infra.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared background pool.
 */
public class ThreadPoolExecutor {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private ThreadPoolExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
