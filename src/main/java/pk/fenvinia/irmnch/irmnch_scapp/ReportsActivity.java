/*
 * Builds a monthly or yearly report screen of screening, admission and exit counts for stored
 * patient records, and lets the user share an image of it. onCreate reads the day, month, year and
 * report type from the launching intent and turns them into a period window in milliseconds. It
 * then replays every earlier period, starting from the createdOn date of one stored PatientMaster
 * row, through generateOverAllReportOfPreviousMonth, which only advances the shared
 * underTreatmentAtStart running total. Finally generateOverAllReportOfCurrentMonth fills the views
 * for the selected period and uses that total as its opening balance. The menu action captures the
 * whole scroll content to a file and hands it to a share chooser.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.activeandroid.query.Select;

import java.io.File;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ScreenshotType;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ScreenshotUtils;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class ReportsActivity extends AppCompatActivity {

    private static String TAG = "ReportsActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Raw date parts and report kind copied from the intent extras in onCreate; each falls back to
     * "defaultKey" when its key is absent.
     */
    String day, month, year, reportType;

    @BindView(R.id.tv_sam_admission_header_report)
    TextView tvSamAdmissionHeaderReport;
    @BindView(R.id.tv_sam_admission_exit_header_report)
    TextView tvSamAdmissionExitHeaderReport;

    @BindView(R.id.tv_screening_header_report)
    TextView tvScreeningHeaderReport;
    @BindView(R.id.tv_total_screening_header)
    TextView tvTotalScreeningHeader;
    @BindView(R.id.tv_total_screening_value)
    TextView tvTotalScreeningValue;

    @BindView(R.id.tv_sam_transferred_to_otp_header)
    TextView tvSamTransferredToOtpHeader;
    @BindView(R.id.tv_sam_transferred_to_otp_value)
    TextView tvSamTransferredToOtpValue;
    @BindView(R.id.tv_mam_transferred_to_otp_header)
    TextView tvMamTransferredToOtpHeader;
    @BindView(R.id.tv_mam_transferred_to_otp_value)
    TextView tvMamTransferredToOtpValue;

    @BindView(R.id.tv_sam_transferred_to_sc_header)
    TextView tvSamTransferredToScHeader;
    @BindView(R.id.tv_sam_transferred_to_sc_value)
    TextView tvSamTransferredToScValue;
    @BindView(R.id.tv_mam_transferred_to_sc_header)
    TextView tvMamTransferredToScHeader;
    @BindView(R.id.tv_mam_transferred_to_sc_value)
    TextView tvMamTransferredToScValue;

    @BindView(R.id.tv_screening_normal_header)
    TextView tvScreeningNormalHeader;
    @BindView(R.id.tv_screening_normal_value)
    TextView tvScreeningNormalValue;

    @BindView(R.id.tv_screening_refer_to_pediatrician_header)
    TextView tvScreeningReferToPediatricianHeader;
    @BindView(R.id.tv_screening_refer_to_pediatrician_value)
    TextView tvScreeningReferToPediatricianValue;

    @BindView(R.id.tv_admission_new_admissions_header)
    TextView tvAdmissionNewAdmissionsHeader;
    @BindView(R.id.tv_admission_new_admissions_value)
    TextView tvAdmissionNewAdmissionsValue;

    @BindView(R.id.tv_return_after_defaulter_header)
    TextView tvReturnAfterDefaulterHeader;
    @BindView(R.id.tv_return_after_defaulter_value)
    TextView tvReturnAfterDefaulterValue;

    @BindView(R.id.tv_exit_as_normal_header)
    TextView tvExitAsNormalHeader;
    @BindView(R.id.tv_exit_as_normal_value)
    TextView tvExitAsNormalValue;
    @BindView(R.id.tv_exit_transferred_to_otp_header)
    TextView tvExitTransferredToOtpHeader;
    @BindView(R.id.tv_exit_transferred_to_otp_value)
    TextView tvExitTransferredToOtpValue;
    @BindView(R.id.tv_exit_death_sc_header)
    TextView tvExitDeathScHeader;
    @BindView(R.id.tv_exit_death_sc_value)
    TextView tvExitDeathScValue;
    @BindView(R.id.tv_exit_non_cured_header)
    TextView tvExitNonCuredHeader;
    @BindView(R.id.tv_exit_non_cured_value)
    TextView tvExitNonCuredValue;
    @BindView(R.id.tv_sam_relapsed_header)
    TextView tvSamRelapsedHeader;
    @BindView(R.id.tv_sam_relapsed_value)
    TextView tvSamRelapsedValue;
    @BindView(R.id.tv_exit_defaulter_value)
    TextView tvExitDefaulterValue;
    /**
     * Display names for the selected period, formatted from its start date and shown in the report
     * heading.
     */
    String monthName, yearName;
    @BindView(R.id.tv_sam_exit_defaulter_header)
    TextView tvSamExitDefaulterHeader;

    @BindView(R.id.tv_under_treatment_start_month_header)
    TextView tvUnderTreatmentStartMonthHeader;
    @BindView(R.id.tv_under_treatment_start_month_value)
    TextView tvUnderTreatmentStartMonthValue;
    @BindView(R.id.tv_under_treatment_end_month_header)
    TextView tvUnderTreatmentEndMonthHeader;
    @BindView(R.id.tv_under_treatment_end_month_value)
    TextView tvUnderTreatmentEndMonthValue;
    @BindView(R.id.tv_app_info)
    TextView tvAppInfo;
    /**
     * Read from shared preferences in onCreate and shown only in the toolbar title.
     */
    String username;
    /**
     * First LHV row, loaded in onCreate; its username and facility id go into the info line, the
     * share text and the screenshot file name, so it must be loaded before any of those run.
     */
    LHV lhv;
    /**
     * Running balance of children under treatment. It starts at 0, each previous-period call adds
     * that period's inflows and subtracts its outflows, and the current-period call reads it as
     * the opening figure.
     */
    Integer underTreatmentAtStart = 0;
    /**
     * Kept as text because it is written straight into the total-screenings view; each report call
     * overwrites it.
     */
    String totalScreenings;
    @BindView(R.id.tv_report_for_the_month_of)
    TextView tvReportForTheMonthOf;
    @BindView(R.id.tv_sam_exist_header_report)
    TextView tvSamExistHeaderReport;

    @BindView(R.id.ll_sam_admission_report)
    LinearLayout llSamAdmissionReport;
    @BindView(R.id.ll_screening_values_report)
    LinearLayout llScreeningValuesReport;
    @BindView(R.id.ll_sam_exit_report)
    LinearLayout llSamExitReport;

    /**
     * Stays empty if the package lookup in onCreate fails, so the labels then show an empty
     * version.
     */
    String appVersion = "";
    /**
     * Window bounds for the previous period that is being replayed; they are overwritten on each
     * loop pass in onCreate and are only meaningful during that pass.
     */
    DateTime previousMonthStart, previousMonthEnd, previousYearStart, previousYearEnd;

    /**
     * Only called from dispatchTouchEvent, which first checks that a view has focus, because the
     * window token comes from the focused view.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Sets the toolbar as the action bar with a padded title and the launcher icon as its logo.
     */
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("  Reports");
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    /**
     * Sends the image file through the system share chooser, with text made of the report type,
     * LHV username and facility id joined by underscores.
     */
    private void shareScreenshot(File file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri uri = Uri.fromFile(file);
        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_SEND);
        intentShareFile.setType("image/*");
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "");
        intentShareFile.putExtra(Intent.EXTRA_TEXT, reportType + "_" + lhv.getUsername() + "_" + lhv.getFacilityId());
        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intentShareFile, getString(R.string.share_title)));
    }

    /**
     * Renders the scroll view's first child at its full measured size, so content scrolled off
     * screen is included, then stores and shares the image.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap bitmap;
        String fileName;
        // The whole scroll content is captured regardless of the requested type
        bitmap = ScreenshotUtils.getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());

        try {
            File folder = ScreenshotUtils.getMainDirectoryName(this);

            // The name depends only on the LHV username and facility id, so monthly and yearly
            // captures for the same facility get the same name.
            fileName = "screenshot_" + lhv.getUsername() + "_" + lhv.getFacilityId() + ".jpg";
            File imageFile = ScreenshotUtils.store(bitmap, fileName, folder);
            shareScreenshot(imageFile);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Screenshot could not be shared!", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fills every report view for the window [startMillis, endMillis]. It must run after all
     * previous-period calls, since it reads underTreatmentAtStart as the opening balance.
     */
    public void generateOverAllReportOfCurrentMonth(long startMillis, long endMillis){
        totalScreenings = Integer.toString(PatientMaster.getNoOfPMRecord(startMillis, endMillis));
        tvTotalScreeningValue.setText(totalScreenings);

        Integer samReferredToOTP = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.SAM, Global.ReferToOTP);
        tvSamTransferredToOtpValue.setText(Integer.toString(samReferredToOTP));

        Integer mamReferredToOTP = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MAM, Global.ReferToOTP);
        tvMamTransferredToOtpValue.setText(Integer.toString(mamReferredToOTP));

        Integer samReferredToSC = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        tvSamTransferredToScValue.setText(Integer.toString(samReferredToSC));

        Integer mamReferredToSC = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        tvMamTransferredToScValue.setText(Integer.toString(mamReferredToSC));

        Integer normal = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.NORMAL, Global.ReferToHome);
        tvScreeningNormalValue.setText(Integer.toString(normal));

        Integer microcephaly = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MC, Global.ReferToPediatrician);
        tvScreeningReferToPediatricianValue.setText(Integer.toString(microcephaly));

        // New admissions add the SAM and MAM counts, both filtered with the ReferToSC value.
        Integer samAdmitted = PatientMaster.getNoOfAdmittedSAMOrMAMAndReferTo(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        Integer mamAdmitted = PatientMaster.getNoOfAdmittedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        Integer totalNoOfNewAdmissions = samAdmitted + mamAdmitted;
        tvAdmissionNewAdmissionsValue.setText(Integer.toString(totalNoOfNewAdmissions));

        Integer returnAfterDefaulter = PatientMaster.getNoOfSAMToMAMReturnAfterDefaulter(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        tvReturnAfterDefaulterValue.setText(Integer.toString(returnAfterDefaulter));

        // Defaulters, like the non-cured total below, add the SAM and MAM counts and count as
        // outflows in the closing balance.
        Integer samDefaulter = PatientMaster.getNoOfTentativeDefaulter(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        Integer mamDefaulter = PatientMaster.getNoOfTentativeDefaulter(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        Integer totalDefaulters = samDefaulter + mamDefaulter;
        tvExitDefaulterValue.setText(Integer.toString(totalDefaulters));

        Integer normalChildren = PatientMaster.getNoOfNormalChildren(startMillis, endMillis);
        tvExitAsNormalValue.setText(Integer.toString(normalChildren));

        Integer transferredToOTP = PatientMaster.getNoOfTransferredToOTPChildren(startMillis, endMillis);
        tvExitTransferredToOtpValue.setText(Integer.toString(transferredToOTP));

        Integer deadChildren = PatientMaster.getNoOfDiedChildren(startMillis, endMillis);
        tvExitDeathScValue.setText(Integer.toString(deadChildren));

        Integer samToSAMNonCured = PatientMaster.getNoOfSAMToSAMNonCured(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        Integer mamToSAMNonCured = PatientMaster.getNoOfSAMToSAMNonCured(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        Integer totalNonCured = samToSAMNonCured + mamToSAMNonCured;
        tvExitNonCuredValue.setText(Integer.toString(totalNonCured));

        // Closing balance = opening + new admissions + returns after defaulting − (defaulters +
        // normal exits + OTP transfers + deaths + non-cured). Example: opening 6, 4 admitted, 1
        // returned, 2 defaulted, 1 normal, 0 transferred, 0 died, 1 non-cured gives 6 + 5 − 4 = 7.
        // The result is not clamped, so it goes negative if outflows exceed the opening balance
        // plus inflows.
        Integer underTreatmentAtEnd = (underTreatmentAtStart + totalNoOfNewAdmissions + returnAfterDefaulter) - (totalDefaulters + normalChildren + transferredToOTP + deadChildren + totalNonCured);
        tvUnderTreatmentEndMonthValue.setText(Integer.toString(underTreatmentAtEnd));

        tvUnderTreatmentStartMonthValue.setText(Integer.toString(underTreatmentAtStart));
    }

    /**
     * Replays one earlier window to move the running balance forward. It also writes the screening
     * views, but those values are overwritten later because the current-period call always runs
     * last.
     */
    public void generateOverAllReportOfPreviousMonth(long startMillis, long endMillis){
        totalScreenings = Integer.toString(PatientMaster.getNoOfPMRecord(startMillis, endMillis));
        tvTotalScreeningValue.setText(totalScreenings);

        Integer samReferredToOTP = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.SAM, Global.ReferToOTP);
        tvSamTransferredToOtpValue.setText(Integer.toString(samReferredToOTP));

        Integer mamReferredToOTP = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MAM, Global.ReferToOTP);
        tvMamTransferredToOtpValue.setText(Integer.toString(mamReferredToOTP));

        Integer samReferredToSC = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        tvSamTransferredToScValue.setText(Integer.toString(samReferredToSC));

        Integer mamReferredToSC = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        tvMamTransferredToScValue.setText(Integer.toString(mamReferredToSC));

        Integer normal = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.NORMAL, Global.ReferToHome);
        tvScreeningNormalValue.setText(Integer.toString(normal));

        Integer microcephaly = PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MC, Global.ReferToPediatrician);
        tvScreeningReferToPediatricianValue.setText(Integer.toString(microcephaly));

        Integer samAdmitted = PatientMaster.getNoOfAdmittedSAMOrMAMAndReferTo(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        Integer mamAdmitted = PatientMaster.getNoOfAdmittedSAMOrMAMAndReferTo(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        // The inflow and outflow counts below mirror the current-period method exactly, so both
        // methods must be changed together or the opening and closing balances will stop lining
        // up.
        Integer totalNoOfNewAdmissions = samAdmitted + mamAdmitted;

        Integer returnAfterDefaulter = PatientMaster.getNoOfSAMToMAMReturnAfterDefaulter(startMillis, endMillis, Global.SAM, Global.ReferToSC);

        Integer samDefaulter = PatientMaster.getNoOfTentativeDefaulter(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        Integer mamDefaulter = PatientMaster.getNoOfTentativeDefaulter(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        Integer totalDefaulters = samDefaulter + mamDefaulter;

        Integer normalChildren = PatientMaster.getNoOfNormalChildren(startMillis, endMillis);

        Integer transferredToOTP = PatientMaster.getNoOfTransferredToOTPChildren(startMillis, endMillis);

        Integer deadChildren = PatientMaster.getNoOfDiedChildren(startMillis, endMillis);

        Integer samToSAMNonCured = PatientMaster.getNoOfSAMToSAMNonCured(startMillis, endMillis, Global.SAM, Global.ReferToSC);
        Integer mamToSAMNonCured = PatientMaster.getNoOfSAMToSAMNonCured(startMillis, endMillis, Global.MAM, Global.ReferToSC);
        Integer totalNonCured = samToSAMNonCured + mamToSAMNonCured;

        // Carries the balance forward. Example: starting from 0, a window with 5 admissions, 1
        // return and 2 exits leaves 4; a following window with 3 admissions and 1 exit leaves 6,
        // which becomes the opening figure of the selected period.
        underTreatmentAtStart = (totalNoOfNewAdmissions + returnAfterDefaulter + underTreatmentAtStart) - (totalDefaulters + normalChildren + transferredToOTP + deadChildren + totalNonCured);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        ButterKnife.bind(this);

        // Reads the first LHV row; later code calls its getters directly, so at least one LHV row
        // has to exist.
        lhv = new Select().from(LHV.class).executeSingle();

        username = SharedPreferenceHelper.getSharedPreferenceString(ReportsActivity.this, "username", "default");

        Utility.setUpToolbar(ReportsActivity.this, toolbar, "SC Report ( " + username + " )", R.mipmap.ic_launcher);

        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        tvToolbar.setText("App Version: " + appVersion);

        tvAppInfo.setText("FacilityName: " + lhv.getUsername() + " || " + "FacilityId: " + lhv.getFacilityId() + " || " + "AppVersion: " + appVersion);

        // The launching intent must carry extras; with "day", "month" and "year" missing, the
        // "defaultKey" fallback fails the numeric checks below.
        day = getIntent().getExtras().getString("day", "defaultKey");
        month = getIntent().getExtras().getString("month", "defaultKey");
        year = getIntent().getExtras().getString("year", "defaultKey");

        reportType = getIntent().getExtras().getString("report_type", "defaultKey");

        // Joined as day-month-year to match the "dd-MM-yy" pattern used for parsing below.
        String date = day + "-" + month + "-" + year;

        // Fails early if any date part is not numeric
        Integer.parseInt(day);
        Integer.parseInt(month);
        Integer.parseInt(year);

        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd-MM-yy");
        // The full patient list is loaded only to check whether any rows exist at all.
        List<PatientMaster> allPatientsList = new Select().from(PatientMaster.class).execute();
        int allPatientsListSize = allPatientsList.size();

        if(reportType.equals("monthly_report")){
            // The parsed date is moved to the 1st of its month at 00:00. Example: day 15, month 03
            // gives a start of 1 March 00:00:00.000; the end is 1 April minus one millisecond,
            // which is 31 March 23:59:59.999.
            DateTime periodDateTime = dtf.parseDateTime(date).withDayOfMonth(1).withTimeAtStartOfDay();
            long startTS = periodDateTime.getMillis();
            DateTime periodEndMonthDateTime = periodDateTime.plusMonths(1);
            long endTS = periodEndMonthDateTime.getMillis() - 1;
            monthName = periodDateTime.toString("MMMM");
            yearName = periodDateTime.toString("YYYY");
            tvReportForTheMonthOf.setText("Report for the month of " + monthName + ", " + yearName);

            if (allPatientsListSize >= 1){
                // Replay begins from the createdOn of the single row this query returns, and the
                // opening balance is built only from periods from that date onward.
                PatientMaster patientMaster = new Select().from(PatientMaster.class).executeSingle();
                String createdOn = patientMaster.getCreatedOn();
                DateTime createdOnDate = DateUtility.getDateTimeObj(createdOn);

                DateTime resultsPeriodDateTime = createdOnDate;

                // Each pass covers the calendar month holding resultsPeriodDateTime, then steps
                // one month. Example: createdOn 20 January and a March report replay January and
                // February; 20 March is not before 1 March, so the loop stops. If createdOn falls
                // in or after the selected month, no pass runs and the opening balance stays 0.
                while (resultsPeriodDateTime.isBefore(periodDateTime)){
                    previousMonthStart = resultsPeriodDateTime.withDayOfMonth(1).withTimeAtStartOfDay();
                    previousMonthEnd = previousMonthStart.plusMonths(1);
                    previousMonthEnd = previousMonthEnd.minusMillis(1);
                    generateOverAllReportOfPreviousMonth(previousMonthStart.getMillis(), previousMonthEnd.getMillis());
                    resultsPeriodDateTime = resultsPeriodDateTime.plusMonths(1);
                }
                // Runs after the loop so the selected month starts from the accumulated balance.
                generateOverAllReportOfCurrentMonth(startTS, endTS);
            } else{
                // With no patient rows nothing is computed; the dialog is shown and the value
                // views keep their layout contents.
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("You don't have any record!")
                        .show();
            }
        } else if (reportType.equals("yearly_report")){
            // Start is 1 January 00:00 of the parsed year.
            DateTime periodDateTime = dtf.parseDateTime(date).withDayOfYear(1).withTimeAtStartOfDay();
            long startTS = periodDateTime.getMillis();
            // End of the window is 31 December 23:59:59.999 of the same year.
            DateTime periodEndYearDateTime = periodDateTime.plusYears(1).minusMillis(1);
            long endTS = periodEndYearDateTime.getMillis();
            // Only the year is used in this branch's heading; monthName is still set from the
            // January start date.
            monthName = periodDateTime.toString("MMMM");
            yearName = periodDateTime.toString("YYYY");
            tvReportForTheMonthOf.setText("Report for the year of " + yearName);
            // The start and end rows of the layout are relabelled for a yearly period; the monthly
            // branch leaves the layout labels as they are.
            tvUnderTreatmentStartMonthHeader.setText("Under treatment at start of year");
            tvUnderTreatmentEndMonthHeader.setText("Under treatment at end of year");

            if (allPatientsListSize >= 1){
                PatientMaster patientMaster = new Select().from(PatientMaster.class).executeSingle();
                String createdOn = patientMaster.getCreatedOn();
                DateTime createdOnDate = DateUtility.getDateTimeObj(createdOn);

                DateTime resultsPeriodDateTime = createdOnDate;

                // Steps one year at a time from the stored createdOn, so iterations stop once the
                // stepped date is no longer before the selected year's start.
                while (resultsPeriodDateTime.isBefore(periodDateTime)){
                    previousYearStart = resultsPeriodDateTime.withDayOfYear(1).withTimeAtStartOfDay();
                    previousYearEnd = previousYearStart.plusYears(1).minusMillis(1);
                    // The per-month replay method is reused with whole-year bounds, since it only
                    // needs a start and an end in milliseconds.
                    generateOverAllReportOfPreviousMonth(previousYearStart.getMillis(), previousYearEnd.getMillis());
                    resultsPeriodDateTime = resultsPeriodDateTime.plusYears(1);
                }
                // The selected year is filled last so it opens with the balance carried from all
                // earlier years.
                generateOverAllReportOfCurrentMonth(startTS, endTS);
            } else{
                // Same empty-data handling as the monthly branch.
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("You don't have any record!")
                        .show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the report menu, which holds the screenshot item handled below.
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the screenshot item is handled here; any other item goes to the default handling.
        switch (item.getItemId()){
            case R.id.mobile_screenshot:
                // Asks for confirmation first; the capture runs only when the confirm button is
                // pressed.
                new SweetAlertDialog(ReportsActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Do you want to share the screenshot?")
                        .setConfirmText("Share!")
                        .setCancelText("No!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Errors from the capture are printed and swallowed, so the dialog
                                // is always dismissed afterwards.
                                try {
                                    takeScreenshot(ScreenshotType.FULL);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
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


                // Returning true marks the item as handled even before the user answers the
                // dialog.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
