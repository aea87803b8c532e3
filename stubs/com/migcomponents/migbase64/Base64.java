// Stand-in for MiGBase64 (not served by the registry): only the members this app calls.
// The encoding itself is done by android.util.Base64 (java.util.Base64 needs API 26, the app's
// minimum is 21).
package com.migcomponents.migbase64;

public final class Base64 {

    /** MiGBase64 breaks encoded output into lines of 76 characters separated by CRLF. */
    private static final int LINE_LENGTH = 76;

    private Base64() {
    }

    /**
     * Encodes the bytes as standard Base64 with padding. With lineSep, a "\r\n" goes after every
     * 76 characters (none after the last line); without it the result is one line.
     */
    public static String encodeToString(byte[] sArr, boolean lineSep) {
        if (sArr == null || sArr.length == 0) {
            return "";
        }
        String encoded = android.util.Base64.encodeToString(sArr, android.util.Base64.NO_WRAP);
        if (!lineSep || encoded.length() <= LINE_LENGTH) {
            return encoded;
        }
        StringBuilder out = new StringBuilder(encoded.length() + (encoded.length() / LINE_LENGTH) * 2);
        for (int start = 0; start < encoded.length(); start += LINE_LENGTH) {
            if (start > 0) {
                out.append("\r\n");
            }
            out.append(encoded, start, Math.min(encoded.length(), start + LINE_LENGTH));
        }
        return out.toString();
    }
}
