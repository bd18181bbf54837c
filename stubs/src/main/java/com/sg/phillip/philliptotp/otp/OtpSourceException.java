/*
 * Stand-in for the private one-time-password library com.sg.phillip.philliptotp.otp, which no
 * package registry serves. Written from this app's calls: time-based codes in the style of RFC 6238
 * (HMAC-SHA1 over the time step counter, dynamic truncation) from a secret, and a reversible,
 * deterministic AES encoding of secrets and account numbers keyed from the app's package name.
 */
package com.sg.phillip.philliptotp.otp;

/** The secret or account given for a code cannot be used. */
public class OtpSourceException extends Exception {
    public OtpSourceException(String message) {
        super(message);
    }

    public OtpSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
