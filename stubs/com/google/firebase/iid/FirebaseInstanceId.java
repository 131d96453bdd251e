// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (not served; push tokens come
// from a remote service). No push service is reached here, so there is no token.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** Null: no token has been issued. */
    public String getToken() {
        return null;
    }
}
