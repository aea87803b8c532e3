// Stand-in for a Google Maps for Business class (not served by the registry) that the vendored
// com.google.android.m4b.maps.cache.Decompressor uses: only the members that code calls.
package com.google.android.m4b.maps.cache;

/** A pool of reusable byte buffers. The stand-in keeps none, so acquire always returns null. */
public final class BufferPool {

    private BufferPool() {
    }

    /** A pooled buffer of at least size bytes, or null when there is none (always, here). */
    public static byte[] acquire(int size) {
        return null;
    }
}
