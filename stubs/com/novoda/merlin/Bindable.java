// Stand-in for merlin's com.novoda.merlin.Bindable (not served): told the network state on bind.
package com.novoda.merlin;

public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
