package pk.fenvinia.irmnch.irmnch_scapp.job;

import androidx.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

/** Posts the device information once a day, as SelectionActivity does when it schedules this. */
public class MyDailyJob extends DailyJob {

    public static final String TAG = "MyDailyJob";

    public static void schedule() {
        DailyJob.schedule(new JobRequest.Builder(TAG), TimeUnit.HOURS.toMillis(1), TimeUnit.HOURS.toMillis(6));
    }

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        DemoSyncJob.runJobImmediately("postDeviceInfo");
        return DailyJobResult.SUCCESS;
    }
}
