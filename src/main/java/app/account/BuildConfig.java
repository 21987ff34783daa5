package app.account;

/**
 * The build settings AuthManager reads; Gradle's buildConfigField writes this class in the app's
 * own build. On this machine Firebase is the in-process stand-in (stubs/com/google/firebase), so
 * the values name that stand-in and are no keys. Google sign-in has a client id so that its path
 * runs; the Credential Manager stand-in has no Google account to offer.
 */
public final class BuildConfig {
    public static final String FIREBASE_API_KEY = "local-stand-in";
    public static final String FIREBASE_APP_ID = "local-stand-in";
    public static final String FIREBASE_PROJECT_ID = "voxa-local-stand-in";
    public static final String GOOGLE_WEB_CLIENT_ID = "local-stand-in.apps.example";
}
