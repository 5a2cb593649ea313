// Stand-in for Firebase, which no registry here serves: only what this library calls.
package com.google.firebase;

import android.content.Context;

/** The app's connection to Firebase; the default app is set up once per process. */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("FirebaseApp.initializeApp(Context) has not run in this process");
        }
        return defaultApp;
    }
}
