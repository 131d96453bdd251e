// Stand-in for merlin's com.novoda.merlin.Disconnectable (not served): told when the network goes.
package com.novoda.merlin;

public interface Disconnectable {
    void onDisconnect();
}
