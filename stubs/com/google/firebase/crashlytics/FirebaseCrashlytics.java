/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real library
 * needs the maker's Firebase project keys and Google's servers; this stand-in only keeps the one
 * call the app makes, and reports nothing anywhere.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Nothing is collected here, whatever the setting. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
