package org.ralnevo.lib.core;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a CallWithResult on the activity's UI thread and hands its value back to the caller, which
 * waits for it when it is on another thread.
 */
public class UIWithResult<T> {
    private final CallWithResult call;

    public UIWithResult(CallWithResult call) {
        this.call = call;
    }

    @SuppressWarnings("unchecked")
    public T getResult() {
        // This is a one-slot array because the Runnable can capture only final locals.
        final Object[] result = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        // runs at once when called on the UI thread
        ralnevo.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    result[0] = call.compute();
                } finally {
                    // This is in finally so that a throwing compute still releases the waiting
                    // caller. The result then stays null.
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, possibly with a null result. The flag is restored
            // for the caller.
            Thread.currentThread().interrupt();
        }
        return (T) result[0];
    }
}
