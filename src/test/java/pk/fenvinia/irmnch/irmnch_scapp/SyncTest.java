/*
 * Runs the app's sync paths end to end against a ServerStandIn started before each test and
 * stopped after it. Each test signs a worker in with an expired token, seeds rows through
 * ActiveAndroid, then starts the work through the android-job sync job (runJobImmediately followed
 * by runJobsUntil), through a screen, through ProjectSyncAdapter directly or through ServerCalls,
 * and polls the main looper until the database, a preference, a toast or a callback shows the
 * result. Assertions then read the server's state.json and images folder. Some tests point the app
 * at a local HttpServer made by answering() instead; stop() in the After method puts the earlier
 * URL property back.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.DeviceInfo;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.PatientMasterResponse;
import pk.fenvinia.irmnch.irmnch_scapp.job.DemoSyncJob;
import pk.fenvinia.irmnch.irmnch_scapp.rest.ServerCalls;
import pk.fenvinia.irmnch.irmnch_scapp.rest.ServerSetting;
import pk.fenvinia.irmnch.irmnch_scapp.sync.ProjectSyncAdapter;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;

/** The sync job, the resync after login and the sync adapter against the server stand-in. */
@RunWith(AppTestRunner.class)
public class SyncTest {

    /**
     * Every child row in these tests shares this UniqueKey; visit, admission form and discharge
     * records derive their UniqueKeyRecord by appending -1, -2 or -3 to it.
     */
    private static final String KEY = "SC-301-12-01122026-1";

    /**
     * Created anew in startServer, so each test gets an empty data folder and its own port.
     */
    private ServerStandIn server;
    /**
     * Job ids runJobsUntil has already executed; JUnit makes a new instance per test, so the set
     * starts empty in each test and carries across several runJobsUntil calls within one.
     */
    private final Set<Integer> ran = new HashSet<>();

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
    }

    /**
     * Pending job requests are cancelled before the server stops, so no request scheduled here is
     * left for the next test; stop() also restores the URL property and clears the Rx error
     * handler.
     */
    @After
    public void stopServer() {
        JobManager.instance().cancelAll();
        server.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the login screen leaves behind for sc.worker, with a token the server no longer knows. */
    private static void signedIn() {
        // The helper saves the worker row in facility 301 with Session "in" and the "username"
        // preference; the token is then overwritten in both the row and the "token" preference, so
        // any call that needs a valid token has to obtain a new one.
        LHV lhv = Screens.loggedInLhv("sc.worker", 12);
        lhv.access_token = "expired";
        lhv.save();
        SharedPreferenceHelper.setSharedPreferenceString(app(), "password", "scworker-2019");
        SharedPreferenceHelper.setSharedPreferenceString(app(), "token", "expired");
    }

    private static File photo(String name) throws Exception {
        // Only the file's presence and readable bytes matter for the upload; its three bytes are
        // not an image.
        File photo = new File(app().getFilesDir(), name);
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        return photo;
    }

    /** A child, a visit, an admission form and a discharge with their photos, none synced yet. */
    private static void unsyncedChild() throws Exception {
        // No sync flags are set on these rows; the tests that call this then wait for allSynced or
        // IsSync counts to reach zero, so the rows have to start out counted as unsynced.
        PatientMaster child = new PatientMaster();
        child.UniqueKey = KEY;
        child.Name = "Amina";
        child.FacilityId = 301;
        child.EachVisitDate = 1764547200000L;
        child.save();
        // The visit and the admission form share record KEY-1, while the discharge made below gets
        // KEY-2 and the photo KEY-2.jpg that the first test looks for on the server.
        PatientDetail visit = new PatientDetail();
        visit.UniqueKey = KEY;
        visit.UniqueKeyRecord = KEY + "-1";
        visit.Weight = 7.5;
        visit.save();
        AdmissionFormModel form = new AdmissionFormModel();
        form.UniqueKey = KEY;
        form.UniqueKeyRecord = KEY + "-1";
        form.ChildPhotoPath = photo(KEY + "-1.jpg").getPath();
        form.ImageName = KEY + "-1.jpg";
        form.save();
        dischargeWithPhoto(KEY + "-2", KEY + "-2.jpg");
    }

    /**
     * The record key and photo name are passed separately because the later discharge in the login
     * test uses record KEY-3 with photo KEY-3-d.jpg.
     */
    private static void dischargeWithPhoto(String record, String photoName) throws Exception {
        PatientDischarge discharge = new PatientDischarge();
        discharge.UniqueKey = KEY;
        discharge.UniqueKeyRecord = record;
        discharge.ChildPhotoPath = photo(photoName).getPath();
        discharge.ImageName = photoName;
        discharge.save();
    }

    private static boolean allSynced() {
        // Sums the pending rows of all four tables and is true only at zero; forms and discharges
        // also stay pending until their photo is marked uploaded. Example: after the rows are
        // posted but before the form's photo goes up, the third count is 1 and this returns false.
        return new Select().from(PatientMaster.class).where("IsSync = 0").count()
                + new Select().from(PatientDetail.class).where("IsSync = 0").count()
                + new Select().from(AdmissionFormModel.class).where("IsSync = 0 OR IsImageUploaded = 0").count()
                + new Select().from(PatientDischarge.class).where("IsSync = 0 OR IsImageUploaded = 0").count() == 0;
    }

    /**
     * Runs the sync jobs the app has scheduled, each once, as android-job's job service does (the
     * job made by the app's JobCreator), idling the main looper, until done says so.
     */
    private void runJobsUntil(Callable<Boolean> done) throws Exception {
        // Each poll asks JobManager again for every request with the sync tag, so jobs scheduled
        // while another runs are picked up on a later poll; ran.add is false for an id seen
        // before, which keeps each job to a single execution however many polls occur, and a null
        // pending request is skipped.
        ServerStandIn.idleUntil(() -> {
            for (JobRequest request : JobManager.instance().getAllJobRequestsForTag(DemoSyncJob.TAG)) {
                if (ran.add(request.getJobId())) {
                    JobProxy.Common common = new JobProxy.Common(app(), new JobCat("SyncTest"), request.getJobId());
                    JobRequest pending = common.getPendingRequest(true, true);
                    if (pending != null) {
                        common.executeJobRequest(pending, null);
                    }
                }
            }
            return done.call();
        });
    }

    /** What the system's sync manager does when the account's periodic sync is due. */
    private static void adapterSync() {
        // The account is built from the same resource strings the app uses for its sync account;
        // onPerformSync runs on the test thread with no provider client, and the callers poll
        // afterwards for the uploads to finish.
        Account account = new Account(app().getString(R.string.app_name), app().getString(R.string.sync_account_type));
        new ProjectSyncAdapter(app(), true).onPerformSync(account, new Bundle(),
                app().getString(R.string.content_authority), null, new SyncResult());
    }

    /** A server on this machine, now the app's, that gives a token but answers all else with this status and body, counted. */
    private static HttpServer answering(int status, String answer, AtomicInteger requests) throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress() when the URL is
        // built.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            // A request to /Token, in any letter case, always gets 200 with a fresh token, so the
            // app's renewal succeeds; only the other requests get the chosen status and body and
            // are counted.
            boolean token = exchange.getRequestURI().getPath().equalsIgnoreCase("/Token");
            byte[] body = (token ? "{\"access_token\":\"fresh\",\"expires_in\":86400}" : answer).getBytes(StandardCharsets.UTF_8);
            if (!token) {
                requests.incrementAndGet();
            }
            exchange.sendResponseHeaders(token ? 200 : status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        // Repoints the app at this server; the caller stops the HttpServer, and
        // ServerStandIn.stop() later restores the URL that was set before ServerStandIn started.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + other.getAddress().getPort() + "/");
        return other;
    }

    @Test
    public void syncPostsUnsyncedRowsAndPhotosAndMarksThemSynced() throws Exception {
        signedIn();
        unsyncedChild();

        DemoSyncJob.runJobImmediately("sync");
        runJobsUntil(SyncTest::allSynced);

        // Patient masters are held under the child's UniqueKey with the facility beside the row;
        // visits and admission forms are held under their record key, and discharges under the
        // child's UniqueKey.
        JSONObject held = server.state().getJSONObject("sc");
        assertEquals(301, held.getJSONObject("PatientMaster").getJSONObject(KEY).getInt("facility"));
        assertEquals("Amina", held.getJSONObject("PatientMaster").getJSONObject(KEY).getJSONObject("row").getString("Name"));
        assertTrue(held.getJSONObject("PatientDetail").has(KEY + "-1"));
        assertTrue(held.getJSONObject("AdmissionForm").has(KEY + "-1"));
        assertTrue(held.getJSONObject("PatientDischarge").has(KEY));
        assertTrue(new File(server.data(), "images/Admissions/" + KEY + "-1.jpg").exists());
        assertTrue(new File(server.data(), "images/PatientDischarge/" + KEY + "-2.jpg").exists());
    }

    @Test
    public void resyncOfAFacilityWithNothingOnTheServerEnds() throws Exception {
        signedIn();
        // With nothing on the server for facility 301, the resync job sets the flag to
        // resync_completed; ran holding one id shows that no further job with the sync tag was
        // scheduled.
        DemoSyncJob.runJobImmediately("resync");
        runJobsUntil(() -> "resync_completed".equals(
                SharedPreferenceHelper.getSharedPreferenceString(app(), "resync_complete_uncompleted_flag", "")));
        assertEquals(1, ran.size());
    }

    @Test
    public void loginOnAnEmptyDeviceResyncsTheFacilitysChildrenWhoseLaterDischargePhotoIsUploaded() throws Exception {
        signedIn();
        unsyncedChild();
        DemoSyncJob.runJobImmediately("sync");
        runJobsUntil(SyncTest::allSynced);
        // another device of the same facility, nothing on it yet
        for (Class<? extends com.activeandroid.Model> table : new Class[]{PatientMaster.class, PatientDetail.class,
                AdmissionFormModel.class, PatientDischarge.class, LHV.class}) {
            new Delete().from(table).execute();
        }
        // Clearing the "PREF" preferences file means nothing the first login stored there is left
        // for the second one.
        app().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().clear().commit();

        LoginActivity login = Screens.logIn("sc.nurse", "scnurse-2019");
        // A one-element array lets the lambda hand back the intent the login screen starts.
        Intent[] home = new Intent[1];
        ServerStandIn.idleUntil(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null);
        // The dashboard is opened with the exact intent the login started; the wait that follows
        // ends when the resync flag reads resync_completed.
        Robolectric.buildActivity(SelectionActivity.class, home[0]).setup();
        ServerStandIn.idleUntil(() -> "resync_completed".equals(
                SharedPreferenceHelper.getSharedPreferenceString(app(), "resync_complete_uncompleted_flag", "")));

        PatientMaster child = PatientMaster.getPatientRecord(KEY);
        assertEquals("Amina", child.Name);
        assertEquals(1764547200000L, child.EachVisitDate);
        assertEquals(1, child.IsSync);
        assertEquals(7.5, new Select().from(PatientDetail.class).where("UniqueKeyRecord = ?", KEY + "-1").<PatientDetail>executeSingle().Weight, 0);
        assertEquals(1, new Select().from(AdmissionFormModel.class).where("UniqueKeyRecord = ?", KEY + "-1").count());

        // The resynced admission form's photo is on the server already; a discharge's taken now goes up.
        dischargeWithPhoto(KEY + "-3", KEY + "-3-d.jpg");
        DemoSyncJob.runJobImmediately("sync");
        // allSynced also counts the resynced admission form, whose photo file is not on this
        // device, so this wait ends only once that form counts as uploaded and the new discharge's
        // row and photo are up.
        runJobsUntil(SyncTest::allSynced);
        assertTrue(new File(server.data(), "images/PatientDischarge/" + KEY + "-3-d.jpg").exists());
    }

    @Test
    public void resyncRefusedByTheServerIsShownAndItsProgressHidden() throws Exception {
        signedIn();
        // Setting the flag to resync_uncompleted before the dashboard opens is what makes the
        // screen start a resync at once.
        SharedPreferenceHelper.setSharedPreferenceString(app(), "resync_complete_uncompleted_flag", "resync_uncompleted");
        HttpServer refusing = answering(500, "{\"message\": \"The resync failed.\"}", new AtomicInteger());
        try {
            SelectionActivity dashboard = Robolectric.buildActivity(SelectionActivity.class,
                    new Intent().putExtra("url_string", "")).setup().get();
            // The wait ends when the server's message appears as the latest toast; only after that
            // are the progress bar and resync message expected to be gone.
            ServerStandIn.idleUntil(() -> "The resync failed.".equals(ShadowToast.getTextOfLatestToast()));

            assertEquals(View.GONE, dashboard.findViewById(R.id.numberbar1).getVisibility());
            assertEquals(View.GONE, dashboard.findViewById(R.id.tv_resync_message).getVisibility());
        } finally {
            // Stopped in finally so the port is released even when an assertion above fails.
            refusing.stop(0);
        }
    }

    @Test
    public void homeScreenPostsTheDeviceInfo() throws Exception {
        signedIn();
        // a device has an id (Robolectric's has none unless given)
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Robolectric.buildActivity(SelectionActivity.class, new Intent().putExtra("url_string", "")).setup();
        // runJobsUntil is used here so that any sync-tag job the dashboard schedules also runs;
        // the wait ends once a DeviceInfo row is marked synced.
        runJobsUntil(() -> new Select().from(DeviceInfo.class).where("IsSync = 1").count() > 0);

        // The server holds device info under the id set above, with the worker's facility and
        // username.
        JSONObject held = server.state().getJSONObject("DeviceInfo").getJSONObject("9774d56d682e549c");
        assertEquals(301, held.getInt("facility"));
        assertEquals("sc.worker", held.getJSONObject("row").getString("username"));
    }

    @Test
    public void syncAdapterRenewsTheTokenAndUploadsTheUnsyncedRows() throws Exception {
        signedIn();
        unsyncedChild();
        adapterSync();
        // Unlike allSynced, this wait checks only the IsSync flags, not photo uploads.
        ServerStandIn.idleUntil(() -> new Select().from(PatientMaster.class).where("IsSync = 0").count()
                + new Select().from(PatientDetail.class).where("IsSync = 0").count()
                + new Select().from(AdmissionFormModel.class).where("IsSync = 0").count()
                + new Select().from(PatientDischarge.class).where("IsSync = 0").count() == 0);

        // The stored token no longer reads "expired", and the sync username preference holds the
        // worker, so the adapter renewed the token before uploading.
        assertNotEquals("expired", LHV.getLoginedLHV().access_token);
        assertEquals("sc.worker", SharedPreferenceHelper.getSharedPreferenceString(app(), "sync_username_value", ""));
        JSONObject held = server.state().getJSONObject("sc");
        assertTrue(held.getJSONObject("PatientMaster").has(KEY));
        assertTrue(held.getJSONObject("PatientDetail").has(KEY + "-1"));
        assertTrue(held.getJSONObject("AdmissionForm").has(KEY + "-1"));
        assertTrue(held.getJSONObject("PatientDischarge").has(KEY));
    }

    @Test
    public void syncAdapterSendsAnEditedChildTheServerDoesNotHoldAsNew() throws Exception {
        signedIn();
        // IsSync 1 with IsUpdate 1 marks an edit of a row already sent, yet the fresh server holds
        // nothing for this key; the wait ends once both flags are cleared.
        PatientMaster child = new PatientMaster();
        child.UniqueKey = KEY;
        child.Name = "Amina";
        child.IsSync = 1;
        child.IsUpdate = 1;
        child.save();
        adapterSync();
        ServerStandIn.idleUntil(() -> new Select().from(PatientMaster.class).where("IsSync = 0 OR IsUpdate = 1").count() == 0);

        assertTrue(server.state().getJSONObject("sc").getJSONObject("PatientMaster").has(KEY));
    }

    @Test
    public void syncAdapterSendsNoMoreWhenTheServersAnswerIsNoList() throws Exception {
        signedIn();
        unsyncedChild();
        // a server that gives a token but answers each upload with an error object
        AtomicInteger uploads = new AtomicInteger();
        HttpServer other = answering(200, "{\"Message\":\"An error has occurred.\"}", uploads);
        try {
            adapterSync();
            // idleUntil here only waits out 1.5 s while running the main looper, well inside its
            // 10 s limit, and still fails if the app crashes meanwhile.
            long end = System.currentTimeMillis() + 1500;
            ServerStandIn.idleUntil(() -> System.currentTimeMillis() > end);
        } finally {
            other.stop(0);
        }
        // The adapter made exactly one upload request after the error object, and the child stayed
        // unsynced.
        assertEquals(1, uploads.get());
        assertEquals(1, new Select().from(PatientMaster.class).where("IsSync = 0").count());
    }

    @Test
    public void patientUploadRefusedByTheServerIsReportedAsFailed() throws Exception {
        unsyncedChild();
        List<PatientMaster> children = new Select().from(PatientMaster.class).execute();
        AtomicInteger failed = new AtomicInteger();
        AtomicInteger posted = new AtomicInteger();
        // a token the server no longer knows
        ServerCalls.getInstance().uploadPatientMasterData(children, null, "bearer expired", new ServerCalls.OnPatientMasterResult() {
            @Override
            public void onPatientMasterPost(PatientMasterResponse patientMasterResponse) {
                posted.incrementAndGet();
            }

            @Override
            public void onPatientMasterPostFailed(int code, String message) {
                failed.set(code);
            }
        });
        // Ends when either callback has fired; this depends on the failure code being non-zero,
        // since failed stores the code rather than a count.
        ServerStandIn.idleUntil(() -> posted.get() + failed.get() != 0);

        assertEquals(401, failed.get());
        assertEquals(0, posted.get());
    }
}
