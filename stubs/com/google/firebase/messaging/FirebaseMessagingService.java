// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (not served; push
// messages come from a remote service): a service that nothing binds to and no message reaches; no
// new token is handed to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
