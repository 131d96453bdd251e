/*
 * Android service that exposes one sync adapter to the system. The adapter is kept in a static
 * field, so every instance of this service returns the same adapter's binder, and it is built only
 * once per process.
 */
package pk.fenvinia.irmnch.irmnch_scapp.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ProjectSyncService extends Service {

    private static ProjectSyncAdapter syncAdapter = null;

    /**
     * Guards the null check and the creation together, so two services created at once cannot each
     * build an adapter.
     */
    private static Object sProjectAdapterLock = new Object();



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        synchronized (sProjectAdapterLock){
            if (syncAdapter == null){
                // The application context is stored rather than the service, since the adapter
                // outlives any single service instance.
                syncAdapter = new ProjectSyncAdapter(getApplicationContext(), true);
            }
        }
    }


}
