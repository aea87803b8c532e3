/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android keystore under one fixed
 * alias, passing ciphertext around as Base64 text. Both encrypt and decrypt reach the keystore
 * only after createKey has run, so the pair is generated on first use and a preference flag stops
 * it from being generated again. encrypt takes the public key from the stored certificate, and
 * decrypt takes the private key, read as a key from API 28 and as a PrivateKeyEntry below that.
 * The preference field is assigned inside createKey, so it holds a value only once a key method
 * has run.
 */
package com.symetia.android.myt.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.symetia.android.myt.R
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.inject.Inject
import javax.inject.Singleton
import javax.security.auth.x500.X500Principal

/**
 * Preference key of the boolean flag that records that the keystore pair was generated.
 */
const val IS_ENCRYPTION_KEY_CREATED = "IS_ENCRYPTION_KEY_CREATED"

@Singleton
open class EncryptionUtil @Inject constructor(val context: Context) {
    private val PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore"
    private val TYPE_RSA = "RSA"
    /**
     * RSA with PKCS#1 v1.5 padding, which matches the encryption padding allowed by the API 23+
     * key spec below.
     */
    private val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    private val SAMPLE_ALIAS = "MySymetiaKey"
    /**
     * Assigned on every createKey call, so reading it before any key method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preference: SharedPreferences

    // Generates the RSA key pair in the Android keystore once and remembers that in the preferences.
    private fun createKey() {
        preference = PreferenceManager.getDefaultSharedPreferences(context)
        // Only the flag decides whether to generate, and the keystore itself is not checked here.
        if (!preference.getBoolean(IS_ENCRYPTION_KEY_CREATED, false)) {
            val start = GregorianCalendar()
            val end = GregorianCalendar()
            end.add(Calendar.YEAR, 25)
            try {
                val spec: AlgorithmParameterSpec
                val generator =
                    KeyPairGenerator.getInstance(TYPE_RSA, PROVIDER_ANDROID_KEYSTORE)
                // Below API 23 the older spec builder is used, and it takes no purposes, digests
                // or paddings.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    spec = KeyPairGeneratorSpec.Builder(context)
                        .setAlias(SAMPLE_ALIAS)
                        .setSerialNumber(BigInteger.ONE)
                        .setSubject(X500Principal(String.format(context.getString(R.string.certificate), SAMPLE_ALIAS)))
                        .setStartDate(start.time)
                        .setEndDate(end.time)
                        .build()
                } else {
                    // Permits decrypting, encrypting and signing, with PKCS#1 padding for both
                    // encryption and signatures to match TRANSFORMATION.
                    spec = KeyGenParameterSpec.Builder(
                        SAMPLE_ALIAS,
                        KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_SIGN
                    )
                        .setCertificateSerialNumber(BigInteger.ONE)
                        .setKeyValidityStart(start.time)
                        .setKeyValidityEnd(end.time)
                        .setCertificateSubject(X500Principal(String.format(context.getString(R.string.certificate), SAMPLE_ALIAS)))
                        .setUserAuthenticationRequired(false)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build();
                }
                generator.initialize(spec)
                // Generating the pair stores it in the keystore under the alias, so the returned
                // pair is not needed.
                generator.generateKeyPair();
                // The flag is set only after generation returned normally.
                preference.edit().putBoolean(IS_ENCRYPTION_KEY_CREATED, true).apply()
            } catch (e: NoSuchProviderException) {
                e.printStackTrace()
            }
        }
    }

    private fun getKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(PROVIDER_ANDROID_KEYSTORE)
        // Loading with null is required before the AndroidKeyStore instance can be queried.
        keyStore.load(null)
        return keyStore
    }

    /**
     * Returns a Key from API 28 and a keystore entry below it, so each caller casts to match the
     * same version check.
     */
    open fun getKey(): Any? {
        createKey()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getKeyStore().getKey(SAMPLE_ALIAS, null)
        } else {
            getKeyStore().getEntry(SAMPLE_ALIAS, null)
        }
    }

    open fun encrypt(data: String): String {
        val publicKey: RSAPublicKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            createKey()
            val entry = getKeyStore().getCertificate(SAMPLE_ALIAS)
            entry.publicKey as RSAPublicKey
        } else {
            (getKey() as KeyStore.PrivateKeyEntry).certificate?.publicKey as RSAPublicKey
        }
        // With PKCS#1 padding the plaintext can be at most the modulus length minus 11 bytes, so a
        // 2048-bit key takes up to 256 - 11 = 245 bytes, and longer input makes doFinal throw.
        val inputCipher = Cipher.getInstance(TRANSFORMATION)
        inputCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return Base64.encodeToString(inputCipher.doFinal(data.toByteArray()), Base64.DEFAULT)
    }

    open fun decrypt(data: String): String {
        // Empty input returns an empty string without touching the keystore.
        if (data.isEmpty()) return ""
        val output = Cipher.getInstance(TRANSFORMATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            output.init(Cipher.DECRYPT_MODE, getKey() as PrivateKey)
        } else {
            output.init(
                Cipher.DECRYPT_MODE,
                (getKey() as KeyStore.PrivateKeyEntry).privateKey
            )
        }
         // Reverses encrypt by decoding with the same Base64 flag and then turning the bytes back
         // into a UTF-8 string.
         return String(output.doFinal(Base64.decode(data, Base64.DEFAULT)))
    }
}
