// Stand-in for truetime's com.instacart.library.truetime.TrueTime (not served; it asks an NTP
// server for the time). No time server is asked here, so it is never initialised and the app keeps
// to the device clock.
package com.instacart.library.truetime;

public class TrueTime {
    public static boolean isInitialized() {
        return false;
    }
}
