/*
 * Android service that hosts the account authenticator. It creates a ProjectAuthenticator in
 * onCreate and returns that object's binder to whoever binds.
 */
package pk.fenvinia.irmnch.irmnch_scapp.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ProjectAuthenticatorService extends Service {
    private ProjectAuthenticator authenticator;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        // The framework calls onCreate before onBind, so authenticator is set by the time a binder
        // is requested.
        authenticator = new ProjectAuthenticator(this);
    }
}
