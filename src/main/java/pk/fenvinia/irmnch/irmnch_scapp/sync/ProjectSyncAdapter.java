/*
 * Keeps local patient records in step with a remote web API, driven by the Android sync framework.
 * The static helpers create the sync account on first use, then schedule both a periodic sync and
 * an immediate one. onPerformSync logs in with the saved credentials, and once a token arrives it
 * hands control to insertAndUpdatedDataLogic. That method picks one pending table and calls its
 * upload method. The upload's reply marks rows, and its completion calls insertAndUpdatedDataLogic
 * again, so requests go one at a time until nothing is pending or a reply breaks the chain. The
 * token, the LHV row, the Gson instance and the isAnswerRead flag are instance fields shared along
 * this chain.
 */
package pk.fenvinia.irmnch.irmnch_scapp.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncRequest;
import android.content.SyncResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Modifier;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import pk.fenvinia.irmnch.irmnch_scapp.R;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.LoginRequestToken;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.PatientMasterResponse;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ConnectivityUtil;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

/**
 * onPerformSync runs on a thread supplied by the sync framework. Every network callback below is
 * moved to the main thread by observeOn, so the upload chain keeps running after onPerformSync has
 * already returned.
 */
public class ProjectSyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Holds the same value as TAG further down; the two are used interchangeably as log tags.
     */
    private static String LOG_TAG = ProjectSyncAdapter.class.getSimpleName();
    // In seconds, as SyncRequest.Builder.syncPeriodic and ContentResolver.addPeriodicSync take them.
    public static final int SYNC_FLEXTIME = 1200;
    /**
     * One hour. The pre-KitKat branch schedules at exactly this period, with no flex window.
     */
    public static final int SYNC_INTERVAL = 3600;
    /**
     * Rebuilt with identical settings at the start of every upload method. The gson built from it
     * is then read by that method's reply handler to parse the per-row results.
     */
    GsonBuilder gsonBuilder;
    Gson gson;
    /**
     * First LHV row, loaded in onPerformSync and loaded again after login. Its stored access_token
     * feeds authorizationToken.
     */
    LHV lhv;
    /**
     * Set to "password" at the start of each sync and sent as grant_type in the token request.
     */
    String grantType;
    /**
     * Sent as the Authorization header by the token request and by each of the eight upload
     * methods. It holds "bearer " plus a token: first the one stored in the LHV row, then, after
     * login, the newly issued one.
     */
    public String authorizationToken = "";
    // Whether the server answered the last batch with its list of per-row results; only then is the next batch sent.
    boolean isAnswerRead;

    /**
     * When autoinitialize is true, the base class handles initialization requests itself by
     * marking the account syncable, instead of passing them to onPerformSync.
     */
    public ProjectSyncAdapter(Context context, boolean autoinitialize) {
        super(context, autoinitialize);
    }

    /**
     * Creating the account is the whole setup. On the first call getSyncAccount adds the account
     * and schedules syncs through onAccountCreated; later calls find the account and do nothing
     * more.
     */
    public static void initializeSyncAdapter(Context context) {
        getSyncAccount(context);
    }

    /**
     * Schedules the repeating sync for the app's account and content authority. Both syncInterval
     * and flexTime are counted in seconds.
     */
    public static void configurePeriodicSync(Context c, int syncInterval, int flexTime) {
        Account account = getSyncAccount(c);
        String authority = c.getString(R.string.content_authority);

        // SyncRequest and its flex window only exist from KitKat on. Older releases fall back to a
        // fixed period with no flex.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // we can enable inexact timers in our periodic sync
            SyncRequest request = new SyncRequest.Builder().
                    syncPeriodic(syncInterval, flexTime).
                    setSyncAdapter(account, authority).
                    setExtras(new Bundle()).build();
            // For a periodic SyncRequest, requestSync registers the schedule rather than running a
            // single sync now.
            ContentResolver.requestSync(request);
        } else {
            // Both branches pass an empty Bundle. The framework identifies a periodic sync by
            // account, authority and extras, so repeated calls with the same empty Bundle change
            // the existing schedule rather than adding a second one.
            ContentResolver.addPeriodicSync(account,
                    authority, new Bundle(), syncInterval);
        }
    }

    /**
     * Runs once, right after getSyncAccount has added the account. The account already exists by
     * then, so the getSyncAccount calls inside configurePeriodicSync and syncImmediately find it
     * and do not come back here.
     */
    private static void onAccountCreated(Account newAccount, Context context) {

        configurePeriodicSync(context,SYNC_INTERVAL, SYNC_FLEXTIME);

        // A value above zero marks the account syncable. This call names the authority as a string
        // literal, while the surrounding calls read it from R.string.content_authority.
        ContentResolver.setIsSyncable(newAccount, "pk.fenvinia.irmnch.irmnch_scapp", 4);

        // Turns on the framework's automatic syncs for this account and authority, in addition to
        // the periodic and manual requests.
        ContentResolver.setSyncAutomatically(newAccount, context.getString(R.string.content_authority), true);

        // Asks for a first sync now, so data moves without waiting for the first period to pass.
        syncImmediately(context);
    }

    /**
     * Requests a single sync as soon as the framework can run it, outside the periodic schedule.
     */
    public static void syncImmediately(Context context) {
        Bundle bundle = new Bundle();
        // The expedited extra places this request ahead of others in the queue. The manual extra
        // makes the framework ignore backoff and the auto-sync setting, which would otherwise hold
        // the request back.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // getSyncAccount returns null if the account could not be added, and that null is passed
        // on to requestSync unchanged.
        ContentResolver.requestSync(getSyncAccount(context),
                context.getString(R.string.content_authority), bundle);
    }

    /**
     * Builds the account from the app name and the account-type resource. The same two strings
     * give an equal Account on every call, so this method also serves as a lookup.
     */
    public static Account getSyncAccount(Context context) {
        // Get an instance of the Android account manager
        AccountManager accountManager =
                (AccountManager) context.getSystemService(
                        Context.ACCOUNT_SERVICE);

        Account newAccount = new Account(
                context.getString(R.string.app_name), context.getString(R.string.sync_account_type));

        // A null password is taken to mean the account does not exist yet. The account is added
        // with an empty-string password, so later calls get a non-null value here and skip the
        // setup.
        if (null == accountManager.getPassword(newAccount)) {
            // If the account cannot be added, this returns null and nothing is scheduled. Callers
            // such as configurePeriodicSync and syncImmediately pass that null straight on to
            // ContentResolver.
            if (!accountManager.addAccountExplicitly(newAccount, "", null)) {
                return null;
            }
            // Only reached on the path that has just created the account, so scheduling happens
            // once per account.
            onAccountCreated(newAccount, context);
        }
        return newAccount;
    }


    /**
     * Same string as LOG_TAG. Most log calls below use this one.
     */
    private static final String TAG = ProjectSyncAdapter.class.getSimpleName();
    /**
     * In milliseconds, as Firebase Analytics takes it for the minimum session length: 5000 is five
     * seconds.
     */
    private final int MIN_SESSION_DURATION = 5000;

    // Firebase Analytics
    private FirebaseAnalytics mFBAnalytics;

    /**
     * Runs on the framework's sync thread and does three things: checks connectivity, loads the
     * LHV row and starts the token request. All work after login happens in callbacks on the main
     * thread once this method has returned. syncResult is not filled in, so the framework sees
     * each run as finished without errors.
     */
    @Override
    public void onPerformSync(Account account, Bundle bundle, String authority, ContentProviderClient contentProviderClient, SyncResult syncResult) {
        Log.d(LOG_TAG, "Starting sync");
        // Set on every run, before the token request below reads it.
        grantType = "password";

        // Reads the credentials saved elsewhere in the app. A missing key comes back as an empty
        // string, which is what the guard below tests for.
        String username = SharedPreferenceHelper.getSharedPreferenceString(getContext(), "username", "");
        String password = SharedPreferenceHelper.getSharedPreferenceString(getContext(), "password", "");
        String accessToken = SharedPreferenceHelper.getSharedPreferenceString(getContext(), "token", "default");
        final String deviceIMEI = Utility.getDeviceIMEI(getContext());
        try {
            // An offline run ends here, without contacting the server or changing any table.
            boolean isConnected = ConnectivityUtil.isConnected(getContext());
            if (isConnected) {
                Log.d(TAG, "onPerformSync: calling methods to upload");
                // Returns the first LHV row, or null when the table is empty. A null row sends the
                // run to the error branch below.
                lhv = new Select().from(LHV.class).executeSingle();
                mFBAnalytics = FirebaseAnalytics.getInstance(getContext());

                mFBAnalytics.setMinimumSessionDuration(MIN_SESSION_DURATION);
                // Lifts StrictMode checks on this sync thread, so disk and network work done
                // directly on it is not flagged.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // && binds tighter than ||, so this reads lhv == null || (username empty &&
                // password empty). For example, username "a" with an empty password still goes on
                // to log in; an empty username and password, or a missing LHV row, shows the error
                // instead.
                if (lhv == null || username.equals("") && password.equals("")) {
                    Log.d(TAG, "onPerformSync: in null");
                    // The sync thread has no Looper of its own, so the Toast is posted to the main
                    // thread's Looper.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), "Error: unable to get the updated token!", Toast.LENGTH_LONG).show());
                    // Attaches the saved username and device identifier to later crash reports, so
                    // this failed run can be traced to a device.
                    Crashlytics.setString("sync_sharedPref_username", username);
                    Crashlytics.setString("sync_sharedPref_imei", deviceIMEI);

                    Crashlytics.setUserName(username);
                    Crashlytics.setUserIdentifier(deviceIMEI); // An arbitrary (but unique) user ID.
                } else {
                    // Before login, the header carries the token already stored in the LHV row.
                    // onNext replaces it with the newly issued token.
                    authorizationToken = "bearer " + lhv.access_token;
                    // Analytics event recording which LHV user and device started this login.
                    Bundle params = new Bundle();

                    params.putString("SyncAdapterUsername", lhv.getUsername());
                    params.putString("SyncAdapterDeviceIMEI", lhv.getDeviceIMEI());

                    mFBAnalytics.logEvent("before_login_project_sync", params);
                    Crashlytics.log(Log.ERROR, "ProjectSyncAdapter_lhv.getUsername_before_login", lhv.getUsername());
                    Crashlytics.setString("ProjectSyncAdapter_Username", lhv.getUsername());
                    Crashlytics.setString("ProjectSyncAdapter_SharedPref_Username", username);

                    Log.d(TAG, "onPerformSync: username: " + username);

                    Log.d(TAG, "onPerformSync: calling Rx2AndroidNetworking to login");

                    // Sends a form-encoded token request using the password grant, and maps the
                    // JSON reply onto LoginRequestToken. The network call runs on an io-scheduler
                    // thread; the Observer callbacks run on the main thread.
                    Rx2AndroidNetworking.post("http://203.0.113.10:8001/Token")
                            .addHeaders("Authorization", authorizationToken)
                            .addBodyParameter("Username", username)
                            .addBodyParameter("Password", password)
                            .addBodyParameter("grant_type", grantType)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getObjectObservable(LoginRequestToken.class)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<LoginRequestToken>() {

                                // Only logs the Disposable it receives; it is not stored anywhere.
                                @Override
                                public void onSubscribe(Disposable d) {
                                    //handle on subscriber
                                    Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                                    Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                                }

                                // Handles a successful login. It saves the new token, rebuilds the
                                // header from the stored row, keeps the credentials that worked
                                // and then starts the upload chain.
                                @Override
                                public void onNext(LoginRequestToken loginToken) {
                                    Log.d(TAG, "onNext: login_successful");
                                    // Read again on the main thread. This local hides the outer
                                    // deviceIMEI of the same name.
                                    String deviceIMEI = Utility.getDeviceIMEI(getContext());
                                    // The header switches to the fresh token right away, so it is
                                    // correct even if the row cannot be re-read below.
                                    authorizationToken = "bearer " + loginToken.getAccessToken();
                                    lhv.getPassword();
                                    // The username comes from the row as it was loaded before the
                                    // token update, and it is the key passed to updateLHVToken.
                                    String lhvUsername = lhv.getUsername();

                                    Crashlytics.setUserName(lhv.getUsername());
                                    Crashlytics.setUserIdentifier(lhv.getDeviceIMEI());

                                    // Records the login user and every field of the reply as
                                    // error-level Crashlytics breadcrumbs, so they travel with any
                                    // later crash report.
                                    Crashlytics.log(Log.ERROR, "lhv.getUsername", "in login");
                                    Crashlytics.log(Log.ERROR, "lhv.getUsername", lhv.getUsername());
                                    Crashlytics.log(Log.ERROR, "getUserName", loginToken.getUserName());
                                    Crashlytics.log(Log.ERROR, "getUserId", loginToken.getUserId());
                                    Crashlytics.log(Log.ERROR, "IMEI_Local", deviceIMEI);
                                    Crashlytics.log(Log.ERROR, "getDistrictId", loginToken.getDistrictId());
                                    Crashlytics.log(Log.ERROR, "getDistrictName", loginToken.getDistrictName());
                                    Crashlytics.log(Log.ERROR, "getFMCount", loginToken.getFMCount());
                                    Crashlytics.log(Log.ERROR, "getFacilityId", loginToken.getFacilityId());
                                    Crashlytics.log(Log.ERROR, "getLHVId", loginToken.getLHVId());
                                    Crashlytics.log(Log.ERROR, "getPDCount", loginToken.getPDCount());
                                    Crashlytics.log(Log.ERROR, "getPMCount", loginToken.getPMCount());
                                    Crashlytics.log(Log.ERROR, "getRole", loginToken.getRole());
                                    Crashlytics.log(Log.ERROR, "getExpires", loginToken.getExpires());
                                    // getExpiresIn returns an int, which must be turned into a
                                    // String for Crashlytics.log.
                                    Crashlytics.log(Log.ERROR, "getExpiresIn", Integer.toString(loginToken.getExpiresIn()));
                                    Crashlytics.log(Log.ERROR, "getFirstName", loginToken.getFirstName());
                                    Crashlytics.log(Log.ERROR, "getIssued", loginToken.getIssued());
                                    Crashlytics.log(Log.ERROR, "getLastName", loginToken.getLastName());
                                    Crashlytics.log(Log.ERROR, "getTokenType", loginToken.getTokenType());

                                    // Writes the new token into the stored row for this username.
                                    // The re-read just below picks it up.
                                    LHV.updateLHVToken(lhvUsername, loginToken.getAccessToken());

                                    // If this re-read finds no row, the header keeps the value set
                                    // from the login reply above, and the analytics event is
                                    // skipped.
                                    lhv = new Select().from(LHV.class).executeSingle();
                                    if (lhv != null) {
                                        authorizationToken = "bearer " + lhv.access_token;

                                        Bundle params = new Bundle();
                                        params.putString("Username", lhv.getUsername());
                                        params.putString("DeviceIMEI", lhv.getDeviceIMEI());
                                        mFBAnalytics.logEvent("after_login_update_project_sync", params);
                                    }
                                    Log.d(TAG, "onLoggedIn: before insertAndUpdatedDataLogic");
                                    // Stores the credentials that just produced a token, under
                                    // keys separate from the ones read at the start of
                                    // onPerformSync.
                                    SharedPreferenceHelper.setSharedPreferenceString(getContext(), "sync_username_value", username);
                                    SharedPreferenceHelper.setSharedPreferenceString(getContext(), "sync_password_value", password);
                                    // Starts the first upload step. Every later step is started
                                    // from the previous step's onComplete.
                                    insertAndUpdatedDataLogic();
                                }

                                // Called if the login fails or its reply cannot be mapped. No
                                // upload starts on this run, and the chain waits for the next sync
                                // run.
                                @Override
                                public void onError(Throwable t) {
                                    Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                                    Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                                    Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                                    Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                                    // observeOn already puts this callback on the main thread, so
                                    // the Toast can be shown directly, without the Handler used in
                                    // onPerformSync.
                                    Toast.makeText(getContext(), "Token not received from Server!", Toast.LENGTH_SHORT).show();
                                }

                                // Only logs. The upload chain has already been started from
                                // onNext.
                                @Override
                                public void onComplete() {
                                    //calling completed
                                    Log.d(TAG, "onCompleted: login token request");
                                }
                            });
                }

            } else {
                Log.d(TAG, "onPerformSync: do nothing when internet is not available.");
            }

        } catch (Exception e) {
            // Catches only what is thrown on the sync thread, such as from the database read or
            // the request setup. Failures inside the observers happen later on other threads and
            // never reach this block.
            Log.d(TAG, "onPerformSync: stackTrace: " + e.getStackTrace().toString());
            Log.d(TAG, "onPerformSync: getMessage: " + e.getMessage());
            // Sends the exception with its full trace to Crashlytics, then tags the report with
            // the user and device.
            Crashlytics.logException(e);

            Crashlytics.setString("sync_sharedPref_username", username);
            Crashlytics.setString("sync_sharedPref_imei", deviceIMEI);

            Crashlytics.setUserName(username);
            Crashlytics.setUserIdentifier(deviceIMEI); // An arbitrary (but unique) user ID.
        }
    }

    /**
     * First step of the chain. It sends a batch of new PatientMaster rows and sets each row's
     * flags from the server's per-row answer. When that answer was a JSON array, it goes back to
     * insertAndUpdatedDataLogic for the next step.
     */
    private void insertPatientMasterTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Skips FINAL, TRANSIENT and STATIC fields. This replaces Gson's default, which skips only
        // transient and static ones.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        // Only fields marked @Expose are read or written, so any PatientMasterResponse field
        // without @Expose stays unset when the reply is parsed.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // Keeps null values as JSON null instead of dropping their keys.
        gsonBuilder.serializeNulls();
        // Stored in the shared field. This request's reply handler reads it, and the next step
        // rebuilds it before sending its own request.
        gson = gsonBuilder.create();

        Log.d(TAG, "insertPatientMasterTableData: ");
        // Queried with 0, the value insertAndUpdatedDataLogic used to decide this step is due, and
        // with a second argument of 3.
        List<PatientMaster> patient_masters = PatientMaster.getSyncedUnSyncedDataLimit(0, 3);
        Log.d(TAG, "insertPatientMasterTableData: PM Size: " + patient_masters.size());
        // This runs a different query from the one that chose this step. If it returns no rows, no
        // request is sent, onComplete never runs, and the chain stops for this sync run.
        if (patient_masters.size() > 0) {
            // The row list becomes the JSON request body. The reply is taken as a raw string so
            // its shape can be checked before it is parsed.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/CreateSCPatientMaster")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(patient_masters)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString(): " + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed(): " + d.isDisposed());
                        }

                        // Parses the reply as a list of per-row results, each naming its row
                        // through getOtherData, and updates that row's flags to match its message.
                        @Override
                        public void onNext(String result) {
                            Log.d(TAG, "onResponse: insertPM isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                // nextValue returns a JSONArray for text starting with "[", a
                                // JSONObject for "{" and another type for a bare value. On a parse
                                // error the exception is printed and json stays null.
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Set before the branches, so an object, a bare value or unparsable
                            // text all leave it false, which stops the chain in onComplete.
                            isAnswerRead = json instanceof JSONArray;
                            // An object reply is only logged. No row is changed.
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                // Parses the same text a second time, this time with the
                                // restricted Gson, into typed results.
                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());
                                Log.d(TAG, "onNext: in JSONArray Detection");
                                Log.d(TAG, "onResponse: size: " + patientMasterResponse.size());
                                // Messages must match exactly, final dot included. A result
                                // carrying any other message leaves its row untouched here.
                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Added." and "Not Added." both set (1, 0) on the row, so a
                                    // refused row gets the same flags as an accepted one.
                                    if (patientMasterResponse.get(i).getMessage().equals("Added.")) {
                                        Log.d(TAG, "onResponse: insertPM uniqueKey: added: " + patientMasterResponse.get(i).getOtherData());
                                        PatientMaster.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Added.")) {
                                        Log.d(TAG, "onResponse: insertPM uniqueKey: not added: " + patientMasterResponse.get(i).getOtherData());
                                        PatientMaster.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // Only "Duplicate." passes 1 as the third argument, the same
                                    // value insertAndUpdatedDataLogic gives getUpdatedRecords.
                                    // This branch is also the only one that trims the key.
                                    if (patientMasterResponse.get(i).getMessage().equals("Duplicate.")) {
                                        Log.d(TAG, "onResponse: insertPM uniqueKey: duplicated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientMaster.updateIsSyncAndIsUpdate(patientMasterResponse.get(i).getOtherData().trim(), 1, 1);
                                    }
                                }
                            }

                        }

                        // Called on a network or HTTP failure. No flags change, and onComplete is
                        // not called after onError, so the chain stops until the next sync run.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // Continues the chain only after an array reply. insertAndUpdatedDataLogic
                        // re-reads every table, so rows whose flags changed drop out and the next
                        // pending batch or table is chosen.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: insertPM");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

    /**
     * Same pattern as insertPatientMasterTableData, but for PatientDetail rows and their create
     * endpoint. It is chosen only when no PatientMaster rows are pending insert.
     */
    private void insertPatientDetailTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Same Gson settings as every upload step. Here it is used only to parse this request's
        // reply.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // Fetched with 0 and 3, like the PatientMaster batch. An empty result sends nothing and
        // ends the chain for this run.
        List<PatientDetail> patient_details = PatientDetail.getSyncedUnSyncedDataLimit(0, 3);
        Log.d(TAG, "insertPatientDetailTableData: PD Size: " + patient_details.size());
        if (patient_details.size() > 0) {
            // The reply is expected in the same per-row list shape as PatientMaster's, so
            // PatientMasterResponse is reused to parse it.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/CreateSCPatientDetail")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(patient_details)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString(): " + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed(): " + d.isDisposed());
                        }

                        // Checks the reply exactly as the PatientMaster step does, but writes the
                        // flags of PatientDetail rows.
                        @Override
                        public void onNext(String result) {

                            Log.d(TAG, "onResponse: insertPM isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // An array reply sets the flag that lets onComplete start the next
                            // step; anything else clears it.
                            isAnswerRead = json instanceof JSONArray;
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());
                                Log.d(TAG, "onNext: in JSONArray Detection");
                                Log.d(TAG, "onResponse: size: " + patientMasterResponse.size());
                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Added." and "Not Added." both set (1, 0), as in the
                                    // PatientMaster step.
                                    if (patientMasterResponse.get(i).getMessage().equals("Added.")) {
                                        Log.d(TAG, "onResponse: insertPD uniqueKey: added: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDetail.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Added.")) {
                                        Log.d(TAG, "onResponse: insertPD uniqueKey: not added: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDetail.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // "Duplicate." passes 1 as the third argument and trims the
                                    // key first, as the PatientMaster step does.
                                    if (patientMasterResponse.get(i).getMessage().equals("Duplicate.")) {
                                        Log.d(TAG, "onResponse: insertPD uniqueKey: duplicated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDetail.updateIsSyncAndIsUpdate(patientMasterResponse.get(i).getOtherData().trim(), 1, 1);
                                    }
                                }
                            }

                        }

                        // A failure here leaves every PatientDetail flag unchanged and ends the
                        // chain for this run.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // Continues the chain only when the reply was an array. Otherwise it stops
                        // on whatever isAnswerRead was set to above.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: insertPD");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

    /**
     * Third insert step, for AdmissionFormModel rows. It is chosen only when neither PatientMaster
     * nor PatientDetail has rows pending insert.
     */
    private void insertAdmissionFormTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Same Gson settings as the other steps. It is used for this reply's parse.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // Fetched with 0 and 3. If the list is empty, the step sends nothing and the chain stops
        // without reaching onComplete.
        List<AdmissionFormModel> admissionFormModels = AdmissionFormModel.getSyncedUnSyncedDataLimit(0, 3);
        Log.d(TAG, "insertAdmissionFormTableData: AFM Size: " + admissionFormModels.size());
        if (admissionFormModels.size() > 0) {
            // Posts the batch as JSON to the admission-form create endpoint, with the bearer
            // header from the login.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/CreateSCAdmissionFormModel")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(admissionFormModels)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString(): " + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed(): " + d.isDisposed());
                        }

                        // Parses the reply into per-row results and updates AdmissionFormModel
                        // rows by the key in getOtherData.
                        @Override
                        public void onNext(String result) {
                            Log.d(TAG, "onResponse: insertPM isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only an array reply lets the chain continue in onComplete.
                            isAnswerRead = json instanceof JSONArray;
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());
                                Log.d(TAG, "onNext: in JSONArray Detection");
                                Log.d(TAG, "onResponse: size: " + patientMasterResponse.size());
                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Added." and "Not Added." both mark the row with (1, 0).
                                    if (patientMasterResponse.get(i).getMessage().equals("Added.")) {
                                        Log.d(TAG, "onResponse: insertAM uniqueKey: added: " + patientMasterResponse.get(i).getOtherData());
                                        AdmissionFormModel.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Added.")) {
                                        Log.d(TAG, "onResponse: insertAM uniqueKey: not added: " + patientMasterResponse.get(i).getOtherData());
                                        AdmissionFormModel.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // "Duplicate." marks the trimmed key with (1, 1), the only
                                    // result in this step that sets the third argument.
                                    if (patientMasterResponse.get(i).getMessage().equals("Duplicate.")) {
                                        Log.d(TAG, "onResponse: insertAM uniqueKey: duplicated: " + patientMasterResponse.get(i).getOtherData());
                                        AdmissionFormModel.updateIsSyncAndIsUpdate(patientMasterResponse.get(i).getOtherData().trim(), 1, 1);
                                    }
                                }
                            }

                        }

                        // A failure leaves the AdmissionFormModel flags as they were, and the
                        // chain ends for this run.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // Continues to the next step only when the reply was an array.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: insertAM");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

    /**
     * Last insert step, for PatientDischarge rows. Unlike the other three insert steps, it fetches
     * its batch with getSyncedUnSyncedData(0, 3), a two-argument form of the query that
     * insertAndUpdatedDataLogic calls with 0 alone.
     */
    private void insertPatientDischargeTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Same Gson settings as the other steps, rebuilt into the shared field.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // Fetched with 0 and 3. An empty list sends nothing and ends the chain for this run.
        List<PatientDischarge> patientDischarges = PatientDischarge.getSyncedUnSyncedData(0, 3);
        Log.d(TAG, "insertPatientDischargeTableData: pDischarge Size: " + patientDischarges.size());
        if (patientDischarges.size() > 0) {
            // Posts the discharge batch to its create endpoint, using the same content type and
            // header as the other steps.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/CreateSCPatientDischarge")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(patientDischarges)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString(): " + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed(): " + d.isDisposed());
                        }

                        // Parses the reply like the other insert steps, but updates
                        // PatientDischarge rows.
                        @Override
                        public void onNext(String result) {

                            Log.d(TAG, "onResponse: insertPM isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Set from this reply alone; a previous step's value is overwritten
                            // here.
                            isAnswerRead = json instanceof JSONArray;
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());
                                Log.d(TAG, "onNext: in JSONArray Detection");
                                Log.d(TAG, "onResponse: size: " + patientMasterResponse.size());
                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Added." and "Not Added." both set (1, 0) on the discharge
                                    // row.
                                    if (patientMasterResponse.get(i).getMessage().equals("Added.")) {
                                        Log.d(TAG, "onResponse: insertAM uniqueKey: added: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDischarge.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Added.")) {
                                        Log.d(TAG, "onResponse: insertAM uniqueKey: not added: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDischarge.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // "Duplicate." sets (1, 1) on the trimmed key.
                                    if (patientMasterResponse.get(i).getMessage().equals("Duplicate.")) {
                                        Log.d(TAG, "onResponse: insertAM uniqueKey: duplicated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDischarge.updateIsSyncAndIsUpdate(patientMasterResponse.get(i).getOtherData().trim(), 1, 1);
                                    }
                                }
                            }

                        }

                        // A failure leaves discharge rows unchanged and stops the chain.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // After an array reply, insertAndUpdatedDataLogic picks the next step,
                        // which is either more discharge inserts or the first update step.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: insertAM");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

    /**
     * Picks the single next upload from eight queries, in a fixed order. First come new
     * PatientMaster, PatientDetail, AdmissionFormModel and PatientDischarge rows, then updated
     * rows of the same four tables in that order. Only the first non-empty list starts a request,
     * so updates wait until all four insert lists are empty. For example, with no new
     * PatientMaster rows, 2 new PatientDetail rows and 4 updated PatientMaster rows, the
     * PatientDetail insert runs first. If all eight lists are empty, nothing is sent and the chain
     * ends.
     */
    private void insertAndUpdatedDataLogic() {
        // Argument 0 selects rows for the insert steps. Each insert step passes the same 0 to its
        // own batch query.
        List<PatientMaster> patientMasters = PatientMaster.getSyncedUnSyncedData(0);
        List<PatientDetail> patientDetails = PatientDetail.getSyncedUnSyncedData(0);
        List<AdmissionFormModel> admissionFormModels = AdmissionFormModel.getSyncedUnSyncedData(0);
        List<PatientDischarge> patientDischarges = PatientDischarge.getSyncedUnSyncedData(0);

        Log.d(TAG, "insertAndUpdatedDataLogic: patientMasters.size(): " + patientMasters.size());
        Log.d(TAG, "insertAndUpdatedDataLogic: patientDetails.size(): " + patientDetails.size());
        Log.d(TAG, "insertAndUpdatedDataLogic: admissionFormModels.size(): " + admissionFormModels.size());

        // Argument 1 selects rows for the update steps. Each update step passes it again, along
        // with 3, to its batch query.
        List<PatientMaster> updatedPatientMasters = PatientMaster.getUpdatedRecords(1);
        List<PatientDetail> updatedPatientDetails = PatientDetail.getUpdatedRecords(1);
        List<AdmissionFormModel> updatedAdmissionFormModels = AdmissionFormModel.getUpdatedRecords(1);
        List<PatientDischarge> updatedPatientDischarges = PatientDischarge.getUpdatedRecords(1);

        Log.d(TAG, "insertAndUpdatedDataLogic: update patientMasters1.size(): " + updatedPatientMasters.size());
        Log.d(TAG, "insertAndUpdatedDataLogic: update patientDetails1.size(): " + updatedPatientDetails.size());
        Log.d(TAG, "insertAndUpdatedDataLogic: update admissionFormModels.size(): " + updatedAdmissionFormModels.size());

        // Each branch only starts an asynchronous request and returns. When called from the
        // callbacks this method runs on the main thread, so these eight queries run there as well.
        if (patientMasters.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: insert PM");
            insertPatientMasterTableData();
        } else if (patientDetails.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: insert PD");
            insertPatientDetailTableData();
        } else if (admissionFormModels.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: insert AM");
            insertAdmissionFormTableData();
        } else if (patientDischarges.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: insert pDischarge");
            insertPatientDischargeTableData();
        } else if (updatedPatientMasters.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: update PM");
            updatePatientMasterTableData();
        } else if (updatedPatientDetails.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: update PD");
            updatePatientDetailTableData();
        } else if (updatedAdmissionFormModels.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: update AM");
            updateAdmissionFormTableData();
        } else if (updatedPatientDischarges.size() > 0) {
            Log.d(TAG, "insertAndUpdatedDataLogic_logic: update pDischarge");
            updatePatientDischargeTableData();
        }
    }

    /**
     * Seventh step. It sends a batch of changed AdmissionFormModel rows to the update endpoint and
     * sets their flags from the per-row answer. It is reached only when no inserts are pending and
     * no PatientMaster or PatientDetail row is waiting for update.
     */
    private void updateAdmissionFormTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Same Gson settings as the insert steps, rebuilt here for this reply's parse.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // Fetched with 1 and 3; the one-argument query with 1 is what chose this step. If no rows
        // come back, no request is sent and the chain stops.
        List<AdmissionFormModel> admissionFormModels = AdmissionFormModel.getUpdatedRecords(1, 3);
        Log.d(TAG, "updateAdmissionFormTableData: AFM Size: " + admissionFormModels.size());
        if (admissionFormModels.size() > 0) {
            // Posts the batch to the admission-form update endpoint, with the same header and
            // content type as the inserts.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/UpdateSCAdmissionFormModel")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(admissionFormModels)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                        }

                        // Update replies use different messages from insert replies: "Updated.",
                        // "Not Found." and "Not Updated.".
                        @Override
                        public void onNext(String result) {

                            Log.d(TAG, "onResponse: updatePD isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only an array reply lets onComplete move on to the next step.
                            isAnswerRead = json instanceof JSONArray;
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());

                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Updated." and "Not Updated." both set (1, 0) on the row.
                                    if (patientMasterResponse.get(i).getMessage().equals("Updated.")) {
                                        Log.d(TAG, "onResponse: updateAM uniqueKey: updated: " + patientMasterResponse.get(i).getOtherData());
                                        AdmissionFormModel.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // "Not Found." passes 0 as the second argument, the value the
                                    // insert queries use in insertAndUpdatedDataLogic; every other
                                    // result here passes 1.
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Found.")) {
                                        Log.d(TAG, "onResponse: updateAM uniqueKey: not found: " + patientMasterResponse.get(i).getOtherData());
                                        AdmissionFormModel.updateIsSync(patientMasterResponse.get(i).getOtherData(), 0, 0);
                                    }
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Updated.")) {
                                        Log.d(TAG, "onResponse: updateAM uniqueKey: not updated: " + patientMasterResponse.get(i).getOtherData());
                                        AdmissionFormModel.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                }
                            }

                        }

                        // A failure leaves the AdmissionFormModel update flags as they were and
                        // ends the chain.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // After an array reply, this returns to the selector, which may pick more
                        // admission-form updates or move on to discharge updates.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: updateAM");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

    /**
     * Sixth step. It sends changed PatientDetail rows and is reached once no inserts are pending
     * and no PatientMaster row is waiting for update.
     */
    private void updatePatientDetailTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Same Gson settings again. Only this reply's parse uses them.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // Fetched with 1 and 3. An empty result sends nothing and ends the chain.
        List<PatientDetail> patient_details = PatientDetail.getUpdatedRecords(1, 3);
        Log.d(TAG, "updatePatientDetailTableData: PD Size: " + patient_details.size());
        if (patient_details.size() > 0) {
            // Posts the batch to the patient-detail update endpoint.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/UpdateSCPatientDetail")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(patient_details)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                        }

                        // Reads the reply like the other update steps and sets flags on
                        // PatientDetail rows.
                        @Override
                        public void onNext(String result) {

                            Log.d(TAG, "onResponse: updatePD isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The array check decides whether onComplete continues the chain.
                            isAnswerRead = json instanceof JSONArray;
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());

                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Updated." sets (1, 0) on the row.
                                    if (patientMasterResponse.get(i).getMessage().equals("Updated.")) {
                                        Log.d(TAG, "onResponse: updatePD uniqueKey: updated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDetail.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // "Not Found." sets (0, 0), giving the row the same second
                                    // argument that the insert queries use.
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Found.")) {
                                        Log.d(TAG, "onResponse: updatePD uniqueKey: not found: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDetail.updateIsSync(patientMasterResponse.get(i).getOtherData(), 0, 0);
                                    }
                                    // "Not Updated." sets (1, 0), the same flags as "Updated.".
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Updated.")) {
                                        Log.d(TAG, "onResponse: updatePD uniqueKey: not updated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDetail.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                }
                            }

                        }

                        // A failure leaves PatientDetail flags unchanged and stops the chain.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // Continues only after an array reply, which lets the selector move to the
                        // next pending table.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: updatePD");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

    /**
     * Last step. It sends changed PatientDischarge rows and is reached only when every other list
     * in insertAndUpdatedDataLogic is empty.
     */
    private void updatePatientDischargeTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Same Gson settings, rebuilt for this reply's parse.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // Fetched with 1 and 3. An empty result means no request is sent and the chain is over.
        List<PatientDischarge> patientDischarges = PatientDischarge.getUpdatedRecords(1, 3);
        Log.d(TAG, "updatePatientDischargeTableData: pDischarge Size: " + patientDischarges.size());
        if (patientDischarges.size() > 0) {
            // Posts the batch to the patient-discharge update endpoint.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/UpdateSCPatientDischarge")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(patientDischarges)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                        }

                        // Same reply handling as the other update steps, applied to
                        // PatientDischarge rows.
                        @Override
                        public void onNext(String result) {

                            Log.d(TAG, "onResponse: updatePD isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // An array reply lets the chain continue; any other shape ends it
                            // here.
                            isAnswerRead = json instanceof JSONArray;
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());

                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Updated." sets (1, 0) on the discharge row.
                                    if (patientMasterResponse.get(i).getMessage().equals("Updated.")) {
                                        Log.d(TAG, "onResponse: updateAM uniqueKey: updated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDischarge.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // "Not Found." sets (0, 0) on the discharge row.
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Found.")) {
                                        Log.d(TAG, "onResponse: updateAM uniqueKey: not found: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDischarge.updateIsSync(patientMasterResponse.get(i).getOtherData(), 0, 0);
                                    }
                                    // "Not Updated." sets (1, 0), the same as "Updated.".
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Updated.")) {
                                        Log.d(TAG, "onResponse: updateAM uniqueKey: not updated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientDischarge.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                }
                            }

                        }

                        // A failure leaves discharge flags unchanged and ends the chain for this
                        // run.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // Once this batch is handled and nothing else is pending, the next call
                        // finds all eight lists empty, and the sync's work ends.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: updateAM");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

    /**
     * Fifth step and the first update step. It sends changed PatientMaster rows, and is chosen as
     * soon as all four insert lists are empty.
     */
    private void updatePatientMasterTableData() {
        /*
        for "excludeFieldsWithModifiers" call if user want to exclude modifiers such Modifier.TRANSIENT.
        for "excludeFieldsWithoutExposeAnnotation" call if user want to do serialization or deserialization control with type adapters
        for "serializeNulls" call if user want to null values in json object request
        */
        gsonBuilder = new GsonBuilder();
        // Same Gson settings as every other step, rebuilt into the shared field.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        Log.d(TAG, "updatePatientMasterTableData: ");
        // Fetched with 1 and 3. No rows means no request, and the chain stops here.
        List<PatientMaster> patient_masters = PatientMaster.getUpdatedRecords(1, 3);
        Log.d(TAG, "updatePatientMasterTableData: PM Size: " + patient_masters.size());
        if (patient_masters.size() > 0) {
            // Posts the batch to the patient-master update endpoint.
            Rx2AndroidNetworking.post("http://203.0.113.10:8001/api/SCPatient/UpdateSCPatientMaster")
                    .addHeaders("Authorization", authorizationToken)
                    .setContentType("application/json; charset=utf-8")
                    .addApplicationJsonBody(patient_masters)
                    .build()
                    .getStringObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            //handle on subscriber
                            Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                            Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                        }

                        // Parses the per-row update results and sets flags on PatientMaster rows
                        // by the key in getOtherData.
                        @Override
                        public void onNext(String result) {

                            Log.d(TAG, "onResponse: updatePM isSuccessful body insert: " + result);
                            System.out.println("response " + result);
                            Object json = null;
                            try {
                                json = new JSONTokener(result).nextValue();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only an array reply sets the flag to true.
                            isAnswerRead = json instanceof JSONArray;
                            if (json instanceof JSONObject) {
                                Log.e(TAG, "onNext: response is JSONObject instead of JSONArray");
                            } else if (json instanceof JSONArray) {

                                List<PatientMasterResponse> patientMasterResponse = gson.fromJson(result, new TypeToken<List<PatientMasterResponse>>() {
                                }.getType());

                                for (int i = 0; i < patientMasterResponse.size(); i++) {

                                    // "Updated." sets (1, 0) on the row.
                                    if (patientMasterResponse.get(i).getMessage().equals("Updated.")) {
                                        Log.d(TAG, "onResponse: updatePM uniqueKey: updated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientMaster.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                    // "Not Found." sets (0, 0), the second argument that the
                                    // insert queries look for.
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Found.")) {
                                        Log.d(TAG, "onResponse: updatePM uniqueKey: not found: " + patientMasterResponse.get(i).getOtherData());
                                        PatientMaster.updateIsSync(patientMasterResponse.get(i).getOtherData(), 0, 0);
                                    }
                                    // "Not Updated." sets (1, 0), matching "Updated.".
                                    if (patientMasterResponse.get(i).getMessage().equals("Not Updated.")) {
                                        Log.d(TAG, "onResponse: updatePM uniqueKey: not updated: " + patientMasterResponse.get(i).getOtherData());
                                        PatientMaster.updateIsSync(patientMasterResponse.get(i).getOtherData(), 1, 0);
                                    }
                                }
                            }

                        }

                        // A failure leaves PatientMaster flags unchanged and stops the chain.
                        @Override
                        public void onError(Throwable t) {
                            Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                            Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                            Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                            Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        }

                        // After an array reply, the selector picks more PatientMaster updates or
                        // moves on to PatientDetail updates.
                        @Override
                        public void onComplete() {
                            //calling completion
                            Log.d(TAG, "onComplete: updatePM");
                            if (isAnswerRead) {
                                insertAndUpdatedDataLogic();
                            }
                        }
                    });
        }
    }

}
