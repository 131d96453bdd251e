/*
 * On each connectivity broadcast, works out whether an active network is connected or connecting
 * and passes the result to the static listener, if one is set. The public isConnected() gives the
 * same answer on demand, using the application instance as its Context.
 */
package pk.fenvinia.irmnch.irmnch_scapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pk.fenvinia.irmnch.irmnch_scapp.MyApplication;

/** Tells the listener that MyApplication holds when the network comes or goes. */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected(context));
        }
    }

    public static boolean isConnected() {
        return isConnected(MyApplication.getInstance());
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting already counts as connected here.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
