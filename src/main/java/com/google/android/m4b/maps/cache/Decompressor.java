package com.google.android.m4b.maps.cache;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class Decompressor {
  private static final byte[] DUMMY_INPUT = new byte[] { 0 };

  /**
   * Decompresses raw deflate data from {@code source} and returns the decompressed
   * bytes together with their length.
   */
  public static DecompressedData inflate(byte[] source, int offset, int length)
      throws DataFormatException {
    Inflater decompresser = new Inflater(true); // nowrap: raw deflate data without zlib header
    try {
      decompresser.setInput(source, offset, length);

      // The first buffer is four times the compressed length, so 1000 input bytes give a 4000-byte
      // buffer. When the pool returns null, a new array is allocated.
      byte[] dest = BufferPool.acquire(length << 2);
      if (dest == null) {
        dest = new byte[length << 2];
      }

      int offsetDest = decompresser.inflate(dest);

      // If the first buffer is too small, keep doubling it until the stream is finished.
      boolean hackAttempted = false;
      while (!decompresser.finished()) {
        byte[] newDest = new byte[(dest.length << 1)];
        System.arraycopy(dest, 0, newDest, 0, offsetDest);
        dest = newDest;

        int numBytes = decompresser.inflate(dest, offsetDest, dest.length - offsetDest);
        // A round that makes no progress ends the loop after at most one dummy-byte attempt, so
        // truncated input returns the bytes decoded so far instead of spinning.
        if (numBytes == 0) {
          if (decompresser.needsInput() && !hackAttempted) {
            // Provide one extra dummy byte of input, which nowrap mode may need to finish.
            decompresser.setInput(DUMMY_INPUT);
            hackAttempted = true;
          } else {
            break;
          }
        }
        offsetDest += numBytes;
      }

      // dest can be longer than the output. Only the first offsetDest bytes are valid.
      return new DecompressedData(dest, offsetDest);
    } finally {
      // end() runs even when inflate throws.
      decompresser.end();
    }
  }
}
