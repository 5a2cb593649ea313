package org.ralnevo.example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.core.IRalneVoEventListener;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the game's part under Robolectric. It starts the game's activity, which starts
 * the core bridge, and runs the command file named by -Dcommands, printing each result and event.
 * A line is "plugin command {json}", or pause, resume, destroy, or "idle MILLIS" (lets that much
 * of the main looper's time pass); "#" starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() throws Exception {
        // The bridge's android.util.Log output is printed together with the results.
        ShadowLog.stream = System.out;
        // setup() runs create, start and resume, so the plug-ins are started before the first
        // command.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // The listener is set after startup, so events raised during init are not printed.
        ralnevo.eventListener = new IRalneVoEventListener() {
            public void onEvent(String plugin, String event, JSONObject data) {
                System.out.println("  event " + plugin + " " + event + " " + data);
            }
        };
        for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")))) {
            // The line is split into at most three words, so the JSON stays whole in words[2] even
            // when it holds spaces.
            String[] words = line.trim().split("\\s+", 3);
            // A blank line trims to "" and splits into one empty word.
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (words[0].equals("pause")) {
                game.pause();
            } else if (words[0].equals("resume")) {
                game.resume();
            } else if (words[0].equals("destroy")) {
                // The activity must pass through pause and stop before destroy.
                game.pause().stop().destroy();
            } else if (words[0].equals("idle")) {
                // words[1] is read as milliseconds, e.g. "idle 60000" for one minute.
                ShadowLooper.idleMainLooper(Long.parseLong(words[1]), TimeUnit.MILLISECONDS);
            } else {
                // A command without arguments gets "{}".
                System.out.println("  result " + ralnevo.callCommand(words[0], words[1], words.length > 2 ? words[2] : "{}"));
            }
        }
    }
}
