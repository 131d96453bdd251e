/*
 * Reads the active network from ConnectivityManager. isConnected is true only when a network
 * exists and is fully connected.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network connection (not whether the internet answers).
 */
public class ConnectivityUtil {

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active.
        return manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // A network that is still connecting counts as not connected here.
        return info != null && info.isConnected();
    }
}
