// Stand-in for a Google Maps for Business class (not served by the registry) that the vendored
// com.google.android.m4b.maps.cache.Decompressor uses: only the members that code calls.
package com.google.android.m4b.maps.cache;

/** Decompressed bytes: only the first length bytes of data are valid. */
public final class DecompressedData {

    private final byte[] data;
    private final int length;

    public DecompressedData(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }
}
