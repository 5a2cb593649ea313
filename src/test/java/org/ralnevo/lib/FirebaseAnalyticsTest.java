/*
 * Drives the firebase_analytics plug-in through ralnevo.callCommand after starting the game's
 * activity, and checks what the FirebaseAnalytics instance recorded in its loggedEvents and
 * userProperties. Each test starts with those records cleared and tracking on, so its assertions
 * see only the calls it makes. The tests cover how logged parameters are typed, how user
 * properties are stored, how tokens are returned, what tracking off does, and which missing
 * arguments make a command fail.
 */
package org.ralnevo.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.example.GameActivity;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsTest {
    private FirebaseAnalytics analytics;

    @Before
    public void startGame() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        analytics = FirebaseAnalytics.getInstance(activity);
        // The records are cleared here so that anything recorded while the activity started does
        // not reach the assertions.
        analytics.loggedEvents.clear();
        analytics.userProperties.clear();
        // Tracking is switched on explicitly, so no test depends on the plug-in's starting state.
        assertTrue(call("enableTracking", "{\"enable\":true}").getBoolean("ok"));
    }

    private static JSONObject call(String command, String args) throws Exception {
        // callCommand returns JSON text, so it is parsed here to let tests read "ok" and the other
        // result keys.
        return new JSONObject(ralnevo.callCommand("firebase_analytics", command, args));
    }

    @Test
    public void logEventTurnsEachValueIntoADoubleLongOrString() throws Exception {
        assertTrue(call("logEvent", "{\"event_name\":\"level_up\",\"params\":{\"a\":\"1.5\",\"b\":2.5,"
                + "\"c\":3,\"d\":\"3\",\"e\":\"abc\",\"f\":true}}").getBoolean("ok"));
        assertEquals("level_up", analytics.loggedEvents.get(0).getKey());
        Bundle params = analytics.loggedEvents.get(0).getValue();
        // Worked through: the string "1.5" becomes the double 1.5, both 3 and "3" become the long
        // 3, "abc" stays a string, and the boolean true becomes the string "true".
        assertEquals(1.5, params.get("a"));
        assertEquals(2.5, params.get("b"));
        assertEquals(3L, params.get("c"));
        assertEquals(3L, params.get("d"));
        assertEquals("abc", params.get("e"));
        assertEquals("true", params.get("f"));
    }

    @Test
    public void setUserPropertySetsEachValueAsAString() throws Exception {
        assertTrue(call("setUserProperty", "{\"params\":{\"level\":5,\"class\":\"mage\"}}").getBoolean("ok"));
        // This assertion holds only if the recorded properties keep the order of the params
        // object, level before class, with the number 5 stored as the text 5.
        assertEquals("{level=5, class=mage}", analytics.userProperties.toString());
    }

    @Test
    public void getTokenGivesTheAppsToken() throws Exception {
        String token = call("getToken", "{}").getString("token");
        assertFalse(token.isEmpty());
        // A second call must return the same token as the first.
        assertEquals(token, call("getToken", "{}").getString("token"));
    }

    @Test
    public void nothingIsRecordedWithTrackingOff() throws Exception {
        assertTrue(call("enableTracking", "{\"enable\":false}").getBoolean("ok"));
        call("logEvent", "{\"event_name\":\"e\",\"params\":{}}");
        call("setUserProperty", "{\"params\":{\"p\":\"v\"}}");
        // With tracking off, logEvent and setUserProperty leave both record lists empty.
        assertTrue(analytics.loggedEvents.isEmpty());
        assertTrue(analytics.userProperties.isEmpty());
    }

    @Test
    public void commandsWithoutParamsFail() throws Exception {
        // A command fails when its required argument is absent: params for logEvent and
        // setUserProperty, and enable for enableTracking.
        assertFalse(call("logEvent", "{\"event_name\":\"e\"}").getBoolean("ok"));
        assertFalse(call("setUserProperty", "{}").getBoolean("ok"));
        assertFalse(call("enableTracking", "{}").getBoolean("ok"));
    }
}
