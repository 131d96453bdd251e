/*
 * Records the treatment given to the current patient and stores it with the measurements for the
 * visit. onCreate loads the patient named in shared preferences, the logged-in LHV and the
 * patient's latest detail record, and in "first" mode shows that record's measurements read-only.
 * The submit button leads through a location permission check, field validation and
 * onValidationSucceeded. That method computes z-scores through WHOCharts and a status and referral
 * through PatientTransfer, then opens a confirm dialog whose confirm button runs saveToDB. Choice
 * fields are filled through AlertDialogRadio and a multi-choice dialog, and their callbacks keep
 * the chosen positions in fields so that a reopened dialog starts at the last choice.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.developers.imagezipper.ImageZipper;
import com.google.android.material.snackbar.Snackbar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.io.File;
import java.util.Date;
import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.AlertDialogRadio;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ImageUtils;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.WHOCharts;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the callback for permission results, location updates, the single-choice dialog, the
 * image picker and the Saripaar validator, and these callbacks share state through the fields
 * below.
 */
public class TreatmentActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, OnLocationUpdatedListener,
        AlertDialogRadio.AlertPositiveListener, ImageUtils.ImageAttachmentListener, Validator.ValidationListener {

    private static final String TAG = "TreatmentActivity";
    @BindView(R.id.img_child_image)
    ImageView imgChildImage;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_medi_5_value)
    EditText etMedi5Value;
    @BindView(R.id.et_medi_5)
    EditText etMedi5;
    @BindView(R.id.et_medi_4_value)
    EditText etMedi4Value;
    @BindView(R.id.et_medi_4)
    EditText etMedi4;
    @BindView(R.id.et_medi_3_value)
    EditText etMedi3Value;
    @BindView(R.id.et_medi_3)
    EditText etMedi3;
    @BindView(R.id.et_medi_2_value)
    EditText etMedi2Value;
    @BindView(R.id.et_medi_2)
    EditText etMedi2;
    @BindView(R.id.et_medi_1_value)
    EditText etMedi1Value;
    @BindView(R.id.et_medi_1)
    EditText etMedi1;
    @BindView(R.id.et_resomal)
    EditText etResomal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private int patientId;
    String resomal;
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

    /**
     * Whole months since the DOB, set in onCreate and again from etAge on submit. Under 6 it hides
     * MUAC, narrows the nutrition options and selects the under-6 status rules.
     */
    int ageInMonths;
    @BindView(R.id.et_child_6_59)
    EditText etChild659;
    @BindView(R.id.et_medical)
    EditText etMedical;
    @BindView(R.id.et_nutrition_treatment_value)
    EditText etNutritionTreatmentValue;
    @BindView(R.id.et_nutrition)
    EditText etNutrition;
    @BindView(R.id.et_oedema)
    EditText etOedema;
    @BindView(R.id.et_muac)
    EditText etMuac;
    /**
     * The only field that carries a validator rule, so an empty weight stops submit in
     * onValidationFailed before any other check runs.
     */
    @BindView(R.id.et_weight)
    @NotEmpty
    EditText etWeight;
    @BindView(R.id.et_z_score)
    EditText etZScore;
    @BindView(R.id.tv_z_score)
    TextView tvZScore;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_gender)
    EditText etGender;
    @BindView(R.id.et_child_name)
    EditText etChildName;
    @BindView(R.id.toolbar_treatment)
    Toolbar toolbarTreatment;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    String nutritionTreatmentHeader;
    String  nutritionTreatmentValue;
    String currentPatientId;

    private static final int RC_CAMERA_PERM = 123;
    private static final int RC_LOCATION_CONTACTS_PERM = 124;

    //Let's define permissions
    private static final String[] LOCATION_AND_CONTACTS =
            {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_CONTACTS};

    String patientName;
    private LocationGooglePlayServicesProvider provider;
    String weightText;
    String ageText;
    String heightText;
    String gender;
    /**
     * Read from the url_string extra. Only "first" updates the latest record in place; any other
     * value, including the default, adds a new record.
     */
    String visitMode;
    double weight;
    double muac;
    double height;
    String oedema;
    String muacText;
    String child659Text;
    Date currentDate;
    long timestamp;
    Validator validator;
    private Bitmap bitmap;
    private String file_name;
    ImageUtils imageUtils;
    private String childPhotoPath;
    private String fullChildPhotoPath;
    private String photoPath;
    Double latitude;
    Double longitude;

    /**
     * Existing detail records plus one, so it is the number of the visit being entered; for
     * example, two saved records give 3.
     */
    int visitCount;
    int facilityId;
    int lhvId;
    String username;
    String previousOedema;
    Context context;
    SweetAlertDialog confirmDialog;

    /**
     * Positions last chosen in the radio dialogs, sent back as the starting selection when a
     * dialog reopens. Position 0 is "Please Select" in every list.
     */
    int nutritionIndex = 0;
    int medicalIndex = 0;
    /**
     * Under 6 months the shorter list, without RUTF, is used. onPositiveClick indexes the array
     * chosen by the same age test, so the positions line up.
     */
    private String[] strNutritionArrayOne = {"Please Select", "F-75(ml)", "F-100(ml)"};
    private String[] strNutritionArrayTwo = {"Please Select", "F-75(ml)", "F-100(ml)", "RUTF(Sachet)"};
    private String[] strMedicalArray = {"Please Select", "Antibiotic", "I/V Fluid", "Resomal"};
    String[] oedemaOptions = {"Please Select", "None", "+1", "+2", "+3"};
    /**
     * Indices ticked in the multi-choice dialog. The array is empty until Choose is pressed and is
     * reset on cancel.
     */
    Integer[] selectedChild659Indices = {};
    String[] child659Options = {"Anorexia, no appetite for RUTF","Vomits everything","Hypothermia less than equal 95.9F","Fever greater than equal 101.3F","Severe  pneumonia","Severe dehydration based on history of diarrhoea, vomiting, fever or sweating","Severe anaemia","Not alert(very weak, lethargic, unconscious, fits or convulsions)","Conditions requiring IV infusion or NF tube feeding"};
    /**
     * Starts empty, then holds the latest record's status from onCreate until
     * onValidationSucceeded replaces it with the computed one.
     */
    String status = "";

    String muacStatus;
    String oedemaStatus;
    String child659Status;
    String referTo;
    String wfhOrLZScore;
    String lfaOrHfaZScore;
    String wfazScore;
    String wfhStatus;

    /**
     * Key of the latest detail record, which is the row the first-visit save updates in place.
     */
    String lastUniqueKeyRecord;
    String uniqueKeyRecord;
    /**
     * Bundle key under which each opener passes its field tag to AlertDialogRadio. The tag comes
     * back as editTextId in onPositiveClick.
     */
    private static String mEditTextId = "et_id";

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, LOCATION_AND_CONTACTS);
    }
    /**
     * getCurrentFocus must be non-null when this runs, and dispatchTouchEvent checks that before
     * calling it.
     */
    private void hideSoftKeyboard() {

        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Runs from the confirm button. The "first" branch writes only the treatment fields onto the
     * existing latest record and sets the master row's steps to Global.maxNoOfSteps. Any other
     * mode builds and saves a full new detail row for this visit. Both branches start the next
     * screen with a cleared back stack.
     */
    private void saveToDB() {

        if (visitMode.equals("first")) {
            // Updates the row found by lastUniqueKeyRecord rather than adding one, so the
            // measurements that were shown read-only stay as stored.
            PatientDetail.updateTreatmentAfterFirstVisit(lastUniqueKeyRecord, resomal, nutritionTreatmentHeader, nutritionTreatmentValue, medicine1Name, medicine1Value, medicine2Name, medicine2Value,medicine3Name,medicine3Value,medicine4Name,medicine4Value,medicine5Name,medicine5Value,0,1);
            PatientMaster.updateNoOfStepsDone(currentPatientId,Global.maxNoOfSteps,0,1);
           Utility.goToNextActivityClearBackStack(TreatmentActivity.this,SelectionActivity.class);


        } else {
            // Measurements, scores and status come from the fields that onValidationSucceeded set
            // just before the dialog opened.
            PatientDetail patientDetail = new PatientDetail();
            patientDetail.Weight = weight;
            patientDetail.Resomal = resomal;
            patientDetail.NutritionTreatmentHeader = nutritionTreatmentHeader;
            patientDetail.NutritionTreatmentValue = nutritionTreatmentValue;
            patientDetail.Medicine1Name = medicine1Name;
            patientDetail.Medicine1Value = medicine1Value;
            patientDetail.Medicine2Name = medicine2Name;
            patientDetail.Medicine2Value = medicine2Value;
            patientDetail.Medicine3Name = medicine3Name;
            patientDetail.Medicine3Value = medicine3Value;
            patientDetail.Medicine4Name = medicine4Name;
            patientDetail.Medicine4Value = medicine4Value;
            patientDetail.Medicine5Name = medicine5Name;
            patientDetail.Medicine5Value = medicine5Value;

            // Set only after a photo was taken on this screen; otherwise the field is still null.
            patientDetail.ChildPhotoPath = childPhotoPath;

            patientDetail.Count = visitCount;
            patientDetail.FacilityId = facilityId;
            patientDetail.LHVId = lhvId;
            // The result of Utility.getPatientId must parse as an int for the row to be built.
            patientDetail.PatientId = Integer.parseInt(Utility.getPatientId(currentPatientId));
            patientDetail.VisitDate = DateUtility.getCurrentFormattedDate();
            patientDetail.Timestamp = timestamp;
            patientDetail.AgeInMonths = ageInMonths;
            patientDetail.Weight = weight;
            patientDetail.Muac = muac;
            patientDetail.Height = height;
            patientDetail.Oedema = oedema;
            patientDetail.Child6To59 = child659Text;
            patientDetail.Status = status;
            patientDetail.IsSync = 0;
            patientDetail.IsUpdate = 0;
            patientDetail.Count = visitCount;
            patientDetail.UniqueKey = currentPatientId;
            // The visit number is appended to the patient key; with two saved records, visitCount
            // is 3 and the key ends in "-3". This matches the key makeUniqueKeyRecord uses to name
            // the photo.
            patientDetail.UniqueKeyRecord = currentPatientId+"-"+visitCount;
            patientDetail.WFAZScore = wfazScore;
            patientDetail.WFHOrLZScore = wfhOrLZScore;
            patientDetail.LOrHFAZScore = lfaOrHfaZScore;
            Log.d(TAG, "storeToDB: WFAZScore: "+wfazScore);
            Log.d(TAG, "storeToDB: WFHOrLZScore: "+wfhOrLZScore);
            Log.d(TAG, "storeToDB: LOrHFAZScore: "+lfaOrHfaZScore);
            patientDetail.VisitDate = DateUtility.getCurrentFormattedDate();
            patientDetail.ReferTo = referTo;
            patientDetail.Timestamp = timestamp;
            patientDetail.OTPOrSC = Global.SC;

            patientDetail.save();
            // Copies the new status, referral and visit count onto the master row. Step 2, as after
            // the admission's follow-up, keeps the child in the follow-up list.
            PatientMaster.updatePMAfterFollowUp(currentPatientId, status,referTo,visitCount, 2, timestamp,0,0);
            Utility.goToNextActivityClearBackStack(TreatmentActivity.this, MainActivity.class);
        }
        Snackbar.make(relativelayout, "Data is saved!", Snackbar.LENGTH_LONG).show();
        // The next screen is started above: the dismiss listener set in showDialogAndSave must not
        // start the selection screen on top of it, so it is taken off and the screen closed here.
        confirmDialog.setOnDismissListener(null);
        confirmDialog.cancel();
        finish();
    }

    /**
     * confirmDialog must already have been created by onValidationSucceeded, since this method
     * only fills in its text and listeners before showing it.
     */
    private void showDialogAndSave() {
        confirmDialog.setTitleText("Save Data?");
        confirmDialog.setContentText("Are you sure to save the data?");
        // Runs when the user dismisses the dialog without saving, and returns to
        // SelectionActivity.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Utility.goToNextActivity(TreatmentActivity.this,SelectionActivity.class);
                finish();

            }
        });
        confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {


                saveToDB();

            }
        });

        confirmDialog.show();
    }

    /**
     * Shows the quantity field only once a real nutrition option is chosen. Setting the text back
     * to "Please Select" hides it again.
     */
    @OnTextChanged(value = R.id.et_nutrition,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNutritionChanged(Editable editable) {
        if (editable.toString().equals("Please Select")) {
            etNutritionTreatmentValue.setVisibility(View.GONE);

        } else {
            etNutritionTreatmentValue.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Every touch on the screen closes the soft keyboard before the event goes on to the views, so
     * tapping a choice field does not leave the keyboard open.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {


        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Called by ImageUtils with the picked or captured image. The bitmap is shown and written as a
     * PNG under ImageAttach on external storage, named currentPatientId, then "-" and the next
     * visit number, then "-", the formatted date and ".png".
     */
    @Override
    public void image_attachment(int from, String filename, Bitmap bitmap, Uri uri) {
        this.bitmap = bitmap;
        this.file_name = filename;
        imgChildImage.setImageBitmap(bitmap);


        String parentPath = Environment.getExternalStorageDirectory() + File.separator + "ImageAttach" + File.separator;

        Log.d(TAG, "image_attachment: filename: " + filename);
        Log.d(TAG, "image_attachment: path: " + parentPath);
        String childPhotoName = makeUniqueKeyRecord() + "-" + DateUtility.getCurrentFormattedDate();

        Log.d(TAG, "image_attachment: childPhotoName: " + childPhotoName);

        // childPhotoPath ends up holding the full file path, and only the non-first branch of
        // saveToDB stores it in a record.
        String path = parentPath;
        childPhotoPath = path;
        path = path + childPhotoName + ".png";
        childPhotoPath = path;

        imageUtils.createImage(bitmap, path, parentPath, false);
        File photoFile = new File(childPhotoPath);
        ImageZipper.getBase64forImage(photoFile);

    }

    @Override
    protected void onDestroy() {
        // The location updates of the last press end with the screen.
        if (provider != null) provider.stop();
        super.onDestroy();
    }

    /**
     * Entry point of submit. EasyPermissions calls it again through the annotation once both
     * permissions are granted, so validation runs only with the permissions in place. Location
     * updates start alongside and arrive in onLocationUpdated.
     */
    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    public void locationAndContactsTask() {

        if (hasLocationAndContactsPermissions()) {
            // A press before this one started updates of its own: they end before new ones start.
            if (provider != null) provider.stop();
            provider = new LocationGooglePlayServicesProvider();
            provider.setCheckLocationSettings(true);
            SmartLocation smartLocation = new SmartLocation.Builder(this).logging(true).build();
            smartLocation.location(provider).start(this);
            Log.d(TAG, "locationAndContactsTask: in hasLocationAndContacts");
            // The result arrives in onValidationSucceeded or onValidationFailed.
            validator.validate();



        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts),
                    RC_LOCATION_CONTACTS_PERM, LOCATION_AND_CONTACTS);
        }

    }

    /**
     * Uses the same count-plus-one rule as visitCount, but counts from the database at call time;
     * two stored records give currentPatientId followed by "-3".
     */
    public String makeUniqueKeyRecord() {
        int position = PatientDetail.getAllRecords(currentPatientId).size() + 1;
        uniqueKeyRecord = currentPatientId + "-" + position;
        return uniqueKeyRecord;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageUtils.onActivityResult(requestCode, resultCode, data);

        // The picked photo goes to imageUtils; the return from the app settings screen gets a
        // toast that reports each permission group as yes or no.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);

            // Show which permissions are granted after returning from the app settings screen.
            Toast.makeText(
                    this,
                    getString(R.string.returned_from_app_settings_to_activity,
                            hasCameraPermission() ? yes : no,
                            hasLocationAndContactsPermissions() ? yes : no),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Submit does not save directly; it starts the permission, validation and confirm chain.
     */
    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        locationAndContactsTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment);
        // Binding must come before any view is used, since every @BindView field is null until
        // then.
        ButterKnife.bind(this);

        context = this;
        validator = new Validator(this);
        validator.setValidationListener(this);

        Utility.setUpToolbar(this, toolbarTreatment, Global.doubleSpace + "Treatment", R.drawable.m_tre);

        Bundle extras = getIntent().getExtras();
        // getExtras must not be null, so this screen expects to be started with extras. A missing
        // url_string gives "defaultKey", which is not "first", so the visit saves as a new record.
        visitMode = extras.getString("url_string", "defaultKey");


        currentDate = new Date();
        timestamp = currentDate.getTime();
        imageUtils = new ImageUtils(this);
        // Restores the photo that onSaveInstanceState stored when the screen was recreated.
        if (savedInstanceState != null) {
            Bitmap bitmap = savedInstanceState.getParcelable("image");
            imgChildImage.setImageBitmap(bitmap);
        }

        // Both keys fall back to "default" when unset. getLoginedLHV must find a row for the
        // username, since its fields are read next.
        currentPatientId = SharedPreferenceHelper.getSharedPreferenceString(TreatmentActivity.this, "current_patient", "default");
        username = SharedPreferenceHelper.getSharedPreferenceString(TreatmentActivity.this, "username", "default");
        LHV lhv = LHV.getLoginedLHV(username);
        facilityId = lhv.FacilityId;
        lhvId = lhv.LHVId;
        List<PatientDetail> allRecordList = PatientDetail.getAllRecords(currentPatientId);
        visitCount = allRecordList.size() + 1;

        // The last item in the list is taken as the latest visit, so at least one detail record
        // must exist for this patient.
        List<PatientDetail> allRecordList2 = PatientDetail.getAllRecords(currentPatientId);
        PatientDetail latestDetail = allRecordList2.get(allRecordList2.size() - 1);

        PatientMaster patientMaster = PatientMaster.getPatientRecord(currentPatientId);
        status = latestDetail.getStatus();
        previousOedema = latestDetail.getOedema();
        weight = latestDetail.getWeight();
        weightText = Double.toString(weight);
        patientName = patientMaster.getName();
        lastUniqueKeyRecord = latestDetail.getUniqueKeyRecord();
        Log.d(TAG, "onCreate: Dob: "+patientMaster.getDOB());
        // Age is shown in whole months from the DOB, and the same value is parsed back from this
        // field on submit.
        etAge.setText(DateUtility.getMonthsBetweenDates(patientMaster.getDOB())+"");
        etGender.setText(patientMaster.getGender());
        etChildName.setText(patientName);

        ageInMonths = DateUtility.getMonthsBetweenDates(patientMaster.getDOB());
        etAge.setClickable(false);
        etAge.setEnabled(false);
        etGender.setClickable(false);
        etGender.setEnabled(false);
        etChildName.setClickable(false);
        etChildName.setEnabled(false);

        // MUAC is hidden and cleared under 6 months. On submit an empty MUAC becomes 15, which is
        // saved but not passed to the under-6 status rules.
        if (ageInMonths < 6) {
            etMuac.setVisibility(View.GONE);
            etMuac.setText("");
        }

        // In "first" mode the measurements come from the latest record and are locked, so only the
        // treatment fields are edited. Otherwise they are entered fresh and the z-score row is
        // hidden.
        if (visitMode.equals("first")) {

            etOedema.setText(previousOedema);
            etWeight.setText(weightText);
            etZScore.setText(latestDetail.getWFHOrLZScore());
            etMuac.setText(Double.toString(latestDetail.getMuac()));
            etWeight.setText(Double.toString(latestDetail.getWeight()));
            etHeight.setText(Double.toString(latestDetail.getHeight()));
            etChild659.setText(latestDetail.getChild6To59());
            etOedema.setClickable(false);
            etOedema.setEnabled(false);
            etZScore.setClickable(false);
            etZScore.setEnabled(false);
            etMuac.setClickable(false);
            etMuac.setEnabled(false);
            etWeight.setClickable(false);
            etWeight.setEnabled(false);
            etHeight.setClickable(false);
            etHeight.setEnabled(false);
            etChild659.setClickable(false);
            etChild659.setEnabled(false);

        } else {
            etZScore.setVisibility(View.GONE);
            tvZScore.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a multi-choice dialog with the last choice preselected. Choose joins the chosen
     * options with a comma after each, so indices 1 and 6 give "Vomits everything,Severe
     * anaemia,". Choosing none writes "Please Select".
     */
    @OnClick(R.id.et_child_6_59)
    public void onEtChild659Clicked() {
        Log.d(TAG, "onEtChild659Clicked: q42SelectedIndices.length: " + selectedChild659Indices.length);

        new MaterialDialog.Builder(this)
                .title("Please Select")
                .items(child659Options)
                .itemsCallbackMultiChoice(selectedChild659Indices, (dialog, which, text) -> {
                    Log.d(TAG, "onEtChild659Clicked: text.toString: " + text.toString());
                    // Returning true accepts every tick. With alwaysCallMultiChoiceCallback this
                    // runs on each change, but it only logs.
                    return true;
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        selectedChild659Indices = dialog.getSelectedIndices();
                        Log.d(TAG, "onClick: q42SelectedIndices: " + selectedChild659Indices.length);

                        String text = "";
                        for (int i = 0; i < selectedChild659Indices.length; i++) {

                            text = text + child659Options[selectedChild659Indices[i]] + ",";

                        }
                        if (selectedChild659Indices.length == 0) {
                            etChild659.setText("Please Select");

                        } else {
                            etChild659.setText(text);
                        }

                    }

                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Log.d(TAG, "onCancel: ");
                        // Cancel clears both the text and the stored indices, so the next opening
                        // starts empty.
                        etChild659.setText("Please Select");
                        selectedChild659Indices = new Integer[0];
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.d(TAG, "onDismiss: dialog");
                    }
                })
                .canceledOnTouchOutside(false).negativeText("Cancel").positiveText("Choose")
                .alwaysCallMultiChoiceCallback()
                .show();
    }

    /**
     * Opens the single-choice dialog at the last medical choice. The pick returns through
     * onPositiveClick tagged et_medical.
     */
    @OnClick(R.id.et_medical)
    public void onEtMedicalClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", medicalIndex);
        bundle.putStringArray("str_array", strMedicalArray);
        bundle.putString(mEditTextId, "et_medical");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    @OnClick(R.id.et_nutrition)
    public void onEtNutritionClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", nutritionIndex);
        // The array sent here must match the one onPositiveClick indexes, which uses the same
        // under-6 test.
        if (ageInMonths < 6) {
            bundle.putStringArray("str_array", strNutritionArrayOne);

        } else {
            bundle.putStringArray("str_array", strNutritionArrayTwo);

        }
        bundle.putString(mEditTextId, "et_nutrition");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    /**
     * Oedema uses oedemaIndex, a field declared further down. The pick sets both the field text
     * and the oedema field.
     */
    @OnClick(R.id.et_oedema)
    public void onEtOedemaClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();

        Bundle bundle = new Bundle();
        bundle.putInt("position", oedemaIndex);
        bundle.putStringArray("str_array", oedemaOptions);
        bundle.putString(mEditTextId, "et_oedema");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(fm, "alert_dialog_radio");
    }

    @OnClick(R.id.img_child_image)
    public void onImgChildImageClicked() {
        // The picker opens only when the device has a camera; otherwise the tap does nothing.
        if (imageUtils.isDeviceSupportCamera()) {
            imageUtils.imagepicker(1);
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Each update overwrites the previous coordinates.
        latitude = location.getLatitude();
        Log.d(TAG, "onLocationChanged: currentLatitude: " + latitude);
        longitude = location.getLongitude();
        Log.d(TAG, "onLocationChanged: currentLongitude: " + longitude);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());


        // Only a permanent denial opens the settings dialog. The return from it arrives in
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());

    }

    /**
     * Callback from AlertDialogRadio. editTextId is the et_id tag each opener puts in the bundle. An
     * unknown tag leaves type at -1 and changes nothing.
     */
    @Override
    public void onPositiveClick(int position, String editTextId) {
        int type = -1;
        switch (editTextId) {
            case "et_medical":
                type = 1;
                break;
            case "et_nutrition":
                type = 0;
                break;
            case "et_oedema":
                type = 3;
                break;
            case "et_child_6_59":
                type = 2;
                break;
        }

        // The position indexes the array the opener sent. For example, nutrition position 3 is
        // "RUTF(Sachet)" at 6 months or more, a choice the under-6 list does not offer.
        switch (type) {
            case 0:
                if (ageInMonths < 6) {
                    etNutrition.setText(strNutritionArrayOne[position]);
                    nutritionIndex = position;

                } else {
                    etNutrition.setText(strNutritionArrayTwo[position]);
                    nutritionIndex = position;

                }
                break;
            case 1:
                etMedical.setText(strMedicalArray[position]);
                medicalIndex = position;
                break;
            case 2:
                // A single choice replaces the field text with one option and copies it into
                // child659Text. The indices of the multi-choice dialog are left as they were.
                etChild659.setText(child659Options[position]);
                child659Text = etChild659.getText().toString();
                break;

            case 3:
                etOedema.setText(oedemaOptions[position]);
                oedemaIndex = position;
                oedema = etOedema.getText().toString();
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forward results to EasyPermissions, which reruns the submit once both are granted
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // ImageUtils also receives every result, for the requests it made itself.
        imageUtils.request_permission_result(requestCode, permissions, grantResults);

    }

    /**
     * Position of the last oedema choice, used in the same way as nutritionIndex and medicalIndex.
     */
    int oedemaIndex = 0;
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Saves the displayed photo so onCreate can show it again. The cast expects the image view
        // to hold a BitmapDrawable.
        outState.putParcelable("image", ((BitmapDrawable) imgChildImage.getDrawable()).getBitmap());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing view shows the message of its first failed rule.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getFailedRules().get(0).getMessage(this);

            if (view instanceof TextView) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // A new confirm dialog is built on each successful validation, before any of the early
        // returns below.
        confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        weightText = etWeight.getText().toString();
        resomal = etResomal.getText().toString();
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
        nutritionTreatmentHeader = etNutrition.getText().toString();
        nutritionTreatmentValue = etNutritionTreatmentValue.getText().toString();
        weightText = etWeight.getText().toString();
        ageText = etAge.getText().toString();
        heightText = etHeight.getText().toString();
        gender = etGender.getText().toString();
        oedema = etOedema.getText().toString();
        muacText = etMuac.getText().toString();
        child659Text = etChild659.getText().toString();

        // The timestamp is taken at submit time and written to both the detail record and the
        // master row.
        currentDate = new Date();
        timestamp = currentDate.getTime();

        // A lone "." passes the validator but cannot be parsed, so it is turned away before
        // parseDouble.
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
        // An empty MUAC falls back to a default value
        if (muacText.equals("")) {
            muacText = "15";
        }
        if (ageText.equals("")) {
            Toast.makeText(context, "Please write the correct age", Toast.LENGTH_SHORT).show();
            return;
        }
        // Under 6 months MUAC is hidden, so an empty value or the placeholder text becomes 15
        // before parsing.
        if (ageInMonths < 6) {
            if (muacText.equals("")) {
                muacText = "15";
            }
            if (muacText.equals("Please Select")) {
                muacText = "15";
            }
        }
            // Age is parsed back from the shown month count, so it matches the value set in
            // onCreate.
            ageInMonths = Integer.parseInt(ageText);
            weight = Double.parseDouble(weightText);
            height = Double.parseDouble(heightText);


            // These MUAC checks apply from 6 months upward, where MUAC is shown, before it is read.
            if (ageInMonths >= 6) {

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
            // muac is parsed at every age; under 6 months it only reaches the saved record.
            muac = Double.parseDouble(muacText);
            // Under 24 months the weight-for-length and length-for-age tables are used; from 24
            // months, weight-for-height and height-for-age. Each is chosen by gender, and a gender
            // other than Male or Female sets none of the scores here.
            if (ageInMonths < 24) {
                if (gender.equals("Male")) {
                    wfhOrLZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array);
                    lfaOrHfaZScore = WHOCharts.getZScoreFromLFABoy0To2(ageInMonths, height);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZScore, Toast.LENGTH_SHORT).show();
                } else if (gender.equals("Female")) {
                    wfhOrLZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflGirls0To2RowArray, WHOCharts.wflGirls0To2Array);
                    lfaOrHfaZScore = WHOCharts.getZScoreFromLFAFemale0To2(ageInMonths, height);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZScore, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (gender.equals("Male")) {
                    wfhOrLZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhBoys2To5RowArray, WHOCharts.wfhBoys2To5Array);
                    lfaOrHfaZScore = WHOCharts.getZScoreFromHFABoy2To5(ageInMonths, height);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZScore, Toast.LENGTH_SHORT).show();
                } else if (gender.equals("Female")) {
                    wfhOrLZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhGirls2To5RowArray, WHOCharts.wfhGirls2To5Array);
                    lfaOrHfaZScore = WHOCharts.getZScoreFromHFAGirl2To5(ageInMonths, height);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhOrLZScore, Toast.LENGTH_SHORT).show();
                }
            }


            // Under 6 months the status comes from oedema, the weight-for-length band and the
            // danger signs; MUAC is not used.
            if (ageInMonths < 6) {
                if (gender.equals("Male")) {
                    wfazScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
                } else if (gender.equals("Female")) {
                    wfazScore = WHOCharts.getZScoreFromWFAFemale(ageInMonths, weight);
                }

                // Any oedema grade maps to SC at this age, while None and the placeholder map to
                // Normal.
                if (oedema.equals("+2")) {
                    oedemaStatus = "SC";
                }
                if (oedema.equals("+3")) {
                    oedemaStatus = "SC";
                }
                if (oedema.equals("+1")) {
                    oedemaStatus = "SC";

                }
                if (oedema.equals("None")) {

                    oedemaStatus = "Normal";
                } else if (oedema.equals("Please Select")) {
                    oedemaStatus = "Normal";

                }

                // The WHOCharts result string is mapped to a band: "-3 SD" gives SAM, "-2 SD"
                // gives MAM, and the other listed values give Normal.
                if (wfhOrLZScore.equals("-3 SD")) {
                    wfhStatus = "SAM";
                }
                if (wfhOrLZScore.equals("-2 SD")) {
                    wfhStatus = "MAM";
                }
                if (wfhOrLZScore.equals("-1 SD")) {
                    wfhStatus = "Normal";
                }
                if (wfhOrLZScore.equals("Normal")) {
                    wfhStatus = "Normal";
                }
                if (wfhOrLZScore.equals("1 SD")) {
                    wfhStatus = "Normal";
                }
                if (wfhOrLZScore.equals("2 SD")) {
                    wfhStatus = "Normal";
                }
                if (wfhOrLZScore.equals("3 SD")) {
                    wfhStatus = "Normal";
                }

                // Any chosen danger sign, including the joined multi-choice text, counts as "etc";
                // only None or the placeholder count as Normal.
                if (child659Text.equals("None")) {
                    child659Status = "Normal";
                } else if (child659Text.equals("Please Select")) {
                    child659Status = "Normal";
                } else {
                    child659Status = "etc";
                }

                // Both calls take the same inputs and differ only in the last argument, which
                // selects whether the referral or the status is returned.
                referTo = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhStatus, child659Status, "referTo");
                status = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhStatus, child659Status, "status");

                // Each listed referral, or status and referral pair, opens the confirm dialog. Any
                // other result opens nothing, and nothing is saved.
                if (referTo.equals("SC")) {
                    showDialogAndSave();
                } else if (referTo.equals("Home")) {
                    showDialogAndSave();
                } else if (referTo.equals(Global.ReferToPediatrician)) {
                    showDialogAndSave();
                } else if (status.equals("SAM") && referTo.equals(Global.ReferToSC)) {
                    showDialogAndSave();
                } else if (status.equals("MAM") && referTo.equals(Global.ReferToSC)) {
                    showDialogAndSave();
                } else if (status.equals("SAM") && referTo.equals(Global.ReferToOTP)) {
                    showDialogAndSave();
                } else if (status.equals("MAM") && referTo.equals(Global.ReferToOTP)) {
                    showDialogAndSave();
                }

            }
            else {
                // From 6 months MUAC joins the inputs, and the raw z-score string goes to
                // PatientTransfer instead of a mapped band.
                if (gender.equals("Male")) {
                    wfazScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
                } else if (gender.equals("Female")) {
                    wfazScore = WHOCharts.getZScoreFromWFAFemale(ageInMonths, weight);
                }


                // At this age +1 oedema maps to SAM, and +2 and +3 map to SC.
                if (oedema.equals("+1")) {
                    oedemaStatus = "SAM";

                }
                if (oedema.equals("+2")) {
                    oedemaStatus = "SC";
                }
                if (oedema.equals("+3")) {
                    oedemaStatus = "SC";
                }
                if (oedema.equals("None")) {
                    oedemaStatus = "Normal";
                } else if (oedema.equals("Please Select")) {
                    oedemaStatus = "Normal";

                }

                // MUAC bands: below 11.5 is SAM, 11.5 up to but not including 12.5 is MAM, and
                // 12.5 and above is Normal. For example, 12.0 gives MAM and the default of 15
                // gives Normal.
                if (muac < 11.5) {
                    muacStatus = "SAM";
                }
                if (muac >= 11.5 && muac < 12.5) {
                    muacStatus = "MAM";
                }
                if (muac >= 12.5) {
                    muacStatus = "Normal";
                }

                if (child659Text.equals("None")) {
                    child659Status = "Normal";
                } else if (child659Text.equals("Please Select")) {
                    child659Status = "Normal";
                } else {
                    child659Status = "etc";

                }

                referTo = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhOrLZScore, oedemaStatus, muacStatus, child659Status, "referTo");
                status = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhOrLZScore, oedemaStatus, muacStatus, child659Status, "status");
                // As under 6 months, only these outcomes open the confirm dialog.
                if (referTo.equals("SC")) {
                    showDialogAndSave();
                } else if (referTo.equals("Pediatrician")) {
                    showDialogAndSave();
                } else if (referTo.equals("Home")) {
                    showDialogAndSave();

                }else if (status.equals("SAM")&& referTo.equals(Global.ReferToSC)) {
                    showDialogAndSave();
                }
                else if (status.equals("MAM")&& referTo.equals(Global.ReferToSC)){
                    showDialogAndSave();
                }
                else if (status.equals("SAM")&& referTo.equals(Global.ReferToOTP)){
                    showDialogAndSave();
                }
                else if (status.equals("MAM")&& referTo.equals(Global.ReferToOTP)){
                    showDialogAndSave();
                }
            }


    }
}
