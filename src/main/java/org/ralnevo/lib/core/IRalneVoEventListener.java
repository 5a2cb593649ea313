package org.ralnevo.lib.core;

import org.json.JSONObject;

/**
 * The game's side of the events that plug-ins raise, set on ralnevo.eventListener.
 */
public interface IRalneVoEventListener {
    /**
     * Called on the thread that raised the event. plugin is the key the plug-in passed to
     * raiseRalneVoEvent.
     */
    void onEvent(String plugin, String event, JSONObject data);
}
