/*
 * Seeds patient rows with times taken relative to now, opens a report screen and reads its
 * TextView values as strings. monthPicked drives the dashboard's month picker and returns the
 * intent it launched, which then builds ReportsActivity. The yearly test passes day, month,
 * two-digit year and report_type extras directly. The sync report test runs AsyncTask work inline,
 * then checks per-table counts of synced and unsynced rows.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.click;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.idle;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.loggedInLhv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.util.function.Consumer;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;

/** The monthly SC report and the sync report count the stored rows. */
@RunWith(AppTestRunner.class)
public class ReportsTest {

    /**
     * Timestamp and CreatedOn ("dd-MM-yyyy") both come from the same screening time; the saved row
     * is returned so callers can change it and save it again.
     */
    private static PatientMaster child(String key, String status, String referTo, DateTime screened) {
        PatientMaster child = new PatientMaster();
        child.UniqueKey = key;
        child.Name = key;
        child.Status = status;
        child.ReferTo = referTo;
        child.Timestamp = screened.getMillis();
        child.CreatedOn = screened.toString("dd-MM-yyyy");
        child.save();
        return child;
    }

    private static void admitted(String key, DateTime screened) {
        PatientMaster child = child(key, Global.SAM, Global.ReferToSC, screened);
        child.IsAdmissionCompleted = 1;
        // The admission date equals the screening time, so a child counts as admitted in the
        // month, or year, in which it was screened.
        child.IsAdmissionCompletedDate = screened.getMillis();
        child.save();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the dashboard, opens the month picker there and takes the month it shows. */
    private static Intent monthPicked(Consumer<SelectionActivity> openPicker) {
        SelectionActivity dashboard = Robolectric.buildActivity(SelectionActivity.class,
                new Intent().putExtra("url_string", "")).setup().get();
        idle();
        openPicker.accept(dashboard);
        // Accepts whatever month the picker shows with its positive button; the idle that follows
        // lets the started activity's intent be queued.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void monthlyReportPickedOnTheDashboardCountsTheMonthAndCarriesEarlierAdmissions() {
        loggedInLhv("lhv1", 7);
        // 10:00 on the first of this month; 20 days earlier always falls in the previous month,
        // since every month has at least 28 days.
        DateTime thisMonth = new DateTime().withDayOfMonth(1).withTimeAtStartOfDay().plusHours(10);
        DateTime lastMonth = thisMonth.minusDays(20);
        admitted("SC-B", lastMonth);
        admitted("SC-D", lastMonth);
        PatientMaster died = PatientMaster.getPatientRecord("SC-D");
        died.IsDied = 1;
        // SC-D was admitted last month but dies this month, so it counts as a death now and is
        // still under treatment at the start of the month.
        died.IsDiedDate = thisMonth.getMillis();
        died.save();
        admitted("SC-A", thisMonth);
        child("SC-C", Global.MAM, Global.ReferToOTP, thisMonth);

        // The dashboard's button, and the drawer's item on a fresh dashboard, both pick a month.
        Intent picked = monthPicked(dashboard -> click(dashboard, R.id.btn_monthly_report));
        assertEquals(ReportsActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals("monthly_report", picked.getStringExtra("report_type"));
        // A second, fresh dashboard is built here, so this checks the drawer item on its own.
        picked = monthPicked(dashboard -> ((NavigationView) dashboard.findViewById(R.id.navigation_view))
                .getMenu().performIdentifierAction(R.id.reports, 0));
        assertEquals("monthly_report", picked.getStringExtra("report_type"));

        ReportsActivity report = Robolectric.buildActivity(ReportsActivity.class, picked).setup().get();
        assertEquals("Report for the month of " + thisMonth.toString("MMMM, YYYY"),
                text(report, R.id.tv_report_for_the_month_of));
        // Worked counts: screenings 2 (SC-A, SC-C), new admissions 1 (SC-A), deaths 1 (SC-D); at
        // the start of the month 2 (SC-B, SC-D), at the end 2 (SC-B, SC-A).
        assertEquals("2", text(report, R.id.tv_total_screening_value));
        assertEquals("1", text(report, R.id.tv_sam_transferred_to_sc_value));
        assertEquals("1", text(report, R.id.tv_mam_transferred_to_otp_value));
        assertEquals("1", text(report, R.id.tv_admission_new_admissions_value));
        assertEquals("1", text(report, R.id.tv_exit_death_sc_value));
        assertEquals("2", text(report, R.id.tv_under_treatment_start_month_value));
        assertEquals("2", text(report, R.id.tv_under_treatment_end_month_value));
    }

    @Test
    public void yearlyReportCountsTheWholeCalendarYear() {
        loggedInLhv("lhv1", 7);
        // 1 January of last year, at the start of the day; SC-E falls 14 hours before the next
        // year begins, so 31 December at 10:00, still last year.
        DateTime lastYear = new DateTime().minusYears(1).withDayOfYear(1).withTimeAtStartOfDay();
        admitted("SC-B", lastYear.minusMonths(6));
        admitted("SC-A", lastYear.plusMonths(6));
        child("SC-E", Global.MAM, Global.ReferToOTP, lastYear.plusYears(1).minusHours(14));
        child("SC-F", Global.SAM, Global.ReferToOTP, new DateTime());

        // Only the year extra, given as two digits, and the yearly report_type shape this report;
        // its title shows the full year.
        ReportsActivity report = Robolectric.buildActivity(ReportsActivity.class, new Intent()
                .putExtra("day", "15").putExtra("month", "06").putExtra("year", lastYear.toString("yy"))
                .putExtra("report_type", "yearly_report")).setup().get();
        assertEquals("Report for the year of " + lastYear.getYear(), text(report, R.id.tv_report_for_the_month_of));
        // Worked counts for last year: screenings 2 (SC-A, SC-E), SAM to OTP 0 because SC-F is
        // this year, at the start 1 (SC-B, admitted the year before), at the end 2 (SC-B, SC-A).
        assertEquals("2", text(report, R.id.tv_total_screening_value));
        assertEquals("1", text(report, R.id.tv_mam_transferred_to_otp_value));
        assertEquals("0", text(report, R.id.tv_sam_transferred_to_otp_value));
        assertEquals("1", text(report, R.id.tv_admission_new_admissions_value));
        assertEquals("1", text(report, R.id.tv_under_treatment_start_month_value));
        assertEquals("2", text(report, R.id.tv_under_treatment_end_month_value));
    }

    @Test
    public void syncReportCountsSyncedAndUnsyncedRowsPerTable() {
        loggedInLhv("lhv1", 7);
        // Each pair is {IsSync, IsUpdate} for masters SC-0 and SC-1.
        int[][] masters = {{1, 0}, {0, 1}};
        for (int i = 0; i < masters.length; i++) {
            PatientMaster child = child("SC-" + i, Global.SAM, Global.ReferToSC, new DateTime());
            child.IsSync = masters[i][0];
            child.IsUpdate = masters[i][1];
            child.save();
        }
        int[] visits = {1, 0, 0};
        for (int i = 0; i < visits.length; i++) {
            PatientDetail visit = new PatientDetail();
            visit.UniqueKey = "SC-0";
            visit.UniqueKeyRecord = "SC-0-" + i;
            visit.IsSync = visits[i];
            visit.save();
        }
        AdmissionFormModel form = new AdmissionFormModel();
        form.UniqueKeyRecord = "SC-0-1";
        form.IsSync = 1;
        form.save();
        PatientDischarge discharge = new PatientDischarge();
        discharge.UniqueKey = "SC-1";
        discharge.IsUpdate = 1;
        discharge.save();

        // Runs AsyncTask work on the calling thread at once, so the counts are on screen once
        // setup and idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SyncUnsyncedReportActivity report = Robolectric.buildActivity(SyncUnsyncedReportActivity.class,
                new Intent()).setup().get();
        idle();
        // Total 7 = 2 masters + 3 visits + 1 admission form + 1 discharge; synced 3 = SC-0's
        // master, visit 0 and the form; the other 4 are unsynced.
        assertEquals("7", text(report, R.id.tv_total_number_of_records_in_all_tables_value));
        assertEquals("3", text(report, R.id.tv_sync_records_value));
        assertEquals("4", text(report, R.id.tv_unsync_records_value));
        assertEquals("1", text(report, R.id.tv_insert_sync_records_in_patient_master_value));
        assertEquals("2", text(report, R.id.tv_insert_unsync_records_in_patient_detail_value));
        assertEquals("1", text(report, R.id.tv_update_sync_records_in_patient_master_value));
        assertEquals("1", text(report, R.id.tv_update_unsync_records_in_patient_master_value));
        assertEquals("1", text(report, R.id.tv_update_unsync_records_in_patient_discharge_value));
    }
}
