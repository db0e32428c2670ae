/*
 * Wraps a broadcast in a Runnable so that a Handler can post it with a delay. Each call to run
 * sends the stored intent through the stored context.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends an intent as a broadcast when it runs, so that it can be posted with a delay. kind tells
 * which load outcome posted it: 1 a loaded ad, 0 a failed load. Both send the intent as it is.
 */
public final class DelayedBroadcast implements Runnable {
    public final Context context;
    public final Intent intent;
    public final int kind;

    @Override
    public final void run() {
        // Sending returns at once, and receivers get the intent later, each on its own thread.
        context.sendBroadcast(intent);
    }

    public DelayedBroadcast(Context context, Intent intent, int kind) {
        this.context = context;
        this.intent = intent;
        this.kind = kind;
    }
}
