/*
 * Drives the library through an example GameActivity built by Robolectric, using only ralnevo's
 * callCommand, which takes a plugin name, a command and JSON arguments and returns a JSON string.
 * The tests check plugin replies, events sent to the listener, the failure reply, and a call made
 * from a background thread.
 */
package org.ralnevo.lib.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.example.GameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RalneVoTest {

    @Test
    public void startsBothPluginsRoutesCommandsEventsAndBackKey() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        final List<String> events = new ArrayList<String>();
        ralnevo.eventListener = new IRalneVoEventListener() {
            public void onEvent(String plugin, String event, JSONObject data) {
                events.add(plugin + "." + event);
            }
        };
        assertSame(activity, ralnevo.getActivity());
        assertEquals("11.0.2", new JSONObject(ralnevo.callCommand("admob", "getVersion", "{}")).getString("version"));
        assertTrue(new JSONObject(ralnevo.callCommand("firebase_analytics", "getToken", "{}")).getBoolean("ok"));

        ralnevo.callCommand("admob", "init", "{\"config\":{\"appid\":\"app\",\"placements\":"
                + "{\"i\":{\"type\":\"interstitial\",\"id\":\"unit\"}}}}");
        ralnevo.callCommand("admob", "cacheAd", "{\"name\":\"i\"}");
        // The placement's id "unit" is not empty, so the stub request serves the ad and the load
        // produces exactly this one event.
        assertEquals("[admob.interstitialDidReceiveAd]", events.toString());

        // no plug-in takes the back key, so the activity handles it itself
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPluginOrUnreadableArgumentsGiveOkFalse() {
        Robolectric.buildActivity(GameActivity.class).setup();
        assertEquals("{\"ok\":false}", ralnevo.callCommand("nothing", "getVersion", "{}"));
        // Arguments that do not parse as JSON fail with the same reply as an unknown plugin.
        assertEquals("{\"ok\":false}", ralnevo.callCommand("admob", "getVersion", "{not json"));
    }

    @Test
    public void commandFromAnotherThreadWaitsForTheUiThread() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        final String[] result = new String[1];
        Thread game = new Thread(new Runnable() {
            public void run() {
                result[0] = ralnevo.callCommand("admob", "isReady", "{\"name\":\"none\"}");
            }
        });
        game.start();
        // Idling the main looper on each pass runs the work the game thread's call has posted
        // there. Joining for 10 ms at a time lets the loop end once that thread finishes.
        while (game.isAlive()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            game.join(10);
        }
        // No placement is named "none", so the ad is not ready, but the command itself still
        // succeeds.
        assertEquals("{\"is_ready\":false,\"ok\":true}", result[0]);
    }
}
