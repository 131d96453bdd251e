// Stand-in for merlin's com.novoda.merlin.NetworkStatus (not served): whether a network is up.
package com.novoda.merlin;

public class NetworkStatus {
    private final boolean available;

    NetworkStatus(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
