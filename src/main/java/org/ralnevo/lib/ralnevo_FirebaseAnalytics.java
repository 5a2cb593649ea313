/*
 * Bridges string commands to Firebase Analytics: callCommand dispatches on the command name to
 * helpers that log events, set user properties, toggle collection or fetch the instance ID token,
 * which is written into cbParams. init must run before logEvent or setUserProperty, because those
 * use the analytics field it sets; enableTracking instead gets its own instance from the host
 * activity. Each command reports success as a boolean, and JSON errors are printed and turned into
 * false.
 */
package org.ralnevo.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo;
import org.ralnevo.lib.core.ralnevo_plugin;

public class ralnevo_FirebaseAnalytics implements ralnevo_plugin {

    private String pluginName = "firebase_analytics";
    private FirebaseAnalytics analytics;
    /**
     * Reads the boolean "enable" key; if it is missing or not a boolean, the catch returns false
     * and collection is left unchanged.
     */
    private boolean setTrackingEnabled(JSONObject params) {
        try {
            boolean enable = params.getBoolean("enable");
            FirebaseAnalytics.getInstance(ralnevo.getActivity()).setAnalyticsCollectionEnabled(
                    enable);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Converts each JSON entry to a typed Bundle value: text with a dot that parses as a number
     * becomes a double, e.g. 3.5, and otherwise getLong is tried, e.g. 7. Anything getLong
     * rejects, e.g. "abc", falls to the catch, which tries a double once more before storing the
     * text as a string.
     */
    private boolean logEventWithParams(String event, JSONObject params) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = params.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            boolean wasStored = false;
            try {
                // The dot check keeps whole numbers as longs, so 7 is sent as a long while 7.5
                // becomes a double.
                if (params.optString(key).contains(".")) {
                    Double tmpDouble = params.optDouble(key);
                    if (!tmpDouble.isNaN()) {
                        bundle.putDouble(key, tmpDouble);
                        wasStored = true;
                    }
                }
                if (!wasStored) {
                    bundle.putLong(key, params.getLong(key));
                }
            } catch (JSONException e) {
                Double tmpDouble = params.optDouble(key);
                String tmpString = params.optString(key);
                if (!tmpDouble.isNaN()) {
                    bundle.putDouble(key, tmpDouble);
                } else if (tmpString != null) {
                    bundle.putString(key, tmpString);
                } else {
                    Log.e("ralnevo_firebase", "unable to transform json to bundle " + key);
                    bundle.putString("err_key", key);
                }
            }
        }
        // Always returns true; a value that fails conversion never aborts the event.
        analytics.logEvent(event, bundle);
        return true;
    }

    /**
     * A JSONException stops the loop and returns false, but properties already set for earlier
     * keys stay set.
     */
    private boolean setUserProperties(JSONObject params) {
        try {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String property = params.getString(key);
                analytics.setUserProperty(key, property);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean callCommand(String cmd, JSONObject params, JSONObject cbParams) {
        try {
            boolean result = true;
            // Nothing to do here, since Firebase setup happens in init(Activity); unrecognized
            // commands also fall through with result true.
            if (cmd.equals("init")) {
            } else if (cmd.equals("logEvent")) {
                result = logEventWithParams(
                        params.getString("event_name"),
                        params.getJSONObject("params")
                );
            } else if (cmd.equals("setUserProperty")) {
                result = setUserProperties(params.getJSONObject("params"));
            } else if (cmd.equals("getToken")) {
                // The token goes back to the caller through cbParams, not through the return
                // value.
                String token = FirebaseInstanceId.getInstance().getToken();
                cbParams.put("token", token);
            } else if (cmd.equals("enableTracking")) {
                result = setTrackingEnabled(params);
            }
            return result;
        } catch (JSONException e) {
            // A missing event_name or params key lands here and makes the command return false.
            e.printStackTrace();
            return false;
        }
    }

    // ===================================================
    // =============== lifecycle stuff ===================
    // ===================================================

    @Override
    public String getName() {
        return pluginName;
    }

    @Override
    public void init(Activity activity) {
        FirebaseApp.initializeApp(activity);
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onBackPressed() {
        // Always false; this plugin takes no action on back presses.
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }
}
