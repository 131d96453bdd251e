/*
 * Records the discharge or death of the current patient: the screen shows the child's stored
 * details, collects vitals, anthropometry, treatment flags and a photo, grades the child and saves
 * a discharge row and a visit row. onCreate loads the patient from shared preferences and the
 * database, hides every input group and locks the patient fields; picking a discharge choice then
 * reveals the groups that choice needs. The submit button starts a location request and, one
 * second later, either confirms a death, reports an unset choice, or runs Saripaar validation.
 * onValidationSucceeded reads the fields, computes WHO z-scores and statuses, and shows one
 * outcome dialog; its confirm button saves through saveToDB on the Home outcome and, from 6 months
 * of age, on the OTP outcomes, and returns to SelectionActivity without saving on the others. The
 * working state lives in activity fields shared between these callbacks, so each step relies on
 * fields the earlier ones filled in.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.Or;

import id.zelory.compressor.Compressor;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.AlertDialogRadio;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.WHOCharts;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives four kinds of callbacks besides the ButterKnife bindings: EasyPermissions results,
 * SmartLocation fixes in onLocationUpdated, the picked row of an AlertDialogRadio in
 * onPositiveClick, and Saripaar's verdict in onValidationSucceeded or onValidationFailed. Each one
 * writes into the fields below rather than returning a value.
 */
public class DischargeReferralActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, OnLocationUpdatedListener,
        AlertDialogRadio.AlertPositiveListener, Validator.ValidationListener {

    private static final int RC_CAMERA_PERM = 123;
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    /**
     * Only compared in onRequestPermissionsResult, where a granted result just logs.
     */
    private static final int LOCATION_PERMISSION_ID = 1001;
    private static final String TAG = "Discharge";
    String contentText;
    String titleText;
    /**
     * Number of this visit: the patient's PatientDetail rows plus one, set in onCreate. It is part
     * of the photo name and of the saved visit's UniqueKeyRecord, e.g. 3 earlier rows give 4 and a
     * detail key of patientKey-4.
     */
    int count;
    String weightText;
    String ageText;
    String heightText;
    String muacText;
    String temperatureText;
    String pulseText;
    String respirationText;
    String medicine1Name;
    String medicine1Value;
    String medicine2Name;
    String medicine2Value;
    String medicine3Name;
    String medicine3Value;
    String medicine4Name;
    String medicine4Value;
    String medicine5Name;
    String medicine5Value;
    String oedemaText;
    String oedemaStatus;
    String muacStatus;
    String wfhOrLStatus;
    /**
     * PatientId copied from the newest PatientDetail row in onCreate and reused for the new
     * PatientDetail row.
     */
    int patientId;
    String anemia;
    String jaundice;
    String dehydration;
    String child659;
    /**
     * Drives the branch in locationAndContactsTask: "Death", "Discharge" or "Please Select", as
     * set by afterDischargeAsChanged. It starts from the field's text in onCreate; any other value
     * makes the delayed submit step do nothing.
     */
    String dischargeAs = "";
    int lhvId;
    String deviceImei;
    String wfaZScore;
    String lfhaZScore;
    private Bitmap bitmap;
    String patientKey;
    Date date;
    /**
     * Epoch milliseconds used as Timestamp, UpdatedOn and in the PatientMaster updates; set in
     * onCreate and refreshed in onValidationSucceeded, so the death path uses the onCreate value
     * unless a validation ran before.
     */
    long timestamp;
    private String childPhotoBase64;
    /**
     * Absolute path of the moved photo; set only when onPhotosReturned succeeds and saved as
     * ChildPhotoPath.
     */
    private String childPhotoPath;
    private String file_name;
    private String formattedDate;
    @BindView(R.id.img_child_image)
    ImageView imgChildImage;
    /**
     * Index of the row last picked in each single-choice dialog; passed in as "position" so the
     * dialog reopens on it, and updated in onPositiveClick.
     */
    int zScorePosition = 0, oedemaPosition = 0, jaundicePosition = 0, dehydrationPosition = 0,
            dischargeAsPosition = 0;
    /**
     * Starts as the newest visit's status from onCreate and is replaced by the computed status
     * before any save.
     */
    String status = "";
    String gender;
    /**
     * Outcome set from PatientTransfer in onValidationSucceeded; it selects the dialog shown and,
     * in saveToDB, which PatientMaster update runs.
     */
    String referTo;
    @BindView(R.id.ll_vitals_group)
    LinearLayout llVitalsGroup;
    @BindView(R.id.rl_vitals_group)
    RelativeLayout rlVitalsGroup;
    @BindView(R.id.ll_treatment_group)
    LinearLayout llTreatmentGroup;
    @BindView(R.id.rl_treatment_group)
    RelativeLayout rlTreatmentGroup;
    @BindView(R.id.ll_referral_group)
    LinearLayout llReferralGroup;
    @BindView(R.id.rl_referral_group)
    RelativeLayout rlReferralGroup;
    @BindView(R.id.ll_anthropometry_group)
    LinearLayout llAnthropometryGroup;
    @BindView(R.id.rl_anthropometry_group)
    RelativeLayout rlAnthropometryGroup;
    /**
     * Arrow icons of the collapsible headers; each tag holds "arrow_down" or "arrow_up" and is
     * null until the first click on that header.
     */
    ImageView anthropometryArrow;
    ImageView vitalsArrow;
    ImageView treatmentArrow;
    ImageView referralArrow;
    /**
     * Reused by every setUp...Group method, so after onCreate it holds the routine-medication
     * header's label.
     */
    TextView groupName;
    @BindView(R.id.ll_routine_medication_group)
    LinearLayout llRoutineMedicationGroup;
    @BindView(R.id.rl_routine_medication_group)
    RelativeLayout rlRoutineMedicationGroup;
    /**
     * Saripaar reads these range annotations when validator.validate() runs, and a failing value
     * gets the rule's message through onValidationFailed. Pulse, respiration, MUAC, height and
     * weight below follow the same pattern with their own ranges.
     */
    @BindView(R.id.et_temperature)
    @DecimalMax(value = 108.0, message = "Please enter temperature between 95 to 108.")
    @DecimalMin(value = 95.0, message = "")
    @Or
    EditText etTemperature;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_anemia)
    EditText etAnemia;
    @BindView(R.id.et_pulse)
    @DecimalMax(value = 160.0, message = "Please enter pulse rate between 40 to 160.")
    @DecimalMin(value = 40.0, message = "Please enter pulse rate between 40 to 160.")
    @Or
    EditText etPulse;

    @BindView(R.id.et_respiration)
    @DecimalMax(value = 60.0, message = "Please enter respiratory rate between 20 to 60.")
    @DecimalMin(value = 20.0, message = "")
    @Or
    EditText etRespiration;
    @BindView(R.id.et_jaundice)
    EditText etJaundice;
    @BindView(R.id.et_dehydration)
    EditText etDehydration;
    @BindView(R.id.et_rutf)
    EditText etRutf;
    @BindView(R.id.et_antibiotic)
    EditText etAntibiotic;
    @BindView(R.id.et_child_6_59)
    EditText etChild659;
    @BindView(R.id.et_treatment_advised_on_discharge)
    EditText etTreatmentAdvisedOnDischarge;
    @BindView(R.id.tv_z_score)
    TextView tvZScore;
    @BindView(R.id.et_z_score)
    EditText etZScore;
    @BindView(R.id.et_oedema)
    EditText etOedema;
    @BindView(R.id.tv_muac)
    TextView tvMuac;
    @BindView(R.id.et_muac)
    @DecimalMax(value = 20.0, message = "Please enter the muac between 6 to 20.")
    @DecimalMin(value = 6.0, message = "Please enter the muac between 6 to 20.")
    @Or
    EditText etMuac;
    @BindView(R.id.et_height)
    @DecimalMax(value = 130.0, message = "Please enter height between 30cm to 130cm.")
    @DecimalMin(value = 30.0, message = "Please enter height between 30cm to 130cm.")
    @Or
    EditText etHeight;
    @BindView(R.id.et_weight)
    @DecimalMax(value = 30.0, message = "Please enter weight between 1 to 30 kgs.")
    @DecimalMin(value = 1.0, message = "Please enter weight between 1 to 30 kgs.")
    @Or
    EditText etWeight;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_gender)
    EditText etGender;
    @BindView(R.id.toolbar_discharge_referral)
    Toolbar toolbarDischargeReferral;
    /**
     * Recreated on each submit press in locationAndContactsTask and again in
     * onValidationSucceeded; showDialogAndSave needs one of those to have run first.
     */
    SweetAlertDialog sweetAlertDialog;
    Context context;
    Validator validator;
    double weight;
    double muac;
    double height;
    double temperature;
    private String oedema;
    @BindView(R.id.et_medi_1)
    EditText etMedi1;
    @BindView(R.id.et_medi_1_value)
    EditText etMedi1Value;
    @BindView(R.id.et_medi_2)
    EditText etMedi2;
    @BindView(R.id.et_medi_2_value)
    EditText etMedi2Value;
    @BindView(R.id.tv_medi_2)
    TextView tvMedi2;
    @BindView(R.id.et_medi_3)
    EditText etMedi3;
    @BindView(R.id.et_medi_3_value)
    EditText etMedi3Value;
    @BindView(R.id.tv_medi_3)
    TextView tvMedi3;
    @BindView(R.id.et_medi_4)
    EditText etMedi4;
    @BindView(R.id.et_medi_4_value)
    EditText etMedi4Value;
    @BindView(R.id.tv_medi_4)
    TextView tvMedi4;
    @BindView(R.id.et_medi_5)
    EditText etMedi5;
    @BindView(R.id.et_medi_5_value)
    EditText etMedi5Value;
    @BindView(R.id.tv_medi_5)
    TextView tvMedi5;


    /**
     * Index 0 is the placeholder; onValidationSucceeded grades the picked text, not the index.
     */
    String[] oedemaOptions = new String[]{"Please Select", "None", "+1", "+2", "+3"};
    /**
     * Rows of the multi-choice list behind etChild659; onEtChild659Clicked joins the picked rows
     * into that field, and any picked row makes childTreatmentStatus "etc".
     */
    String[] child659Options = new String[]{"Anorexia, no appetite for RUTF", "Vomits everything",
            "Hypothermia less than equal 95.9F", "Fever greater than equal 101.3F",
            "Severe  pneumonia", "Severe dehydration based on history of diarrhoea, vomiting, fever or sweating",
            "Severe anaemia", "Not alert(very weak, lethargic, unconscious, fits or convulsions)",
            "Conditions requiring IV infusion or NF tube feeding"};
    private String childName;
    /**
     * Picking a row writes its text into etDischargeAs, and the text-change hook turns it into
     * dischargeAs and group visibility.
     */
    String[] dischargeOptions = new String[]{"Please Select", "Discharge", "Death"};
    @BindView(R.id.et_discharge_as)
    EditText etDischargeAs;
    @BindView(R.id.et_child_name)
    EditText etChildName;
    LHV lhv;
    String username;
    private LocationGooglePlayServicesProvider provider;
    /**
     * Both permissions must be held before locationAndContactsTask starts location updates.
     */
    private static final String[] LOCATION_AND_CONTACTS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
    int ageInMonths;
    /**
     * Boxed so that null means no fix yet; onValidationSucceeded stops at its location check until
     * both are set, which is what lets saveToDB call Double.toString on them.
     */
    Double latitude;
    Double longitude;
    String uniqueKeyRecord;
    /**
     * Indices ticked in the 6-59 dialog; passed back in so the dialog reopens with the same boxes
     * ticked, and reset to empty on cancel.
     */
    Integer[] selectedIndices = {};
    EasyImage easyImage;
    private String photoPath;
    int facilityId;
    /**
     * Same value as patientKey, copied in onCreate; names the photo folder and builds the
     * PatientDetail keys.
     */
    String patientUniqueKey;

    /**
     * Needs a focused view, because getCurrentFocus() returns null when nothing has focus; callers
     * check it first, as dispatchTouchEvent does.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Counts calendar months between the given date and now, ignoring the day of the month: year
     * difference times 12 plus month difference. startMonth is zero-based, as GregorianCalendar
     * expects. A start in month 11 of one year with now in month 0 of the next gives 12 + 0 - 11 =
     * 1, even if only a day has passed.
     */
    private int getDiffInMonths(int startYear, int startMonth, int startDay) {
        GregorianCalendar start = new GregorianCalendar(startYear, startMonth, startDay);
        Date now = new Date();
        GregorianCalendar end = new GregorianCalendar();
        end.setTime(now);

        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 +
                end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, LOCATION_AND_CONTACTS);
    }


    /**
     * Turns a fresh camera capture into the child's saved photo: compresses it to PNG at quality
     * 50, moves it into a per-patient folder under patientKey-count-d plus the capture's
     * extension, records the path and shows it. Runs from the EasyImage callback in
     * onActivityResult.
     */
    private void onPhotosReturned(MediaFile returnedPhoto) {
        String absolutePath = returnedPhoto.getFile().getAbsolutePath();

        // One folder per patient under external storage; mkdirs also creates the parent folder for
        // the first photo, and writing here relies on the storage permission asked for in
        // onCreate.
        File folder = new File(Environment.getExternalStorageDirectory() + "/SC_Child_Images/" + patientUniqueKey + "/");
        if (!folder.exists())
            folder.mkdirs();

        // The name depends only on patientKey and the visit count, so a retake on the same visit
        // targets the same file, e.g. KEY-4-d.jpg for visit 4 of a jpg capture.
        photoName = patientKey + "-" + count + "-d." + FilenameUtils.getExtension(absolutePath);
        String targetPath = folder.getPath() + "/" + photoName;


        compressedFile = new File(returnedPhoto.getFile().getAbsolutePath());
        try {
            // The compressed copy is written into the child's folder, beside the final name. If
            // compression throws, compressedFile still points at the original capture, and that
            // file is the one moved below.
            compressedFile = new Compressor(this).setQuality(50).setCompressFormat(Bitmap.CompressFormat.PNG).setDestinationDirectoryPath(folder.getPath()).compressToFile(compressedFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        photoFile = new File(targetPath);

        // FileUtils.moveFile refuses to overwrite an existing file, so a photo from an earlier
        // capture under this name is removed first.
        if (photoFile.exists()) {
            photoFile.delete();
        }

        try {
            FileUtils.moveFile(compressedFile, photoFile);
        } catch (IOException e) {
            e.printStackTrace();
            // No photo reached the child's folder: the placeholder stays, so the photo check asks
            // for a new one instead of saving a path to a missing file.
            imgChildImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgChildImage.setImageResource(R.drawable.pic);
            return;
        }

        // Clears the old drawable before Glide loads the new file.
        imgChildImage.setImageDrawable(null);
        childPhotoPath = photoFile.getAbsolutePath();
        Log.d(TAG, "onPhotosReturned: getAbsolutePath: " + photoFile.getAbsolutePath());
        Log.d(TAG, "onPhotosReturned: getPath: " + photoFile.getPath());

        // Memory and disk caches are bypassed because a retake reuses the same path; a cached copy
        // would show the previous photo.
        Glide.with(this)
                .load(photoFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgChildImage);
    }

    /**
     * Writes the outcome as one PatientDischarge row and one PatientDetail row, updates the
     * PatientMaster row when referTo is Global.ReferToHome or Global.ReferToOTP, then opens
     * SelectionActivity with the back stack cleared. It expects onValidationSucceeded to have
     * filled every field it reads: the measurements, z-scores, status, referTo and a location.
     */
    private void saveToDB() {
        PatientDischarge patientsDischarge = new PatientDischarge();

        patientsDischarge.AgeInMonths = ageInMonths;
        patientsDischarge.Anemia = anemia;
        patientsDischarge.Child6To59 = child659;

        patientsDischarge.ChildPhotoPath = childPhotoPath;
        patientsDischarge.Count = count;
        patientsDischarge.CreatedBy = lhv.getCreatedBy();
        patientsDischarge.Dehydration = dehydration;
        patientsDischarge.DeviceIMEI = deviceImei;
        patientsDischarge.DischargeAs = dischargeAs;
        patientsDischarge.DischargeDate = DateUtility.getCurrentFormattedDate();
        patientsDischarge.FacilityId = facilityId;
        patientsDischarge.Height = height;
        patientsDischarge.IsSync = 0;
        patientsDischarge.IsUpdate = 0;
        patientsDischarge.Jaundice = jaundice;
        patientsDischarge.LHVId = lhvId;
        patientsDischarge.LOrHFAZScore = lfhaZScore;
        patientsDischarge.Latitude = Double.toString(latitude);
        patientsDischarge.Longitude = Double.toString(longitude);
        patientsDischarge.Medicine1Name = medicine1Name;
        patientsDischarge.Medicine1Value = medicine1Value;
        patientsDischarge.Medicine2Name = medicine2Name;
        patientsDischarge.Medicine2Value = medicine2Value;
        patientsDischarge.Medicine3Name = medicine3Name;
        patientsDischarge.Medicine3Value = medicine3Value;
        patientsDischarge.Medicine4Name = medicine4Name;
        patientsDischarge.Medicine4Value = medicine4Value;
        patientsDischarge.Medicine5Name = medicine5Name;
        patientsDischarge.Medicine5Value = medicine5Value;
        patientsDischarge.Muac = muac;
        patientsDischarge.OTPOrSC = Global.SC;
        patientsDischarge.Oedema = oedemaText;
        // The discharge row's PatientId is parsed from the key through Utility.getPatientId, while
        // the visit row below takes patientId from the newest PatientDetail; a non-numeric result
        // throws NumberFormatException before anything is saved.
        patientsDischarge.PatientId = Integer.parseInt(Utility.getPatientId(patientKey));
        // ImageName and PhotoBase64 both receive the file name, not image data.
        patientsDischarge.ImageName = patientsDischarge.PhotoBase64 = photoName;
        // Pulse and respiration are stored as ints, so their text must be whole numbers; text such
        // as "72.5" throws NumberFormatException here.
        patientsDischarge.Pulse = Integer.parseInt(pulseText);
        patientsDischarge.ReferTo = referTo;
        patientsDischarge.Respiration = Integer.parseInt(respirationText);
        patientsDischarge.Status = status;
        patientsDischarge.Temperature = temperature;
        patientsDischarge.Timestamp = timestamp;
        patientsDischarge.UniqueKey = patientKey;
        // The discharge key ends in -1 whatever the visit, e.g. KEY-1, while the visit row below
        // uses the visit count.
        patientsDischarge.UniqueKeyRecord = patientKey + "-" + 1;
        patientsDischarge.UpdatedOn = timestamp;
        patientsDischarge.WFAZScore = wfaZScore;
        patientsDischarge.WFHOrLZScore = wfhOrLZscore;
        patientsDischarge.Weight = weight;
        patientsDischarge.CreatedBy = lhv.CreatedBy;
        patientsDischarge.IsImageUploaded = 0;
        patientsDischarge.IsGrandSync = 0;

        patientsDischarge.save();


        PatientDetail patientsDetail = new PatientDetail();
        patientsDetail.AgeInMonths = ageInMonths;
        patientsDetail.PatientId = patientId;
        patientsDetail.Weight = weight;
        patientsDetail.Muac = muac;
        patientsDetail.Height = height;
        patientsDetail.Oedema = oedemaText;
        patientsDetail.Child6To59 = child659;
        patientsDetail.ChildPhotoPath = childPhotoPath;

        Log.d(TAG, "saveToDB: facilityId: " + facilityId);
        patientsDetail.FacilityId = facilityId;
        patientsDetail.Status = status;
        patientsDetail.IsSync = 0;
        patientsDetail.IsUpdate = 0;
        patientsDetail.Count = count;
        patientsDetail.UniqueKey = patientUniqueKey;
        // Visit key from the count fixed in onCreate, e.g. KEY-4 for the fourth visit;
        // makeUniqueKeyRecord gives the same value unless rows were added meanwhile.
        patientsDetail.UniqueKeyRecord = patientUniqueKey + "-" + count;
        patientsDetail.WFAZScore = wfaZScore;
        patientsDetail.WFHOrLZScore = wfhOrLZscore;
        patientsDetail.LOrHFAZScore = lfhaZScore;
        patientsDetail.VisitDate = DateUtility.getCurrentFormattedDate();
        patientsDetail.ReferTo = referTo;
        patientsDetail.Timestamp = timestamp;
        patientsDetail.Latitude = Double.toString(latitude);
        patientsDetail.Longitude = Double.toString(longitude);
        patientsDetail.OTPOrSC = Global.SC;
        patientsDetail.DeviceIMEI = deviceImei;
        patientsDetail.CreatedBy = lhv.CreatedBy;

        patientsDetail.save();


        // Only the Home and OTP outcomes touch PatientMaster; for any other referTo both rows are
        // saved and the master row stays as it was. The numeric arguments are passed through as
        // written.
        if (referTo.equals(Global.ReferToHome)) {
            PatientMaster.updatePMAfterFollowUpForNormal(
                    patientKey, status, referTo, count, Global.maxNoOfSteps, timestamp,
                    1, timestamp, timestamp, 0, 1);

        } else if (referTo.equals(Global.ReferToOTP)) {
            PatientMaster.updatePMAfterFollowUpForTransferredToOTP(
                    patientKey, status, referTo, count, Global.maxNoOfSteps, timestamp,
                    1, timestamp, timestamp, 0, 1);
        }

        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
    }

    /**
     * Each setUp...Group method finds the header's arrow and label inside its group layout and
     * sets the label; the arrow is kept so the header's click handler can flip it.
     */
    private void setUpAnthropometryGroup() {
        anthropometryArrow = (ImageView) llAnthropometryGroup.findViewById(R.id.img_group_arrow);
        groupName = (TextView) llAnthropometryGroup.findViewById(R.id.tv_group_name);
        groupName.setText("Anthropometry");
    }

    private void setUpReferralGroup() {
        referralArrow = (ImageView) llReferralGroup.findViewById(R.id.img_group_arrow);
        groupName = (TextView) llReferralGroup.findViewById(R.id.tv_group_name);
        groupName.setText("Referral");

    }

    /**
     * The arrow stays a local here, unlike the other headers' arrows, which live in fields.
     */
    private void setUpRoutineMedicationGroup() {
        ImageView arrow = (ImageView) llRoutineMedicationGroup.findViewById(R.id.img_group_arrow);
        groupName = (TextView) llRoutineMedicationGroup.findViewById(R.id.tv_group_name);
        groupName.setText("Routine Medication");

    }

    private void setUpTreatmentGroup() {
        treatmentArrow = (ImageView) llTreatmentGroup.findViewById(R.id.img_group_arrow);
        groupName = (TextView) llTreatmentGroup.findViewById(R.id.tv_group_name);
        groupName.setText("Treatment");
    }

    private void setUpVitalsGroup() {
        vitalsArrow = (ImageView) llVitalsGroup.findViewById(R.id.img_group_arrow);
        groupName = (TextView) llVitalsGroup.findViewById(R.id.tv_group_name);
        groupName.setText("Vitals");
    }


    /**
     * Asks for confirmation, saves on confirm, and on any dismissal opens SelectionActivity and
     * finishes. Needs sweetAlertDialog to be built first, by locationAndContactsTask or
     * onValidationSucceeded.
     */
    private void showDialogAndSave() {
        sweetAlertDialog.setTitleText("Save Data?");
        sweetAlertDialog.setContentText("Are you sure to save the data?");
        sweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Utility.goToNextActivity(DischargeReferralActivity.this, SelectionActivity.class);
                finish();
            }
        });
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                saveToDB();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Runs after every change to etDischargeAs, including the setText in onPositiveClick, and
     * shows the groups the choice needs. Each branch touches only the groups it names, so the
     * others keep their current visibility; text matching no branch changes nothing.
     */
    @OnTextChanged(value = R.id.et_discharge_as, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterDischargeAsChanged(Editable text) {

        // "Normal" is not one of dischargeOptions; this branch shows four groups and leaves
        // dischargeAs unchanged.
        if (text.toString().equals("Normal")) {
            llAnthropometryGroup.setVisibility(View.VISIBLE);
            rlAnthropometryGroup.setVisibility(View.VISIBLE);
            llVitalsGroup.setVisibility(View.VISIBLE);
            rlVitalsGroup.setVisibility(View.VISIBLE);
            llTreatmentGroup.setVisibility(View.VISIBLE);
            rlTreatmentGroup.setVisibility(View.VISIBLE);
            llReferralGroup.setVisibility(View.VISIBLE);
            rlReferralGroup.setVisibility(View.VISIBLE);

        } else if (text.toString().equals("Discharge")) {
            llAnthropometryGroup.setVisibility(View.VISIBLE);
            rlAnthropometryGroup.setVisibility(View.VISIBLE);
            llVitalsGroup.setVisibility(View.VISIBLE);
            rlVitalsGroup.setVisibility(View.VISIBLE);
            llRoutineMedicationGroup.setVisibility(View.VISIBLE);
            rlRoutineMedicationGroup.setVisibility(View.VISIBLE);
            dischargeAs = "Discharge";

        } else if (text.toString().equals("Death")) {
            llAnthropometryGroup.setVisibility(View.GONE);
            rlAnthropometryGroup.setVisibility(View.GONE);
            llVitalsGroup.setVisibility(View.GONE);
            rlVitalsGroup.setVisibility(View.GONE);
            llTreatmentGroup.setVisibility(View.GONE);
            rlTreatmentGroup.setVisibility(View.GONE);
            llReferralGroup.setVisibility(View.GONE);
            rlReferralGroup.setVisibility(View.GONE);
            llRoutineMedicationGroup.setVisibility(View.GONE);
            rlRoutineMedicationGroup.setVisibility(View.GONE);
            dischargeAs = "Death";

        } else if (text.toString().equals("Please Select")) {
            llAnthropometryGroup.setVisibility(View.GONE);
            rlAnthropometryGroup.setVisibility(View.GONE);
            llVitalsGroup.setVisibility(View.GONE);
            rlVitalsGroup.setVisibility(View.GONE);
            llTreatmentGroup.setVisibility(View.GONE);
            rlTreatmentGroup.setVisibility(View.GONE);
            llReferralGroup.setVisibility(View.GONE);
            rlReferralGroup.setVisibility(View.GONE);
            llRoutineMedicationGroup.setVisibility(View.GONE);
            rlRoutineMedicationGroup.setVisibility(View.GONE);
            dischargeAs = "Please Select";
        }
    }

    /**
     * These fields show stored data filled in onCreate; disabling them keeps the text that
     * onValidationSucceeded parses, such as the age, as loaded.
     */
    void lockPatientFields() {
        etAge.setClickable(false);
        etAge.setEnabled(false);

        etGender.setClickable(false);
        etGender.setEnabled(false);

        etChildName.setClickable(false);
        etChildName.setEnabled(false);

        etZScore.setClickable(false);
        etZScore.setEnabled(false);
    }

    /**
     * Hides the keyboard on any touch while a view has focus, then lets the touch be handled as
     * usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (getCurrentFocus() != null) {
            hideSoftKeyboard();

        }

        return super.dispatchTouchEvent(ev);

    }

    /**
     * Entry point of the submit button. With both permissions it starts location updates and
     * schedules the branch on dischargeAs; without them it asks, and EasyPermissions calls this
     * method again once both are granted.
     */
    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    public void locationAndContactsTask() {
        if (hasLocationAndContactsPermissions()) {
            // Have permissions, do the thing!

            // A press before this one started updates of its own: they end before new ones start.
            if (provider != null) provider.stop();
            provider = new LocationGooglePlayServicesProvider();
            // With the settings check on, the provider may ask the user to change location
            // settings; that result reaches onActivityResult, which forwards it to provider.
            provider.setCheckLocationSettings(true);

            SmartLocation smartLocation = new SmartLocation.Builder(this).logging(true).build();

            // Fixes arrive in onLocationUpdated, which fills latitude and longitude.
            smartLocation.location(provider).start(this);

            sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);

            Log.d(TAG, "locationAndContactsTask: in hasLocationAndContacts");

            // Runs one second after the request starts, so a fix that arrives within that second
            // is already stored when onValidationSucceeded checks the location. The branch reads
            // dischargeAs when it runs, not at the press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Death skips validation and the measurement rows: confirm only updates the
                    // master record and leaves for SelectionActivity.
                    if (dischargeAs.equals("Death")) {
                        titleText = "Save Data?";
                        contentText = "Are you sure to save the data?";
                        sweetAlertDialog.setTitleText(titleText);
                        sweetAlertDialog.setContentText(contentText);
                        sweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                // Mark the patient as dead in the master record
                                PatientMaster.updatePMAfterFollowUpForDeath(
                                        patientKey, Global.maxNoOfSteps, 1, timestamp, 0, 1);

                                Utility.goToNextActivity(DischargeReferralActivity.this, SelectionActivity.class, "");
                                finish();
                            }
                        });
                        sweetAlertDialog.show();
                    } else if (dischargeAs.equals("Discharge")) {
                        // Saripaar answers through onValidationSucceeded or onValidationFailed.
                        validator.validate();
                    } else if (dischargeAs.equals("Please Select")) {
                        Toast.makeText(context, "Please select any of option from the list.", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 1000);


        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts),
                    RC_LOCATION_CONTACTS_PERM, LOCATION_AND_CONTACTS);
        }
    }

    /**
     * Returns patientKey plus the next visit number and keeps it in uniqueKeyRecord, e.g. 3 stored
     * rows give KEY-4. It queries the database on every call.
     */
    public String makeUniqueKeyRecord() {
        int latestId = PatientDetail.getAllRecords(patientKey).size() + 1;
        uniqueKeyRecord = patientKey + "-" + latestId;
        return uniqueKeyRecord;
    }

    /**
     * Three results can arrive here: the app settings screen opened by onPermissionsDenied, the
     * location settings prompt of provider, and the camera capture of easyImage. Every result is
     * also offered to the location provider and to EasyImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);

            // Returned from the app settings screen: show which permissions are granted
            Toast.makeText(this, getString(R.string.returned_from_app_settings_to_activity, hasCameraPermission() ? yes : no, hasLocationAndContactsPermissions() ? yes : no), Toast.LENGTH_LONG).show();
        }
        // provider stays null until the first submit press with both permissions.
        if (provider != null) provider.onActivityResult(requestCode, resultCode, data);
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource source) {
                // Only the first picked file is used.
                onPhotosReturned(mediaFiles[0]);
            }

            @Override
            public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
                error.printStackTrace();
            }

            @Override
            public void onCanceled(@NonNull MediaSource source) {
                // Putting the placeholder back makes the photo check in onValidationSucceeded ask
                // for a new capture.
                imgChildImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imgChildImage.setImageResource(R.drawable.pic);
            }
        });
    }

    /**
     * Loads the current patient and sets the form up. Requires a current_patient key with at least
     * one PatientDetail row and a PatientMaster row, and a logged-in LHV for the stored username;
     * with no detail row, get(size - 1) throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discharge_referral);
        ButterKnife.bind(this);

        Utility.setUpToolbar(DischargeReferralActivity.this, toolbarDischargeReferral,
                Global.doubleSpace + "Discharge & Referral", R.drawable.m_dr);

        context = this;


        validator = new Validator(this);
        validator.setValidationListener(this);
        // Seeds dischargeAs from the field's initial layout text, before any pick.
        dischargeAs = etDischargeAs.getText().toString();

        // The photo folder needs storage access; if the user refuses, the screen closes. Nammu
        // gets the result through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //Ask for the permission
            Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                @Override
                public void permissionGranted() {

                }

                @Override
                public void permissionRefused() {
                    finish();
                }
            });
        }

        date = new Date();
        timestamp = date.getTime();

        patientKey = SharedPreferenceHelper.getSharedPreferenceString(this, "current_patient", "default");

        username = SharedPreferenceHelper.getSharedPreferenceString(this, "username", "default");
        lhv = LHV.getLoginedLHV(username);
        facilityId = lhv.FacilityId;
        lhvId = lhv.LHVId;
        deviceImei = lhv.getDeviceIMEI();

        // count and the list below come from two separate queries of the same rows.
        count = PatientDetail.getAllRecords(patientKey).size() + 1;

        List<PatientDetail> patientDetailList = PatientDetail.getAllRecords(patientKey);

        // Newest visit by list order; its status, oedema and weight seed the fields.
        PatientDetail patientDetail = patientDetailList.get(patientDetailList.size() - 1);

        PatientMaster patientMaster = PatientMaster.getPatientRecord(patientKey);

        patientUniqueKey = patientKey;
        status = patientDetail.getStatus();
        oedema = patientDetail.getOedema();
        weight = patientDetail.getWeight();
        weightText = Double.toString(weight);
        childName = patientMaster.getName();
        Log.d(TAG, "onCreate: DOB: " + patientMaster.getDOB());
        // Age in whole months from the stored DOB; the same value fills etAge, which
        // onValidationSucceeded parses back into ageInMonths.
        ageInMonths = DateUtility.getMonthsBetweenDates(patientMaster.getDOB());
        Log.d(TAG, "onCreate: intAge: " + ageInMonths);
        etAge.setText("" + DateUtility.getMonthsBetweenDates(patientMaster.getDOB()));

        etGender.setText(patientMaster.getGender());
        etChildName.setText(childName);
        patientDetail.getId().longValue();
        patientId = patientDetail.getPatientId();

        // Under 6 months MUAC is hidden and blanked; onValidationSucceeded then stores 15 in its
        // place.
        if (ageInMonths < 6) {
            tvMuac.setVisibility(View.GONE);
            etMuac.setVisibility(View.GONE);
            etMuac.setText("");

        }

        // Headers must be set up before any header click handler reads its arrow field.
        setUpAnthropometryGroup();
        setUpVitalsGroup();
        setUpTreatmentGroup();
        setUpReferralGroup();
        setUpRoutineMedicationGroup();

        // The groups stay hidden until afterDischargeAsChanged reacts to the discharge choice.
        llAnthropometryGroup.setVisibility(View.GONE);
        rlAnthropometryGroup.setVisibility(View.GONE);
        llVitalsGroup.setVisibility(View.GONE);
        rlVitalsGroup.setVisibility(View.GONE);
        llTreatmentGroup.setVisibility(View.GONE);
        rlTreatmentGroup.setVisibility(View.GONE);
        llReferralGroup.setVisibility(View.GONE);
        rlReferralGroup.setVisibility(View.GONE);
        llRoutineMedicationGroup.setVisibility(View.GONE);
        rlRoutineMedicationGroup.setVisibility(View.GONE);
        lockPatientFields();


        // Must exist before any activity result arrives, since onActivityResult calls easyImage
        // without a null check.
        easyImage = new EasyImage.Builder(context)
                //copy taken photos to the public gallery folder
                .setCopyImagesToPublicGalleryFolder(true)
                //subfolder name for photos in the public folder
                .setFolderName("SC_Child_Photo")
                .build();
    }

    @Override
    protected void onDestroy() {
        // Released only here: the photo, or the placeholder the photo check looks for, must still
        // show when the screen comes back from a pause.
        imgChildImage.setImageBitmap(null);
        // The location updates of the last press end with the screen.
        if (provider != null) provider.stop();

        super.onDestroy();

    }


    /**
     * Each field below opens an AlertDialogRadio with its option array, the last picked position
     * and the field's id under the key in mEditTextId; the pick returns through onPositiveClick,
     * switched on that id.
     */
    @OnClick(R.id.et_anemia)
    public void onEtAnemiaClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", positionEtAnemia);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_anemia");

        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens a multi-choice list; the callback returns true so every tick is allowed, and only
     * Choose copies the ticks into selectedIndices and the field.
     */
    @OnClick(R.id.et_child_6_59)
    public void onEtChild659Clicked() {
        Log.d(TAG, "onEtChild659Clicked: q42SelectedIndices.length: " + selectedIndices.length);
        new MaterialDialog.Builder(this)
                .title("Please Select")
                .items(child659Options)
                .itemsCallbackMultiChoice(selectedIndices, (dialog, which, text) -> {

                    Log.d(TAG, "onEtChild659Clicked: text.toString: " + text.toString());
                    return true;
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        selectedIndices = dialog.getSelectedIndices();
                        Log.d(TAG, "onClick: q42SelectedIndices: " + selectedIndices.length);
                        String selected = "";
                        // Joins the picked rows in the order getSelectedIndices returns them, with
                        // a comma after each, e.g. rows 0 and 1 give "Anorexia, no appetite for
                        // RUTF,Vomits everything,".
                        for (int i = 0; i < selectedIndices.length; i++) {
                            selected = selected + child659Options[selectedIndices[i]] + ",";
                        }

                        // No ticks gives the placeholder text, which grades as Normal.
                        if (selectedIndices.length == 0) {
                            etChild659.setText("Please Select");
                        } else {
                            etChild659.setText(selected);
                        }
                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d(TAG, "onCancel: ");
                // Cancelling clears the ticks as well as the text, so the next opening starts
                // empty.
                etChild659.setText("Please Select");
                selectedIndices = new Integer[]{};
            }
        }).dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.d(TAG, "onDismiss: dialog");
            }
        })
                .canceledOnTouchOutside(true)
                .negativeText("Cancel")
                .positiveText("Choose")
                .alwaysCallMultiChoiceCallback()
                .show();

    }

    @OnClick(R.id.et_dehydration)
    public void onEtDehydrationClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", dehydrationPosition);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_dehydration");


        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    /**
     * The pick is written into etDischargeAs, which fires afterDischargeAsChanged.
     */
    @OnClick(R.id.et_discharge_as)
    public void onEtDischargeAsClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", dischargeAsPosition);
        bundle.putStringArray("str_array", dischargeOptions);
        bundle.putString(mEditTextId, "et_discharge_as");


        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    @OnClick(R.id.et_jaundice)
    public void onEtJaundiceClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", jaundicePosition);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_jaundice");


        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    @OnClick(R.id.et_oedema)
    public void onEtOedemaClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", oedemaPosition);
        bundle.putStringArray("str_array", oedemaOptions);
        bundle.putString(mEditTextId, "et_oedema");


        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    /**
     * etZScore is disabled by lockPatientFields, and a disabled view gets no clicks, so this
     * dialog opens only if the field is enabled again.
     */
    @OnClick(R.id.et_z_score)
    public void onEtZScoreClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", zScorePosition);
        bundle.putStringArray("str_array", Global.strZScoreArray);
        bundle.putString(mEditTextId, "et_z_score");


        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    /**
     * The capture comes back through onActivityResult to onPhotosReturned.
     */
    @OnClick(R.id.img_child_image)
    public void onImgChildImageClicked() {

        easyImage.openCameraForImage(this);
    }

    /**
     * Toggles the group body. A null tag counts as collapsed, so the first click shows the body
     * and a down arrow; later clicks alternate.
     */
    @OnClick(R.id.ll_anthropometry_group)
    public void onLlAnthropometryGroupClicked() {
        if (anthropometryArrow.getTag() != null) {
            if (anthropometryArrow.getTag().toString().equals("arrow_down")) {
                anthropometryArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
                anthropometryArrow.setTag("arrow_up");
                rlAnthropometryGroup.setVisibility(View.GONE);
            } else {
                anthropometryArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
                anthropometryArrow.setTag("arrow_down");
                rlAnthropometryGroup.setVisibility(View.VISIBLE);
            }
        } else {
            anthropometryArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            anthropometryArrow.setTag("arrow_down");
            rlAnthropometryGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_referral_group)
    public void onLlReferralGroupClicked() {
        if (referralArrow.getTag() != null) {
            if (referralArrow.getTag().toString().equals("arrow_down")) {
                referralArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
                referralArrow.setTag("arrow_up");
                rlReferralGroup.setVisibility(View.GONE);
            } else {
                referralArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
                referralArrow.setTag("arrow_down");
                rlReferralGroup.setVisibility(View.VISIBLE);
            }
        } else {
            // Unlike the other headers, the first click here sets only the arrow and tag; the body
            // keeps its visibility until the next click hides it.
            referralArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            referralArrow.setTag("arrow_down");
        }
    }

    @OnClick(R.id.ll_treatment_group)
    public void onLlTreatmentGroupClicked() {
        if (treatmentArrow.getTag() != null) {
            if (treatmentArrow.getTag().toString().equals("arrow_down")) {
                treatmentArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
                treatmentArrow.setTag("arrow_up");
                rlTreatmentGroup.setVisibility(View.GONE);
            } else {
                treatmentArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
                treatmentArrow.setTag("arrow_down");
                rlTreatmentGroup.setVisibility(View.VISIBLE);
            }
        } else {
            treatmentArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            treatmentArrow.setTag("arrow_down");
            rlTreatmentGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_vitals_group)
    public void onLlVitalsGroupClicked() {
        if (vitalsArrow.getTag() != null) {
            if (vitalsArrow.getTag().toString().equals("arrow_down")) {
                vitalsArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
                vitalsArrow.setTag("arrow_up");
                rlVitalsGroup.setVisibility(View.GONE);
            } else {
                vitalsArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
                vitalsArrow.setTag("arrow_down");
                rlVitalsGroup.setVisibility(View.VISIBLE);
            }
        } else {
            vitalsArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            vitalsArrow.setTag("arrow_down");
            rlVitalsGroup.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Keeps the newest fix; a null location leaves the last stored coordinates.
     */
    @Override
    public void onLocationUpdated(Location location) {

        if (location != null) {

            latitude = location.getLatitude();
            Log.d(TAG, "onLocationChanged: currentLatitude: " + latitude);

            longitude = location.getLongitude();
            Log.d(TAG, "onLocationChanged: currentLongitude: " + longitude);
        } else {
            Log.d(TAG, "onLocationUpdated: location is null");
        }


    }

    /**
     * Adds nothing to the framework call; location updates keep running until onDestroy or the
     * next submit press.
     */
    @Override
    protected void onPause() {

        super.onPause();


    }

    /**
     * Once a permission is denied permanently the system request no longer appears, so the app
     * settings screen is offered; returning from it lands in onActivityResult.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }


    /**
     * Anemia's last pick, in the same role as the position fields above.
     */
    private int positionEtAnemia = 0;

    /**
     * Writes the picked option into the field named by editTextId and remembers the position for
     * reopening. The position indexes the array that field's dialog was given, so each case must
     * use the same array as its opener.
     */
    @Override
    public void onPositiveClick(int position, String editTextId) {

        switch (editTextId) {
            case "et_anemia":

                etAnemia.setText(Global.strYesNoArray[position]);
                positionEtAnemia = position;
                break;


            case "et_z_score":
                etZScore.setText(Global.strZScoreArray[position]);
                zScorePosition = position;
                break;


            case "et_oedema":
                etOedema.setText(oedemaOptions[position]);
                oedemaPosition = position;
                break;


            case "et_jaundice":
                etJaundice.setText(Global.strYesNoArray[position]);
                jaundicePosition = position;
                break;


            case "et_dehydration":
                etDehydration.setText(Global.strYesNoArray[position]);
                dehydrationPosition = position;
                break;


            case "et_discharge_as":
                etDischargeAs.setText(dischargeOptions[position]);
                dischargeAsPosition = position;
                break;

            // Only this case also stores the text in a field; onValidationSucceeded rereads every
            // other field from its view.
            case "et_child_6_59":
                etChild659.setText(child659Options[position]);
                child659 = etChild659.getText().toString();
                break;

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);


        // Logs only; the location request itself goes through EasyPermissions.
        if (requestCode == LOCATION_PERMISSION_ID) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "onRequestPermissionsResult: location unable");
            }
        }
        // Nammu
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Bundle key under which each dialog opener puts its field id; the same ids are the cases in
     * onPositiveClick.
     */
    private static String mEditTextId = "et_id";

    /**
     * Set by onPhotosReturned: photoFile is the final file, compressedFile the compressed or
     * original capture, and photoName the saved file name.
     */
    File photoFile;
    File compressedFile;
    String photoName;
    /**
     * "Normal" when no 6-59 option is picked, "etc" otherwise; one input to PatientTransfer.
     */
    String childTreatmentStatus;
    /**
     * Weight-for-length or weight-for-height z-score label from WHOCharts, e.g. "-2 SD"; mapped to
     * a status for infants and passed as is to PatientTransfer otherwise.
     */
    String wfhOrLZscore;


    /**
     * Shows the first failing rule's message on each failed field. Every annotated field is an
     * EditText, so the cast holds.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getFailedRules().get(0).getMessage(this);


            if (view instanceof TextView) {
                ((EditText) view).setError(message);
            }
        }
    }


    /**
     * Grades and saves once Saripaar accepts the ranges. The order is fixed: read and parse the
     * fields, check required entries, wait for a location, check the photo, compute z-scores, then
     * derive status and referTo and show one outcome dialog. Any failed check shows a toast and
     * returns, so the user presses submit again after correcting it.
     */
    @Override
    public void onValidationSucceeded() {
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);

        temperatureText = etTemperature.getText().toString();

        anemia = etAnemia.getText().toString();


        jaundice = etJaundice.getText().toString();

        dehydration = etDehydration.getText().toString();

        child659 = etChild659.getText().toString();

        weightText = etWeight.getText().toString();
        ageText = etAge.getText().toString();
        heightText = etHeight.getText().toString();

        gender = etGender.getText().toString();

        oedemaText = etOedema.getText().toString();

        muacText = etMuac.getText().toString();

        child659 = etChild659.getText().toString();
        pulseText = etPulse.getText().toString();
        respirationText = etRespiration.getText().toString();
        // parseDouble throws NumberFormatException for empty or non-numeric text, which ends the
        // method before the checks below; the respiration parse serves only as that check.
        temperature = Double.parseDouble(temperatureText);
        Double.parseDouble(respirationText);

        medicine1Name = etMedi1.getText().toString();
        medicine1Value = etMedi1Value.getText().toString();

        medicine2Name = etMedi2.getText().toString();
        medicine2Value = etMedi2Value.getText().toString();

        medicine3Name = etMedi3.getText().toString();
        medicine3Value = etMedi3Value.getText().toString();

        medicine4Name = etMedi4.getText().toString();
        medicine4Value = etMedi4Value.getText().toString();

        medicine5Name = etMedi5.getText().toString();
        medicine5Value = etMedi5Value.getText().toString();

        // Refreshes the timestamp so the saved rows carry this press's time.
        date = new Date();
        timestamp = date.getTime();

        // A lone "." or empty text would make parseDouble below throw, so both become a toast
        // instead.
        if (weightText.equals(".")) {
            Toast.makeText(context, "Please write the correct weight", Toast.LENGTH_SHORT).show();
            return;
        }

        if (weightText.equals("")) {
            Toast.makeText(context, "Please write the correct weight", Toast.LENGTH_SHORT).show();
            return;
        }


        if (heightText.equals("")) {
            Toast.makeText(context, "Please write the correct height", Toast.LENGTH_SHORT).show();
            return;
        }
        if (heightText.equals(".")) {
            Toast.makeText(context, "Please write the correct height", Toast.LENGTH_SHORT).show();
            return;
        }
        // A blank MUAC becomes 15, which falls in the Normal band (12.5 and above) used for
        // children of 6 months and older.
        if (muacText.equals("")) {
            muacText = 15 + "";
        }


        if (ageText.equals("")) {
            Toast.makeText(context, "Please write the correct age", Toast.LENGTH_SHORT).show();
            return;
        }

        // Under 6 months the field was hidden and blanked in onCreate.
        if (ageInMonths < 6) {
            if (muacText.equals("")) {
                muacText = 15 + "";
            }
            if (muacText.equals("Please Select")) {
                muacText = 15 + "";
            }
        }

        muac = Double.parseDouble(muacText);
        // ageInMonths is reparsed from the locked age field, which onCreate filled from the DOB.
        ageInMonths = Integer.parseInt(ageText);

        weight = Double.parseDouble(weightText);
        height = Double.parseDouble(heightText);

        // Without a fix the press ends here; the last known location is stored if there is one, so
        // the next press can pass this check.
        if (latitude == null || longitude == null) {

            Toast.makeText(context, "Please wait while we are getting your location.", Toast.LENGTH_LONG).show();

            Location location = SmartLocation.with(this).location().getLastLocation();

            if (location != null) {

                latitude = location.getLatitude();
                longitude = location.getLongitude();

            }
            return;
        }

        // Exactly 6 months skips these checks yet takes the 6-and-older grading branch below.
        if (ageInMonths > 6) {

            if (muacText.equals("")) {
                Toast.makeText(context, "Please write the correct muac", Toast.LENGTH_SHORT).show();
                return;
            }
            if (muacText.equals(".")) {
                Toast.makeText(context, "Please write the correct muac", Toast.LENGTH_SHORT).show();
                return;
            }
            if (muacText.equals("Please Select")) {
                Toast.makeText(context, "Please select the muac", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Global.PleaseSelect is the placeholder text; any field still showing it blocks the save.
        if (oedemaText.equals(Global.PleaseSelect)) {
            Toast.makeText(context, "Please check Oedema!", Toast.LENGTH_LONG).show();
            return;
        }


        if (anemia.equals(Global.PleaseSelect)) {
            Toast.makeText(DischargeReferralActivity.this, "Please Select Option from Anemia", Toast.LENGTH_SHORT).show();
            return;
        }

        if (jaundice.equals(Global.PleaseSelect)) {
            Toast.makeText(DischargeReferralActivity.this, "Please Select Option from Jaundice", Toast.LENGTH_SHORT).show();
            return;
        }

        if (dehydration.equals(Global.PleaseSelect)) {
            Toast.makeText(DischargeReferralActivity.this, "Please Select Option from Dehydration", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares drawable constant states: the view shows the placeholder until onPhotosReturned
        // loads a photo, and onCanceled or a failed move restores it.
        if (imgChildImage.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.pic).getConstantState()) {
            Toast.makeText(context, "Please capture the child photo.", Toast.LENGTH_LONG).show();
            Log.d(TAG, "onCreate: imgChildImage default img");
            return;
        }

        // Under 24 months the 0-2 weight-for-length tables and length-for-age are used; from 24
        // months the 2-5 weight-for-height tables and height-for-age. A gender other than Male or
        // Female leaves both scores as they were.
        if (ageInMonths < 24) {
            if (gender.equals("Male")) {
                wfhOrLZscore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array);
                lfhaZScore = WHOCharts.getZScoreFromLFABoy0To2(ageInMonths, height);
                Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZscore, Toast.LENGTH_SHORT).show();

            } else if (gender.equals("Female")) {
                wfhOrLZscore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflGirls0To2RowArray, WHOCharts.wflGirls0To2Array);
                lfhaZScore = WHOCharts.getZScoreFromLFAFemale0To2(ageInMonths, height);
                Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZscore, Toast.LENGTH_SHORT).show();

            }
        } else {
            if (gender.equals("Male")) {
                wfhOrLZscore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhBoys2To5RowArray, WHOCharts.wfhBoys2To5Array);
                lfhaZScore = WHOCharts.getZScoreFromHFABoy2To5(ageInMonths, height);
                Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZscore, Toast.LENGTH_SHORT).show();

            } else if (gender.equals("Female")) {
                wfhOrLZscore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhGirls2To5RowArray, WHOCharts.wfhGirls2To5Array);
                lfhaZScore = WHOCharts.getZScoreFromHFAGirl2To5(ageInMonths, height);
                Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZscore, Toast.LENGTH_SHORT).show();

            }
        }
        // Under 6 months grading ignores MUAC: oedema, the weight-for-length status and the 6-59
        // field decide. Any oedema grade marks SC, while None or the placeholder marks Normal.
        if (ageInMonths < 6) {
            if (gender.equals("Male")) {
                wfaZScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
            } else if (gender.equals("Female")) {
                wfaZScore = WHOCharts.getZScoreFromWFAFemale(ageInMonths, weight);
            }

            if (oedemaText.equals("+2") || oedemaText.equals("+3")) {
                oedemaStatus = "SC";
            }
            if (oedemaText.equals("+1")) {
                oedemaStatus = "SC";
            }
            if (oedemaText.equals("None") || oedemaText.equals("Please Select")) {
                oedemaStatus = "Normal";
            }

            // Mapping for the rows below: "-3 SD" gives SAM, "-2 SD" gives MAM, and "-1 SD"
            // through "3 SD" and "Normal" give Normal. Any other string leaves wfhOrLStatus as it
            // was.
            if (wfhOrLZscore.equals("-3 SD")) {
                wfhOrLStatus = "SAM";
            }

            if (wfhOrLZscore.equals("-2 SD")) {
                wfhOrLStatus = "MAM";
            }

            if (wfhOrLZscore.equals("-1 SD")) {
                wfhOrLStatus = "Normal";
            }

            if (wfhOrLZscore.equals("Normal")) {
                wfhOrLStatus = "Normal";
            }

            if (wfhOrLZscore.equals("1 SD")) {
                wfhOrLStatus = "Normal";
            }

            if (wfhOrLZscore.equals("2 SD")) {
                wfhOrLStatus = "Normal";
            }

            if (wfhOrLZscore.equals("3 SD")) {
                wfhOrLStatus = "Normal";
            }

            // "None" or the placeholder counts as no finding; any picked option gives "etc".
            if (child659.equals("None") || child659.equals("Please Select")) {
                childTreatmentStatus = "Normal";

            } else {
                childTreatmentStatus = "etc";
            }

            // Called twice with the same inputs; the last argument asks for referTo or for status.
            referTo = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhOrLStatus, childTreatmentStatus, "referTo");
            status = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhOrLStatus, childTreatmentStatus, "status");

            // Under 6 months only the Home outcome saves; SC, pediatrician and the SAM or MAM
            // outcomes show a continue-treatment message and return to SelectionActivity without
            // saving. Any other referTo shows nothing.
            if (referTo.equals("SC")) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                // A fresh dialog per outcome; the confirm listener's parameter is this same
                // dialog.
                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (referTo.equals("Home")) {
                titleText = "Congratulations";
                contentText = "The baby is now Normal.";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // saveToDB navigates away itself; the cancel then closes the dialog.
                        saveToDB();
                        sweetAlertDialog.cancel();
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (referTo.equals(Global.ReferToPediatrician)) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();
            } else if (status.equals("SAM") && referTo.equals(Global.ReferToSC)) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (status.equals("MAM") && referTo.equals(Global.ReferToSC)) {
                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();
            } else if (status.equals("SAM") && referTo.equals(Global.ReferToOTP)) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (status.equals("MAM") && referTo.equals(Global.ReferToOTP)) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            }
        } else {

            if (gender.equals("Male")) {
                wfaZScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
            } else if (gender.equals("Female")) {
                wfaZScore = WHOCharts.getZScoreFromWFAFemale(ageInMonths, weight);
            }

            // From 6 months, +1 oedema counts as SAM while +2 and +3 count as SC.
            if (oedemaText.equals("+1")) {
                oedemaStatus = "SAM";
            }
            if ((oedemaText.equals("+2")) || (oedemaText.equals("+3"))) {
                oedemaStatus = "SC";
            }
            if ((oedemaText.equals("None")) || (oedemaText.equals("Please Select"))) {
                oedemaStatus = "Normal";
            }

            // MUAC bands: below 11.5 SAM, 11.5 up to 12.5 MAM, 12.5 and above Normal; e.g. 12.0
            // gives MAM and 12.5 gives Normal.
            if (muac < 11.5) {
                muacStatus = "SAM";
            }

            if ((muac >= 11.5) && (muac < 12.5)) {
                muacStatus = "MAM";
            }

            if (muac >= 12.5) {
                muacStatus = "Normal";
            }

            if (child659.equals("None") || child659.equals("Please Select")) {
                childTreatmentStatus = "Normal";

            } else {
                childTreatmentStatus = "etc";
            }
            // Unlike the infant branch, the z-score label goes to PatientTransfer as is, together
            // with the oedema and MUAC statuses.
            referTo = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhOrLZscore, oedemaStatus, muacStatus, childTreatmentStatus, "referTo");
            status = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhOrLZscore, oedemaStatus, muacStatus, childTreatmentStatus, "status");
            // From 6 months, Home and the SAM or MAM referrals to OTP save; SC, Pediatrician and
            // SAM or MAM staying in SC return to SelectionActivity without saving.
            if (referTo.equals("SC")) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria.";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (referTo.equals("Pediatrician")) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria.";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();
            } else if (referTo.equals("Home")) {

                titleText = "Congratulations";
                contentText = "The baby is now Normal.";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        saveToDB();
                        sweetAlertDialog.cancel();
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (status.equals("SAM") && referTo.equals(Global.ReferToSC)) {
                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (status.equals("MAM") && referTo.equals(Global.ReferToSC)) {

                titleText = "Continue Treatment";
                contentText = "Not meet exit criteria. Please continue its treatment in SC";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        Utility.goToNextActivityClearBackStack(DischargeReferralActivity.this, SelectionActivity.class, "new");
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            } else if (status.equals("SAM") && referTo.equals(Global.ReferToOTP)) {

                titleText = "Refer To OTP";
                contentText = "Meet exit the criteria.";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Confirming a referral to OTP saves, and saveToDB then runs the OTP
                        // update of PatientMaster.
                        saveToDB();
                        sweetAlertDialog.cancel();
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();
            } else if (status.equals("MAM") && referTo.equals(Global.ReferToOTP)) {

                titleText = "Refer To OTP";
                contentText = "Meet exit the criteria.";

                SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitleText(titleText);
                alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        saveToDB();
                        sweetAlertDialog.cancel();
                    }
                });
                alertDialog.setContentText(contentText);
                alertDialog.show();

            }
        }
    }

    /**
     * Submit only starts the permission and location step; the rest follows from there.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        locationAndContactsTask();
    }

    /**
     * Keeps the picked date as two-character day, month and year strings; DatePicker passes a
     * zero-based month, and the formatting is left to Utility.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            strMonth = Utility.getTwoCharMonth(month);
            strYear = Utility.getTwoCharYear(year);
            strDay = Utility.getTwoCharDay(dayOfMonth);
        }
    };
    /**
     * Written by myDateListener.
     */
    private String strMonth;
    private String strYear;
    private String strDay;


}
