/*
 * Drives the child intake screens under Robolectric as a user would, then checks what they stored.
 * Each test starts logged in, with location permission granted and GPS enabled. Helpers fill the
 * screening form field by field, pick list options from their dialogs, and press submit while
 * optionally feeding a GPS fix and advancing the main looper one second. Results are read back
 * from PatientMaster, PatientDetail, AdmissionFormModel and HistoryTable by patient key, and from
 * the "current_patient" preference that links screening to admission and history.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.click;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.idle;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.loggedInLhv;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.takePhoto;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.type;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.HistoryTable;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;

/** The forms that take in a child: screening, admission and history, filled as a user does. */
@RunWith(AppTestRunner.class)
public class IntakeFormsTest {
    /**
     * The shadowed application: its shadow grants permissions, and its preferences hold the
     * current patient between screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activities use this same LocationManager, so fixes set or simulated on its shadow reach
     * their listeners, and listener counts can be read back.
     */
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /** A boy of 18 months. */
    private final LocalDate dob = new LocalDate().minusMonths(18);

    @Before
    public void loggedInWithLocationOn() {
        // Logs in LHV id 7, which appears in each patient key (SC-301-7-...) and in
        // HistoryTable.LHVId.
        loggedInLhv("lhv1", 7);
        // Granted before any activity starts, so the forms find the permissions already held when
        // they ask for location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        // With GPS enabled the forms register listeners on this provider, which submit and the
        // listener-count test rely on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Clicks a list field and picks the option in its dialog. */
    private static void pick(Activity screen, int field, String option) {
        click(screen, field);
        // The click must open an AlertDialog list; the cast fails the test if it opens something
        // else.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter options = dialog.getListView().getAdapter();
        for (int i = 0; i < options.getCount(); i++) {
            // Items are matched with equals against the option text, so labels must match exactly,
            // e.g. "F-75(ml)".
            if (option.equals(options.getItem(i))) {
                shadowOf(dialog).clickOnItem(i);
                // Idles so the field's choice handler runs before the next field is touched.
                idle();
                return;
            }
        }
        // Reached only when no item matched, so a misspelled option fails here rather than leaving
        // the field unset.
        fail(option + " is not offered");
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(74.3);
        // Stamped with the current time so the fix reads as a fresh reading; its latitude 31.5 is
        // what the first test finds in PatientMaster.Latitude.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Presses submit, lets the GPS deliver a fix if asked, waits out the one-second delay; the dialog shown. */
    private SweetAlertDialog submit(Activity screen, int button, boolean gpsUpdate) {
        screen.findViewById(button).performClick();
        if (gpsUpdate) {
            // Delivered after the click, because the press itself registers the listener.
            shadowOf(locations).simulateLocation(fix());
        }
        // Advances the main looper by one second so the form's posted work runs, including any
        // delayed dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null when the latest dialog is not a SweetAlertDialog, e.g. when the press only shows a
        // toast; a SweetAlertDialog left from an earlier press would still be returned.
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static String title(SweetAlertDialog dialog) {
        // Reads the title view from the SweetAlert layout; the tests use it to tell which referral
        // was offered.
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    private static void confirm(SweetAlertDialog dialog) {
        // The tests read stored rows only after this, because the form acts on confirm; the idle
        // lets that work run.
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
    }

    /** Screens an 18-month boy of 76 cm and 9 kg with the given oedema and MUAC. */
    private ScreeningFormActivity screen(String oedema, String muac) {
        // Fixes gender and the 18-month dob so that callers vary only oedema and MUAC.
        return screen("Male", dob, oedema, muac);
    }

    private ScreeningFormActivity screen(String gender, LocalDate dob, String oedema, String muac) {
        // An empty url_string starts a fresh screening, in contrast to "readmit_defaulter", which
        // opens with the child's earlier details filled in.
        Intent intent = new Intent(app, ScreeningFormActivity.class).putExtra("url_string", "");
        // setup() runs create, start and resume, so the views exist before typing.
        ScreeningFormActivity screen = Robolectric.buildActivity(ScreeningFormActivity.class, intent).setup().get();
        type(screen, R.id.et_child, "Ali Raza");
        type(screen, R.id.et_father, "Raza Khan");
        type(screen, R.id.et_mother, "Sana Bibi");
        // Typed as 13 bare digits; the first test expects the field to show them as
        // 35202-1234567-1 while the record keeps the digits.
        type(screen, R.id.et_cnic, "3520212345671");
        // Ten digits without a country code; the record stores them with 92 in front, as
        // 923001234567.
        type(screen, R.id.et_phone, "3001234567");
        type(screen, R.id.et_address, "Street 4, Kasur");
        pick(screen, R.id.et_gender, gender);
        click(screen, R.id.et_date_of_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero while Joda's run from 1 to 12, hence the minus one.
        picker.updateDate(dob.getYear(), dob.getMonthOfYear() - 1, dob.getDayOfMonth());
        // Confirming the picker sets the field and, as the first test shows, fills et_age with 18.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Comes last and is shared with the readmission test, which re-enters only these fields.
        measure(screen, oedema, muac);
        return screen;
    }

    /** The fields that are filled anew at each screening, readmissions included. */
    private static void measure(ScreeningFormActivity screen, String oedema, String muac) {
        pick(screen, R.id.et_address_type, "Rural");
        // 9 kg and 76 cm at 18 months give the scores the first test checks: WFH Normal,
        // height-for-age -2 SD, weight-for-age -1 SD.
        type(screen, R.id.et_weight, "9");
        type(screen, R.id.et_height, "76");
        type(screen, R.id.et_muac, muac);
        pick(screen, R.id.et_oedema, oedema);
        pick(screen, R.id.et_referred_by, "LHW");
        type(screen, R.id.et_lhw, "Nasreen");
        type(screen, R.id.et_lhw_phone, "3217654321");
    }

    @Test
    public void screeningWithOedemaAdmitsTheChildToScAndOpensTheAdmission() {
        // The test expects the SC dialog despite a MUAC of 13, above the 11 used in the OTP case,
        // so the oedema is what sends this child to SC.
        ScreeningFormActivity screen = screen("+2", "13");
        assertEquals("35202-1234567-1", ((EditText) screen.findViewById(R.id.et_cnic)).getText().toString());
        assertEquals("18", ((EditText) screen.findViewById(R.id.et_age)).getText().toString());

        // The fix is delivered here, so this first press goes on to the dialog.
        SweetAlertDialog dialog = submit(screen, R.id.btn_next, true);
        assertEquals("Stabilization Center", title(dialog));
        confirm(dialog);

        // Built from SC, facility 301, LHV 7, today's date as ddMMyyyy, and the day's count; with
        // no earlier child the count is 1.
        String key = "SC-301-7-" + new DateTime().toString("ddMMyyyy") + "-1";
        PatientMaster child = PatientMaster.getPatientRecord(key);
        assertEquals("Ali Raza", child.Name);
        assertEquals("3520212345671", child.Cnic);
        // Both phone numbers gain the 92 prefix on save.
        assertEquals("923001234567", child.Phone);
        assertEquals("923217654321", child.LHWContactNumber);
        assertEquals(dob.toString("dd-MM-yyyy"), child.DOB);
        assertEquals(18, child.AgeInMonths);
        assertEquals("SAM", child.Status);
        assertEquals("SC", child.ReferTo);
        assertEquals("Admitted", child.StatusAdmitDischarge);
        // An SC admission records step 1 with admission complete, while the OTP case records step
        // 3 and 0.
        assertEquals(1, child.NoOfStepsDone);
        assertEquals(1, child.IsAdmissionCompleted);
        // Latitude is stored as text, taken from the fix that submit delivered.
        assertEquals("31.5", child.Latitude);
        List<PatientDetail> visits = PatientDetail.getAllRecords(key);
        assertEquals(1, visits.size());
        // Each visit's key is the patient key plus the visit number.
        assertEquals(key + "-1", visits.get(0).UniqueKeyRecord);
        assertEquals("+2", visits.get(0).Oedema);
        assertEquals(13.0, visits.get(0).Muac, 0);
        assertEquals("Normal", visits.get(0).WFHOrLZScore);
        assertEquals("-2 SD", visits.get(0).LOrHFAZScore);
        assertEquals("-1 SD", visits.get(0).WFAZScore);

        // current_patient carries the key to the admission form, which is opened with url_string
        // "first".
        assertEquals(key, SharedPreferenceHelper.getSharedPreferenceString(app, "current_patient", null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdmissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("url_string"));
    }

    @Test
    public void girlIsScoredOnTheGirlsWeightForAgeChart() {
        // 3 months, 5.5 kg: between the girls' -1 SD (5.2) and +1 SD (6.6) lines, below the boys' -1 SD line (5.7).
        ScreeningFormActivity screen = screen("Female", new LocalDate().minusMonths(3), "+2", "");
        // Typed after screen(), so these values are submitted instead of the 9 kg and 76 cm.
        type(screen, R.id.et_weight, "5.5");
        type(screen, R.id.et_height, "60");
        confirm(submit(screen, R.id.btn_next, true));

        // Reads the key from current_patient instead of building it, so the test does not depend
        // on the day's count.
        String key = SharedPreferenceHelper.getSharedPreferenceString(app, "current_patient", null);
        assertEquals("Normal", PatientDetail.getAllRecords(key).get(0).WFAZScore);
    }

    @Test
    public void eachPressEndsTheLocationUpdatesOfThePressBefore() {
        ScreeningFormActivity screen = screen("None", "11");
        // No fix arrives, so each press leaves the form at the location step with a listener
        // registered.
        submit(screen, R.id.btn_next, false);
        submit(screen, R.id.btn_next, false);
        // Only one listener is left after two presses, so the second press removed the first
        // one's.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        screenedChild();
        AdmissionActivity form = Robolectric.buildActivity(AdmissionActivity.class,
                new Intent(app, AdmissionActivity.class).putExtra("url_string", "first")).setup().get();
        submit(form, R.id.btn_submit, false);
        submit(form, R.id.btn_submit, false);
        // Two, not three: the listener still held by the screening screen, plus one from this
        // form, whose second press replaced its first.
        assertEquals(2, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Submitted with the vitals group closed and empty.
        assertEquals("Please fill the vitals.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readmittedDefaulterKeepsThePhoneAndPointsBackToTheLastNumber() {
        // A first screening leaves the child's key in current_patient, and the test expects that
        // key as LastMRNumber.
        confirm(submit(screen("+2", "13"), R.id.btn_next, true));
        String last = SharedPreferenceHelper.getSharedPreferenceString(app, "current_patient", null);

        Intent intent = new Intent(app, ScreeningFormActivity.class).putExtra("url_string", "readmit_defaulter");
        ScreeningFormActivity screen = Robolectric.buildActivity(ScreeningFormActivity.class, intent).setup().get();
        assertEquals("Ali Raza", ((EditText) screen.findViewById(R.id.et_child)).getText().toString());
        // Only the measured fields are re-entered; name and phone come prefilled, as the et_child
        // check shows.
        measure(screen, "+2", "13");
        confirm(submit(screen, R.id.btn_next, true));

        PatientMaster child = PatientMaster.getPatientRecord(SharedPreferenceHelper.getSharedPreferenceString(app, "current_patient", null));
        assertEquals(last, child.LastMRNumber);
        assertEquals(1, child.IsReturnAfterDefaulter);
        // The phone is stored with its prefix once and does not gain a second 92.
        assertEquals("923001234567", child.Phone);
    }

    @Test
    public void screeningWithALowMuacRefersToOtpOnceTheLastKnownLocationIsTaken() {
        String today = "SC-301-7-" + new DateTime().toString("ddMMyyyy") + "-";
        // A stored child with the day's -1 key makes the new screening take -2, so the count
        // follows the records already saved.
        PatientMaster earlier = new PatientMaster();
        earlier.UniqueKey = today + "1";
        earlier.save();
        ScreeningFormActivity screen = screen("None", "11");
        // Set after screen() and before the press, so the press finds it as the last known
        // location.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        // No update arrives: the first press only takes the last known location.
        assertNull(submit(screen, R.id.btn_next, false));
        assertEquals("Please wait while we are getting your location.", ShadowToast.getTextOfLatestToast());

        // The second press proceeds with the location taken on the first press.
        SweetAlertDialog dialog = submit(screen, R.id.btn_next, false);
        assertEquals("SAM Refer To OTP", title(dialog));
        confirm(dialog);

        // The second child of the day.
        String key = today + "2";
        PatientMaster child = PatientMaster.getPatientRecord(key);
        assertEquals("SAM", child.Status);
        assertEquals("OTP", child.ReferTo);
        assertEquals("Screened", child.StatusAdmitDischarge);
        // An OTP referral stops at step 3 with admission left incomplete, and the screen moves to
        // SelectionActivity instead of the admission form.
        assertEquals(3, child.NoOfStepsDone);
        assertEquals(0, child.IsAdmissionCompleted);
        assertEquals(11.0, PatientDetail.getAllRecords(key).get(0).Muac, 0);
        assertEquals(SelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A child screened into SC (as the screening stores it), the current patient. */
    private String screenedChild() {
        // A fixed key whose final number, 3, is the value the admission and history rows are
        // expected to carry as PatientId.
        String key = "SC-301-7-01062026-3";
        PatientMaster child = new PatientMaster();
        child.UniqueKey = key;
        child.Name = "Ali Raza";
        child.Gender = "Male";
        child.DOB = dob.toString("dd-MM-yyyy");
        child.Status = "SAM";
        child.ReferTo = "SC";
        child.NoOfStepsDone = 1;
        child.IsAdmissionCompleted = 1;
        child.save();
        PatientDetail visit = new PatientDetail();
        visit.UniqueKey = key;
        visit.UniqueKeyRecord = key + "-1";
        visit.Count = 1;
        visit.Weight = 9;
        visit.Height = 76;
        visit.Muac = 13;
        visit.Oedema = "+2";
        // Stored as a screening would leave the visit; the admission form reads its prefilled
        // values from it, e.g. et_weight shows 9.0.
        visit.Child6To59 = "Please Select";
        visit.Status = "SAM";
        visit.WFHOrLZScore = "Normal";
        visit.save();
        // The admission and history forms take the child from this preference, not from their
        // intent.
        SharedPreferenceHelper.setSharedPreferenceString(app, "current_patient", key);
        return key;
    }

    /**
     * Native graphics let the saved photo be encoded and decoded as a real bitmap for the PNG
     * checks.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void admissionOfAScreenedChildStoresTheFormAndCompletesTheAdmission() throws Exception {
        String key = screenedChild();
        Intent intent = new Intent(app, AdmissionActivity.class).putExtra("url_string", "first");
        AdmissionActivity form = Robolectric.buildActivity(AdmissionActivity.class, intent).setup().get();
        // Weight is prefilled from the screening visit and shown as a float.
        assertEquals("9.0", ((EditText) form.findViewById(R.id.et_weight)).getText().toString());
        // Each group is opened by clicking its header before its fields are filled; another test
        // shows that a closed, empty vitals group is rejected.
        click(form, R.id.ll_vitals_group);
        type(form, R.id.et_temperature, "98.6");
        type(form, R.id.et_pulse, "110");
        type(form, R.id.et_respiration, "32");
        click(form, R.id.ll_related_medical_complications_group);
        pick(form, R.id.et_anemia, "No");
        pick(form, R.id.et_jaundice, "No");
        pick(form, R.id.et_dehydration, "Yes");
        click(form, R.id.ll_diagnosis_group);
        type(form, R.id.et_diagnosis_description, "SAM with oedema");
        click(form, R.id.ll_nutritional_group);
        pick(form, R.id.et_nutrition, "F-75(ml)");
        type(form, R.id.et_nutrition_treatment_value, "130");
        type(form, R.id.et_resomal, "2");
        pick(form, R.id.et_breastfeeding, "Yes");
        click(form, R.id.ll_routine_medication_group);
        type(form, R.id.et_medi_1, "Amoxicillin");
        type(form, R.id.et_medi_1_value, "5 ml");
        // The photo is taken before submit so that its file is written with the row.
        takePhoto(form);

        // The fix is delivered so the press reaches the confirm dialog.
        confirm(submit(form, R.id.btn_submit, true));

        List<AdmissionFormModel> rows = AdmissionFormModel.getAllRecords(key);
        assertEquals(1, rows.size());
        AdmissionFormModel row = rows.get(0);
        assertEquals(key + "-1", row.UniqueKeyRecord);
        assertEquals(1, row.VisitCount);
        // PatientId 3 matches the key's final number.
        assertEquals(3, row.PatientId);
        assertEquals(98.6, row.Temperature, 0);
        assertEquals(110, row.Pulse);
        assertEquals("Yes", row.Dehydration);
        assertEquals("F-75(ml)", row.NutritionTreatmentHeader);
        assertEquals("130", row.NutritionTreatmentValue);
        assertEquals("Amoxicillin", row.Medicine1Name);
        assertEquals("SAM", row.Status);
        assertEquals("SC", row.ReferTo);
        assertEquals("Normal", row.WFHOrLZScore);
        assertEquals("-2 SD", row.LOrHFAZScore);
        assertEquals("-1 SD", row.WFAZScore);
        // The name ends in .jpg, yet the assertions below require the file to decode as PNG.
        assertEquals(key + "-1.jpg", row.ImageName);
        assertTrue(new File(row.ChildPhotoPath).length() > 0);
        BitmapFactory.Options compressed = new BitmapFactory.Options();
        assertNotNull(BitmapFactory.decodeFile(row.ChildPhotoPath, compressed));
        assertEquals("image/png", compressed.outMimeType);
        PatientMaster child = PatientMaster.getPatientRecord(key);
        // Admission moves the child from step 1 to step 2, counts the first visit, and sets
        // IsUpdate on both the master and the visit.
        assertEquals(2, child.NoOfStepsDone);
        assertEquals(1, child.NoOfVisitsCompleted);
        assertEquals("SC", child.EachVisitReferTo);
        assertEquals(1, child.IsUpdate);
        assertEquals(1, PatientDetail.getAllRecords(key).get(0).IsUpdate);
        assertEquals(SelectionActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oedemaListReopensOnTheChosenGrade() {
        screenedChild();
        AdmissionActivity form = Robolectric.buildActivity(AdmissionActivity.class,
                new Intent(app, AdmissionActivity.class).putExtra("url_string", "first")).setup().get();
        pick(form, R.id.et_oedema, "+2");
        click(form, R.id.et_oedema);
        // Position 3 is the fourth item, "+2", so the reopened list is checked on the stored
        // choice.
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void switchingAppsKeepsThePhotoPlaceholder() {
        screenedChild();
        ActivityController<AdmissionActivity> controller = Robolectric.buildActivity(AdmissionActivity.class,
                new Intent(app, AdmissionActivity.class).putExtra("url_string", "first")).setup();
        ImageView photo = controller.get().findViewById(R.id.img_child_image);
        Drawable placeholder = photo.getDrawable();
        // A pause and resume must leave the image view alone; assertSame checks for the very same
        // drawable object.
        controller.pause().resume();
        assertSame(placeholder, photo.getDrawable());
    }

    @Test
    public void historyIsStoredForTheCurrentChildAndItsAdmissionOpens() {
        String key = screenedChild();
        // Started without an intent, so the child comes from current_patient.
        HistoryActivity form = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        click(form, R.id.ll_socio_eco_group);
        type(form, R.id.et_family_size, "6");
        type(form, R.id.et_family_income, "25000");
        pick(form, R.id.et_source_income, "Daily wages");
        type(form, R.id.et_number_of_child, "3");
        type(form, R.id.et_age_gap_between_child, "2");
        click(form, R.id.ll_birth_history_group);
        pick(form, R.id.et_delivery_by, "LHV");
        pick(form, R.id.et_delivery_at, "RHC");
        pick(form, R.id.et_term, "Full-term");
        click(form, R.id.ll_breastfeeding_group);
        pick(form, R.id.et_early_initiation_with_one_hour, "Yes");
        pick(form, R.id.et_exclusive_breastfeeding_upto_six_month, "No");
        pick(form, R.id.et_breastfeeding_upto, "Two Year");
        pick(form, R.id.et_complementary_diet_after_birth, "Within 6-9 month");
        click(form, R.id.ll_dietary_history_group);
        pick(form, R.id.et_dietary_habit, "Poor");
        pick(form, R.id.et_time_of_meal, "1-3 Time");
        pick(form, R.id.et_type_of_meal, "Only Liquid");

        // The history form saves on this click alone, with no location step or confirm dialog, as
        // the assertions right after it show.
        click(form, R.id.btn_submit);

        List<HistoryTable> rows = HistoryTable.getAllRecords(key);
        assertEquals(1, rows.size());
        HistoryTable row = rows.get(0);
        assertEquals(3, row.PatientId);
        assertEquals(301, row.FacilityId);
        assertEquals(7, row.LHVId);
        assertEquals(6, row.FamilySize);
        assertEquals(25000, row.FamilyIncome);
        assertEquals("Daily wages", row.SourceIncome);
        assertEquals(3, row.NoOfChildren);
        // The age gap typed as 2 is stored as a double.
        assertEquals(2.0, row.GapFromPreviousChild, 0);
        assertEquals("RHC", row.DeliveryAt);
        assertEquals("Full-term", row.Term);
        assertEquals("Yes", row.InitiationWithinHour);
        assertEquals("No", row.BFUptoSixMonth);
        assertEquals("Within 6-9 month", row.DietAfterBirth);
        assertEquals("Only Liquid", row.TypeOfMeal);
        // Dated today in dd-MM-yyyy, unlike the ddMMyyyy used in the key.
        assertEquals(new DateTime().toString("dd-MM-yyyy"), row.Date);
        // History also sets step 2 and then opens the admission form.
        assertEquals(2, PatientMaster.getPatientRecord(key).NoOfStepsDone);
        assertEquals(AdmissionActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyWithAnEmptyNumberIsNotStored() {
        String key = screenedChild();
        HistoryActivity form = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Family size filled, its group closed again; income, children and age gap left empty.
        type(form, R.id.et_family_size, "6");
        click(form, R.id.btn_submit);
        assertEquals("Please fill the social economic history.", ShadowToast.getTextOfLatestToast());
        // An empty row list under the key shows that the toast came instead of a save.
        assertEquals(0, HistoryTable.getAllRecords(key).size());
    }
}
