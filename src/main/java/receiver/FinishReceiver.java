/*
 * Closes one activity when a broadcast it is registered for arrives.
 */
package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the broadcast it was registered for arrives.
 */
public final class FinishReceiver extends BroadcastReceiver {
    public final Activity activity;

    /**
     * kind is not kept; every instance finishes its activity on any broadcast it gets.
     */
    public FinishReceiver(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
