/*
 * Forwards each lifecycle step of the activity to the core bridge, which passes it on to the
 * plug-ins it registered; because the bridge is started in onCreate, every later forwarded call
 * reaches the plug-ins created there.
 */
package org.ralnevo.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.ralnevo.lib.core.ralnevo;

/**
 * The game's activity, as a game joins the core bridge: it starts the bridge and forwards its
 * lifecycle to it.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so plug-ins that call ralnevo.getActivity() get an
        // activity that is already created.
        ralnevo.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ralnevo.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ralnevo.onResume();
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the plug-ins before the activity's own step, the reverse
        // of the order used for start and resume.
        ralnevo.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ralnevo.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ralnevo.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform's default handling runs only when no plug-in reports that it handled the
        // result; onBackPressed below works the same way for the back key.
        if (!ralnevo.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!ralnevo.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
