/*
 * Turns a string into a Base64 token and back with one app-wide AES key. Both directions call key,
 * which creates that key on first use and reuses it afterwards, so a token can only be read while
 * the same stored key survives. Both methods turn empty input and any exception into "" after
 * logging it, so a caller cannot tell a failed decrypt from an empty value.
 */
package com.quatato.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts short secrets (the admin password) with AES-GCM under a random key kept in the app's
 * private preferences. The result is Base64 of the IV followed by the cipher text.
 */
public final class EncryptionHelper {

    private static final String KEY_PREFERENCES = "quatato_keys";
    private static final String KEY_NAME = "one-aes-key";
    /**
     * GCM IV size in bytes; decrypt splits exactly this many leading bytes off the token, so both
     * methods must use the same value.
     */
    private static final int IV_LENGTH = 12;

    private EncryptionHelper() {
    }

    /**
     * Reads the key from the private preferences, or on first call makes 16 random bytes (AES-128)
     * and stores them as NO_WRAP Base64.
     */
    private static SecretKeySpec key(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_NAME, null);
        byte[] key;
        if (stored == null) {
            key = new byte[16];
            new SecureRandom().nextBytes(key);
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so the next call reads the same key.
            preferences.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(key, "AES");
    }

    public static String encrypt(Context context, String plain) {
        // Returns before key is called, so empty input never creates a key.
        if (TextUtil.isEmpty(plain)) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV for each call, because GCM must not reuse an IV under one key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal appends the 128-bit tag, so "abc" (3 bytes) gives 19 encrypted bytes, 31
            // bytes with the IV, and 44 Base64 characters.
            cipher.init(Cipher.ENCRYPT_MODE, key(context), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            QuatatoLogger.errorLog(e);
            return "";
        }
    }

    /**
     * The plain text, or "" when the value is empty or can't be decrypted.
     */
    public static String decrypt(Context context, String encrypted) {
        if (TextUtil.isEmpty(encrypted)) {
            return "";
        }
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(context), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            // doFinal checks the tag, so a changed token or one made under another key throws and
            // comes back as "", as does a token shorter than the IV.
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            QuatatoLogger.errorLog(e);
            return "";
        }
    }
}
