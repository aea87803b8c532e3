/*
 * Encrypts and decrypts stored strings according to an EncryptionVersion, with one lazily obtained
 * AES key that key() shares between both directions. A value must be decrypted with the version it
 * was encrypted with, because any version but VERSION_1 passes the string through untouched.
 */
package com.evdedex.infra.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evdedex.infra.Infra;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.utils.EncryptionVersion;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts values the SDK stores (VERSION_1: AES-GCM with a key made once per install; NONE:
 * plain text). The result of VERSION_1 is Base64 of the 12-byte IV followed by the cipher text.
 */
public class DBEncryptionHelper {

    private static final String TAG = "DBEncryptionHelper";
    private static final String KEY_PREFS = "evdedex_keys";
    private static final String KEY_NAME = "db_key";
    private static SecretKey sKey;

    private DBEncryptionHelper() {
    }

    /**
     * Synchronized so that two threads racing on the first call can't each generate a key, which
     * would leave values encrypted under the key whose stored copy was overwritten.
     */
    private static synchronized SecretKey key() throws Exception {
        if (sKey == null) {
            SharedPreferences prefs = Infra.instance.getApplicationContext().getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_NAME, null);
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                // The key is 256 bits. Its raw bytes are saved Base64-encoded so that later
                // processes rebuild the same key in the else branch.
                generator.init(256);
                sKey = generator.generateKey();
                prefs.edit().putString(KEY_NAME, Base64.encodeToString(sKey.getEncoded(), Base64.NO_WRAP)).apply();
            } else {
                sKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            }
        }
        return sKey;
    }

    public static String encrypt(EncryptionVersion version, String plain) {
        if (plain == null || version != EncryptionVersion.VERSION_1) {
            return plain;
        }
        try {
            byte[] iv = new byte[12];
            // A fresh random 12-byte IV on every call, so encrypting the same text twice gives
            // different output.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // For example, "hello" is 5 bytes and GCM appends a 16-byte tag, so doFinal yields 21
            // bytes. With the 12-byte IV that makes 33, which Base64 encodes as 44 characters.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LPMobileLog.e(TAG, "encrypt failed", e);
            // Failure returns null, the same value a null input returns.
            return null;
        }
    }

    /**
     * Returns null when the value can't be decrypted.
     */
    public static String decrypt(EncryptionVersion version, String encrypted) {
        if (encrypted == null || version != EncryptionVersion.VERSION_1) {
            return encrypted;
        }
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from the first 12 bytes and only the rest goes to doFinal. An input
            // shorter than 12 bytes, a different key or altered bytes throw and end in null.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LPMobileLog.e(TAG, "decrypt failed", e);
            return null;
        }
    }
}
