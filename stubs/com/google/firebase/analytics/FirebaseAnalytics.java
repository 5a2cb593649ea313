// Stand-in for Firebase, which no registry here serves: only what this library calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records what the real service would upload, while collection is on, and writes it to the log;
 * loggedEvents and userProperties hold what was recorded.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * These lists exist only in this stub, which keeps the records rather than uploading them.
     */
    public final List<Map.Entry<String, Bundle>> loggedEvents = new ArrayList<Map.Entry<String, Bundle>>();
    public final Map<String, String> userProperties = new LinkedHashMap<String, String>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i("FA", "analytics collection " + (enabled ? "on" : "off"));
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            loggedEvents.add(new AbstractMap.SimpleEntry<String, Bundle>(name, params));
            Log.i("FA", "recorded event " + name + " " + params);
        }
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            userProperties.put(name, value);
            Log.i("FA", "recorded user property " + name + "=" + value);
        }
    }
}
