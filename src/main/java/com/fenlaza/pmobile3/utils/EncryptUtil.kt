package com.fenlaza.pmobile3.utils

import android.content.Context
import android.util.Base64
import com.fenlaza.pmobile3.app.AppApplication
import timber.log.Timber
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Two jobs:
 * - local storage: [encryptData]/[decryptData]/[removeData] keep a value AES-GCM encrypted in a
 *   private preferences file, under a key made once per install;
 * - the password protocol of the API: [encryptPassWord] encrypts the password with the RSA public
 *   key of the presession (PUBLIC_KEY_SESSION), together with its random number
 *   (RANDOM_NO_SESSION). The plain text is the random number, the password and, when given, the
 *   second secret (new password or token), joined by '\n'; the result is Base64 of the
 *   RSA/ECB/PKCS1Padding cipher text.
 */
object EncryptUtil {
    private const val PREF_ENCRYPT = "PREF_ENCRYPT"
    private const val KEY_AES = "KEY_AES"
    private const val PUBLIC_KEY_SESSION = "PUBLIC_KEY_SESSION"
    private const val RANDOM_NO_SESSION = "RANDOM_NO_SESSION"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    private fun prefs(context: Context?) = (context ?: AppApplication.instance).applicationContext
        .getSharedPreferences(PREF_ENCRYPT, Context.MODE_PRIVATE)

    private fun secretKey(context: Context?): SecretKeySpec {
        val pref = prefs(context)
        val stored = pref.getString(KEY_AES, null)
        val bytes = if (stored != null) {
            Base64.decode(stored, Base64.NO_WRAP)
        } else {
            ByteArray(32).also {
                SecureRandom().nextBytes(it)
                pref.edit().putString(KEY_AES, Base64.encodeToString(it, Base64.NO_WRAP)).commit()
            }
        }
        return SecretKeySpec(bytes, "AES")
    }

    /**
     * Stores [value] encrypted under [key]; a null value removes the key.
     */
    fun encryptData(context: Context?, key: String, value: String?) {
        if (value == null) {
            removeData(context, key)
            return
        }
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(context), GCMParameterSpec(TAG_BITS, iv))
        val encrypted = iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        prefs(context).edit().putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP)).apply()
    }

    /**
     * The value stored under [key], or null when none is stored or it can't be read.
     */
    fun decryptData(context: Context?, key: String): String? {
        val stored = prefs(context).getString(key, null) ?: return null
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE, secretKey(context),
                GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE)
            )
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * [plain] AES-GCM encrypted under the install key, as URL-safe Base64 of the IV followed by
     * the cipher text (the chart page token); null when the cipher fails.
     */
    fun aesEncrypt(plain: String): String? = try {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(null), GCMParameterSpec(TAG_BITS, iv))
        Base64.encodeToString(
            iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)),
            Base64.NO_WRAP or Base64.URL_SAFE
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    fun removeData(context: Context?, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    /**
     * The password encrypted for the API, or null without a public key (no presession yet) or
     * password. [publicKey] and [randomNo] (or [randomKey]) default to those of the presession.
     */
    fun encryptPassWord(
        context: Context,
        password: String?,
        newPassword: String? = null,
        publicKey: String? = null,
        randomNo: String? = null,
        randomKey: String? = null
    ): String? {
        password ?: return null
        val key = publicKey ?: decryptData(context, PUBLIC_KEY_SESSION) ?: return null
        val random = randomNo ?: randomKey ?: decryptData(context, RANDOM_NO_SESSION).orEmpty()
        val plain = listOfNotNull(random, password, newPassword).joinToString("\n")
        return encryptRsa(key, plain)
    }

    /**
     * The touch ID token encrypted for the API in the same way as a password.
     */
    fun encryptPassWordTouchId(context: Context, touchIdToken: String?): String? =
        encryptPassWord(context, touchIdToken)

    private fun encryptRsa(publicKey: String, plain: String): String? = try {
        val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
        val key = KeyFactory.getInstance("RSA").generatePublic(keySpec)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
