/*
 * Receives a broadcast and only writes a debug log entry for it; it takes no other action.
 */
package com.dordezo.prasarbharati.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("splsh", "splsh onReceive: Its Fired");
    }

}
