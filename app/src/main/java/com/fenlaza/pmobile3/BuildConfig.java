package com.fenlaza.pmobile3;

/** The build's settings that the code reads (Android's build would generate this class). */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.fenlaza.pmobile3";
    /** As the manifest's versionName: the version that the app sends the API (appVersion, versionNo). */
    public static final String VERSION_NAME = "3.3.31";
    /** Logs HTTP requests and responses (OkHttp's logging interceptor). */
    public static final boolean HTTP_LOGGING = true;
    /** Firebase Performance traces; off: the service can't be had here. */
    public static final boolean IS_ACTIVE_FIREBASE_PERFORMANCE = false;

    private BuildConfig() {
    }
}
