package com.quamera.enets.constants;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * Settings of the eNETS card payment flow. The gateway address can be pointed elsewhere (a local
 * stand-in) with the system property "enets.gateway.baseUrl"; the given address is the default.
 */
public final class Constants {
    public static boolean is3DS = false;
    public static boolean isDebug = false;
    public static final String GATEWAY_BASE_URL =
            System.getProperty("enets.gateway.baseUrl", "https://www2.payment-gateway.example");

    private Constants() {
    }
}
