package com.quatato.utils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Abstract class that allows the implementation of classes that can detect loops in Call Stacks.
 */
public abstract class LoopbackDetector {

    /**
     * These fix the scanned window: the start index is 8 - 5 + 1 = 4, and the scan stops before
     * index 8.
     */
    private static final int STACK_ANALYZE_DEPTH = 5;
    private static final int STACK_OBTAINING_BIAS = 2;
    private static final int STANDALONE_METHOD_EXECUTION_BIAS = 1;
    private static final int TOTAL_DEPTH = 8;



    /**
     * Simple loopback detector that can be used when needing to know if a class is running in a loop in its own
     * calling
     */
    public static class StandAlone extends LoopbackDetector {

        String className = "";

        public StandAlone(String className) {
            this.className = className;
        }

        @NonNull
        @Override
        protected String getListenerClassName() {
            return className;
        }
    }

    /**
     * Check for the possible loop backs.
     * Basically will find class name types and compare them with the implemented method
     * {@link #getListenerClassName()}
     *
     *
     * @return {@code true} if a possible loop back was found.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean checkForAccidentLoopback() {
        System.nanoTime();
        // The trace must hold at least TOTAL_DEPTH (8) frames, or indexing throws
        // ArrayIndexOutOfBoundsException. Frame positions count from getStackTrace, so adding or
        // removing methods between it and the caller shifts which frames the window covers.
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        boolean isAccidentLoopback = false;
        // frames 4 to 7 of the stack are checked
        for (int i = TOTAL_DEPTH - STACK_ANALYZE_DEPTH + STANDALONE_METHOD_EXECUTION_BIAS; i < TOTAL_DEPTH; i++) {
            final String className = stackTrace[i].getClassName();
            // Names are compared exactly, so nested or anonymous classes such as "Outer$1" do not
            // match the outer class name.
            if (getListenerClassName().equals(className)) {
                isAccidentLoopback = true;
                break;
            }
        }

        System.nanoTime();

        return isAccidentLoopback;
    }

    @VisibleForTesting
    static int getStackObtainingBias() {
        return STACK_OBTAINING_BIAS;
    }

    /**
     * @return {@link Class#getName()} of the class that will be verified against the stack.
     */
    @NonNull
    abstract protected String getListenerClassName();
}
