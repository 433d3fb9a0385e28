/*
 * On each broadcast it is registered for, checks for a network using the context it was built
 * with, not the one onReceive gets, and shows a short no-connection toast only when none is found.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.utils.CommonUtils;

/** Tells the screen that registers it when the network drops. */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final Context context;

    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context ignored, Intent intent) {
        if (!CommonUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.main_no_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
