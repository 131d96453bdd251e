// Stand-in for merlin's com.novoda.merlin.Connectable (not served): told when the network comes up.
package com.novoda.merlin;

public interface Connectable {
    void onConnect();
}
