/*
 * Runs the app's main menu. It shows the logged-in user in the toolbar and drawer, sends taps to
 * list, form, report and export screens, and holds the user back while unfilled forms remain. On
 * creation it records device details, creates notification channels and starts
 * RunQueriesAsyncTask, which flags defaulters and final cures in the local database and then calls
 * callProjectSyncAdapter. That method may resume a paged resync loop: performSync fetches a token,
 * then InsertData saves one server page and calls performSync again until the server reports
 * completion. The loop keeps its state in fields and stored preferences, and shows progress on
 * numberbar1.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.activeandroid.query.Select;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.crashlytics.android.Crashlytics;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.googlecode.android.widgets.DateSlider.DateSlider;
import com.googlecode.android.widgets.DateSlider.MonthYearDateSlider;
import com.instacart.library.truetime.TrueTime;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.novoda.merlin.NetworkStatus;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;

import pk.fenvinia.irmnch.irmnch_scapp.RequestModel.DataSync_Request;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.DeviceInfo;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.LoginRequestToken;
import pk.fenvinia.irmnch.irmnch_scapp.job.DemoSyncJob;
import pk.fenvinia.irmnch.irmnch_scapp.job.MyDailyJob;
import pk.fenvinia.irmnch.irmnch_scapp.utility.BackupData;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DeviceInfoEnum;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DeviceInfoUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

import saschpe.android.versioninfo.widget.VersionInfoDialogFragment;

/**
 * Extends MerlinActivity, whose createMerlin override decides which connectivity callbacks are
 * delivered. BackupData.OnBackupListener receives export and import results in onFinishExport and
 * onFinishImport. OnProgressBarListener lets numberbar1 report when the resync bar reaches its
 * maximum.
 */
public class SelectionActivity extends MerlinActivity implements BackupData.OnBackupListener,Connectable, Disconnectable, Bindable, OnProgressBarListener {
    private static final String TAG = "SelectionActivity";
    /**
     * Static, so every instance shares it. The only write in this class is the reset to false in
     * onDestroy.
     */
    public static boolean isAppRunning;
    @BindView(R.id.btn_screened_list)
    Button btnScreenedList;
    @BindView(R.id.btn_defaulter_list)
    Button btnDefaulterList;
    @BindView(R.id.btn_cured_list)
    Button btnCuredList;
    /**
     * Built with the same settings in onCreate and again in InsertData. Only the gson it produces
     * is used afterwards.
     */
    GsonBuilder gsonBuilder;
    @BindView(R.id.btn_list_of_children_refer_to_otp)
    Button btnListOfChildrenReferToOtp;
    @BindView(R.id.btn_incomplete_records)
    Button btnIncompleteRecords;
    @BindView(R.id.btn_follow_up_of_admitted_children)
    Button btnFollowUpOfAdmittedChildren;
    @BindView(R.id.btn_monthly_report)
    Button btnMonthlyReport;
    @BindView(R.id.btn_yearly_report)
    Button btnYearlyReport;
    @BindView(R.id.btn_database_export)
    Button btnDatabaseExport;
    @BindView(R.id.btn_new_admission)
    Button btnNewAdmission;
    @BindView(R.id.btn_stock)
    Button btnStock;
    @BindView(R.id.btn_sync_unsycned_report)
    Button btnSyncUnsycnedReport;
    @BindView(R.id.btn_due_date_list)
    Button btnDueDateList;
    @BindView(R.id.cv_new_screening)
    CardView cvNewScreening;
    @BindView(R.id.cv_follow_up_of_admitted_children)
    CardView cvFollowUpOfAdmittedChildren;
    @BindView(R.id.cv_defaulter_list)
    CardView cvDefaulterList;
    @BindView(R.id.cv_dashboard)
    CardView cvDashboard;
    @BindView(R.id.cv_unfilled_forms)
    CardView cvUnfilledForms;
    @BindView(R.id.cv_sync_unsync_report)
    CardView cvSyncUnsyncReport;
    @BindView(R.id.btn_send_sms_list)
    Button btnSendSmsList;
    /**
     * Set to "password" in performSync and sent as the grant_type form field of the token request.
     */
    String grantType;
    @BindView(R.id.ll_row_1)
    LinearLayout llRow1;
    @BindView(R.id.ll_row_2)
    LinearLayout llRow2;
    @BindView(R.id.ll_row_3)
    LinearLayout llRow3;
    @BindView(R.id.toolbar)
    Toolbar toolbarSelection;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Requeried with the same arguments in onCreate, onResume and onBackPressed. When the list is
     * not empty, the blocking "Complete the Unfilled Forms" dialog is shown.
     */
    List<PatientMaster> incompletePatients;

    /**
     * Assigned to this activity in onCreate. BackupData is built with it, and the export and
     * import toasts use it, so those flows only work after onCreate has run.
     */
    Context context;
    /**
     * A new instance is built on each export confirmation. This activity is registered as its
     * listener, so results come back through onFinishExport.
     */
    private BackupData backupData;
    /**
     * makeDefaulter compares its type argument with these two strings using equals. Any other
     * string reaches the date checks but writes nothing.
     */
    String tentativeDefaulterType = "tentative_defaulter";
    String finalDefaulterType = "final_defaulter";
    /**
     * Holds the single LHV row, read with executeSingle. onCreate, performSync and InsertData read
     * it again, so a token update in performSync shows up in the fresh copy InsertData reads.
     */
    LHV lhv;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_container)
    LinearLayout rlContainer;
    /**
     * Copied from the first element of the most recent non-empty resync page. onComplete uses it
     * to decide whether to request the next page.
     */
    boolean serverResyncCompleted;
    /**
     * Set true when a page finishes and back to false when onComplete asks for another page.
     */
    boolean resyncFinished;
    /**
     * Only File objects are created in onCreate. createBackUpFolder uses both, so it can run only
     * after onCreate has assigned them.
     */
    File backUpFolder, noMediaFile;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;


    /**
     * Creates the backup directory if it is absent; the mkdirs result is not checked. It then adds
     * an empty .nomedia file, which Android's media scanner treats as a sign to skip the folder.
     * An IOException is printed and otherwise ignored, so the folder may exist without the marker.
     */
    private void createBackUpFolder() {
        if (!backUpFolder.exists()) {
            backUpFolder.mkdirs();
        }
        try {
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Built in onCreate. Every path that goes to the network first asks it for real internet
     * access, not just a connected network.
     */
    private MerlinsBeard merlinsBeard;

    @BindView(R.id.iv_new_screening_tile)
    ImageView ivNewScreeningTile;
    @BindView(R.id.iv_follow_up_of_admitted_childre)
    ImageView ivFollowUpOfAdmittedChildre;
    @BindView(R.id.iv_defaulter_list_tiles)
    ImageView ivDefaulterListTiles;
    @BindView(R.id.iv_dashboard_tile)
    ImageView ivDashboardTile;
    @BindView(R.id.iv_unfilled_forms_tile)
    ImageView ivUnfilledFormsTile;
    @BindView(R.id.iv_sync_unsync_report_tiles)
    ImageView ivSyncUnsyncReportTiles;
    /**
     * Set by the monthly and yearly buttons and the drawer's reports item. mMonthYearSetListener
     * reads it later when the user confirms a date, so it always holds the value from the last
     * opened dialog.
     */
    String reportType;
    /**
     * One shared WARNING-type confirmDialog is reused by the export, clear-preferences and
     * unfilled-forms flows. Each flow overwrites the title, text and listeners. Settings that a
     * flow does not set again, such as non-cancelability or the export flow's show listener, carry
     * over to the next flow.
     */
    SweetAlertDialog confirmDialog, progressDialog;
    Date currentDate;
    @BindView(R.id.numberbar1)
    NumberProgressBar numberbar1;
    @BindView(R.id.tv_resync_message)
    TextView tvResyncMessage;
    /**
     * Filled from the package's versionName in onCreate. It stays "" if the package lookup fails.
     */
    String appVersion = "";

    /**
     * Runs on RunQueriesAsyncTask's worker thread. It handles each admitted child returned by the
     * query separately. makeDefaulter catches its own exceptions, so one bad record does not stop
     * the rest of the list.
     */
    private void makeTentativeAndFinalDefaulterList(int defaulterDays, String defaulterType) {
        List<PatientMaster> patientMastersSAMDefaulter = PatientMaster.getListOfSCAdmittedChildrenForDefaulterList();
        Log.d(TAG, "makeDefaulterList: patientMastersSAMDefaulter: " + patientMastersSAMDefaulter.size());
        for (int i = 0; i < patientMastersSAMDefaulter.size(); i++) {
            makeDefaulter(patientMastersSAMDefaulter, i, defaulterDays, defaulterType);
        }
    }

    /**
     * Decides whether one patient is now a defaulter. Due date = last visit + defaulterDays.
     * Example: last visit 1 March, defaulterDays 3, due 4 March. Nothing happens on 3 March. From
     * 4 March onward the tentative or final flag is written, stamped with the due date's millis,
     * not today's.
     */
    private void makeDefaulter(List<PatientMaster> patientMasters, int i, int defaulterDays, String type) {
        try {
            String uniqueKey = patientMasters.get(i).getUniqueKey();
            List<PatientDetail> patientDetails = PatientDetail.getAllRecords(uniqueKey);
            Log.d(TAG, "makeTentativeDefaulter: uniqueKey: " + uniqueKey);
            Log.d(TAG, "makeTentativeDefaulter: size: " + patientDetails.size());
            // Treats the last element as the latest visit, which depends on the order
            // getAllRecords returns. An empty detail list throws here, and the catch at the end
            // skips that patient.
            PatientDetail patientDetail = patientDetails.get(patientDetails.size() - 1);
            DateTime lastVisitJDT = DateUtility.getDateTimeObj(patientDetail.getVisitDate());
            Log.d(TAG, "makeTentativeDefaulter: lastVisitJDT: " + lastVisitJDT.toLocalDate().toString());
            int noOfDays = defaulterDays;
            DateTime extendedJDT = lastVisitJDT.plusDays(noOfDays);
            Log.d(TAG, "makeTentativeDefaulter: extendedJDT: " + extendedJDT.toLocalDate().toString());
            Log.d(TAG, "makeTentativeDefaulter: noOfDays: " + noOfDays);
            DateTime currentDateTime = new DateTime();
            Log.d(TAG, "makeTentativeDefaulter: currentDateTime: " + currentDateTime.toLocalDate());

            // Only calendar dates are compared, through toLocalDate, so the time of day in the
            // visit timestamp does not move the due day.
            if (currentDateTime.toLocalDate().isBefore(extendedJDT.toLocalDate())) {
                Log.d(TAG, "makeDefaulterList: isBefore");
            } else if (currentDateTime.toLocalDate().isEqual(extendedJDT.toLocalDate())) {
                Log.d(TAG, "makeDefaulterList: isEqual");
                if (type.equals(tentativeDefaulterType)) {
                    Log.d(TAG, "makeTentativeDefaulter: in update tentative final defaulter");
                    PatientMaster.updateTentativeDefaulterInPM(extendedJDT.getMillis(), uniqueKey);
                } else if (type.equals(finalDefaulterType)) {
                    Log.d(TAG, "makeTentativeDefaulter: in update final defaulter");
                    PatientMaster.updateFinalDefaulterInPM(extendedJDT.getMillis(), uniqueKey);
                }

            } else {
                Log.d(TAG, "makeDefaulterList: isEqual not else");
                if (type.equals(tentativeDefaulterType)) {
                    Log.d(TAG, "makeTentativeDefaulter: in update tentative final defaulter");
                    PatientMaster.updateTentativeDefaulterInPM(extendedJDT.getMillis(), uniqueKey);
                } else if (type.equals(finalDefaulterType)) {
                    Log.d(TAG, "makeTentativeDefaulter: in update final defaulter");
                    PatientMaster.updateFinalDefaulterInPM(extendedJDT.getMillis(), uniqueKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks internet access asynchronously. With access it schedules MyDailyJob and runs
     * DemoSyncJob immediately with the "postDeviceInfo" tag. Without access it only shows a toast
     * and logs, so the DeviceInfo row keeps its unsynced state and onCreate tries again on the
     * next launch.
     */
    private void postDeviceInfoData() {
        merlinsBeard.hasInternetAccess(new MerlinsBeard.InternetAccessCallback() {
            @Override
            public void onResult(final boolean hasInternet) {
                if (hasInternet) {

                    MyDailyJob.schedule();
                    DemoSyncJob.runJobImmediately("postDeviceInfo");
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Network Connected but have no internet access!",
                            Toast.LENGTH_LONG)
                            .show();
                    Log.d(TAG, "onResult: Network Connected but have no internet access!");
                }
            }
        });
    }

    /**
     * Promotes a tentative cure to a final cure once more than 60 days have passed since the last
     * visit. Unlike makeDefaulter, it compares full DateTime values, so the update needs the
     * current instant to be strictly past last visit + 60 days. Example: a visit on 1 January
     * qualifies after that same time on 2 March in a non-leap year.
     */
    private void updateIsFinalCure() {
        List<PatientMaster> tentativeCureList = PatientMaster.getTentativeCureList();

        Log.d(TAG, "updateIsFinalCure: size: "+tentativeCureList.size());
        for (int i = 0; i < tentativeCureList.size(); i++) {
            String uniqueKey = tentativeCureList.get(i).getUniqueKey();
            // No try/catch here. An empty detail list for any tentative-cure patient throws at the
            // get below, and the remaining patients are not processed.
            List<PatientDetail> patientDetailList = PatientDetail.getAllRecords(uniqueKey);
            DateTime lastVisitJDT = DateUtility.getDateTimeObj(patientDetailList.get(patientDetailList.size() - 1).getVisitDate());
            DateTime extendedJDT = lastVisitJDT.plusDays(60);
            DateTime currentDateTime = new DateTime();
            if (currentDateTime.isBefore(extendedJDT)) {
                Log.d(TAG, "makeDefaulterList: in");

            } else if (currentDateTime.isEqual(extendedJDT)) {
                Log.d(TAG, "makeDefaulterList: in");

            } else {
                Log.d(TAG, "updateIsFinalCure: in update");
                PatientMaster.updateIsFinalCure(uniqueKey);

            }
        }
    }

    /**
     * Called from RunQueriesAsyncTask.onPostExecute, after the defaulter and cure passes. Only a
     * stored "resync_uncompleted" flag restarts the performSync/InsertData loop and shows the
     * progress bar at the last stored server percent. An empty flag or "resync_completed" skips
     * straight to the "sync" job, which runs in both cases when internet is available.
     */
    public void callProjectSyncAdapter() {
        merlinsBeard.hasInternetAccess(new MerlinsBeard.InternetAccessCallback() {
            @Override
            public void onResult(final boolean hasInternet) {
                if (hasInternet) {

                    // resume a resync that was not completed yet
                    String resyncFlag = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), "resync_complete_uncompleted_flag", "");
                    Log.d(TAG, "onResult: resync_flag: " + resyncFlag);

                    if (resyncFlag.equals("resync_uncompleted")) {
                        performSync();
                        // The bar starts from the percent saved by the last page of an earlier
                        // run, so an interrupted resync resumes visually where it stopped.
                        serverPercentCompleted = SharedPreferenceHelper.getSharedPreferenceInt(SelectionActivity.this, "serverPercentCompleted", 0);
                        tvResyncMessage.setVisibility(View.VISIBLE);
                        tvResyncMessage.setText("ReSyncing The Data From The Server!");
                        numberbar1.setVisibility(View.VISIBLE);
                        numberbar1.setProgress(serverPercentCompleted);
                        numberbar1.setMax(100);
                    }
                    DemoSyncJob.runJobImmediately("sync");

                } else {
                    Log.d(TAG, "onResult: Network Connected but have no internet access!");
                }
            }
        });
    }

    /**
     * Turns on all three callback kinds. They match the registerConnectable,
     * registerDisconnectable and registerBindable calls in onResume; without these builder options
     * the registered callbacks would not be wired in.
     */
    @Override
    protected Merlin createMerlin() {
        return new Merlin.Builder().withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
    }

    Gson gson;

    /**
     * Requeries incomplete records on every back press. With one or more, it shows the shared
     * non-cancelable dialog, and confirming opens the "incomplete" list instead of leaving. Only
     * with zero incomplete records does super.onBackPressed close the screen.
     */
    @Override
    public void onBackPressed() {
        incompletePatients = PatientMaster.getIncompleteList(Global.ReferToSC, 1, 1);
        if (incompletePatients.size() >= 1) {
            confirmDialog.setTitleText("Complete the Unfilled Forms");
            confirmDialog.setContentText("Please complete the unfilled forms before closing the app!");
            confirmDialog.setConfirmText("Ok!");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "incomplete");

                }
            }).show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnect() {

    }

    /**
     * Forwards an unavailable status seen at bind time to onDisconnect, so the starting state and
     * later disconnects go through the same handler.
     */
    @Override
    public void onBind(NetworkStatus networkStatus) {

        if (!networkStatus.isAvailable()) {
            onDisconnect();
        }

    }

    /**
     * Downloads and stores one resync page. The page index comes from "localReSyncIndex" (default
     * 1), and the bearer token is rebuilt from the LHV row that performSync has just updated. The
     * request asks for a 200-day range at that index. Results are handled on the main thread, and
     * onComplete either ends the loop or calls performSync for the next page.
     */
    void InsertData() {
        gsonBuilder = new GsonBuilder();
        // skip final, transient and static fields and fields without @Expose
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();


        gsonBuilder.serializeNulls();// write null values, which are excluded by default
        gson = gsonBuilder.create();

        Log.d(TAG, "InsertData: before_Rx2AndroidNetworking_GetPatients");
        reSyncIndex = SharedPreferenceHelper.getSharedPreferenceInt(this, "localReSyncIndex", 1);
        lhv = new Select().from(LHV.class).executeSingle();
        // The token is read from the stored LHV row, not from the authorizationToken field that
        // performSync set, so both must agree for the request to authenticate.
        authorizationToken = "bearer " + lhv.access_token;

        Rx2AndroidNetworking.get("http://api.example/SCResync/{days}/{index}")
                .addHeaders("Authorization", authorizationToken)
                .addPathParameter("days", "200")
                .addPathParameter("index", Integer.toString(reSyncIndex))
                .setPriority(Priority.HIGH)
                .build()
                .getObjectListObservable(DataSync_Request.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<DataSync_Request>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DataSync_Request> dataSync_requests) {
                        Log.d(TAG, "onNext: resyncing_insert_data_in db");
                        // The whole page is written out with the Expose-only gson before any
                        // parsing. The dump exists even if mapping a record fails later.
                        SyncUnsyncedReportActivity.writeToFile(SelectionActivity.this.gson.toJson(dataSync_requests), "before_resyncing_datalist_file");

                        // An empty page saves nothing and leaves serverResyncCompleted and
                        // serverPercentCompleted at their earlier values (false and 0 before any
                        // page). onComplete then decides using those old values.
                        if (dataSync_requests.size() != 0) {

                            // Completion and percent are taken from the first record only. Both
                            // are stored so callProjectSyncAdapter can restore the bar after a
                            // restart.
                            SharedPreferenceHelper.setSharedPreferenceBoolean(getApplicationContext(), "serverIsResyncCompleted", dataSync_requests.get(0).getResyncCompleted());
                            SharedPreferenceHelper.setSharedPreferenceInt(getApplicationContext(), "serverPercentCompleted", dataSync_requests.get(0).getPercentCompleted());
                            serverResyncCompleted = dataSync_requests.get(0).getResyncCompleted();
                            Log.d(TAG, "onNext: serverIsResyncCompleted: " + serverResyncCompleted);
                            serverPercentCompleted = dataSync_requests.get(0).getPercentCompleted();
                            Log.d(TAG, "onNext: serverPercentCompleted: " + serverPercentCompleted);

                            // Marked unfinished before any record is saved. If the app stops
                            // partway through this page, the next launch resumes the loop at the
                            // same stored index.
                            SharedPreferenceHelper.setSharedPreferenceString(getApplicationContext(), "resync_complete_uncompleted_flag", "resync_uncompleted");
                            for (int i = 0; i < dataSync_requests.size(); i++) {
                                // Each server record becomes a freshly built PatientMaster.
                                // Nothing here looks up an existing row by UniqueKey before
                                // saving.
                                PatientMaster patientMaster = new PatientMaster();
                                patientMaster.Address = dataSync_requests.get(i).address;
                                patientMaster.AgeInMonths = dataSync_requests.get(i).ageInMonths;
                                patientMaster.Cnic = dataSync_requests.get(i).cnic;
                                patientMaster.CreatedOn = dataSync_requests.get(i).createdOn;
                                patientMaster.DOB = dataSync_requests.get(i).dOB;
                                patientMaster.DischargeAs = dataSync_requests.get(i).dischargeAs;
                                // The null guards keep the model's own default whenever the server
                                // sends null for that field. Unguarded fields are copied as they
                                // arrive, null included.
                                if (dataSync_requests.get(i).eachVisitDate != null) {
                                    // Date fields arrive as numeric strings. They are parsed as
                                    // double and truncated to long, so "1.5E12" becomes
                                    // 1500000000000 and "1577836800000.0" becomes 1577836800000. A
                                    // non-numeric string throws NumberFormatException.
                                    patientMaster.EachVisitDate = (long) Double.parseDouble(dataSync_requests.get(i).eachVisitDate);
                                }
                                if (dataSync_requests.get(i).eachVisitReferTo != null) {
                                    patientMaster.EachVisitReferTo = dataSync_requests.get(i).eachVisitReferTo;
                                }
                                patientMaster.EachVisitStatus = dataSync_requests.get(i).eachVisitStatus;
                                patientMaster.FacilityId = dataSync_requests.get(i).facilityId;
                                patientMaster.FatherName = dataSync_requests.get(i).fatherName;
                                if (dataSync_requests.get(i).finalDefaulter != null) {
                                    patientMaster.FinalDefaulter = dataSync_requests.get(i).finalDefaulter;
                                }
                                if (dataSync_requests.get(i).finalDefaulterDate != null) {
                                    patientMaster.FinalDefaulterDate =
                                            (long) Double.parseDouble(dataSync_requests.get(i).finalDefaulterDate);
                                }
                                if (dataSync_requests.get(i).finalExit != null) {
                                    patientMaster.FinalExit = dataSync_requests.get(i).finalExit;
                                }

                                if (dataSync_requests.get(i).finalExitStatus != null) {
                                    patientMaster.FinalExitStatus = dataSync_requests.get(i).finalExitStatus;
                                }
                                patientMaster.Gender = dataSync_requests.get(i).gender;
                                if (dataSync_requests.get(i).id2 != null) {
                                    patientMaster.Id2 = dataSync_requests.get(i).id2;
                                }
                                if (dataSync_requests.get(i).isFinalCure != null) {
                                    patientMaster.IsFinalCure = dataSync_requests.get(i).isFinalCure;
                                }
                                if (dataSync_requests.get(i).isNextMRNumberCreated != null) {
                                    patientMaster.IsNextMRNumberCreated = dataSync_requests.get(i).isNextMRNumberCreated;
                                }
                                if (dataSync_requests.get(i).isNonCured != null) {
                                    patientMaster.IsNonCured = dataSync_requests.get(i).isNonCured;
                                }
                                if (dataSync_requests.get(i).isRelapsed != null) {
                                    patientMaster.IsRelapsed = dataSync_requests.get(i).isRelapsed;
                                }
                                if (dataSync_requests.get(i).isRelapsedDate != null) {
                                    patientMaster.IsRelapsedDate =
                                            (long) Double.parseDouble(dataSync_requests.get(i).isRelapsedDate);
                                }
                                if (dataSync_requests.get(i).isReturnAfterDefaulter != null) {
                                    patientMaster.IsReturnAfterDefaulter = dataSync_requests.get(i).isReturnAfterDefaulter;
                                }
                                // IsSync 1 and IsUpdate 0 mark the row as already matching the
                                // server. IsReSync, set below, tags every model written by this
                                // method.
                                patientMaster.IsSync = 1;
                                patientMaster.IsUpdate = 0;
                                if (dataSync_requests.get(i).isTentativeCure != null) {
                                    patientMaster.IsTentativeCure = dataSync_requests.get(i).isTentativeCure;
                                }
                                if (dataSync_requests.get(i).lHVID != null) {
                                    patientMaster.LHVID = dataSync_requests.get(i).lHVID;
                                }
                                patientMaster.LHWContactNumber = dataSync_requests.get(i).lHWContactNumber;
                                if (dataSync_requests.get(i).lHWName != null) {
                                    patientMaster.LHWName = dataSync_requests.get(i).lHWName;
                                }
                                if (dataSync_requests.get(i).lastMRNumber != null) {
                                    patientMaster.LastMRNumber = dataSync_requests.get(i).lastMRNumber;
                                }
                                if (dataSync_requests.get(i).latitude != null) {
                                    patientMaster.Latitude = dataSync_requests.get(i).latitude;
                                }
                                if (dataSync_requests.get(i).longitude != null) {
                                    patientMaster.Longitude = dataSync_requests.get(i).longitude;
                                }
                                patientMaster.Name = dataSync_requests.get(i).name;
                                patientMaster.NoOfStepsDone = dataSync_requests.get(i).noOfStepsDone;
                                patientMaster.NoOfVisitsCompleted = dataSync_requests.get(i).noOfVisitsCompleted;
                                patientMaster.Phone = dataSync_requests.get(i).phone;
                                if (dataSync_requests.get(i).reason != null) {
                                    patientMaster.Reason = dataSync_requests.get(i).reason;
                                }
                                patientMaster.ReferTo = dataSync_requests.get(i).referTo;
                                patientMaster.ReferredBy = dataSync_requests.get(i).referredBy;
                                if (dataSync_requests.get(i).remarks != null) {
                                    patientMaster.Remarks = dataSync_requests.get(i).remarks;
                                }
                                if (dataSync_requests.get(i).sCReferenceNumber != null) {
                                    patientMaster.SCReferenceNumber = dataSync_requests.get(i).sCReferenceNumber;
                                }
                                patientMaster.Status = dataSync_requests.get(i).status;
                                patientMaster.StatusAdmitDischarge = dataSync_requests.get(i).statusAdmitDischarge;
                                if (dataSync_requests.get(i).statusOfLastMRNumber != null) {
                                    patientMaster.StatusOfLastMRNumber = dataSync_requests.get(i).statusOfLastMRNumber;
                                }
                                if (dataSync_requests.get(i).tentativeDefaulter != null) {
                                    patientMaster.TentativeDefaulter = dataSync_requests.get(i).tentativeDefaulter;
                                }
                                if (dataSync_requests.get(i).tentativeDefaulterDate != null) {
                                    patientMaster.TentativeDefaulterDate =
                                            (long) Double.parseDouble(dataSync_requests.get(i).tentativeDefaulterDate);
                                }
                                if (dataSync_requests.get(i).timestamp != null) {
                                    patientMaster.Timestamp =
                                            (long) Double.parseDouble(dataSync_requests.get(i).timestamp);
                                }
                                patientMaster.UniqueKey = dataSync_requests.get(i).uniqueKey;
                                patientMaster.CreatedBy = dataSync_requests.get(i).createdBy;
                                if (dataSync_requests.get(i).updatedon != null) {
                                    patientMaster.UpdatedOn =
                                            (long) Double.parseDouble(dataSync_requests.get(i).updatedon);
                                }
                                if (dataSync_requests.get(i).isAdmissionCompleted != null) {
                                    patientMaster.IsAdmissionCompleted = dataSync_requests.get(i).isAdmissionCompleted;
                                }
                                if (dataSync_requests.get(i).isAdmissionCompletedDate != null) {
                                    patientMaster.IsAdmissionCompletedDate =
                                            (long) Double.parseDouble(dataSync_requests.get(i).isAdmissionCompletedDate);
                                }
                                if (dataSync_requests.get(i).isNonCuredDate != null) {
                                    patientMaster.IsNonCuredDate =
                                            (long) Double.parseDouble(dataSync_requests.get(i).isNonCuredDate);
                                }
                                if (dataSync_requests.get(i).DeviceIMEI != null) {
                                    patientMaster.DeviceIMEI = dataSync_requests.get(i).DeviceIMEI;
                                }
                                patientMaster.IsRefusal = dataSync_requests.get(i).IsRefusal;
                                patientMaster.IsReSync = 1;
                                patientMaster.DistrictId = dataSync_requests.get(i).DistrictId;

                                // The master is saved before its details and forms. Each page is
                                // saved record by record with no enclosing transaction.
                                patientMaster.save();

                                // patient detail records
                                if (dataSync_requests.get(i).getPatientDetails().size() != 0) {


                                    for (int j = 0; j < dataSync_requests.get(i).getPatientDetails().size(); j++) {
                                        PatientDetail patientDetail = new PatientDetail();
                                        patientDetail.AgeInMonths = dataSync_requests.get(i).getPatientDetails().get(j).AgeInMonths;
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).Child6To59 != null) {
                                            patientDetail.Child6To59 = dataSync_requests.get(i).getPatientDetails().get(j).Child6To59;
                                        }
                                        patientDetail.Count = dataSync_requests.get(i).getPatientDetails().get(j).Count;
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).DeviceIMEI != null) {
                                            patientDetail.DeviceIMEI = dataSync_requests.get(i).getPatientDetails().get(j).DeviceIMEI;
                                        }
                                        patientDetail.Height = dataSync_requests.get(i).getPatientDetails().get(j).Height;
                                        patientDetail.IsSync = 1;
                                        patientDetail.IsUpdate = 0;
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).LOrHFAZScore != null) {
                                            patientDetail.LOrHFAZScore = dataSync_requests.get(i).getPatientDetails().get(j).LOrHFAZScore;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).Latitude != null) {
                                            patientDetail.Latitude = dataSync_requests.get(i).getPatientDetails().get(j).Latitude;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).Longitude != null) {
                                            patientDetail.Longitude = dataSync_requests.get(i).getPatientDetails().get(j).Longitude;
                                        }
                                        patientDetail.Muac = dataSync_requests.get(i).getPatientDetails().get(j).Muac;
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).Oedema != null) {
                                            patientDetail.Oedema = dataSync_requests.get(i).getPatientDetails().get(j).Oedema;
                                        }
                                        patientDetail.PatientId = dataSync_requests.get(i).getPatientDetails().get(j).PatientId;
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).ReferTo != null) {
                                            patientDetail.ReferTo = dataSync_requests.get(i).getPatientDetails().get(j).ReferTo;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).Remarks != null) {
                                            patientDetail.Remarks = dataSync_requests.get(i).getPatientDetails().get(j).Remarks;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).Status != null) {
                                            patientDetail.Status = dataSync_requests.get(i).getPatientDetails().get(j).Status;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).CreatedBy != null) {
                                            patientDetail.CreatedBy = dataSync_requests.get(i).getPatientDetails().get(j).CreatedBy;
                                        }
                                        patientDetail.Timestamp = dataSync_requests.get(i).getPatientDetails().get(j).Timestamp;
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).UniqueKey != null) {
                                            patientDetail.UniqueKey = dataSync_requests.get(i).getPatientDetails().get(j).UniqueKey;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).UniqueKeyRecord != null) {
                                            patientDetail.UniqueKeyRecord = dataSync_requests.get(i).getPatientDetails().get(j).UniqueKeyRecord;
                                        }
                                        patientDetail.UpdatedOn = dataSync_requests.get(i).getPatientDetails().get(j).UpdatedOn;
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).VisitDate != null) {
                                            patientDetail.VisitDate = dataSync_requests.get(i).getPatientDetails().get(j).VisitDate;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).WFAZScore != null) {
                                            patientDetail.WFAZScore = dataSync_requests.get(i).getPatientDetails().get(j).WFAZScore;
                                        }
                                        if (dataSync_requests.get(i).getPatientDetails().get(j).WFHOrLZScore != null) {
                                            patientDetail.WFHOrLZScore = dataSync_requests.get(i).getPatientDetails().get(j).WFHOrLZScore;
                                        }
                                        patientDetail.Weight = dataSync_requests.get(i).getPatientDetails().get(j).Weight;
                                        patientDetail.IsAdmissionCompleted = dataSync_requests.get(i).getPatientDetails().get(j).IsAdmissionCompleted;
                                        patientDetail.IsAdmissionCompletedDate = dataSync_requests.get(i).getPatientDetails().get(j).IsAdmissionCompletedDate;
                                        patientDetail.IsReSync = 1;

                                        patientDetail.save();
                                    }
                                }
                                // admission form records

                                if (dataSync_requests.get(i).getAdmissionForms().size() != 0) {


                                    for (int j = 0; j < dataSync_requests.get(i).getAdmissionForms().size(); j++) {
                                        AdmissionFormModel admissionFormModel = new AdmissionFormModel();


                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getAmoxicillin() != null) {
                                            admissionFormModel.Amoxicillin = dataSync_requests.get(i).getAdmissionForms().get(j).getAmoxicillin();
                                        }
                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getAnemia() != null) {
                                            admissionFormModel.Anemia = dataSync_requests.get(i).getAdmissionForms().get(j).getAnemia();
                                        }
                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getAntiMalaria() != null) {
                                            admissionFormModel.AntiMalaria = dataSync_requests.get(i).getAdmissionForms().get(j).getAntiMalaria();
                                        }
                                        admissionFormModel.Breastfeeding = dataSync_requests.get(i).getAdmissionForms().get(j).getBreastfeeding();
                                        admissionFormModel.ChestIndrawing = dataSync_requests.get(i).getAdmissionForms().get(j).getChestIndrawing();
                                        admissionFormModel.Conjunctiva = dataSync_requests.get(i).getAdmissionForms().get(j).getConjunctiva();
                                        admissionFormModel.Cornea = dataSync_requests.get(i).getAdmissionForms().get(j).getCornea();
                                        admissionFormModel.Cough = dataSync_requests.get(i).getAdmissionForms().get(j).getCough();
                                        admissionFormModel.Dehydration = dataSync_requests.get(i).getAdmissionForms().get(j).getDehydration();
                                        admissionFormModel.Diarrhea = dataSync_requests.get(i).getAdmissionForms().get(j).getDiarrhea();
                                        admissionFormModel.Id2 = dataSync_requests.get(i).getAdmissionForms().get(j).getId2();
                                        admissionFormModel.IronFolicAcid = dataSync_requests.get(i).getAdmissionForms().get(j).getIronFolicAcid();
                                        admissionFormModel.IsSync = 1;
                                        admissionFormModel.IsImageUploaded = 1;
                                        admissionFormModel.IsUpdate = 0;
                                        admissionFormModel.Measles = dataSync_requests.get(i).getAdmissionForms().get(j).getMeasles();
                                        admissionFormModel.Mebendazole = dataSync_requests.get(i).getAdmissionForms().get(j).getMebendazole();
                                        admissionFormModel.NoOfSachet = dataSync_requests.get(i).getAdmissionForms().get(j).getNoOfSachet();
                                        admissionFormModel.NoOfStepsDone = dataSync_requests.get(i).getAdmissionForms().get(j).getNoOfStepsDone();
                                        admissionFormModel.NoOfUrinePass = dataSync_requests.get(i).getAdmissionForms().get(j).getNoOfUrinePass();
                                        admissionFormModel.ORS = dataSync_requests.get(i).getAdmissionForms().get(j).getORS();
                                        admissionFormModel.Oedema = dataSync_requests.get(i).getAdmissionForms().get(j).getOedema();
                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getPallor() != null) {
                                            admissionFormModel.Pallor = dataSync_requests.get(i).getAdmissionForms().get(j).getPallor();
                                        }
                                        admissionFormModel.Paracetamol = dataSync_requests.get(i).getAdmissionForms().get(j).getParacetamol();
                                        admissionFormModel.PatientDetailId = dataSync_requests.get(i).getAdmissionForms().get(j).getPatientDetailId();
                                        admissionFormModel.PatientId = dataSync_requests.get(i).getAdmissionForms().get(j).getPatientId();
                                        admissionFormModel.Pulse = dataSync_requests.get(i).getAdmissionForms().get(j).getPulse();
                                        admissionFormModel.Respiration = dataSync_requests.get(i).getAdmissionForms().get(j).getRespiration();
                                        admissionFormModel.SkinChange = dataSync_requests.get(i).getAdmissionForms().get(j).getSkinChange();
                                        admissionFormModel.Temperature = dataSync_requests.get(i).getAdmissionForms().get(j).getTemperature();
                                        admissionFormModel.Timestamp = dataSync_requests.get(i).getAdmissionForms().get(j).getTimestamp();
                                        admissionFormModel.Treatment = dataSync_requests.get(i).getAdmissionForms().get(j).getTreatment();
                                        admissionFormModel.UniqueKey = dataSync_requests.get(i).getAdmissionForms().get(j).getUniqueKey();
                                        admissionFormModel.UniqueKeyRecord = dataSync_requests.get(i).getAdmissionForms().get(j).getUniqueKeyRecord();
                                        admissionFormModel.VisibleThinness = dataSync_requests.get(i).getAdmissionForms().get(j).getVisibleThinness();
                                        admissionFormModel.VisitCount = dataSync_requests.get(i).getAdmissionForms().get(j).getVisitCount();
                                        admissionFormModel.VisitDate = dataSync_requests.get(i).getAdmissionForms().get(j).getVisitDate();
                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getVitaminA() != null) {
                                            admissionFormModel.VitaminA = dataSync_requests.get(i).getAdmissionForms().get(j).getVitaminA();
                                        }
                                        admissionFormModel.Vomiting = dataSync_requests.get(i).getAdmissionForms().get(j).getVomiting();
                                        admissionFormModel.Zinc = dataSync_requests.get(i).getAdmissionForms().get(j).getZinc();
                                        admissionFormModel.CreatedBy = dataSync_requests.get(i).getAdmissionForms().get(j).getCreatedBy();
                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getDeviceIMEI() != null) {
                                            admissionFormModel.DeviceIMEI = dataSync_requests.get(i).getAdmissionForms().get(j).getDeviceIMEI();
                                        }
                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getLongitude() != null) {
                                            admissionFormModel.Longitude = dataSync_requests.get(i).getAdmissionForms().get(j).getLongitude();
                                        }
                                        if (dataSync_requests.get(i).getAdmissionForms().get(j).getLatitude() != null) {
                                            admissionFormModel.Latitude = dataSync_requests.get(i).getAdmissionForms().get(j).getLatitude();
                                        }
                                        admissionFormModel.UpdatedOn = dataSync_requests.get(i).getAdmissionForms().get(j).getUpdatedOn();
                                        admissionFormModel.IsReSync = 1;

                                        admissionFormModel.save();
                                    }
                                }

                            }
                        }

                    }

                    // Logs the failure. For an ANError with a nonzero code it shows the server's
                    // error message in a toast, and for code 0 it only logs the detail. In both
                    // cases the progress views are hidden. The stored flag and index are left
                    // unchanged, so the next launch retries the same page.
                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: resync");
                        Log.e(TAG, "onFailure: t: getMessage: " + e.getMessage());
                        Log.e(TAG, "onFailure: t: getCause: " + e.getCause());
                        Log.e(TAG, "onFailure: t: getLocalizedMessage: " + e.getLocalizedMessage());
                        Log.e(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(e));
                        if (e instanceof ANError) {
                            ANError anError = (ANError) e;
                            if (anError.getErrorCode() != 0) {
                                Log.d(TAG, "onError: anError.getErrorBody(): " + anError.getErrorBody());

                                // parse the error body
                                Gson gson = new Gson();
                                pk.fenvinia.irmnch.irmnch_scapp.model.Error errorResponse = new pk.fenvinia.irmnch.irmnch_scapp.model.Error();
                                try {
                                    // fromJson can return null for an empty body, and a malformed
                                    // body is caught below. The toast checks for null for that
                                    // reason.
                                    errorResponse = gson.fromJson(anError.getErrorBody(),
                                            pk.fenvinia.irmnch.irmnch_scapp.model.Error.class);

                                } catch (IllegalStateException | JsonSyntaxException exception) {
                                    errorResponse.setError("Something Went Wrong!");
                                }
                                Toast.makeText(getApplicationContext(), errorResponse == null ? "Something Went Wrong!" : errorResponse.getError(), Toast.LENGTH_LONG).show();

                            } else {
                                // error detail if there is no response from the server
                                Log.d(TAG, "onError: anError.getErrorDetail(): " + anError.getErrorDetail());
                            }
                        }
                        numberbar1.setVisibility(View.GONE);
                        tvResyncMessage.setVisibility(View.GONE);
                    }

                    // Runs after onNext has saved the whole page. The bar is set to the server
                    // percent; at 100 it is also advanced with incrementProgressBy. Then the
                    // stored completion decides the next step.
                    @Override
                    public void onComplete() {

                        Log.d(TAG, "onComplete: resync_completed");
                        resyncFinished = true;
                        Log.d(TAG, "onComplete: serverIsResyncCompleted: " + serverResyncCompleted);
                        Log.d(TAG, "onComplete: localReSyncIndex: " + serverResyncCompleted);
                        Log.d(TAG, "onComplete: serverPercentCompleted: " + serverPercentCompleted);

                        if (serverPercentCompleted != 100) {
                            numberbar1.setProgress(serverPercentCompleted);

                        } else {
                            numberbar1.setProgress(serverPercentCompleted);
                            numberbar1.incrementProgressBy(serverPercentCompleted);
                        }
                        // When the server reports completion, the flag becomes "resync_completed"
                        // and the loop stops. Otherwise the index goes up and is saved before
                        // performSync is called. Example: page 3 finishes at 40 percent, so 4 is
                        // stored, a new token is fetched, and InsertData requests index 4.
                        if (serverResyncCompleted) {
                            SharedPreferenceHelper.setSharedPreferenceString(getApplicationContext(), "resync_complete_uncompleted_flag", "resync_completed");
                            Log.d(TAG, "onComplete: completed");
                        } else {
                            SharedPreferenceHelper.setSharedPreferenceString(getApplicationContext(), "resync_complete_uncompleted_flag", "resync_uncompleted");
                            reSyncIndex = reSyncIndex + 1;
                            SharedPreferenceHelper.setSharedPreferenceInt(getApplicationContext(), "localReSyncIndex", reSyncIndex);
                            Log.d(TAG, "onComplete:else localReSyncIndex: " + reSyncIndex);
                            resyncFinished = false;
                            performSync();
                        }

                    }
                });

    }

    /**
     * Holds "bearer " + access token, the form this class sends in the Authorization header.
     * performSync sets it; InsertData rebuilds it from the LHV row.
     */
    public String authorizationToken = "";
    /**
     * 1-based resync page number, kept in step with the "localReSyncIndex" preference so the loop
     * can resume across launches.
     */
    int reSyncIndex = 1;
    /**
     * Last server-reported completion percent. It drives numberbar1 and is compared with 100 in
     * InsertData.onComplete.
     */
    Integer serverPercentCompleted = 0;

    /**
     * Logs in again with the stored username and password to get a fresh token before each resync
     * page. Only when both are empty does it skip the request; one empty value still sends it. On
     * success onComplete calls InsertData. On error only a toast appears, and under RxJava's
     * contract onComplete does not run, so the loop stops there.
     */
    void performSync() {
        String UserName = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), "username", "");
        String Password = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), "password", "");
        String accessToken = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), "token", "default");
        lhv = new Select().from(LHV.class).executeSingle();
        grantType = "password";
        Log.d(TAG, "onPerformSync: username: " + UserName);
        try {
            // With no stored credentials no token is requested and InsertData is never reached.
            // The empty values are still saved under the sync_* keys.
            if (UserName.equals("") && Password.equals("")) {
                Toast.makeText(getApplicationContext(), "Error: unable to get the updated token!", Toast.LENGTH_LONG).show();
                SharedPreferenceHelper.setSharedPreferenceString(getApplicationContext(), "sync_username_value", UserName);
                SharedPreferenceHelper.setSharedPreferenceString(getApplicationContext(), "sync_password_value", Password);
            } else {


                Log.d(TAG, "onPerformSync: username: " + UserName);

                Rx2AndroidNetworking.post("http://api.example/Token")
                        .addBodyParameter("Username", UserName)
                        .addBodyParameter("Password", Password)
                        .addBodyParameter("grant_type", grantType)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getObjectObservable(LoginRequestToken.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LoginRequestToken>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                                Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                            }

                            @Override
                            public void onNext(LoginRequestToken loginRequestToken) {
                                Log.d(TAG, "onNext: login_successful");
                                Utility.getDeviceIMEI(getApplicationContext());

                                // Set from the response first, then replaced below with the value
                                // read back from the database after updateLHVToken.
                                authorizationToken = "bearer " + loginRequestToken.getAccessToken();

                                lhv.getPassword();

                                //Save Token into database
                                LHV.updateLHVToken(lhv.getUsername(), loginRequestToken.getAccessToken());
                                lhv = new Select().from(LHV.class).executeSingle();
                                if (lhv != null) {
                                    authorizationToken = "bearer " + lhv.access_token;
                                }

                                SharedPreferenceHelper.setSharedPreferenceString(getApplicationContext(),
                                        "sync_username_value", UserName);
                                SharedPreferenceHelper.setSharedPreferenceString(getApplicationContext(),
                                        "sync_password_value", Password);
                            }

                            @Override
                            public void onError(Throwable t) {
                                Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                                Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                                Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                                Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                                Toast.makeText(getApplicationContext(), "Token not received from Server!", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onCompleted: login token request");
                                InsertData();

                            }
                        });
            }
        } catch (Exception ex) {
            Log.d(TAG, "onPerformSync: stackTrace: " + ex.getStackTrace().toString());
            Log.d(TAG, "onPerformSync: getMessage: " + ex.getMessage());
        }
    }

    /**
     * Each list button and card passes a key string to RecyclerViewActivity2. A button and its
     * matching card share the key, for example "defaulter", "admitted" and "incomplete".
     */
    @OnClick(R.id.btn_screened_list)
    public void onBtnScreenedClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "screened");

    }

    @OnClick(R.id.btn_follow_up_of_admitted_children)
    public void onBtnFollowUpSamAdmittedChildrenClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "admitted");

    }

    @OnClick(R.id.btn_defaulter_list)
    public void onBtnDefaulterListClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "defaulter");

    }

    @OnClick(R.id.cv_defaulter_list)
    public void onCvDefaulterListClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "defaulter");

    }

    @OnClick(R.id.btn_cured_list)
    public void onBtnCuredListClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "cured");

    }

    @OnClick(R.id.btn_list_of_children_refer_to_otp)
    public void onBtnListOfChildrenReferToOTPClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "children_otp");

    }

    @OnClick(R.id.btn_incomplete_records)
    public void onBtnInCompleteClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "incomplete");

    }

    /**
     * Reconfigures the shared dialog as a NORMAL-type yes/no prompt. Confirming starts an export
     * named after the LHV username, and the dialog stays open until onFinishExport gets a null
     * result and dismisses it. "No" only dismisses.
     */
    @OnClick(R.id.btn_database_export)
    public void onBtnDatabaseExportClicked() {
        confirmDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        confirmDialog.setTitleText("Are you sure?");
        confirmDialog.setContentText("Do you want to export the database!");
        confirmDialog.setConfirmText("Yes!");
        confirmDialog.setCancelText("No!");
        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                backupData = new BackupData(context);
                backupData.setOnBackupListener(SelectionActivity.this);
                backupData.exportToSD(lhv.getUsername());

            }
        });
        confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        confirmDialog.show();


    }

    /**
     * Opens a month-year picker that starts at the current date and is bounded from January 2017
     * up to now, so future months cannot be chosen. reportType is set after show(), which still
     * works because it is read only when the user confirms.
     */
    @OnClick(R.id.btn_monthly_report)
    public void onBtnMonthlyReportClicked() {
        Calendar c = Calendar.getInstance();
        Calendar minDate = new GregorianCalendar(2017, Calendar.JANUARY, 1);
        MonthYearDateSlider dialog;
        dialog = new MonthYearDateSlider(
                this,
                mMonthYearSetListener,
                c,
                minDate,
                c);
        dialog.show();
        reportType = "monthly_report";
    }

    /**
     * Same picker and bounds as the monthly report. Only the reportType value passed on to
     * ReportsActivity differs.
     */
    @OnClick(R.id.btn_yearly_report)
    public void onBtnYearlyReportClicked() {
        Calendar c = Calendar.getInstance();
        Calendar minDate = new GregorianCalendar(2017, Calendar.JANUARY, 1);
        MonthYearDateSlider dialog;
        dialog = new MonthYearDateSlider(
                this,
                mMonthYearSetListener,
                c,
                minDate,
                c);
        dialog.show();
        reportType = "yearly_report";
    }

    @OnClick(R.id.btn_new_admission)
    public void onBtnNewAdmissionClicked() {
        Utility.goToNextActivity(SelectionActivity.this, ScreeningFormActivity.class, "");
    }

    @OnClick(R.id.btn_sync_unsycned_report)
    public void onBtnSyncUnsyncedReportClicked() {
        Utility.goToNextActivity(SelectionActivity.this, SyncUnsyncedReportActivity.class);
    }

    /**
     * Hold the last date chosen in the picker, already converted to two-character strings.
     */
    private String strDay, strMonth, strYear;

    /**
     * Shared by the monthly, yearly and drawer report pickers. Calendar.MONTH is zero-based (March
     * is 2) and is passed unchanged to getTwoCharMonth. ReportsActivity receives the day, month,
     * year and report_type extras.
     */
    private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() {
        public void onDateSet(DateSlider view, Calendar selectedDate) {
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            int month = selectedDate.get(Calendar.MONTH);
            int year = selectedDate.get(Calendar.YEAR);
            strDay = Utility.getTwoCharDay(day);
            strMonth = Utility.getTwoCharMonth(month);
            strYear = Utility.getTwoCharYear(year);
            Intent intent = new Intent(SelectionActivity.this, ReportsActivity.class);
            intent.putExtra("day", strDay);
            intent.putExtra("month", strMonth);
            intent.putExtra("year", strYear);
            intent.putExtra("report_type", reportType);
            startActivity(intent);

            Log.d(TAG, "onDateSet: month: " + strMonth + " year: " + strYear);
        }
    };

    private DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    };

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    };

    /**
     * Sets up the screen in a fixed order. Views are bound first. The LHV row is read next, and a
     * missing row throws at the toolbar call. Dialogs and merlinsBeard are created before
     * RunQueriesAsyncTask, whose callbacks use them. Device info and the unfilled-forms prompt are
     * handled last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        ButterKnife.bind(this);


        lhv = new Select().from(LHV.class).executeSingle();

        Utility.setUpToolbar(this, toolbarSelection, "SC ( " + lhv.getUsername() + " )", R.mipmap.ic_launcher);

        // Permits all operations on the main thread. This class runs ActiveAndroid queries
        // directly in onCreate, onResume and onBackPressed.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Created here because onCreate itself may show it further down, and every click flow
        // reconfigures this same instance.
        confirmDialog = new SweetAlertDialog(SelectionActivity.this, SweetAlertDialog.WARNING_TYPE);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvToolbar.setText("App Version: " + appVersion);
        tvToolbar.setSelected(true);
        context = this;
        currentDate = new Date();
        long milliSeconds = currentDate.getTime();
        gsonBuilder = new GsonBuilder();
        // skip final, transient and static fields and fields without @Expose
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();


        gsonBuilder.serializeNulls();// write null values, which are excluded by default
        gson = gsonBuilder.create();

        merlinsBeard = new MerlinsBeard.Builder().build(SelectionActivity.this);
        // Non-cancelable spinner shown by RunQueriesAsyncTask.onPreExecute and dismissed in
        // onPostExecute or onDestroy.
        progressDialog = new SweetAlertDialog(SelectionActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Working");
        progressDialog.setCancelable(false);
        // Only lhvFileName is kept in a field. All three names are built and lhvFileName is logged
        // here.
        lhvFileName = LHV.class.getSimpleName() + ".txt";
        String patientMasterFile = PatientMaster.class.getSimpleName() + ".txt";
        String patientDetailFile = PatientDetail.class.getSimpleName() + ".txt";
        Log.d(TAG, "onCreate: lhvFile: " + lhvFileName);
        // backup folder and its .nomedia marker file
        backUpFolder = new File(Environment.getExternalStorageDirectory(), "/.OTPBackUp/");
        noMediaFile = new File(backUpFolder + File.separator + ".nomedia");

        navigationView = findViewById(R.id.navigation_view);
        // A fixed string shown by the app_version drawer item. It is separate from appVersion and
        // versionName, which are read from the installed package.
        String finalVersionName = "2.0.0";
        // Setting Navigation View Item Selected Listener to handle the item click of the navigation menu
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                //Checking if the item is in checked state or not, if not make it in checked state

                if (menuItem.isChecked()) menuItem.setChecked(false);
                else menuItem.setChecked(true);


                //Closing drawer on item click
                drawerLayout.closeDrawers();

                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {


                    // Every handled drawer item toggles its checked state, closes the drawer and
                    // returns true, including the invite_friends and default cases, which do
                    // nothing else.
                    case R.id.reports:
                        Calendar c = Calendar.getInstance();
                        Calendar minDate = new GregorianCalendar(2017, Calendar.JANUARY, 1);
                        MonthYearDateSlider dialog;
                        dialog = new MonthYearDateSlider(
                                SelectionActivity.this,
                                mMonthYearSetListener,
                                c,
                                minDate,
                                c);
                        dialog.show();
                        reportType = "monthly_report";
                        return true;
                    case R.id.export_database: {

                        confirmDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        confirmDialog.setTitleText("Are you sure?");
                        confirmDialog.setContentText("to export database!");
                        confirmDialog.setConfirmText("Yes!");
                        confirmDialog.setCancelText("No!");
                        // Centers the title and allows it to wrap. setTextAlignment needs API 17,
                        // hence the version check. The listener stays on the shared dialog and
                        // also runs for later flows that reuse it.
                        confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(final DialogInterface dialog) {
                                SweetAlertDialog sweetAlertDialog = (SweetAlertDialog) dialog;
                                TextView myTextView = sweetAlertDialog.findViewById(R.id.title_text);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    myTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                }
                                myTextView.setSingleLine(false);
                            }
                        });
                        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                backupData = new BackupData(context);
                                backupData.setOnBackupListener(SelectionActivity.this);
                                backupData.exportToSD(lhv.getUsername());
                            }
                        });
                        confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                        return true;
                    }

                    case R.id.settings: {
                        // Starts this same activity with FLAG_ACTIVITY_REORDER_TO_FRONT, which
                        // brings an existing instance forward instead of stacking a new one.
                        Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        return true;
                    }
                    case R.id.send_love: {
                        // Opens an external page with ACTION_VIEW. The package name is appended so
                        // the link points at this app's own listing.
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                        return true;
                    }
                    case R.id.like_us: {

                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/example/"));
                        startActivity(intent);
                        return true;
                    }
                    case R.id.invite_friends:

                        return true;


                    case R.id.app_version:

                        // show the app's version information in a dialog fragment
                        VersionInfoDialogFragment
                                .newInstance(
                                        getString(R.string.app_name),
                                        finalVersionName,
                                        "Example Author",
                                        R.mipmap.ic_launcher)
                                .show(getFragmentManager(), "version_info");
                        return true;

                    case R.id.more_apps:

                        Intent intent2 = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                        startActivity(intent2);
                        return true;

                    case R.id.google_play_services:
                        Intent intent3 = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
                        startActivity(intent3);
                        return true;

                    case R.id.developer_tool:
                        //show developer tools form
                        Utility.goToNextActivity(SelectionActivity.this, DeveloperToolActivity.class);
                        return true;

                    case R.id.clear_sharedpref:
                        confirmDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                        confirmDialog.setTitleText("Are you sure?");
                        confirmDialog.setContentText(" to delete the SharedPref!");
                        confirmDialog.setConfirmText("Yes!");
                        confirmDialog.setCancelText("No!");
                        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Clears the "PREF" preferences through Utility and then closes
                                // the dialog.
                                Utility.clearSharedPreferences(getApplicationContext(), "PREF");
                                sDialog.dismiss();
                            }
                        });
                        confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                        return true;


                    default:

                        return true;

                }
            }
        });

        // Initializing Drawer Layout and ActionBarToggle
        drawerLayout = findViewById(R.id.drawer);
        // drawerLayout is assigned on the line just before this. The navigation listener above
        // also uses it, which works because that listener runs only on a later tap, after onCreate
        // has finished.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbarSelection, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Read a second time for the drawer header. It falls back to "" if the package lookup
        // fails.
        String versionName;
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        // Setting the actionbarToggle to drawer layout
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // calling sync state is necessary or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();
        View headerView = navigationView.getHeaderView(0);
        Log.d(TAG, "onCreate: username: " + lhv.getUsername());
        // setting the navigation header texts
        tvHeaderName = headerView.findViewById(R.id.tv_name);
        // The header shows the username and facility id on two lines, both from the same LHV row.
        String headerText = lhv.getUsername() + "\n" + lhv.getFacilityId();
        tvHeaderName.setText(headerText);
        tvHeaderUsername = headerView.findViewById(R.id.tv_username);
        tvHeaderUsername.setText("App Version: " + versionName);
        Log.d(TAG, "onCreate: deviceIMEI: " + lhv.getDeviceIMEI());
        // Tags crash reports with the device IMEI and username from the LHV row.
        Crashlytics.setUserIdentifier(lhv.getDeviceIMEI());
        Log.d(TAG, "onCreate: username: " + lhv.getDeviceIMEI());
        Crashlytics.setUserName(lhv.getUsername());

        // Notification channels for Android Oreo and above
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String CHANNEL_ONE_ID = "1";
        String CHANNEL_ONE_NAME = "Channel 1";
        // Notification channels exist only from API 26 (Oreo). The code runs on every start,
        // creating channel "1" at high importance and channel "2" at minimum importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("This is BNT");
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);

            String CHANNEL_TWO_ID = "2";
            String CHANNEL_TWO_NAME = "Channel 2";
            NotificationChannel notificationChannel2 = new NotificationChannel(CHANNEL_TWO_ID, CHANNEL_TWO_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel2.setDescription("This is bTV");
            notificationChannel2.setLightColor(Color.RED);
            notificationChannel2.enableVibration(true);
            notificationChannel2.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel2);
        }

        // Runs the three database passes off the main thread. Sync starts only from its
        // onPostExecute, so the defaulter and cure flags are updated before any upload.
        new RunQueriesAsyncTask("flag").execute();

        Log.d(TAG, "onCreate: getDeviceId: " + DeviceInfoUtility.getDeviceId(this));
        Log.d(TAG, "onCreate: getDeviceMoreThan5Inch: " + DeviceInfoUtility.getDeviceMoreThan5Inch(this));
        String DeviceIMEI = Utility.getDeviceIMEI(this);
        Log.d(TAG, "onCreate: DeviceIMEI: " + DeviceIMEI);
        String DEVICE_HARDWARE_MODEL = DeviceInfoUtility.getDeviceInfo(this, DeviceInfoEnum.DEVICE_HARDWARE_MODEL);
        Log.d(TAG, "onCreate: DEVICE_HARDWARE_MODEL: " + DEVICE_HARDWARE_MODEL);
        String DEVICE_TYPE = DeviceInfoUtility.getDeviceInfo(this, DeviceInfoEnum.DEVICE_TYPE);
        Log.d(TAG, "onCreate: DEVICE_TYPE: " + DEVICE_TYPE);
        String ANDROID_VERSION = Utility.getDeviceAndroidVersionNameSDK(this, DeviceInfoEnum.ANDROID_VERSION);
        Log.d(TAG, "onCreate: ANDROID_VERSION: " + ANDROID_VERSION);
        String ANDROID_VERSION_NAME = Utility.getDeviceAndroidVersionNameSDK(this, DeviceInfoEnum.ANDROID_VERSION_NAME);
        Log.d(TAG, "onCreate: ANDROID_VERSION_NAME: " + ANDROID_VERSION_NAME);
        String ANDROID_SDK_VERSION = Utility.getDeviceAndroidVersionNameSDK(this, DeviceInfoEnum.ANDROID_SDK_VERSION);
        Log.d(TAG, "onCreate: ANDROID_SDK_VERSION: " + ANDROID_SDK_VERSION);

        // When a DeviceInfo row exists, only the newest one (highest id) is checked, and it is
        // posted only if still unsynced (IsSync 0) or marked changed (IsUpdate 1). On first launch
        // a row is built from device details, stored credentials and the facility id, saved as
        // unsynced, and posted.
        if (new Select().from(DeviceInfo.class).orderBy("id DESC").count() >= 1) {
            DeviceInfo deviceInfo = new Select().from(DeviceInfo.class).orderBy("id DESC").executeSingle();
            int isSync = deviceInfo.getIsSync();
            int isUpdate = deviceInfo.getIsUpdate();
            if (isSync == 0 || isUpdate == 1) {
                postDeviceInfoData();
            }
        } else {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.DeviceIMEI = DeviceIMEI;
            deviceInfo.DeviceHardwareModel = DEVICE_HARDWARE_MODEL;
            deviceInfo.DeviceType = DEVICE_TYPE;
            deviceInfo.AndroidVersion = ANDROID_VERSION;
            deviceInfo.AndroidVersionName = ANDROID_VERSION_NAME;
            deviceInfo.AndroidSDKVersion = ANDROID_SDK_VERSION;
            deviceInfo.IsSync = 0;
            deviceInfo.IsUpdate = 0;
            deviceInfo.Username = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), "username", "");
            deviceInfo.Password = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), "password", "");
            deviceInfo.FacilityId = lhv.getFacilityId();
            deviceInfo.save();
            postDeviceInfoData();
        }

        // On a fresh start onResume runs right after onCreate and repeats this check, so both
        // configure and show the same dialog instance.
        incompletePatients = PatientMaster.getIncompleteList(Global.ReferToSC, 1, 1);
        if (incompletePatients.size() >= 1) {
            confirmDialog.setTitleText("Complete the Unfilled Forms");
            confirmDialog.setContentText("Please complete the unfilled forms before closing the app!");
            confirmDialog.setConfirmText("Ok!");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "incomplete");

                }
            }).show();
        }


        Log.d(TAG, "onCreate: TrueTimeRx Enabled: " + TrueTime.isInitialized());

        // Registered last, after the views are bound. onProgressChange can reach the bound text
        // view only after ButterKnife.bind.
        numberbar1.setOnProgressBarListener(this);

    }

    TextView tvHeaderName, tvHeaderUsername;
    private DrawerLayout drawerLayout;
    String lhvFileName;

    /**
     * Opens the web dashboard in WebViewActivity only after an internet check. The "postRequest"
     * argument is passed along with the URL.
     */
    @OnClick(R.id.cv_dashboard)
    public void onCvDashboardClicked() {
        merlinsBeard.hasInternetAccess(new MerlinsBeard.InternetAccessCallback() {
            @Override
            public void onResult(final boolean hasInternet) {
                if (hasInternet) {
                    Utility.goToNextActivity(SelectionActivity.this, WebViewActivity.class,
                            "http://dashboard.example/account/login", "postRequest");
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Network Connected but have no internet access!",
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }

    @OnClick(R.id.cv_follow_up_of_admitted_children)
    public void onCvFollowUpOfAdmittedChildrenClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "admitted");
    }

    @OnClick(R.id.cv_new_screening)
    public void onCvNewScreeningClicked() {
        Utility.goToNextActivity(SelectionActivity.this, ScreeningFormActivity.class, "");
    }

    @OnClick(R.id.cv_sync_unsync_report)
    public void onCvSyncUnsyncReportClicked() {
        Utility.goToNextActivity(SelectionActivity.this, SyncUnsyncedReportActivity.class);
    }

    @OnClick(R.id.cv_unfilled_forms)
    public void onCvUnfilledFormsClicked() {
        Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "incomplete");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * onPreExecute shows the progress dialog on the main thread, doInBackground runs three
     * database passes on a worker thread, and onPostExecute dismisses the dialog and starts sync.
     * The passes run in a fixed order: tentative defaulters at 3 days, final defaulters at 10
     * days, then final cures. Example: a last visit on 1 January flags tentative from 4 January
     * and final from 11 January.
     */
    class RunQueriesAsyncTask extends AsyncTask<Void, Void, Void> {
        public RunQueriesAsyncTask(String flag) {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            callProjectSyncAdapter();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            makeTentativeAndFinalDefaulterList(3, tentativeDefaulterType);
            makeTentativeAndFinalDefaulterList(10, finalDefaulterType);
            updateIsFinalCure();
            return null;
        }
    }


    /**
     * A null result means success: the dialog is dismissed, ExportDatabaseActivity opens and
     * "Export success" is shown. Any other result is shown as the toast text, and the confirm
     * dialog stays open.
     */
    @Override
    public void onFinishExport(String result) {
        if (result == null) {
            confirmDialog.dismiss();
            Utility.goToNextActivity(SelectionActivity.this, ExportDatabaseActivity.class, "");
            Log.d(TAG, "onFinishExport: export_success");
            result = "Export success";
        }
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null result is shown as "Import success"; any other value is shown as the message.
     */
    @Override
    public void onFinishImport(String result) {
        if (result == null) result = "Import success";
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Exit uses its own new dialog, not the shared confirmDialog. Confirming sets the LHV session
     * to "out" by id before closing the app, so the stored session state records the logout. Other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.exit) {
            SweetAlertDialog sDialog = new SweetAlertDialog(SelectionActivity.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("Do you want to logout!")
                    .setConfirmText("Yes,logout!")
                    .setCancelText("No!")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            Log.d(TAG, "onClick: Session: " + lhv.getSession());

                            LHV.updateLHVSession(lhv.getLHVId(), "out");

                            Log.d(TAG, "onClick: Session: after " + lhv.getSession());
                            sDialog.dismiss();

                            Utility.closeApplication(SelectionActivity.this);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
            sDialog.show();

            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog is dismissed before super.onDestroy so its window does not stay attached
     * to a destroyed activity, for example when the activity is closed while RunQueriesAsyncTask
     * is running.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
        isAppRunning = false;

    }

    /**
     * Registers the three Merlin callbacks on every resume. The unfilled-forms check is repeated
     * each time, so returning from any screen with forms still incomplete brings the blocking
     * dialog back.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Start listening
        registerConnectable(this);
        registerDisconnectable(this);
        registerBindable(this);
        incompletePatients = PatientMaster.getIncompleteList(Global.ReferToSC, 1, 1);
        if (incompletePatients.size() >= 1) {
            confirmDialog.setTitleText("Complete the Unfilled Forms");
            confirmDialog.setContentText("Please complete unfilled forms before closing the app!");
            confirmDialog.setConfirmText("Ok!");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    Utility.goToNextActivity(SelectionActivity.this, RecyclerViewActivity2.class, "incomplete");

                }
            }).show();
        }

    }

    /**
     * When the bar reaches its maximum it shows "Resyncing Completed!" and hides the bar and
     * message after progressHideDelay. new Handler() binds to the calling thread's Looper, so the
     * hide runs on the same thread that reported the progress.
     */
    @Override
    public void onProgressChange(int current, int max) {
        Log.d(TAG, "onProgressChange: ");
        Log.d(TAG, "onProgressChange: current: " + current);
        Log.d(TAG, "onProgressChange: max: " + max);

        if (current == max) {
            Log.d(TAG, "onProgressChange: in max ");
            tvResyncMessage.setVisibility(View.VISIBLE);
            tvResyncMessage.setText("Resyncing Completed!");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: we are in thread!");
                    numberbar1.setVisibility(View.GONE);
                    tvResyncMessage.setVisibility(View.GONE);
                }
            }, progressHideDelay);
        }

    }

    /**
     * Delay in milliseconds before the completed resync bar is hidden: 3000 ms is 3 seconds.
     */
    int progressHideDelay = 3000;
}
