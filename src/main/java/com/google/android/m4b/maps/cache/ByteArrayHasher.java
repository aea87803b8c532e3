/*
 * Computes a 64-bit hash of a byte range, choosing a mixing scheme by length: 0 to 3, 4 to 7, 8 to
 * 16, 17 to 32, 33 to 64 bytes, or a loop over 64-byte blocks for anything longer. Each scheme
 * reads the bytes as little-endian words and passes its intermediate values through hashMix. In
 * the looped scheme, two PairHasher instances keep fields that carry state from one block to the
 * next. The result depends only on the bytes in the range, not on where the range sits in the
 * array.
 */
package com.google.android.m4b.maps.cache;

import java.util.Arrays;

public class ByteArrayHasher {

  private static final long k1 = -5435081209227447693L;
  private static final long k2 = -7286425919675154353L;
  private static final long k3 = -4348849565147123417L;

  /**
   * Any len is accepted as long as offset and len fit within s; len 0 reads nothing and returns
   * the constant k2.
   */
  public static long hash64(byte[] s, int offset, int len) {
    // A slice that does not start at index 0 is copied out first, so reads below start at index 0.
    int end = len;
    // offset and len must describe a range within s. Every read below stays within the first len
    // bytes.
    if (offset < 0 || len < 0 || offset > s.length - len) {
      throw new IndexOutOfBoundsException("Indices out of order");
    }
    if (offset != 0) {
      s = Arrays.copyOfRange(s, offset, offset + len);
    }

    if (len <= 32) {
      if (len <= 16) {
        if (len >= 8) {
          long mul = k2 + len * 2;
          long a = readLittleEndianLong(s, 0) + k2;
          // Reads the last 8 bytes, which overlap the first 8 when len is under 16; for len 10 the
          // two reads cover bytes 0–7 and 2–9, so every byte feeds the hash.
          long b = readLittleEndianLong(s, end - 8);
          long c = Long.rotateRight(b, 37) * mul + a;
          long d = (Long.rotateRight(a, 25) + b) * mul;
          return hashMix(c, d, mul);
        }
        if (len >= 4) {
          long mul = k2 + len * 2;
          // The mask keeps the int as an unsigned 32-bit value, so a set top bit does not
          // sign-extend into the long.
          long a = readLittleEndianInt(s, 0) & 0xffffffffL;
          long b = readLittleEndianInt(s, end - 4) & 0xffffffffL;
          return hashMix((a << 3) + len, b, mul);
        }

        if (len > 0) {
          int a = s[0] & 0xff;
          // For 1 to 3 bytes, the first, middle and last bytes are sampled; for len 3 these are
          // s[0], s[1] and s[2], and for len 1 all three are s[0].
          int b = s[len >> 1] & 0xff;
          int c = s[len - 1] & 0xff;
          long y = a + (b << 8);
          long z = len + (c << 2);
          long hash = y * k2 ^ z * k3;
          hash ^= hash >>> 47;
          return hash * k2;
        }
        return k2;
      }

      // For 17 to 32 bytes, two reads from the front and two from the back overlap when len is
      // under 32, so every byte is covered.
      long mul = k2 + len * 2;
      long a = readLittleEndianLong(s, 0) * k1;
      long b = readLittleEndianLong(s, 8);
      long c = readLittleEndianLong(s, end - 8) * mul;
      long d = readLittleEndianLong(s, end - 16) * k2;

      long hashA = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
      long hashB = a + Long.rotateRight(b + k2, 18) + c;
      return hashMix(hashA, hashB, mul);
    } else if (len <= 64) {
      long mul = k2 + len * 2;
      long a = readLittleEndianLong(s, 0) * k2;
      long b = readLittleEndianLong(s, 8);
      long c = readLittleEndianLong(s, end - 8) * mul;
      long d = readLittleEndianLong(s, end - 16) * k2;

      long hashA = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
      long hashB = hashMix(hashA, a + Long.rotateRight(b + k2, 18) + c, mul);

      long e = readLittleEndianLong(s, 16) * mul;
      long f = readLittleEndianLong(s, 24);
      long g = (hashA + readLittleEndianLong(s, end - 32)) * mul;
      long h = (hashB + readLittleEndianLong(s, end - 24)) * mul;
      return hashMix(Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30) + h,
          e + Long.rotateRight(f + a, 18) + g, mul);
    }

    long x = readLittleEndianLong(s, 0) + 95310865018149119L;
    // endOffset is len-1 rounded down to a multiple of 64, and last64 works out to len-64, the
    // start of the final 64 bytes; for len 100, endOffset is 64, remainder 35 and last64 36. This
    // branch needs len over 64, so endOffset is at least 64 and the loop always reaches it.
    int endOffset = ((len - 1) / 64) << 6;
    int remainder = (len - 1) & 0x3f;
    int last64 = endOffset + remainder - 63;
    long y = 2480279821605975764L;
    long z = 1390051526045402406L;
    PairHasher hasher = new PairHasher();
    PairHasher otherHasher = new PairHasher();

    int pos = 0;
    while (true) {
      // Each round consumes the 64 bytes at pos; the final round reads from last64 instead, which
      // can overlap the previous block.
      long nextX = Long.rotateRight(x + y + hasher.getA() + readLittleEndianLong(s, pos + 8), 37) * k1;
      long nextY = Long.rotateRight(y + hasher.getB() + readLittleEndianLong(s, pos + 48), 42) * k1;
      nextX ^= otherHasher.getB();
      y = nextY + hasher.getA() + readLittleEndianLong(s, pos + 40);
      x = Long.rotateRight(z + otherHasher.getA(), 33) * k1;
      hasher.hashPair(s, pos, hasher.getB() * k1, nextX + otherHasher.getA());
      otherHasher.hashPair(s, pos + 32, x + otherHasher.getB(), y + readLittleEndianLong(s, pos + 16));
      pos += 64;
      if (pos == endOffset) {
        // Final round over the last 64 bytes.
        long mul = ((nextX & 0xff) << 1) + k1;
        // Mixes (len-1) mod 64 into the state before the last block is hashed.
        otherHasher.setA(otherHasher.getA() + remainder);
        hasher.setA(hasher.getA() + otherHasher.getA());
        otherHasher.setA(otherHasher.getA() + hasher.getA());
        long lastX = Long.rotateRight(x + y + hasher.getA() + readLittleEndianLong(s, last64 + 8), 37) * mul;
        long lastY = Long.rotateRight(y + hasher.getB() + readLittleEndianLong(s, last64 + 48), 42) * mul;
        lastX ^= otherHasher.getB() * 9;
        lastY += hasher.getA() * 9 + readLittleEndianLong(s, last64 + 40);
        long lastZ = Long.rotateRight(nextX + otherHasher.getA(), 33) * mul;
        hasher.hashPair(s, last64, hasher.getB() * mul, lastX + otherHasher.getA());
        otherHasher.hashPair(s, last64 + 32, otherHasher.getB() + lastZ,
            lastY + readLittleEndianLong(s, last64 + 16));
        return hashMix(hashMix(hasher.getA(), otherHasher.getA(), mul) + (lastY ^ (lastY >>> 47)) * k3 + lastX,
            hashMix(hasher.getB(), otherHasher.getB(), mul) + lastZ, mul);
      }
      // x and z swap roles each round.
      z = nextX;
    }
  }

  /**
   * Holds the pair of values produced by a weak hash of 32 bytes with two seeds.
   */
  private static class PairHasher {
    private long a;
    private long b;

    public PairHasher() {}

    /**
     * Reads the 32 bytes at offset, mixes them with the seeds x and y, and overwrites a and b; the
     * caller must keep offset+32 within s.
     */
    public void hashPair(byte[] s, int offset, long x, long y) {
      long a = readLittleEndianLong(s, offset);
      long b = readLittleEndianLong(s, offset + 8);
      long c = readLittleEndianLong(s, offset + 16);
      long d = readLittleEndianLong(s, offset + 24);
      long z = x + a;
      y = Long.rotateRight(y + z + d, 21);
      z += + b + c;
      y += Long.rotateRight(z, 44);
      this.a = z + d;
      this.b = y + x + a;
    }

    public long getA() {
      return a;
    }

    public long getB() {
      return b;
    }

    public void setA(long a) {
      this.a = a;
    }
  }

  private static int readLittleEndianInt(byte[] a, int b) {
    return (a[b] & 0xff) | ((a[b + 1] & 0xff) << 8) | ((a[b + 2] & 0xff) << 16)
        | ((a[b + 3] & 0xff) << 24);
  }

  /**
   * Places the byte at offset lowest, so the bytes 01 00 00 00 00 00 00 00 give 1; each byte is
   * masked so that negative bytes do not sign-extend.
   */
  private static long readLittleEndianLong(byte[] x, int offset) {
    return ((long) x[0 + offset] & 0xff) | (((long) x[1 + offset] & 0xff) << 8)
        | (((long) x[2 + offset] & 0xff) << 16) |  ((long) (x[3 + offset] & 0xff) << 24)
        | (((long) x[4 + offset] & 0xff) << 32) | (((long) x[5 + offset] & 0xff) << 40)
        | (((long) x[6 + offset] & 0xff) << 48) | (((long) x[7 + offset] & 0xff) << 56);
  }

  /**
   * Combines a and b by multiplying and twice folding the top 17 bits down with a shift of 47; b
   * is mixed in at both steps.
   */
  private static long hashMix(long a, long b, long mul) {
    long hash = (a ^ b) * mul;
    hash ^= hash >>> 47;
    hash = (hash ^ b) * mul;
    hash ^= hash >>> 47;
    hash *= mul;
    return hash;
  }
}
