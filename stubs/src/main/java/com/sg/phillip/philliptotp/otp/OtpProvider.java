/*
 * Stand-in for the private one-time-password library com.sg.phillip.philliptotp.otp, which no
 * package registry serves. Written from this app's calls: time-based codes in the style of RFC 6238
 * (HMAC-SHA1 over the time step counter, dynamic truncation) from a secret, and a reversible,
 * deterministic AES encoding of secrets and account numbers keyed from the app's package name.
 */
package com.sg.phillip.philliptotp.otp;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class OtpProvider {
    private static final int DEFAULT_TIME_STEP_SECONDS = 30;
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final SecretKeySpec mKey;
    private final IvParameterSpec mIv;
    private final int mTimeStepSeconds;

    private OtpProvider(String packageName, int timeStepSeconds) {
        byte[] digest = sha256(packageName);
        mKey = new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES");
        mIv = new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32));
        mTimeStepSeconds = timeStepSeconds;
    }

    public static OtpProvider getInstance(Context context) {
        return getInstance(context, DEFAULT_TIME_STEP_SECONDS);
    }

    /** A time step below one second is not usable, so the default of 30 is taken instead. */
    public static OtpProvider getInstance(Context context, int timeStepSeconds) {
        return new OtpProvider(context.getPackageName(),
                timeStepSeconds > 0 ? timeStepSeconds : DEFAULT_TIME_STEP_SECONDS);
    }

    /** Encodes the stored secret; the result is what getPhillipOTP takes as its secret. */
    public String getEncryptedSecretKey(String secret) {
        return encodeString(secret);
    }

    /**
     * Equal inputs give equal outputs, so encoded values can be stored and compared. Null stays
     * null.
     */
    public String encodeString(String plain) {
        if (plain == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mKey, mIv);
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /** Returns null for null or for text that encodeString did not produce with this key. */
    public String decodeString(String encoded) {
        if (encoded == null) return null;
        try {
            byte[] raw = Base64.getDecoder().decode(encoded);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, mKey, mIv);
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * The code for the time step holding epochSeconds, left-padded with zeros to the given number
     * of digits. Both secret and account must be values produced by this provider's encoding.
     */
    public String getPhillipOTP(String encryptedSecret, String encodedAccount, int digits, long epochSeconds)
            throws OtpSourceException {
        if (digits < 1 || digits > 9) throw new OtpSourceException("Unsupported number of digits: " + digits);
        String secret = decodeString(encryptedSecret);
        if (secret == null || secret.isEmpty()) throw new OtpSourceException("The secret key cannot be decoded");
        String account = decodeString(encodedAccount);
        if (account == null || account.isEmpty()) throw new OtpSourceException("The account cannot be decoded");

        long counter = Math.floorDiv(epochSeconds, (long) mTimeStepSeconds);
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretBytes(secret), "HmacSHA1"));
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        } catch (GeneralSecurityException e) {
            throw new OtpSourceException("The code cannot be computed", e);
        }
        int offset = hash[hash.length - 1] & 0x0f;
        int binary = ((hash[offset] & 0x7f) << 24)
                | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8)
                | (hash[offset + 3] & 0xff);
        int code = (int) (binary % (long) Math.pow(10, digits));
        StringBuilder result = new StringBuilder(Integer.toString(code));
        while (result.length() < digits) result.insert(0, '0');
        return result.toString();
    }

    /** A Base32 secret (RFC 4648, as authenticator secrets are given) is decoded; other text is used as UTF-8. */
    private static byte[] secretBytes(String secret) {
        String clean = secret.replace(" ", "").replace("=", "").toUpperCase(Locale.ROOT);
        if (clean.isEmpty()) return secret.getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(clean.length() * 5 / 8 + 1);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < clean.length(); i++) {
            int value = BASE32.indexOf(clean.charAt(i));
            if (value < 0) return secret.getBytes(StandardCharsets.UTF_8);
            buffer = ((buffer << 5) | value) & 0xffff;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        if (out.position() == 0) return secret.getBytes(StandardCharsets.UTF_8);
        return Arrays.copyOf(out.array(), out.position());
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }
}
