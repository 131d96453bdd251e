/*
 * Robolectric tests of an admitted child's follow-up: the treatment visit, the discharge or death,
 * the check-up option and the visits table. Before each test, admittedChild stores one girl of 12
 * months with a single admission visit, makes her the current patient through the
 * "current_patient" preference and grants the permissions the screens ask for. Tests fill forms
 * through the Screens helpers and onPositiveClick, submit, answer the SweetAlert dialog through
 * confirm, then read the saved rows and the started intents. The discharge helper supplies a GPS
 * fix and runs the one-second wait the screen needs before its dialog appears.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;

/** An admitted child's follow-up: a treatment visit, the discharge or death, the visits table. */
@RunWith(AppTestRunner.class)
public class FollowUpTest {

    /**
     * The last dash part, 4, is the patient number that Utility.getPatientId takes out and the
     * saved rows carry as PatientId.
     */
    static final String KEY = "SC-301-7-01122026-4";
    Application app;

    @Before
    public void admittedChild() {
        app = RuntimeEnvironment.getApplication();
        loggedInLhv("lhv1", 7);
        PatientMaster child = new PatientMaster();
        child.UniqueKey = KEY;
        child.Name = "Amina";
        child.Gender = "Female";
        // Birth date 12 months before today, so the treatment screen shows an age of "12".
        child.DOB = new LocalDate().minusMonths(12).toString(DateUtility.DATE_FORMAT);
        // Admitted, referred to SC and at step 2 is the state that keeps her in
        // getListOfChildrenReferToSC, as checked after the visit.
        child.StatusAdmitDischarge = "Admitted";
        child.ReferTo = Global.ReferToSC;
        child.NoOfStepsDone = 2;
        child.save();
        PatientDetail admission = new PatientDetail();
        admission.UniqueKey = KEY;
        admission.UniqueKeyRecord = KEY + "-1";
        // Count 1 makes the next visit count 2, with record key KEY + "-2".
        admission.Count = 1;
        admission.Weight = 6.2;
        admission.Height = 70;
        admission.Status = "SAM";
        admission.VisitDate = new LocalDate().minusDays(7).toString(DateUtility.DATE_FORMAT);
        admission.save();
        // The screens take the child to work on from this preference, not from the intent.
        SharedPreferenceHelper.setSharedPreferenceString(app, "current_patient", KEY);
        // Granted up front so submits and photos do not stop for requests;
        // locationGrantedAfterSubmitCarriesTheSubmitOn denies two of them again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Checks that the latest dialog is the expected one before pressing confirm, then idles so the
     * save and navigation it starts have run.
     */
    static void confirm(String title) {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, dialog.getTitleText());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    @Test
    public void treatmentVisitWithPhotoIsScoredSavedAndShownInTheVisitsTable() {
        // Reports a camera, as ImageUtils.isDeviceSupportCamera checks through FEATURE_CAMERA_ANY.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // "followup" is the mode the screen reads from "url_string".
        Intent open = new Intent(app, TreatmentActivity.class).putExtra("url_string", "followup");
        TreatmentActivity screen = Robolectric.buildActivity(TreatmentActivity.class, open).setup().get();
        assertEquals("12", ((EditText) screen.findViewById(R.id.et_age)).getText().toString());

        // The photo: camera chosen from the picker, its picture handed back as the camera does.
        click(screen, R.id.img_child_image);
        // Item 0 is "Camera" in the picker; the camera permission is already granted, so the
        // capture intent starts at once.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The 8x8 bitmap goes in extra "data", which is where ImageUtils reads the camera's own
        // small picture.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        // Girl, 12 months, 70 cm, 6.6 kg: below the -2 SD weight-for-length line (6.9 kg).
        type(screen, R.id.et_weight, "6.6");
        type(screen, R.id.et_height, "70");
        type(screen, R.id.et_muac, "13");
        // Choice 1 of the oedema list is saved as "None", and choice 3 of the nutrition list as
        // "RUTF(Sachet)", as the asserts below show.
        screen.onPositiveClick(1, "et_oedema");
        screen.onPositiveClick(3, "et_nutrition");
        type(screen, R.id.et_nutrition_treatment_value, "2");
        type(screen, R.id.et_medi_1, "Amoxicillin");
        type(screen, R.id.et_medi_1_value, "250 mg");
        click(screen, R.id.btn_submit);
        confirm("Save Data?");

        List<PatientDetail> visits = PatientDetail.getAllRecords(KEY);
        // The admission visit plus this one, in order.
        assertEquals(2, visits.size());
        PatientDetail visit = visits.get(1);
        assertEquals(2, visit.Count);
        assertEquals(KEY + "-2", visit.UniqueKeyRecord);
        // PatientId is the key's last dash part, 4.
        assertEquals(4, visit.PatientId);
        assertEquals("-2 SD", visit.WFHOrLZScore);
        assertEquals("-2 SD", visit.WFAZScore);
        assertEquals("-1 SD", visit.LOrHFAZScore);
        // The -2 SD weight-for-length band is saved as MAM with a referral to OTP, not back to SC.
        assertEquals("MAM", visit.Status);
        assertEquals("OTP", visit.ReferTo);
        assertEquals("None", visit.Oedema);
        assertEquals("RUTF(Sachet)", visit.NutritionTreatmentHeader);
        assertEquals("250 mg", visit.Medicine1Value);
        // Global.SC marks the record as a stabilisation-centre one.
        assertEquals("SC", visit.OTPOrSC);
        assertEquals(DateUtility.getCurrentFormattedDate(), visit.VisitDate);
        // The visit photo goes to ImageAttach, named after the record key and today's formatted
        // date.
        File photo = new File(Environment.getExternalStorageDirectory(),
                "ImageAttach/" + KEY + "-2-" + DateUtility.getCurrentFormattedDate() + ".png");
        assertEquals(photo.getPath(), visit.ChildPhotoPath);
        assertTrue(photo.length() > 0);

        PatientMaster child = PatientMaster.getPatientRecord(KEY);
        // The child's master row copies the latest visit's status and referral and counts both
        // visits.
        assertEquals("MAM", child.EachVisitStatus);
        assertEquals("OTP", child.EachVisitReferTo);
        assertEquals(2, child.NoOfVisitsCompleted);
        // Still in the follow-up list, for the next visit or the discharge.
        assertEquals(KEY, PatientMaster.getListOfChildrenReferToSC().get(0).UniqueKey);

        // Saving opens the main menu on a cleared task, and nothing on top of it; before it, the camera.
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK is set, so back cannot return to the form.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Started intents come out newest first, so the capture intent started earlier follows the
        // main menu.
        assertEquals(camera, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());

        // The visits table of the child shows both visits, the new one with its scores.
        VisitsHistoryActivity history = Robolectric.buildActivity(VisitsHistoryActivity.class,
                new Intent(app, VisitsHistoryActivity.class)).setup().get();
        // The visits table is built with no extras, so it finds the child without the intent's
        // help.
        String shown = texts(history.findViewById(R.id.table));
        // The new row's cells in order: date, age, weight, height as a double, oedema, MUAC, one
        // cell showing Please Select, the three z-scores and the status.
        assertTrue(shown, shown.contains("|" + DateUtility.getCurrentFormattedDate() + "|12|6.6|70.0|None|13.0|Please Select|-2 SD|-2 SD|-1 SD|MAM|"));
        // The visit numbers 1 and 2 are expected just before the "V Date" label.
        assertTrue(shown, shown.contains("|1|2|V Date|"));
    }

    @Test
    public void treatmentWithALoneDotAsMuacAsksForTheMuac() {
        TreatmentActivity screen = Robolectric.buildActivity(TreatmentActivity.class,
                new Intent(app, TreatmentActivity.class).putExtra("url_string", "followup")).setup().get();
        type(screen, R.id.et_weight, "6.6");
        type(screen, R.id.et_height, "70");
        // A lone dot has no number in it, so the MUAC check rejects it.
        type(screen, R.id.et_muac, ".");
        click(screen, R.id.btn_submit);
        assertEquals("Please write the correct muac", ShadowToast.getTextOfLatestToast());
        // Only the admission visit remains, so the rejected submit saved nothing.
        assertEquals(1, PatientDetail.getAllRecords(KEY).size());
    }

    /** Ticks the given danger signs in the field's list and chooses them; the field's text. */
    static String chooseDangerSigns(Activity screen, int... signs) {
        // Tapping the field opens the multi-choice list of danger signs.
        click(screen, R.id.et_child_6_59);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int sign : signs) {
            // Each clickOnItem toggles one index, so each index should be given once.
            shadowOf(list).clickOnItem(sign);
        }
        // The positive button writes the chosen labels into the field, each followed by a comma.
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return ((EditText) screen.findViewById(R.id.et_child_6_59)).getText().toString();
    }

    @Test
    public void theLastDangerSignKeepsTheOthersChosen() {
        // Items 1 and 8, the last sign, both chosen; the same text is expected from both screens.
        String chosen = "Vomits everything,Conditions requiring IV infusion or NF tube feeding,";
        assertEquals(chosen, chooseDangerSigns(Robolectric.buildActivity(TreatmentActivity.class,
                new Intent(app, TreatmentActivity.class).putExtra("url_string", "followup")).setup().get(), 1, 8));
        assertEquals(chosen, chooseDangerSigns(Robolectric.buildActivity(DischargeReferralActivity.class,
                new Intent(app, DischargeReferralActivity.class).putExtras(new Bundle())).setup().get(), 1, 8));
    }

    @Test
    public void referralGroupOpensAgainAfterBeingClosed() {
        DischargeReferralActivity screen = Robolectric.buildActivity(DischargeReferralActivity.class,
                new Intent(app, DischargeReferralActivity.class).putExtras(new Bundle())).setup().get();
        // Choice 1 is "Discharge", the case that uses the referral group.
        screen.onPositiveClick(1, "et_discharge_as");
        View group = screen.findViewById(R.id.rl_referral_group);
        click(screen, R.id.ll_referral_group);
        // The first tap opens the group and the second closes it; the third must open it again.
        click(screen, R.id.ll_referral_group);
        assertEquals(View.GONE, group.getVisibility());
        click(screen, R.id.ll_referral_group);
        assertEquals(View.VISIBLE, group.getVisibility());
    }

    @Test
    public void eachSubmitEndsTheLocationUpdatesOfTheSubmitBefore() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        TreatmentActivity treatment = Robolectric.buildActivity(TreatmentActivity.class,
                new Intent(app, TreatmentActivity.class).putExtra("url_string", "followup")).setup().get();
        click(treatment, R.id.btn_submit);
        click(treatment, R.id.btn_submit);
        // The second submit on the same screen replaces the first one's GPS listener, so only one
        // remains.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        DischargeReferralActivity discharge = Robolectric.buildActivity(DischargeReferralActivity.class,
                new Intent(app, DischargeReferralActivity.class).putExtras(new Bundle())).setup().get();
        click(discharge, R.id.btn_submit);
        click(discharge, R.id.btn_submit);
        // The discharge screen adds its own listener while the treatment screen's stays, making
        // two.
        assertEquals(2, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void locationGrantedAfterSubmitCarriesTheSubmitOn() {
        // With location and contacts denied, the submit must ask for them first.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        TreatmentActivity screen = Robolectric.buildActivity(TreatmentActivity.class,
                new Intent(app, TreatmentActivity.class).putExtra("url_string", "followup")).setup().get();
        click(screen, R.id.btn_submit);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Two grant results, one for each of the two permissions asked for.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The submit went on after the grant and registered one GPS listener.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void checkUpOfAChildWithoutVisitsOpensNothing() {
        // A key with no visit rows, so the check-up has no visit to open.
        SharedPreferenceHelper.setSharedPreferenceString(app, "current_patient", "SC-301-7-01122026-5");
        DischargeAsOptions options = Robolectric.buildActivity(DischargeAsOptions.class).setup().get();
        click(options, R.id.btn_check_up);
        // Nothing is started for such a child.
        assertNull(shadowOf(options).getNextStartedActivity());
    }

    /**
     * Opens the discharge screen as the main menu does, chooses "Discharge", takes the photo with
     * the camera, fills the form (girl of 12 months, 70 cm, MUAC 13, no oedema) and submits; the
     * GPS fix arrives during the screen's one-second wait.
     */
    DischargeReferralActivity discharge(String weight, int dangerSign) throws Exception {
        DischargeReferralActivity screen = Robolectric.buildActivity(DischargeReferralActivity.class,
                new Intent(app, DischargeReferralActivity.class).putExtras(new Bundle())).setup().get();
        // Choice 1 is "Discharge", as DischargeAs shows later.
        screen.onPositiveClick(1, "et_discharge_as");

        takePhoto(screen);
        // The image view holds the picture taken, not the placeholder.
        assertTrue(((ImageView) screen.findViewById(R.id.img_child_image)).getDrawable() instanceof BitmapDrawable);

        type(screen, R.id.et_weight, weight);
        type(screen, R.id.et_height, "70");
        type(screen, R.id.et_muac, "13");
        type(screen, R.id.et_temperature, "98.6");
        type(screen, R.id.et_pulse, "110");
        type(screen, R.id.et_respiration, "30");
        // Choice 1 of oedema is "None" and choice 2 of the other three lists is "No".
        screen.onPositiveClick(1, "et_oedema");
        screen.onPositiveClick(2, "et_anemia");
        screen.onPositiveClick(2, "et_jaundice");
        screen.onPositiveClick(2, "et_dehydration");
        // A negative dangerSign means no sign is ticked.
        if (dangerSign >= 0) {
            click(screen, R.id.et_child_6_59);
            AlertDialog signs = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(signs).clickOnItem(dangerSign);
            signs.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        screen.findViewById(R.id.btn_submit).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.52);
        fix.setLongitude(74.35);
        fix.setTime(System.currentTimeMillis());
        // The fix arrives after the submit, when the submit's GPS listener is listening; its
        // coordinates come back as "31.52" and "74.35".
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs the screen's one-second wait, after which its result dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recoveredChildIsDischargedHomeWithPhotoAndPlace() throws Exception {
        // 8.2 kg at 70 cm scores "Normal", which leads to the "Congratulations" dialog and a
        // discharge home.
        DischargeReferralActivity screen = discharge("8.2", -1);
        confirm("Congratulations");

        PatientDischarge row = PatientDischarge.getAllRecords(KEY).get(0);
        assertEquals("Discharge", row.DischargeAs);
        // The discharge row keeps the admission's record key, KEY + "-1", while its Count is 2.
        assertEquals(KEY + "-1", row.UniqueKeyRecord);
        assertEquals(2, row.Count);
        assertEquals(4, row.PatientId);
        assertEquals("Normal", row.Status);
        assertEquals("Home", row.ReferTo);
        assertEquals("Normal", row.WFHOrLZScore);
        assertEquals(8.2, row.Weight, 0);
        assertEquals(98.6, row.Temperature, 0);
        assertEquals(110, row.Pulse);
        assertEquals(30, row.Respiration, 0);
        assertEquals("No", row.Anemia);
        assertEquals("31.52", row.Latitude);
        assertEquals("74.35", row.Longitude);
        assertEquals(301, row.FacilityId);
        assertEquals(7, row.LHVId);
        assertEquals("lhv1", row.CreatedBy);
        assertEquals(DateUtility.getCurrentFormattedDate(), row.DischargeDate);
        // The image is named after the new visit's record key with "-d.jpg" and kept in the
        // child's own folder.
        assertEquals(KEY + "-2-d.jpg", row.ImageName);
        File photo = new File(Environment.getExternalStorageDirectory(), "SC_Child_Images/" + KEY + "/" + KEY + "-2-d.jpg");
        assertEquals(photo.getPath(), row.ChildPhotoPath);
        assertTrue(photo.length() > 0);
        BitmapFactory.Options compressed = new BitmapFactory.Options();
        assertNotNull(BitmapFactory.decodeFile(row.ChildPhotoPath, compressed));
        // The format is checked from the decoded bytes through outMimeType, not from the file
        // name.
        assertEquals("image/png", compressed.outMimeType);

        PatientDetail visit = PatientDetail.getAllRecords(KEY).get(1);
        assertEquals(KEY + "-2", visit.UniqueKeyRecord);
        assertEquals("Home", visit.ReferTo);
        assertEquals("31.52", visit.Latitude);

        PatientMaster child = PatientMaster.getPatientRecord(KEY);
        assertEquals(1, child.IsNormal);
        assertEquals("Normal", child.EachVisitStatus);
        assertEquals("Home", child.EachVisitReferTo);
        assertEquals(2, child.NoOfVisitsCompleted);
        // 3 equals Global.maxNoOfSteps, the finished state; IsUpdate 1 marks the child for
        // sending.
        assertEquals(3, child.NoOfStepsDone);
        assertEquals(1, child.IsUpdate);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        // The screen returns to SelectionActivity in mode "new".
        assertEquals("new", next.getStringExtra("url_string"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoThatCannotBeMovedIntoTheChildsFolderIsAskedForAgain() throws Exception {
        File taken = new File(Environment.getExternalStorageDirectory(), "SC_Child_Images/" + KEY + "/" + KEY + "-2-d.jpg");
        // A non-empty folder at the photo's target path stops the photo being moved there.
        assertTrue(new File(taken, "in the way").mkdirs());
        discharge("8.2", -1);
        assertEquals("Please capture the child photo.", ShadowToast.getTextOfLatestToast());
        // The screen asks for the photo again and saves no discharge row.
        assertEquals(0, PatientDischarge.getAllRecords(KEY).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchingAppsKeepsThePlaceholderAndThePhoto() throws Exception {
        ActivityController<DischargeReferralActivity> controller = Robolectric.buildActivity(DischargeReferralActivity.class,
                new Intent(app, DischargeReferralActivity.class).putExtras(new Bundle())).setup();
        ImageView photo = controller.get().findViewById(R.id.img_child_image);
        Drawable placeholder = photo.getDrawable();
        controller.pause().resume();
        // Pausing and resuming keeps the very same drawable, both before and after a photo.
        assertSame(placeholder, photo.getDrawable());

        takePhoto(controller.get());
        Drawable taken = photo.getDrawable();
        controller.pause().resume();
        assertSame(taken, photo.getDrawable());
        assertNotNull(((BitmapDrawable) taken).getBitmap());
    }

    @Test
    public void childStillMalnourishedGoesToOtpAndOneWithADangerSignStays() throws Exception {
        // Still below the -2 SD line: discharged to the outpatient programme.
        discharge("6.6", -1);
        // Still MAM at discharge, so the child is referred to OTP and flagged as transferred.
        confirm("Refer To OTP");
        assertEquals("OTP", PatientDischarge.getAllRecords(KEY).get(0).ReferTo);
        PatientMaster child = PatientMaster.getPatientRecord(KEY);
        assertEquals(1, child.IsTransferredToOTP);
        assertEquals("MAM", child.EachVisitStatus);

        // A danger sign keeps the child in the centre: nothing more is saved.
        DischargeReferralActivity screen = discharge("6.6", 1);
        // Danger sign 1, "Vomits everything", brings the "Continue Treatment" dialog instead.
        confirm("Continue Treatment");
        // Still one discharge row and two visits: this second submit stored nothing new.
        assertEquals(1, PatientDischarge.getAllRecords(KEY).size());
        assertEquals(2, PatientDetail.getAllRecords(KEY).size());
        assertEquals(SelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deathIsRecordedOnTheChildWithoutADischargeRow() {
        DischargeReferralActivity screen = Robolectric.buildActivity(DischargeReferralActivity.class,
                new Intent(app, DischargeReferralActivity.class).putExtras(new Bundle())).setup().get();
        // Choice 2 records a death.
        screen.onPositiveClick(2, "et_discharge_as");
        screen.findViewById(R.id.btn_submit).performClick();
        // No GPS fix is given here, yet after the one-second wait the save dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm("Save Data?");

        PatientMaster child = PatientMaster.getPatientRecord(KEY);
        assertEquals(1, child.IsDied);
        // IsDiedDate holds the death time as a positive number.
        assertTrue(child.IsDiedDate > 0);
        assertEquals(3, child.NoOfStepsDone);
        assertEquals(1, child.IsUpdate);
        assertEquals(0, PatientDischarge.getAllRecords(KEY).size());
        // A death adds no discharge row and no visit row.
        assertEquals(1, PatientDetail.getAllRecords(KEY).size());
        assertEquals(SelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** The texts of a view tree in child order, each followed by "|". */
    static String texts(View view) {
        // Starting with "|" puts a bar on both sides of every text, so the asserts can match whole
        // cells.
        StringBuilder all = new StringBuilder("|");
        collect(view, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        // EditText and Button are TextViews too, so their text is taken and their inside is not
        // searched.
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }
}
