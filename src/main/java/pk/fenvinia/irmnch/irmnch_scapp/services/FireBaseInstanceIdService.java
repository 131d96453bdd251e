/*
 * Logs the Firebase messaging token each time the service is told a new one was issued. It reads
 * the token from FirebaseInstanceId and writes it to the debug log under the FMessagingService
 * tag.
 */
package pk.fenvinia.irmnch.irmnch_scapp.services;

import android.util.Log;

import androidx.annotation.WorkerThread;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FireBaseInstanceIdService extends FirebaseMessagingService {

    private static final String TAG = "FMessagingService";

    @WorkerThread
    public void onNewToken(String newToken) {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "onTokenRefresh: token: " + token);
    }

}
