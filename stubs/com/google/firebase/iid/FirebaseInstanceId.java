// Stand-in for Firebase, which no registry here serves: only what this library calls.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/** The app's instance id: a token made once for the default app. */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    /**
     * The token is never null here, while the real one can be null at first.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    /** Fails while the default app is not initialized. */
    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
