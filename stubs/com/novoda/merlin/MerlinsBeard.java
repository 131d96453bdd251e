// Stand-in for merlin's com.novoda.merlin.MerlinsBeard (not served): asks ConnectivityManager
// whether the device has a connected network. Nothing is fetched from a remote host.
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MerlinsBeard {
    private final Context context;

    private MerlinsBeard(Context context) {
        this.context = context;
    }

    /** Answers at once, on the calling thread. */
    public void hasInternetAccess(InternetAccessCallback callback) {
        callback.onResult(isConnected(context));
    }

    static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface InternetAccessCallback {
        void onResult(boolean hasAccess);
    }

    public static class Builder {
        public MerlinsBeard build(Context context) {
            return new MerlinsBeard(context);
        }
    }
}
