package org.ralnevo.lib.core;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * A plug-in of the core bridge: registered under getName(), it takes the game's commands and
 * follows the activity's lifecycle.
 */
public interface ralnevo_plugin {
    /**
     * callCommand finds the plug-in under this key, e.g. "admob".
     */
    String getName();

    /**
     * Called once per ralnevo.init, after the plug-in is registered.
     */
    void init(Activity activity);

    /** Returns whether the command succeeded; values for the game go into result. */
    boolean callCommand(String command, JSONObject args, JSONObject result);

    /** Returns true when the plug-in handled the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Returns true when the plug-in handled the back key. */
    boolean onBackPressed();

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();
}
