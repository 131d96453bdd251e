// Stand-in for merlin's com.novoda.merlin.Merlin (not served): while bound, it listens to
// ConnectivityManager's broadcasts and tells the registered callbacks when the network comes or
// goes. Only the kinds of callback enabled on the Builder are called.
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public class Merlin {
    private final Context context;
    private final boolean connectables;
    private final boolean disconnectables;
    private final boolean bindables;
    private final List<Connectable> connectableList = new ArrayList<>();
    private final List<Disconnectable> disconnectableList = new ArrayList<>();
    private final List<Bindable> bindableList = new ArrayList<>();
    private boolean connected;
    private BroadcastReceiver receiver;

    private Merlin(Context context, Builder builder) {
        this.context = context;
        connectables = builder.connectables;
        disconnectables = builder.disconnectables;
        bindables = builder.bindables;
    }

    /**
     * A Connectable registered without withConnectableCallbacks() on the Builder is kept but never
     * called; merlin itself throws when such a callback is registered. The same holds for the two
     * methods below and their Builder calls.
     */
    public void registerConnectable(Connectable connectable) {
        connectableList.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        disconnectableList.add(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        bindableList.add(bindable);
    }

    /** Starts listening and tells the bindables the current state. */
    public void bind() {
        if (receiver != null) {
            return;
        }
        connected = MerlinsBeard.isConnected(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNetworkChanged();
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (bindables) {
            NetworkStatus status = new NetworkStatus(connected);
            for (Bindable bindable : new ArrayList<>(bindableList)) {
                bindable.onBind(status);
            }
        }
    }

    public void unbind() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    // A broadcast that does not change the state (such as the sticky one on registering) is not passed on.
    private void onNetworkChanged() {
        boolean now = MerlinsBeard.isConnected(context);
        if (now == connected) {
            return;
        }
        connected = now;
        if (now && connectables) {
            for (Connectable connectable : new ArrayList<>(connectableList)) {
                connectable.onConnect();
            }
        } else if (!now && disconnectables) {
            for (Disconnectable disconnectable : new ArrayList<>(disconnectableList)) {
                disconnectable.onDisconnect();
            }
        }
    }

    public static class Builder {
        private boolean connectables;
        private boolean disconnectables;
        private boolean bindables;

        public Builder withConnectableCallbacks() {
            connectables = true;
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            disconnectables = true;
            return this;
        }

        public Builder withBindableCallbacks() {
            bindables = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, this);
        }
    }
}
