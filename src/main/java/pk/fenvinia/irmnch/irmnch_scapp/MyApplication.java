/*
 * At process start, records the application instance for static lookup and gives the job manager a
 * creator that maps job tags to job objects. It also registers a receiver for connectivity
 * broadcasts. setConnectivityListener stores a single listener in ConnectivityReceiver's static
 * field, and the receiver calls it on each broadcast.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

import pk.fenvinia.irmnch.irmnch_scapp.job.DemoSyncJob;
import pk.fenvinia.irmnch.irmnch_scapp.job.MyDailyJob;
import pk.fenvinia.irmnch.irmnch_scapp.receiver.ConnectivityReceiver;

/** Starts what the app needs: the background jobs and the connectivity receiver. */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so that ConnectivityReceiver.isConnected() has a Context.
        // Until this runs, getInstance returns null.
        mInstance = this;
        JobManager.create(this).addJobCreator(new JobCreator() {
            @Override
            public Job create(String tag) {
                switch (tag) {
                    case DemoSyncJob.TAG:
                        return new DemoSyncJob();
                    case MyDailyJob.TAG:
                        return new MyDailyJob();
                    default:
                        // Any tag other than the two job tags yields no job.
                        return null;
                }
            }
        });
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // Only one listener is kept, and each call replaces the previous one.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
