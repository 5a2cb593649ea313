package org.ralnevo.lib.core;

/**
 * Work that UIWithResult runs on the UI thread, and its value.
 */
public interface CallWithResult {
    /**
     * Runs on the UI thread. UIWithResult.getResult returns the value through an unchecked cast.
     */
    Object compute();
}
