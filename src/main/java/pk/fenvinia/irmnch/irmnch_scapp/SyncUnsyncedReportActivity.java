/*
 * Counts the stored records in four local tables (patient master, patient detail, admission form,
 * patient discharge) and shows each table's totals and sync-flag splits, plus sums across all
 * four. On open, and from the refresh menu item, MyTask runs runAllQueries on a worker thread to
 * fill the Integer count fields. It then copies those fields into the bound text views on the UI
 * thread and dismisses the shared progress dialog. When no PatientMaster row exists,
 * resetCountViews zeroes the views and an error dialog is shown instead. The options menu also
 * exports each table as a JSON text file through writeToFile, starts an immediate upload job when
 * online, and shares a JPEG of the whole scrolling report.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.activeandroid.query.Select;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Modifier;
import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.job.DemoSyncJob;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ConnectivityUtil;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ScreenshotType;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ScreenshotUtils;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

/**
 * The count fields are the only link between runAllQueries and the views. runAllQueries writes
 * them and MyTask.onPostExecute reads them, with no locking. This works because AsyncTask makes
 * doInBackground's writes visible to onPostExecute.
 */
public class SyncUnsyncedReportActivity extends AppCompatActivity {
    /**
     * Shared log tag, built from the class's simple name, used by the inner task and the refresh
     * listener as well.
     */
    private static String TAG = SyncUnsyncedReportActivity.class.getSimpleName();
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    //Patient Master counts
    Integer patientMasterTotalCount;
    /**
     * The "insert" synced and unsynced fields come from the one-argument count query, called with
     * 1 and 0. The "update" fields come from the two-argument form, called with (1, 0) and (0, 1).
     * The same pattern repeats for the other three tables.
     */
    Integer insertSyncedPatientMasterCount;
    Integer insertUnsyncedPatientMasterCount;
    Integer updateSyncedPatientMasterCount;
    Integer updateUnsyncedPatientMasterCount;
    //Patient Detail counts
    Integer patientDetailTotalCount;
    Integer insertSyncedPatientDetailCount;
    Integer insertUnsyncedPatientDetailCount;
    Integer updateSyncedPatientDetailCount;
    Integer updateUnsyncedPatientDetailCount;
    //AdmissionFormModel counts
    Integer admissionFormTotalCount;
    Integer insertSyncedAdmissionFormCount;
    Integer insertUnsyncedAdmissionFormCount;
    Integer updateSyncedAdmissionFormCount;
    Integer updateUnsyncedAdmissionFormCount;
    //PatientDischarge counts
    Integer patientDischargeTotalCount;
    Integer insertSyncedPatientDischargeCount;
    Integer insertUnsyncedPatientDischargeCount;
    Integer updateSyncedPatientDischargeCount;
    Integer updateUnsyncedPatientDischargeCount;
    /**
     * Each all-table figure is a plain sum of the four per-table figures. For example, table
     * totals of 10, 25, 8 and 3 give 46. The synced and unsynced sums use only the one-argument
     * counts, so the update figures never enter these totals.
     */
    Integer totalRecordsInAllTables;
    Integer syncedRecordsInAllTables;
    Integer unsyncedRecordsInAllTables;
    //TextViews
    @BindView(R.id.tv_app_info)
    TextView tvAppInfo;
    /**
     * tvSummaryHeaderReport is the only header view whose text is set in this class, in onCreate.
     */
    @BindView(R.id.tv_summary_header_report)
    TextView tvSummaryHeaderReport;
    @BindView(R.id.tv_insert_sync_summary_header_report)
    TextView tvInsertSyncSummaryHeaderReport;
    @BindView(R.id.tv_update_sync_summary_header_report)
    TextView tvUpdateSyncSummaryHeaderReport;

    @BindView(R.id.tv_patient_master_table)
    TextView tvPatientMasterTable;
    @BindView(R.id.tv_patient_detail_table)
    TextView tvPatientDetailTable;
    @BindView(R.id.tv_admission_form_table)
    TextView tvAdmissionFormTable;
    @BindView(R.id.tv_patient_discharge_table)
    TextView tvPatientDischargeTable;
    @BindView(R.id.tv_update_patient_master_table)
    TextView tvUpdatePatientMasterTable;
    @BindView(R.id.tv_update_patient_detail_table)
    TextView tvUpdatePatientDetailTable;
    @BindView(R.id.tv_update_admission_form_table)
    TextView tvUpdateAdmissionFormTable;
    @BindView(R.id.tv_update_patient_discharge_table)
    TextView tvUpdatePatientDischargeTable;

    /**
     * These header and value pairs feed the all-table summary. Only the value views are written,
     * by onPostExecute and resetCountViews; the header views keep their layout text.
     */
    @BindView(R.id.tv_total_number_of_records_in_all_tables_header)
    TextView tvTotalNumberOfRecordsInAllTablesHeader;
    @BindView(R.id.tv_total_number_of_records_in_all_tables_value)
    TextView tvTotalNumberOfRecordsInAllTablesValue;
    @BindView(R.id.tv_sync_records_header)
    TextView tvSyncRecordsHeader;
    @BindView(R.id.tv_sync_records_value)
    TextView tvSyncRecordsValue;
    @BindView(R.id.tv_unsync_records_header)
    TextView tvUnsyncRecordsHeader;
    @BindView(R.id.tv_unsync_records_value)
    TextView tvUnsyncRecordsValue;


    /**
     * Insert section for each table: the total row count, then the synced and unsynced figures
     * from the one-argument count query.
     */
    @BindView(R.id.tv_insert_total_number_of_records_in_patient_master_header)
    TextView tvInsertTotalNumberOfRecordsInPatientMasterHeader;
    @BindView(R.id.tv_insert_total_number_of_records_in_patient_master_value)
    TextView tvInsertTotalNumberOfRecordsInPatientMasterValue;
    @BindView(R.id.tv_insert_sync_records_in_patient_master_header)
    TextView tvInsertSyncRecordsInPatientMasterHeader;
    @BindView(R.id.tv_insert_sync_records_in_patient_master_value)
    TextView tvInsertSyncRecordsInPatientMasterValue;
    @BindView(R.id.tv_insert_unsync_records_in_patient_master_header)
    TextView tvInsertUnsyncRecordsInPatientMasterHeader;
    @BindView(R.id.tv_insert_unsync_records_in_patient_master_value)
    TextView tvInsertUnsyncRecordsInPatientMasterValue;

    @BindView(R.id.tv_insert_total_number_of_records_in_patient_detail_header)
    TextView tvInsertTotalNumberOfRecordsInPatientDetailHeader;
    @BindView(R.id.tv_insert_total_number_of_records_in_patient_detail_value)
    TextView tvInsertTotalNumberOfRecordsInPatientDetailValue;
    @BindView(R.id.tv_insert_sync_records_in_patient_detail_header)
    TextView tvInsertSyncRecordsInPatientDetailHeader;
    @BindView(R.id.tv_insert_sync_records_in_patient_detail_value)
    TextView tvInsertSyncRecordsInPatientDetailValue;
    @BindView(R.id.tv_insert_unsync_records_in_patient_detail_header)
    TextView tvInsertUnsyncRecordsInPatientDetailHeader;
    @BindView(R.id.tv_insert_unsync_records_in_patient_detail_value)
    TextView tvInsertUnsyncRecordsInPatientDetailValue;

    @BindView(R.id.tv_insert_total_number_of_records_in_admission_form_header)
    TextView tvInsertTotalNumberOfRecordsInAdmissionFormHeader;
    @BindView(R.id.tv_insert_total_number_of_records_in_admission_form_value)
    TextView tvInsertTotalNumberOfRecordsInAdmissionFormValue;
    @BindView(R.id.tv_insert_sync_records_in_admission_form_header)
    TextView tvInsertSyncRecordsInAdmissionFormHeader;
    @BindView(R.id.tv_insert_sync_records_in_admission_form_value)
    TextView tvInsertSyncRecordsInAdmissionFormValue;
    @BindView(R.id.tv_insert_unsync_records_in_admission_form_header)
    TextView tvInsertUnsyncRecordsInAdmissionFormHeader;
    @BindView(R.id.tv_insert_unsync_records_in_admission_form_value)
    TextView tvInsertUnsyncRecordsInAdmissionFormValue;

    @BindView(R.id.tv_insert_total_number_of_records_in_patient_discharge_header)
    TextView tvInsertTotalNumberOfRecordsInPatientDischargeHeader;
    @BindView(R.id.tv_insert_total_number_of_records_in_patient_discharge_value)
    TextView tvInsertTotalNumberOfRecordsInPatientDischargeValue;
    @BindView(R.id.tv_insert_sync_records_in_patient_discharge_header)
    TextView tvInsertSyncRecordsInPatientDischargeHeader;
    @BindView(R.id.tv_insert_sync_records_in_patient_discharge_value)
    TextView tvInsertSyncRecordsInPatientDischargeValue;
    @BindView(R.id.tv_insert_unsync_records_in_patient_discharge_header)
    TextView tvInsertUnsyncRecordsInPatientDischargeHeader;
    @BindView(R.id.tv_insert_unsync_records_in_patient_discharge_value)
    TextView tvInsertUnsyncRecordsInPatientDischargeValue;


    /**
     * Update section for each table. Its total row reuses the same per-table total as the insert
     * section; only the synced and unsynced values come from the two-argument count query.
     */
    @BindView(R.id.tv_update_total_number_of_records_in_patient_master_header)
    TextView tvUpdateTotalNumberOfRecordsInPatientMasterHeader;
    @BindView(R.id.tv_update_total_number_of_records_in_patient_master_value)
    TextView tvUpdateTotalNumberOfRecordsInPatientMasterValue;
    @BindView(R.id.tv_update_sync_records_in_patient_master_header)
    TextView tvUpdateSyncRecordsInPatientMasterHeader;
    @BindView(R.id.tv_update_sync_records_in_patient_master_value)
    TextView tvUpdateSyncRecordsInPatientMasterValue;
    @BindView(R.id.tv_update_unsync_records_in_patient_master_header)
    TextView tvUpdateUnsyncRecordsInPatientMasterHeader;
    @BindView(R.id.tv_update_unsync_records_in_patient_master_value)
    TextView tvUpdateUnsyncRecordsInPatientMasterValue;

    @BindView(R.id.tv_update_total_number_of_records_in_patient_detail_header)
    TextView tvUpdateTotalNumberOfRecordsInPatientDetailHeader;
    @BindView(R.id.tv_update_total_number_of_records_in_patient_detail_value)
    TextView tvUpdateTotalNumberOfRecordsInPatientDetailValue;
    @BindView(R.id.tv_update_sync_records_in_patient_detail_header)
    TextView tvUpdateSyncRecordsInPatientDetailHeader;
    @BindView(R.id.tv_update_sync_records_in_patient_detail_value)
    TextView tvUpdateSyncRecordsInPatientDetailValue;
    @BindView(R.id.tv_update_unsync_records_in_patient_detail_header)
    TextView tvUpdateUnsyncRecordsInPatientDetailHeader;
    @BindView(R.id.tv_update_unsync_records_in_patient_detail_value)
    TextView tvUpdateUnsyncRecordsInPatientDetailValue;

    @BindView(R.id.tv_update_total_number_of_records_in_admission_form_header)
    TextView tvUpdateTotalNumberOfRecordsInAdmissionFormHeader;
    @BindView(R.id.tv_update_total_number_of_records_in_admission_form_value)
    TextView tvUpdateTotalNumberOfRecordsInAdmissionFormValue;
    @BindView(R.id.tv_update_sync_records_in_admission_form_header)
    TextView tvUpdateSyncRecordsInAdmissionFormHeader;
    @BindView(R.id.tv_update_sync_records_in_admission_form_value)
    TextView tvUpdateSyncRecordsInAdmissionFormValue;
    @BindView(R.id.tv_update_unsync_records_in_admission_form_header)
    TextView tvUpdateUnsyncRecordsInAdmissionFormHeader;
    @BindView(R.id.tv_update_unsync_records_in_admission_form_value)
    TextView tvUpdateUnsyncRecordsInAdmissionFormValue;

    @BindView(R.id.tv_update_total_number_of_records_in_patient_discharge_header)
    TextView tvUpdateTotalNumberOfRecordsInPatientDischargeHeader;
    @BindView(R.id.tv_update_total_number_of_records_in_patient_discharge_value)
    TextView tvUpdateTotalNumberOfRecordsInPatientDischargeValue;
    @BindView(R.id.tv_update_sync_records_in_patient_discharge_header)
    TextView tvUpdateSyncRecordsInPatientDischargeHeader;
    @BindView(R.id.tv_update_sync_records_in_patient_discharge_value)
    TextView tvUpdateSyncRecordsInPatientDischargeValue;
    @BindView(R.id.tv_update_unsync_records_in_patient_discharge_header)
    TextView tvUpdateUnsyncRecordsInPatientDischargeHeader;
    @BindView(R.id.tv_update_unsync_records_in_patient_discharge_value)
    TextView tvUpdateUnsyncRecordsInPatientDischargeValue;
    /**
     * The first LHV row, loaded once in onCreate. Its username and facility id appear in the
     * toolbar title, the info line, the share text and the screenshot file name.
     */
    LHV lhvUser;

    /**
     * One progress dialog built in onCreate and reused. It is shown by MyTask.onPreExecute (and
     * directly by the refresh item) and dismissed at the end of onPostExecute.
     */
    SweetAlertDialog progressDialog;

    /**
     * Filled with the package's versionName in onCreate. It keeps this initial value if the
     * package lookup throws.
     */
    String appVersion = "";
    /**
     * Rebuilt each time a JSON export is confirmed, so the two fields only ever hold the settings
     * of the latest export.
     */
    Gson gson;
    GsonBuilder gsonBuilder;

    @BindView(R.id.ll_sync_and_unsyc_report)
    LinearLayout llSyncAndUnsycReport;

    @BindView(R.id.ll_insert_sync_report_by_patient_master_table)
    LinearLayout llInsertSyncReportByPatientMasterTable;
    @BindView(R.id.ll_insert_sync_report_by_patient_detail_table)
    LinearLayout llInsertSyncReportByPatientDetailTable;

    @BindView(R.id.ll_insert_sync_report_by_admission_form_table)
    LinearLayout llInsertSyncReportByAdmissionFormTable;
    @BindView(R.id.ll_insert_sync_report_by_patient_discharge_table)
    LinearLayout llInsertSyncReportByPatientDischargeTable;

    @BindView(R.id.ll_update_sync_report_by_patient_master_table)
    LinearLayout llUpdateSyncReportByPatientMasterTable;
    @BindView(R.id.ll_update_sync_report_by_patient_detail_table)
    LinearLayout llUpdateSyncReportByPatientDetailTable;

    @BindView(R.id.ll_update_sync_report_by_admission_form_table)
    LinearLayout llUpdateSyncReportByAdmissionFormTable;
    @BindView(R.id.ll_update_sync_report_by_patient_discharge_table)
    LinearLayout llUpdateSyncReportByPatientDischargeTable;

    //Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Second toolbar line, set in onCreate to show the app version.
     */
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;

    /**
     * Chooses between recounting and zeroing based only on whether any PatientMaster row exists.
     * With zero PatientMaster rows but, say, 5 PatientDetail rows, the views are still zeroed and
     * the "no record" dialog appears.
     */
    private SwipeRefreshLayout.OnRefreshListener myRefreshListener
            = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Log.i(TAG, "onRefresh called from SwipeRefreshLayout");
            // Loads every PatientMaster row just to test the list size against one.
            List<PatientMaster> patientMasterAllRecords = new Select().from(PatientMaster.class).execute();
            if (patientMasterAllRecords.size() >= 1) {
                Log.d(TAG, "onRefresh: before rullAllQuries");
                // Called directly here rather than through MyTask, so the queries run on the
                // thread that delivers the refresh callback and only the count fields are updated.
                runAllQueries();
            }else{
                // The views are zeroed first so that figures left from an earlier count do not
                // stay on screen behind the error dialog.
                resetCountViews();
                new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("You don't have any record!")
                        .show();
            }


        }
    };

    /**
     * Fills every count field from static count methods on the four model classes and never
     * touches a view, which is why MyTask can call it off the UI thread. Each sum is computed only
     * after its four parts are assigned. The sums unbox Integer values, so each count method must
     * return a non-null number.
     */
    private void runAllQueries() {
        patientMasterTotalCount = PatientMaster.getCountOfAllRecords();
        patientDetailTotalCount = PatientDetail.getCountOfAllRecords();
        admissionFormTotalCount = AdmissionFormModel.getCountOfAllRecords();
        patientDischargeTotalCount = PatientDischarge.getCountOfAllRecords();
        // Example: 10 master, 25 detail, 8 admission and 3 discharge rows make
        // totalRecordsInAllTables 46.
        totalRecordsInAllTables = patientMasterTotalCount + patientDetailTotalCount
                + admissionFormTotalCount + patientDischargeTotalCount;
        insertSyncedPatientMasterCount = PatientMaster.getCountSyncedOrUnsyncedData(1);
        insertSyncedPatientDetailCount = PatientDetail.getCountSyncedOrUnsyncedData(1);
        insertSyncedAdmissionFormCount = AdmissionFormModel.getCountSyncedOrUnsyncedData(1);
        insertSyncedPatientDischargeCount = PatientDischarge.getCountSyncedOrUnsyncedData(1);
        // Example: synced counts of 8, 20, 5 and 2 give syncedRecordsInAllTables 35.
        syncedRecordsInAllTables = insertSyncedPatientMasterCount + insertSyncedPatientDetailCount
                + insertSyncedAdmissionFormCount + insertSyncedPatientDischargeCount;
        insertUnsyncedPatientMasterCount = PatientMaster.getCountSyncedOrUnsyncedData(0);
        insertUnsyncedPatientDetailCount = PatientDetail.getCountSyncedOrUnsyncedData(0);
        insertUnsyncedAdmissionFormCount = AdmissionFormModel.getCountSyncedOrUnsyncedData(0);
        insertUnsyncedPatientDischargeCount = PatientDischarge.getCountSyncedOrUnsyncedData(0);
        Log.d(TAG, "runAllQueries: intUnsyncedRecordsInPM: " + insertUnsyncedPatientMasterCount);
        Log.d(TAG, "runAllQueries: intUnsyncedRecordsInPD: " + insertUnsyncedPatientDetailCount);
        Log.d(TAG, "runAllQueries: intUnsyncedRecordsInAM: " + insertUnsyncedAdmissionFormCount);
        Log.d(TAG, "runAllQueries: intUnsyncedRecordsInPDischarge: " + insertUnsyncedPatientDischargeCount);
        // Example: unsynced counts of 2, 5, 3 and 1 give unsyncedRecordsInAllTables 11, which the
        // log line below prints.
        unsyncedRecordsInAllTables = insertUnsyncedPatientMasterCount + insertUnsyncedPatientDetailCount
                + insertUnsyncedAdmissionFormCount + insertUnsyncedPatientDischargeCount;
        Log.d(TAG, "runAllQueries: intTotalNoOfUnsyncedRecordsInAllTables: " + unsyncedRecordsInAllTables);
        // The one-argument counts are read a second time here and overwrite the per-table fields.
        // The three sums above keep the values from the first reading, while the per-table views
        // show these later ones.
        insertSyncedPatientMasterCount = PatientMaster.getCountSyncedOrUnsyncedData(1);
        insertSyncedPatientDetailCount = PatientDetail.getCountSyncedOrUnsyncedData(1);
        insertSyncedAdmissionFormCount = AdmissionFormModel.getCountSyncedOrUnsyncedData(1);
        insertSyncedPatientDischargeCount = PatientDischarge.getCountSyncedOrUnsyncedData(1);
        insertUnsyncedPatientMasterCount = PatientMaster.getCountSyncedOrUnsyncedData(0);
        insertUnsyncedPatientDetailCount = PatientDetail.getCountSyncedOrUnsyncedData(0);
        insertUnsyncedAdmissionFormCount = AdmissionFormModel.getCountSyncedOrUnsyncedData(0);
        insertUnsyncedPatientDischargeCount = PatientDischarge.getCountSyncedOrUnsyncedData(0);
        // The two-argument counts feed only the update section. The meaning of each argument pair
        // is defined by the model classes' query, not here.
        updateSyncedPatientMasterCount = PatientMaster.getCountSyncedOrUnsyncedData(1, 0);
        updateSyncedPatientDetailCount = PatientDetail.getCountSyncedOrUnsyncedData(1, 0);
        updateSyncedAdmissionFormCount = AdmissionFormModel.getCountSyncedOrUnsyncedData(1, 0);
        updateSyncedPatientDischargeCount = PatientDischarge.getCountSyncedOrUnsyncedData(1, 0);
        updateUnsyncedPatientMasterCount = PatientMaster.getCountSyncedOrUnsyncedData(0, 1);
        updateUnsyncedPatientDetailCount = PatientDetail.getCountSyncedOrUnsyncedData(0, 1);
        updateUnsyncedAdmissionFormCount = AdmissionFormModel.getCountSyncedOrUnsyncedData(0, 1);
        updateUnsyncedPatientDischargeCount = PatientDischarge.getCountSyncedOrUnsyncedData(0, 1);
    }

    private void shareScreenshot(File file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri screenshotUri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "sync_unsync_report_" + lhvUser.getUsername() + "_" + lhvUser.getFacilityId());
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
    }

    /**
     * Renders the scroll view's first child at its full measured height and width, so report rows
     * below the visible area are captured too. Any exception while storing the image or starting
     * the share ends in a toast rather than a crash.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap bitmap = ScreenshotUtils.getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
        try {
            File mainDirectoryname = ScreenshotUtils.getMainDirectoryName(SyncUnsyncedReportActivity.this);
            // Example: username "abc" and facility id 12 give the file name
            // "screenshot_abc_12.jpg", stored in the directory ScreenshotUtils chooses for this
            // activity.
            File path = ScreenshotUtils.store(bitmap, "screenshot_" + lhvUser.getUsername() + "_" + lhvUser.getFacilityId() + ".jpg", mainDirectoryname);
            shareScreenshot(path);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Screenshot could not be shared!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the given text to sc_db_json_files/<fileName>.txt. An IOException is only logged, so
     * callers never learn that a write failed. Because the stream opens without append, an
     * existing file of the same name is truncated and replaced.
     */
    public static void writeToFile(String data,String fileName) {
        // JSON dumps go to a folder at the root of external storage
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + "sc_db_json_files";
        File folder = new File(dirPath);
        // mkdirs creates any missing parent folders as well. It returns false when the folder
        // already exists, which is not treated as an error.
        folder.mkdirs();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Example: fileName "pm_json_file" gives sc_db_json_files/pm_json_file.txt.
        File file = new File(folder, fileName + ".txt");
        try {
            // createNewFile returns false if the file already exists; the stream below opens it
            // either way.
            file.createNewFile();
            //write the text into the file
            FileOutputStream fos = new FileOutputStream(file);
            // The writer uses the platform default charset. Closing it flushes the buffered text
            // and closes the underlying stream.
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.append(data);
            osw.close();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps must run in this order: layout, then binding, then the LHV lookup, and only
        // then any view text that uses lhvUser.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_unsynced_report);
        // Binding must follow setContentView so the views exist. Any bound field touched before
        // this line is null.
        ButterKnife.bind(this);
        // Takes the first LHV row. The next statement reads its username at once, so the screen
        // expects an LHV record to be stored.
        lhvUser = new Select().from(LHV.class).executeSingle();
        Utility.setUpToolbar(SyncUnsyncedReportActivity.this
                , toolbar
                , "SC Sync & Unsync Report" + " ( " + lhvUser.getUsername() + " )"
                , R.mipmap.ic_launcher);
        // Looks up this app's own package info for the versionName. A NameNotFoundException is
        // only printed.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvToolbar.setText("App Version: " + appVersion);

        tvSummaryHeaderReport.setText("Sync & Unsync Summary ");
        tvAppInfo.setText("FacilityName: " + lhvUser.getUsername() + " || FacilityId: " + lhvUser.getFacilityId() + " || AppVersion: " + appVersion);

        // Made non-cancelable so the user cannot dismiss it while MyTask is counting. Only
        // onPostExecute closes it.
        progressDialog = new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Working");
        progressDialog.setCancelable(false);

        // The same PatientMaster emptiness test as the refresh listener decides between counting
        // and zeroing.
        List<PatientMaster> patientMasterAllRecords = new Select().from(PatientMaster.class).execute();

        if (patientMasterAllRecords.size() >= 1) {
            // A fresh task is created here because an AsyncTask instance can be executed only
            // once.
            new MyTask("flag").execute();
        }else{
            resetCountViews();
            new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("You don't have any record!")
                    .show();
        }
    }

    /**
     * Sets all 27 value views (3 all-table and 24 per-table) to Global.zeroValue. Header views and
     * the Integer count fields are left unchanged.
     */
    void resetCountViews(){
        tvTotalNumberOfRecordsInAllTablesValue.setText(Global.zeroValue);
        tvSyncRecordsValue.setText(Global.zeroValue);
        tvUnsyncRecordsValue.setText(Global.zeroValue);
        tvInsertTotalNumberOfRecordsInPatientMasterValue.setText(Global.zeroValue);
        tvInsertSyncRecordsInPatientMasterValue.setText(Global.zeroValue);
        tvInsertUnsyncRecordsInPatientMasterValue.setText(Global.zeroValue);
        tvInsertTotalNumberOfRecordsInPatientDetailValue.setText(Global.zeroValue);
        tvInsertSyncRecordsInPatientDetailValue.setText(Global.zeroValue);
        tvInsertUnsyncRecordsInPatientDetailValue.setText(Global.zeroValue);
        tvInsertTotalNumberOfRecordsInAdmissionFormValue.setText(Global.zeroValue);
        tvInsertSyncRecordsInAdmissionFormValue.setText(Global.zeroValue);
        tvInsertUnsyncRecordsInAdmissionFormValue.setText(Global.zeroValue);
        tvInsertTotalNumberOfRecordsInPatientDischargeValue.setText(Global.zeroValue);
        tvInsertSyncRecordsInPatientDischargeValue.setText(Global.zeroValue);
        tvInsertUnsyncRecordsInPatientDischargeValue.setText(Global.zeroValue);
        tvUpdateTotalNumberOfRecordsInPatientMasterValue.setText(Global.zeroValue);
        tvUpdateSyncRecordsInPatientMasterValue.setText(Global.zeroValue);
        tvUpdateUnsyncRecordsInPatientMasterValue.setText(Global.zeroValue);
        tvUpdateTotalNumberOfRecordsInPatientDetailValue.setText(Global.zeroValue);
        tvUpdateSyncRecordsInPatientDetailValue.setText(Global.zeroValue);
        tvUpdateUnsyncRecordsInPatientDetailValue.setText(Global.zeroValue);
        tvUpdateTotalNumberOfRecordsInAdmissionFormValue.setText(Global.zeroValue);
        tvUpdateSyncRecordsInAdmissionFormValue.setText(Global.zeroValue);
        tvUpdateUnsyncRecordsInAdmissionFormValue.setText(Global.zeroValue);
        tvUpdateTotalNumberOfRecordsInPatientDischargeValue.setText(Global.zeroValue);
        tvUpdateSyncRecordsInPatientDischargeValue.setText(Global.zeroValue);
        tvUpdateUnsyncRecordsInPatientDischargeValue.setText(Global.zeroValue);
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sync_data, menu);
        return true;
    }

    /**
     * Each handled id returns true so the event stops here. Any other id, such as toolbar
     * navigation, falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Exports PatientMaster rows to pm_json_file.txt, but only after the user confirms in
            // the warning dialog.
            case R.id.create_pm_json_file:
                new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Do you want to create the PM JSON file?")
                        .setConfirmText("Create!")
                        .setCancelText("No!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                try {
                                    gsonBuilder = new GsonBuilder();
                                    // Excludes final, transient and static fields. This replaces
                                    // Gson's default exclusion list, which covers only transient
                                    // and static.
                                    gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                                    // Only fields annotated with @Expose are serialized; every
                                    // other model field is left out of the file.
                                    gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                                    // Null fields are written as JSON null, so every exposed key
                                    // appears in each object even when empty.
                                    gsonBuilder.serializeNulls();
                                    gson = gsonBuilder.create();
                                    // Row selection is defined by getSyncedUnSyncedData for the
                                    // argument 0. The log line below reports how many rows were
                                    // returned.
                                    List<PatientMaster> allPMSyncedUnSyncedData = PatientMaster.getSyncedUnSyncedData(0);
                                    Log.d(TAG, "insertPatientMasterTableData: PM Size: " + allPMSyncedUnSyncedData.size());
                                    // writeToFile handles its own I/O errors, so this catch only
                                    // sees failures from the query or the serialization.
                                    writeToFile(gson.toJson(allPMSyncedUnSyncedData),"pm_json_file");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The dialog closes whether or not the export worked; no success
                                // or failure message is shown.
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                return true;
            // Same export flow as the PM case, using PatientDetail rows and pd_json_file.txt.
            case R.id.create_pd_json_file:
                new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Do you want to create the PD JSON file?")
                        .setConfirmText("Create!")
                        .setCancelText("No!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                try {
                                    gsonBuilder = new GsonBuilder();
                                    gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                                    gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                                    gsonBuilder.serializeNulls();
                                    gson = gsonBuilder.create();
                                    List<PatientDetail> allPDSyncedUnSyncedData = PatientDetail.getSyncedUnSyncedData(0);
                                    Log.d(TAG, "insertPatientMasterTableData: PD Size: " + allPDSyncedUnSyncedData.size());
                                    writeToFile(gson.toJson(allPDSyncedUnSyncedData),"pd_json_file");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                return true;

            // Same export flow, using AdmissionFormModel rows and am_json_file.txt.
            case R.id.create_am_json_file:
                new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Do you want to create the AM JSON file?")
                        .setConfirmText("Create!")
                        .setCancelText("No!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                try {
                                    gsonBuilder = new GsonBuilder();
                                    gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                                    gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                                    gsonBuilder.serializeNulls();
                                    gson = gsonBuilder.create();
                                    List<AdmissionFormModel> allAMSyncedUnSyncedData = AdmissionFormModel.getSyncedUnSyncedData(0);
                                    Log.d(TAG, "insertPatientMasterTableData: AM Size: " + allAMSyncedUnSyncedData.size());
                                    writeToFile(gson.toJson(allAMSyncedUnSyncedData),"am_json_file");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                return true;
            // Same export flow, using PatientDischarge rows and p_discharge_json_file.txt.
            case R.id.create_p_discharge_json_file:
                new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Do you want to create the pDischarge JSON file?")
                        .setConfirmText("Create!")
                        .setCancelText("No!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                try {
                                    gsonBuilder = new GsonBuilder();
                                    gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                                    gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                                    gsonBuilder.serializeNulls();
                                    gson = gsonBuilder.create();
                                    List<PatientDischarge> allPDischargeSyncedUnSyncedData = PatientDischarge.getSyncedUnSyncedData(0);
                                    Log.d(TAG, "insertPatientMasterTableData: AM Size: " + allPDischargeSyncedUnSyncedData.size());
                                    writeToFile(gson.toJson(allPDischargeSyncedUnSyncedData),"p_discharge_json_file");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                return true;

            case R.id.sync:
                // The upload is attempted only when ConnectivityUtil reports a connection;
                // otherwise an error dialog asks the user to check the internet.
                if (ConnectivityUtil.isConnected(SyncUnsyncedReportActivity.this)) {
                    // Hands the upload to DemoSyncJob with the tag "sync". The report is not
                    // recounted here, so new counts appear only after a refresh.
                    DemoSyncJob.runJobImmediately("sync");
                    Snackbar.make(scrollView, "Uploading your data please wait!", Snackbar.LENGTH_LONG).show();
                } else {
                    new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Please check your internet connection!")
                            .show();
                }
                return true;
            case R.id.refresh_report:
                // This title change stays on the shared dialog after the refresh, because no code
                // resets it.
                progressDialog.setTitleText("Refreshing the report");
                progressDialog.show();
                // Calling show before execute is harmless, since onPreExecute shows the same
                // dialog again. A new task is needed for each refresh.
                new MyTask("flag").execute();
                return true;
            // Captures and shares the full report, but only after the user confirms.
            case R.id.mobile_screenshot:
                new SweetAlertDialog(SyncUnsyncedReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Do you want to share the screenshot?")
                        .setConfirmText("Share!")
                        .setCancelText("No!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                try {
                                    // takeScreenshot catches its own exceptions and shows a toast,
                                    // so this catch is a second layer around it.
                                    takeScreenshot(ScreenshotType.FULL);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Non-static inner class, so it reads the activity's count fields and views directly. Each
     * instance runs one count-and-display cycle.
     */
    class MyTask extends AsyncTask<Void, Void, Void> {

        public MyTask(String s) {
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // Runs on a worker thread; runAllQueries only assigns fields, so no view is touched
            // off the UI thread.
            runAllQueries();
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Runs on the UI thread after the counts finish. Integer.toString unboxes each field,
            // so every field read here must have been assigned by runAllQueries.
            tvTotalNumberOfRecordsInAllTablesValue.setText(Integer.toString(totalRecordsInAllTables));
            tvSyncRecordsValue.setText(Integer.toString(syncedRecordsInAllTables));
            Log.d(TAG, "onPostExecute: intTotalNoOfUnsyncedRecordsInAllTables: " + unsyncedRecordsInAllTables);
            tvUnsyncRecordsValue.setText(Integer.toString(unsyncedRecordsInAllTables));

            tvInsertTotalNumberOfRecordsInPatientMasterValue.setText(Integer.toString(patientMasterTotalCount));
            tvInsertSyncRecordsInPatientMasterValue.setText(Integer.toString(insertSyncedPatientMasterCount));
            tvInsertUnsyncRecordsInPatientMasterValue.setText(Integer.toString(insertUnsyncedPatientMasterCount));

            tvInsertTotalNumberOfRecordsInPatientDetailValue.setText(Integer.toString(patientDetailTotalCount));
            tvInsertSyncRecordsInPatientDetailValue.setText(Integer.toString(insertSyncedPatientDetailCount));
            tvInsertUnsyncRecordsInPatientDetailValue.setText(Integer.toString(insertUnsyncedPatientDetailCount));

            tvInsertTotalNumberOfRecordsInAdmissionFormValue.setText(Integer.toString(admissionFormTotalCount));
            tvInsertSyncRecordsInAdmissionFormValue.setText(Integer.toString(insertSyncedAdmissionFormCount));
            tvInsertUnsyncRecordsInAdmissionFormValue.setText(Integer.toString(insertUnsyncedAdmissionFormCount));

            tvInsertTotalNumberOfRecordsInPatientDischargeValue.setText(Integer.toString(patientDischargeTotalCount));
            tvInsertSyncRecordsInPatientDischargeValue.setText(Integer.toString(insertSyncedPatientDischargeCount));
            tvInsertUnsyncRecordsInPatientDischargeValue.setText(Integer.toString(insertUnsyncedPatientDischargeCount));

            // The update total rows reuse the per-table totals from the insert section, so both
            // sections show the same total for a table.
            tvUpdateTotalNumberOfRecordsInPatientMasterValue.setText(Integer.toString(patientMasterTotalCount));
            tvUpdateSyncRecordsInPatientMasterValue.setText(Integer.toString(updateSyncedPatientMasterCount));
            tvUpdateUnsyncRecordsInPatientMasterValue.setText(Integer.toString(updateUnsyncedPatientMasterCount));

            tvUpdateTotalNumberOfRecordsInPatientDetailValue.setText(Integer.toString(patientDetailTotalCount));
            tvUpdateSyncRecordsInPatientDetailValue.setText(Integer.toString(updateSyncedPatientDetailCount));
            tvUpdateUnsyncRecordsInPatientDetailValue.setText(Integer.toString(updateUnsyncedPatientDetailCount));

            tvUpdateTotalNumberOfRecordsInAdmissionFormValue.setText(Integer.toString(admissionFormTotalCount));
            tvUpdateSyncRecordsInAdmissionFormValue.setText(Integer.toString(updateSyncedAdmissionFormCount));
            tvUpdateUnsyncRecordsInAdmissionFormValue.setText(Integer.toString(updateUnsyncedAdmissionFormCount));

            tvUpdateTotalNumberOfRecordsInPatientDischargeValue.setText(Integer.toString(patientDischargeTotalCount));
            tvUpdateSyncRecordsInPatientDischargeValue.setText(Integer.toString(updateSyncedPatientDischargeCount));
            tvUpdateUnsyncRecordsInPatientDischargeValue.setText(Integer.toString(updateUnsyncedPatientDischargeCount));

            // The dialog is dismissed only after every value view is set, so a failure above
            // leaves it open.
            progressDialog.dismiss();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Runs on the UI thread before doInBackground, so the progress dialog is visible while
         * counting.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
    }

}
