/*
 * Screens one child for acute malnutrition and saves the result as a new patient. Next starts
 * location updates and, one second later, the Saripaar validator. onValidationSucceeded copies the
 * fields into activity state, runs further checks, gets WHO z-scores from WHOCharts and a status
 * and referral target from PatientTransfer, then shows a SweetAlert dialog. That dialog's confirm
 * button calls storeChildInSC or storeAsNormalORMC, which write a PatientMaster row and a first
 * PatientDetail row under one unique key. Choice fields open AlertDialogRadio and report back
 * through onPositiveClick. A readmit url_string prefills and locks the identity fields from the
 * patient stored under current_patient.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.activeandroid.query.Select;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Or;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.AlertDialogRadio;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DatePickerDialogHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.WHOCharts;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own listener for permission results, location fixes, radio dialog choices
 * and validation results. All four flows meet in the shared fields declared below, so a value set
 * in one callback is what a later callback reads.
 */
public class ScreeningFormActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, OnLocationUpdatedListener,
        AlertDialogRadio.AlertPositiveListener, Validator.ValidationListener {
    private static final String TAG = "ScreeningFormActivity";
    /**
     * Today's day, month and year, read once in onCreate to seed the DOB field with the current
     * date before any date is picked.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Two-character parts from the Utility helpers. onCreate and the date listener overwrite them
     * and join them into the DOB text.
     */
    private String strDay;
    private String strMonth;
    private String strYear;
    private Calendar calendar;
    /**
     * Index 0 of these radio option lists is the text "Please Select". On submit, gender is
     * rejected while it still reads that literal text, and oedema and referred-by are compared
     * with Global.PleaseSelect.
     */
    String[] oedemaOptions = {"Please Select", "None", "+1", "+2", "+3"};
    String[] genderOptions = {"Please Select", "Male", "Female"};
    String[] malnutritionOptions = {"Please Select", "Normal", "MAM", "SAM"};
    String[] appetiteTestOptions = {"Please Select", "Good", "Refused"};
    /**
     * Danger signs for the multi-choice dialog, with no "Please Select" entry. The field shows
     * that text itself when nothing is checked, and any other field text counts as a danger sign
     * on submit.
     */
    String[] child659Options = {"Anorexia, no appetite for RUTF", "Vomits everything", "Hypothermia less than equal 95.9F", "Fever greater than equal 101.3F", "Severe  pneumonia", "Severe dehydration based on history of diarrhoea, vomiting, fever or " +
            "sweating", "Severe anaemia", "Not alert(very weak, lethargic, unconscious, fits or convulsions)", "Conditions requiring IV infusion or NF tube feeding"};
    String[] infant6Options = {"Please Select", "Asevere wasting (weight-for-length less than 3 Z-score) for infants 45cms or more", "Visible servere thinness for infants less than 45cms", "Bilateral pitting oedema", "Any serious clinical condition or medical complication as outlined for infants more than 6 months of age with server acute malnutrition", "Recent weight loss or failure to gain weight", "Ineffective feeding (attachment, posting and sucking) directly observed for " +
            "15-20 minutes, ideall in a supervised separated area", "Any medical or social issue needing more detailed assessment or intensive support (e.g disability, depression of caretaker, or other adverse social circumstances)"};
    /**
     * "LHW" and "OTP" are matched by exact text in afterReferredBy to show extra fields, so
     * renaming either entry changes which fields appear.
     */
    String[] referredByOptions = {"Please Select", "OTP", "Direct from community", "LHW", "OPD", "Public Sector", "Private Sector", "HF Other Than OTP", "Reffered From Another SC"};
    /**
     * A value picked here goes into etMuac through onPositiveClick under the id et_muac and is
     * later parsed with Double.parseDouble on submit.
     */
    String[] muacOptions = {"Please Select", "6", "6.5", "7", "7.5", "8", "8.5", "9", "9.5", "10", "10.5", "11", "11.5", "12", "12.5", "13.5", "14", "14.5", "15", "15.5", "16", "16.5", "17", "17.5", "18", "18.5", "19", "19.5", "20"};
    String[] addressTypeOptions = {"Please Select", "Rural", "Urban"};
    /**
     * Last chosen position for each radio field. It is sent back as the dialog's "position"
     * argument, so the dialog reopens on the previous choice.
     */
    int genderIndex = 0;
    int malnutritionIndex = 0;
    int appetiteTestIndex = 0;
    int infant6Index = 0;
    int oedemaIndex = 0;
    int referredByIndex = 0;
    /**
     * Set to 1 once a DOB comes from the picker or from a readmitted record. Submit refuses to
     * continue while it is 0.
     */
    int dobSelected = 0;
    int addressTypeIndex = 0;
    /**
     * Overall nutrition status from PatientTransfer, written to both saved rows.
     */
    String status = "";
    /**
     * Positions checked in child659Options. They are preselected when the multi-choice dialog
     * reopens and are cleared when it is cancelled.
     */
    Integer[] selectedChildIndices = new Integer[]{};
    /**
     * getRawText returns the typed digits without the mask, and the submit puts "92" in front of
     * them.
     */
    @BindView(R.id.et_phone)
    MaskedEditText etPhone;
    @BindView(R.id.tv_wfhl_zscore)
    TextView tvWfhlZscore;
    @BindView(R.id.tv_muac)
    TextView tvMuac;
    @BindView(R.id.tv_wfa_zscore)
    TextView tvWfaZscore;
    @BindView(R.id.et_child_6_59)
    EditText etChild659;
    /**
     * The raw CNIC digits must be at least 13 characters long, or submit stops with a toast.
     */
    @BindView(R.id.et_cnic)
    MaskedEditText etCnic;
    /**
     * Messages from these rules are shown on the field by onValidationFailed. afterAgeChanged
     * hides and empties the field for children under 6 months.
     */
    @BindView(R.id.et_muac)
    @DecimalMax(value = 20.0, message = "Please enter the muac between 6 to 20.")
    @DecimalMin(value = 6.0, message = "Please enter the muac between 6 to 20.")
    @Or
    @NotEmpty
    EditText etMuac;
    @BindView(R.id.et_weight)
    @DecimalMax(value = 30.0, message = "Please enter weight between 1 to 30 kgs.")
    @DecimalMin(value = 1.0, message = "Please enter weight between 1 to 30 kgs.")
    @Or
    @NotEmpty
    EditText etWeight;
    /**
     * Height has no NotEmpty rule, so an empty height is caught instead by the explicit check in
     * onValidationSucceeded.
     */
    @BindView(R.id.et_height)
    @DecimalMax(value = 130.0, message = "Please enter height between 30cm to 130cm.")
    @DecimalMin(value = 30.0, message = "Please enter height between 30cm to 130cm.")
    @Or
    EditText etHeight;
    /**
     * Age in whole months. Only code writes this field, from the DOB, and each change drives MUAC
     * visibility through afterAgeChanged.
     */
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_address)
    @NotEmpty
    EditText etAddress;
    @BindView(R.id.et_gender)
    EditText etGender;
    /**
     * Visible only when the referral is "LHW", and its raw digits are checked on submit only then.
     */
    @BindView(R.id.et_lhw_phone)
    MaskedEditText etLhwPhone;
    /**
     * Holds the DOB as day-month-year text. Clicking it opens the picker, and in readmit mode it
     * is locked to the stored DOB.
     */
    @BindView(R.id.et_date_of_birth)
    EditText etDateOfBirth;
    @BindView(R.id.et_address_type)
    EditText etAddressType;
    @BindView(R.id.et_otp_name)
    EditText etOtpName;
    @BindView(R.id.et_otp_patient_id_at_sc)
    EditText etOTPPatientIdAtSC;
    @BindView(R.id.et_appetite_test)
    EditText etAppetiteTest;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.et_referred_by)
    EditText etReferredBy;
    /**
     * Built in onCreate over this activity's annotated fields. validate() runs only from the
     * delayed runnable that follows a Next press.
     */
    Validator validator;
    Resources resources;
    Context context;
    /**
     * Set when the screen is created and again on each successful validation. Its milliseconds
     * become the timestamp saved on both records.
     */
    Date submitDate;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_otp_patient_id_at_sc)
    TextView tvOTPPatientIdAtSC;
    @BindView(R.id.tv_otp_name)
    TextView tvOtpName;

    @BindView(R.id.et_father)
    @NotEmpty
    EditText etFather;
    @BindView(R.id.et_mother)
    @NotEmpty
    EditText etMother;
    @BindView(R.id.et_child)
    @NotEmpty
    EditText etChild;
    @BindView(R.id.tv_lhw_name)
    TextView tvLhwName;
    @BindView(R.id.tv_lhw_phone)
    TextView tvLhwPhone;
    @BindView(R.id.et_lhw)
    EditText etLHW;
    @BindView(R.id.et_malnutrition)
    EditText etMalnutrition;
    @BindView(R.id.et_oedema)
    EditText etOedema;
    @BindView(R.id.et_infant_6)
    EditText etInfant6;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private static final int RC_CAMERA_PERM = 123;
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    private static final int LOCATION_PERMISSION_ID = 1001;
    /**
     * Per-criterion and overall classification results of onValidationSucceeded. They stay in
     * these fields until a dialog's confirm button hands them to a store method.
     */
    String oedemaStatus;
    String wfaZScore;
    String child659Status;
    String wfhlStatus;
    String muacStatus;
    String referTo;
    /**
     * Z-score band strings from WHOCharts such as "-3 SD" or "Normal". Under 6 months they are
     * mapped to a status by exact string match.
     */
    String wfhlZScore;
    String lfaZScore;
    /**
     * Both permissions must be granted before location updates start. Asking for them together
     * gives one request under RC_LOCATION_CONTACTS_PERM.
     */
    private static final String[] LOCATION_AND_CONTACTS =
            {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_CONTACTS};
    /**
     * Numbers parsed from the text fields on submit and written to the PatientDetail row.
     */
    double weight;
    String weightText;
    String ageText;
    /**
     * Provider for the location updates started by the latest Next press. It is stopped before a
     * new one starts and in onDestroy, and it receives activity results for its settings check.
     */
    private LocationGooglePlayServicesProvider provider;
    String dialogTitle;
    // Holds value for current latitude of user (if enabled)
    Double latitude;
    // Holds value for current longitude of user (if enabled)
    Double longitude;
    String phone;
    String address;
    String referredBy;
    /**
     * Parsed from etAge on submit. It selects between the under-6-month and older classification
     * paths, and between the under-24-month and older WHO tables.
     */
    int ageInMonths;
    String dialogMessage;
    String childName;
    /**
     * Milliseconds of submitDate. Visit date, timestamp and admission-completed date on both rows
     * all take this one value.
     */
    long timestamp;
    String fatherName;
    String gender;
    String oedema;
    /**
     * Bundle key under which each radio dialog receives its field id. The same id comes back in
     * onPositiveClick and decides which field is filled.
     */
    private static String mEditTextId = "et_id";
    String muacText;
    double muac;
    String heightText;
    String urlString;
    String motherName;
    String dateOfBirth;
    String cnic;
    String child659Text;
    double height;
    /**
     * Unique key of the patient being readmitted, read from the current_patient preference in
     * onCreate.
     */
    String lastMrNumber;
    String lhwName;
    String lhwContactNumber;
    String otpPatientIdAtSc;
    String otpName;
    String addressType;
    /**
     * Age in months derived from the latest DOB string, copied into etAge as text.
     */
    int dobAgeInMonths = 0;
    /**
     * Today as a day-month-year string built in onCreate and saved as CreatedOn on the master row.
     */
    private String formattedDate;
    /**
     * Receives the picker's choice. It writes the DOB into the field, recomputes the age in
     * months, and only then marks the DOB as chosen.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            strMonth = Utility.getTwoCharMonth(month);
            strYear = Utility.getTwoCharYear(year);
            strDay = Utility.getTwoCharDay(dayOfMonth);
            showDate(year, strMonth, strDay);
            // Built with the picker's int year rather than strYear, so the year is written in
            // full, matching showDate.
            dateOfBirthFormatted = strDay + "-" + strMonth + "-" + year;
            Log.d(TAG, "onDateSet: ddMMyyyyDate: " + dateOfBirthFormatted);
            dobAgeInMonths = DateUtility.getMonthsBetweenDates(dateOfBirthFormatted);
            Log.d(TAG, "onDateSet: ageInMonths: " + dobAgeInMonths);
            // Setting etAge fires afterAgeChanged, which shows or hides MUAC for the new age.
            etAge.setText(dobAgeInMonths + "");
            // Set after the age text, so the picked date counts as a chosen DOB for the submit
            // check.
            dobSelected = 1;
        }
    };
    /**
     * Last DOB string passed to DateUtility.getMonthsBetweenDates, in the same day-month-year
     * layout as the DOB field.
     */
    String dateOfBirthFormatted;
    private int getDiffInMonths(int birthYear, int birthMonth, int birthDay) {
        Calendar b = new GregorianCalendar(birthYear, birthMonth, birthDay);
        Date now = new Date();
        Calendar n = new GregorianCalendar();
        n.setTime(now);
        int diffYear = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        return diffYear * 12 + n.get(Calendar.MONTH) - b.get(Calendar.MONTH);
    }

    @Override
    protected void onDestroy() {
        // The location updates of the last press end with the screen.
        if (provider != null) provider.stop();
        super.onDestroy();
    }

    /**
     * Handles the Next press. With both permissions it starts fresh location updates and queues
     * validation one second later, so a first fix, if any, can arrive before onValidationSucceeded
     * reads latitude and longitude. Without them it asks for the permissions, and the annotation
     * runs this method again after they are granted.
     */
    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    public void locationAndContactsTask() {
        if (hasLocationAndContactsPermissions()) {
            // A press before this one started updates of its own: they end before new ones start.
            if (provider != null) provider.stop();
            // A new provider is made on each press so that onActivityResult and onDestroy always
            // reach the current one.
            provider = new LocationGooglePlayServicesProvider();
            // With settings checking on, the provider may start a location-settings resolution,
            // and its result comes back through onActivityResult.
            provider.setCheckLocationSettings(true);
            SmartLocation smartLocation = new SmartLocation.Builder(this).logging(true).build();
            smartLocation.location(provider).start(this);
            // Validation runs even if no fix has come in. In that case the else branch at the end
            // of onValidationSucceeded asks the user to wait and seeds the coordinates from the
            // last known location, so the next press can succeed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    validator.validate();
                }
            }, 1000);
        } else {
            // Shows the rationale string and asks for both permissions. A denial is reported to
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts), RC_LOCATION_CONTACTS_PERM, LOCATION_AND_CONTACTS);
        }
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, LOCATION_AND_CONTACTS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // When a permission was denied with "don't ask again", only the app settings screen can
        // grant it. The return from that screen is handled in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results to EasyPermissions is what triggers the granted and denied
        // callbacks and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        switch (requestCode) {
            case LOCATION_PERMISSION_ID:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult: location unable");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen opened by AppSettingsDialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);
            // Reports whether the camera permission and the location-and-contacts permissions are
            // now granted. It does not restart the location task by itself.
            Toast.makeText(this, getString(R.string.returned_from_app_settings_to_activity,
                    hasCameraPermission() ? yes : no,
                    hasLocationAndContactsPermissions() ? yes : no), Toast.LENGTH_LONG).show();
        }
        // Passes the result of the provider's location-settings check back to it.
        if (provider != null) {
            provider.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getCurrentFocus must be non-null here. dispatchTouchEvent calls this only after checking
     * that a view has focus.
     */
    private void hideSoftKeyboard() {
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * ButterKnife binding must come before any view access. Binding also attaches the age and
     * referred-by text watchers, so the setText calls later in this method already fire them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening_form);
        context = ScreeningFormActivity.this;
        validator = new Validator(this);
        validator.setValidationListener(this);
        ButterKnife.bind(this);
        submitDate = new Date();
        timestamp = submitDate.getTime();

        Utility.setUpToolbar(ScreeningFormActivity.this, toolbar, Global.doubleSpace + "Screening Form", R.drawable.m_adm);
        // url_string picks the mode. "readmit_defaulter" and "readmit_relapsed" prefill from a
        // stored patient, and "readmit_defaulter" also changes the result dialogs and the saved
        // flags. Any other value, including "defaultKey" when the extra is missing, is a plain
        // screening.
        urlString = getIntent().getExtras().getString("url_string", "defaultKey");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        strDay = Utility.getTwoCharDay(day);
        strMonth = Utility.getTwoCharMonth(month);
        strYear = Utility.getTwoCharYear(year);
        // The DOB field starts at today's date and the age is derived from it as the picker would
        // derive it. dobSelected stays 0, so submit still asks for an explicit DOB pick.
        showDate(year, strMonth, strDay);
        dateOfBirthFormatted = strDay + "-" + strMonth + "-" + year;
        Log.d(TAG, "onCreate: ddMMyyyyDate: " + dateOfBirthFormatted);
        dobAgeInMonths = DateUtility.getMonthsBetweenDates(dateOfBirthFormatted);
        Log.d(TAG, "onCreate: ageInMonths: " + dobAgeInMonths);
        etAge.setText(dobAgeInMonths + "");
        // Uses the same parts as the DOB default, taken before any picking, so it keeps today's
        // date after the DOB changes.
        formattedDate = strDay + "-" + strMonth + "-" + year;
        // Age is never typed; it is only written from the DOB, which keeps Integer.parseInt in
        // afterAgeChanged fed with digits.
        etAge.setEnabled(false);
        etAge.setClickable(false);
        // Each name field accepts only letters and spaces. A typed or pasted chunk with any other
        // character is dropped whole, so pasting "Ali2" inserts nothing. The empty source of a
        // deletion passes through.
        etChild.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        }});
        etFather.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        }});
        etMother.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        }});
        etLHW.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        }});
        resources = context.getResources();

        // Check whether this activity was started from defaulter or relapsed
        if (urlString.equals("readmit_defaulter") || urlString.equals("readmit_relapsed")) {
            // Key of the earlier record. Both store methods write the new patient's key back to
            // this same preference when they finish.
            lastMrNumber = SharedPreferenceHelper.getSharedPreferenceString(ScreeningFormActivity.this, "current_patient", "default");
            Log.d(TAG, "onCreate: bundleUniqueKey: " + lastMrNumber);
            PatientMaster patientMaster = PatientMaster.getPatientRecord(lastMrNumber);
            String childName = patientMaster.getName();
            String fatherName = patientMaster.getFatherName();
            String motherName = patientMaster.MotherName;
            String cnic = patientMaster.getCnic();
            String phone = patientMaster.getPhone();
            String address = patientMaster.getAddress();
            String dob = patientMaster.getDOB();
            String gender = patientMaster.getGender();
            etChild.setText(childName);
            etFather.setText(fatherName);
            etMother.setText(motherName);
            etCnic.setText(cnic);
            // The stored number carries the "92" that the save puts before the typed digits.
            etPhone.setText(StringUtils.removeStart(phone, "92"));
            etAddress.setText(address);
            etDateOfBirth.setText(dob);
            // The DOB comes from the record and its field is locked below, so it counts as chosen
            // without the picker.
            dobSelected = 1;
            etGender.setText(gender);
            // Identity fields of a returning child cannot be edited. Phone, address and the
            // clinical fields stay open.
            etDateOfBirth.setEnabled(false);
            etDateOfBirth.setClickable(false);
            etChild.setEnabled(false);
            etChild.setClickable(false);
            etFather.setEnabled(false);
            etFather.setClickable(false);
            etMother.setEnabled(false);
            etMother.setClickable(false);
            etCnic.setEnabled(false);
            etCnic.setClickable(false);
            etGender.setEnabled(false);
            etGender.setClickable(false);
            // Replaces the age computed from today's date above. The text change runs
            // afterAgeChanged again for the stored child's age.
            int months = DateUtility.getMonthsBetweenDates(patientMaster.getDOB());
            etAge.setText(months + "");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_screening, menu);
        return true;
    }

    /**
     * Next never validates directly. locationAndContactsTask checks permissions, starts location
     * updates and schedules validate().
     */
    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        locationAndContactsTask();

    }

    @OnClick(R.id.et_muac)
    public void onEtMuacClicked() {

    }

    /**
     * DateUtility parses the day-month-year text already in the field, so the picker opens on the
     * current DOB, which is today's date until another one is chosen.
     */
    @OnClick(R.id.et_date_of_birth)
    public void onEtDateOfBirthClicked() {
        String ddMMyyyyDate = etDateOfBirth.getText().toString();
        DateUtility dateUtility = new DateUtility(ddMMyyyyDate);
        int day = dateUtility.getDay();
        int month = dateUtility.getMonth();
        int year = dateUtility.getYear();
        showDatePicker(day, month, year);
    }

    /**
     * Writes day-month-year text from the two padded strings and the int year.
     */
    private void showDate(int year, String month, String day) {
        etDateOfBirth.setText(new StringBuilder().append(day).append("-")
                .append(month).append("-").append(year));
    }

    /**
     * Passes the start date and the allowed range to DatePickerDialogHelper through the argument
     * bundle, and registers myDateListener to receive the picked date.
     */
    private void showDatePicker(int day, int month, int year) {
        DatePickerDialogHelper dialog = new DatePickerDialogHelper();
        // The earliest selectable birth date is five years before now, computed with Joda
        // DateTime. The latest comes from Utility.getMaxCurrentDayMillis().
        DateTime minusTime = new DateTime().minusYears(5);
        long minDate = minusTime.getMillis();
        long maxDate = Utility.getMaxCurrentDayMillis();
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putLong("min_date", minDate);
        bundle.putLong("max_date", maxDate);
        dialog.setArguments(bundle);
        dialog.setCallBack(myDateListener);
        dialog.onCancel(new DialogInterface() {
            @Override
            public void cancel() {
                Log.d(TAG, "cancel: dob");
                dobSelected = 0;
            }

            @Override
            public void dismiss() {
                Log.d(TAG, "dismiss: dob");
                dobSelected = 0;
            }
        });
        dialog.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Any touch hides the keyboard while a view has focus, then dispatches as usual. The touch
     * event itself is never consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null) {
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the exit item is handled here. After confirmation it marks the logged-in user's session
     * as "out" and closes the application. Cancel just dismisses the dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.exit) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("Do you want to logout!")
                    .setConfirmText("Yes,logout!")
                    .setCancelText("No!")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The user name saved in preferences at login selects the LHV row
                            // whose session is changed.
                            String userName = SharedPreferenceHelper.getSharedPreferenceString(ScreeningFormActivity.this, "username", "default");
                            LHV loginedLHV = LHV.getLoginedLHV(userName);
                            String session = loginedLHV.getSession();
                            Log.d(TAG, "onClick: Session: " + session);
                            LHV.updateLHVSession(userName, "out");
                            session = loginedLHV.getSession();
                            Log.d(TAG, "onClick: Session: after " + session);
                            sDialog.dismiss();
                            Utility.closeApplication(ScreeningFormActivity.this);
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
     * Builds the patient key as Global.SCDash, then facility id, LHV id, today's date in
     * Global.mRNumberDateFormat and a running number, joined by dashes. With facility 4, LHV 7 and
     * two patients already counted for today's prefix, the key ends in "4-7-<date>-3".
     */
    public String makeUniqueKey() {
        String userName = SharedPreferenceHelper.getSharedPreferenceString(this, "username", "default");
        LHV loginedLHV = LHV.getLoginedLHV(userName);
        int facilityId = loginedLHV.FacilityId;
        int lhvId = loginedLHV.LHVId;

        // The whole table is loaded only to check for emptiness. With no patients at all, the
        // per-day count is skipped and the number is 1.
        List<PatientMaster> patientMasters = new Select()
                .from(PatientMaster.class)
                .execute();
        int size = patientMasters.size();

        String facilityLhvIdDate = Global.SCDash + facilityId + "-" + lhvId + "-" + DateUtility.getCurrentFormattedDate(Global.mRNumberDateFormat);
        int count = 0;
        int patientNumber = 0;
        if (size > 0) {
            // Counts patients whose key matches this facility, LHV and date prefix, so numbering
            // restarts each day per facility and LHV.
            count = PatientMaster.getNoOfCurrentDayPatients(facilityLhvIdDate);
        }
        patientNumber = count + 1;
        return Global.SCDash + facilityId + "-" + lhvId + "-" + DateUtility.getCurrentFormattedDate(Global.mRNumberDateFormat) + "-" + patientNumber;
    }

    /**
     * Shows MUAC from 6 months up and hides it below that; for example, 5 hides it and 6 shows it.
     * Both branches empty the MUAC text, so any age change drops a value typed before. Empty age
     * text is skipped.
     */
    @OnTextChanged(value = R.id.et_age, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterAgeChanged(Editable text) {
        if (!text.toString().equals("")) {
            // The text is written only by code from a month count, which is what makes
            // Integer.parseInt workable here.
            int months = Integer.parseInt(text.toString());
            Log.d(TAG, "afterAgeChanged: months: " + months);
            if (months < 6) {
                Log.d(TAG, "afterAgeChanged: gone");
                etMuac.setVisibility(View.GONE);
                tvMuac.setVisibility(View.GONE);
                etMuac.setText("");
            } else {
                Log.d(TAG, "afterAgeChanged: visible");
                etMuac.setVisibility(View.VISIBLE);
                tvMuac.setVisibility(View.VISIBLE);
                etMuac.setText("");
            }
        }
    }

    /**
     * "LHW" shows the LHW name and phone fields, "OTP" shows the OTP patient id and name fields,
     * and any other text hides both groups. On submit, the LHW phone's visibility decides whether
     * that number is checked.
     */
    @OnTextChanged(value = R.id.et_referred_by, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterReferredBy(Editable text) {
        if (text.toString().equals("LHW")) {
            etLHW.setVisibility(View.VISIBLE);
            tvLhwName.setVisibility(View.VISIBLE);
            tvLhwPhone.setVisibility(View.VISIBLE);
            etLhwPhone.setVisibility(View.VISIBLE);
        } else {
            etLHW.setVisibility(View.GONE);
            tvLhwName.setVisibility(View.GONE);
            tvLhwPhone.setVisibility(View.GONE);
            etLhwPhone.setVisibility(View.GONE);
        }

        if (text.toString().equals("OTP")) {
            etOTPPatientIdAtSC.setVisibility(View.VISIBLE);
            tvOTPPatientIdAtSC.setVisibility(View.VISIBLE);
            tvOtpName.setVisibility(View.VISIBLE);
            etOtpName.setVisibility(View.VISIBLE);
        } else {
            etOTPPatientIdAtSC.setVisibility(View.GONE);
            tvOTPPatientIdAtSC.setVisibility(View.GONE);
            tvOtpName.setVisibility(View.GONE);
            etOtpName.setVisibility(View.GONE);
        }
    }

    /**
     * Each choice field opens the same kind of radio dialog with its options, the previous
     * position and its field id. The answer comes back through onPositiveClick.
     */
    @OnClick(R.id.et_gender)
    public void onEtGenderClicked() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", genderIndex);
        bundle.putStringArray("str_array", genderOptions);
        bundle.putString(mEditTextId, "et_gender");
        radio.setArguments(bundle);
        radio.show(fragmentManager, "alert_dialog_radio");
    }

    @OnClick(R.id.et_oedema)
    public void onEtOedemaClicked() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", oedemaIndex);
        bundle.putStringArray("str_array", oedemaOptions);
        bundle.putString(mEditTextId, "et_oedema");
        radio.setArguments(bundle);
        radio.show(fragmentManager, "alert_dialog_radio");
    }

    @Override
    public void onPositiveClick(int position, String id) {
        // Routes the chosen position to the field named by the id, and for most fields stores the
        // position for the next opening. The child and MUAC entries only set text and keep no
        // index, and an unknown id changes nothing.
        switch (id) {
            case "et_gender":
                etGender.setText(genderOptions[position]);
                genderIndex = position;
                break;
            case "et_oedema":
                etOedema.setText(oedemaOptions[position]);
                oedemaIndex = position;
                break;
            case "et_malnutrition":
                etMalnutrition.setText(malnutritionOptions[position]);
                malnutritionIndex = position;
                break;
            case "et_appetite_test":
                etAppetiteTest.setText(appetiteTestOptions[position]);
                appetiteTestIndex = position;
                break;
            case "et_child_6_59":
                etChild659.setText(child659Options[position]);
                break;
            case "et_infant_6":
                etInfant6.setText(infant6Options[position]);
                infant6Index = position;
                break;
            case "et_referred_by":
                etReferredBy.setText(referredByOptions[position]);
                referredByIndex = position;
                break;
            case "et_muac":
                etMuac.setText(muacOptions[position]);
                break;
            case "et_address_type":
                etAddressType.setText(addressTypeOptions[position]);
                addressTypeIndex = position;
                break;

            default:
                break;
        }
    }

    /**
     * Each delivered fix overwrites both coordinates. Nothing else happens here;
     * onValidationSucceeded and the store methods read them later.
     */
    @Override
    public void onLocationUpdated(Location location) {
        Log.d(TAG, "onLocationUpdated: in location update");
        latitude = location.getLatitude();
        Log.d(TAG, "onLocationChanged: currentLatitude: " + latitude);
        longitude = location.getLongitude();
        Log.d(TAG, "onLocationChanged: currentLongitude: " + longitude);
    }

    @OnClick(R.id.et_referred_by)
    public void onEtReferredByClicked() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", referredByIndex);
        bundle.putStringArray("str_array", referredByOptions);
        bundle.putString(mEditTextId, "et_referred_by");
        radio.setArguments(bundle);
        radio.show(fragmentManager, "alert_dialog_radio");
    }

    @OnClick(R.id.et_malnutrition)
    public void onEtMalnutritionClicked() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", malnutritionIndex);
        bundle.putStringArray("str_array", malnutritionOptions);
        bundle.putString(mEditTextId, "et_malnutrition");
        radio.setArguments(bundle);
        radio.show(fragmentManager, "alert_dialog_radio");
    }

    @OnClick(R.id.et_appetite_test)
    public void onEtAppetiteTestClicked() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", appetiteTestIndex);
        bundle.putStringArray("str_array", appetiteTestOptions);
        bundle.putString(mEditTextId, "et_appetite_test");
        radio.setArguments(bundle);
        radio.show(fragmentManager, "alert_dialog_radio");
    }

    @OnClick(R.id.et_child_6_59)
    public void onEtChild659Clicked() {
        // Multi-choice list of danger signs preselected from selectedChildIndices. With
        // alwaysCallMultiChoiceCallback the callback runs on every check change, and it shows a
        // toast when no item is left checked. Tapping outside does not close the dialog.
        new MaterialDialog.Builder(this)
                .title("Please Select")
                .items(child659Options)
                .itemsCallbackMultiChoice(selectedChildIndices, (dialog, which, text) -> {
                    // Returning true always accepts the changed check state
                    boolean anySelected = which.length >= 1;
                    Log.d(TAG, "onEtChild659Clicked: text.toString: " + text.toString());

                    if (!anySelected) {
                        Toast.makeText(context, resources.getString(R.string.selection_min_limit_reached), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The indices are stored only when Choose is pressed, so the next opening
                        // starts from this confirmed selection.
                        selectedChildIndices = dialog.getSelectedIndices();
                        Log.d(TAG, "onClick: q42SelectedIndices: " + selectedChildIndices.length);
                        String selectedOptions = "";
                        for (int i = 0; i < selectedChildIndices.length; i++) {
                            selectedOptions = selectedOptions + child659Options[selectedChildIndices[i]] + ",";
                            etChild659.setText(selectedOptions);
                        }
                        // The field ends as the labels joined with commas, including a trailing
                        // comma. For example, indices 1 and 6 give "Vomits everything,Severe
                        // anaemia,". With nothing checked it resets to "Please Select", which
                        // submit reads as no danger sign.
                        if (selectedChildIndices.length == 0) {
                            etChild659.setText("Please Select");
                        } else {
                            etChild659.setText(selectedOptions);
                        }
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d(TAG, "onCancel: ");
                        // Cancelling clears both the shown text and the stored selection, not just
                        // the changes made in this opening.
                        etChild659.setText("Please Select");
                        selectedChildIndices = new Integer[]{};
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Log.d(TAG, "onDismiss: dialog");
                    }
                })
                .canceledOnTouchOutside(false)
                .negativeText("Cancel")
                .positiveText("Choose")
                .alwaysCallMultiChoiceCallback()
                .show();
    }

    @OnClick(R.id.et_infant_6)
    public void onEtInfant6Clicked() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", infant6Index);
        bundle.putStringArray("str_array", infant6Options);
        bundle.putString(mEditTextId, "et_infant_6");
        radio.setArguments(bundle);
        radio.show(fragmentManager, "alert_dialog_radio");
    }

    @OnClick(R.id.et_address_type)
    public void onViewClicked() {
        FragmentManager fragmentManager = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", addressTypeIndex);
        bundle.putStringArray("str_array", addressTypeOptions);
        bundle.putString(mEditTextId, "et_address_type");
        radio.setArguments(bundle);
        radio.show(fragmentManager, "alert_dialog_radio");
    }

    /**
     * Runs after the annotation rules pass. It makes the remaining checks in a fixed order, and
     * the first failing check shows a toast and returns without saving anything. Classification
     * and the result dialog follow only when both coordinates are known.
     */
    @Override
    public void onValidationSucceeded() {
        Log.d(TAG, "onValidationSucceeded: ");
        referredBy = etReferredBy.getText().toString();
        childName = etChild.getText().toString();
        fatherName = etFather.getText().toString();
        motherName = etMother.getText().toString();
        weightText = etWeight.getText().toString();
        ageText = etAge.getText().toString();
        heightText = etHeight.getText().toString();
        // "92" plus the raw digits, so 10 typed digits give 12 characters. The length check below
        // rejects anything shorter.
        phone = "92" + etPhone.getRawText();
        address = etAddress.getText().toString();
        gender = etGender.getText().toString();
        oedema = etOedema.getText().toString();
        muacText = etMuac.getText().toString();
        String appetite = etAppetiteTest.getText().toString();
        child659Text = etChild659.getText().toString();
        String infant6 = etInfant6.getText().toString();
        // Raw CNIC digits without the mask characters. Fewer than 13 stops the submit.
        cnic = etCnic.getRawText();
        dateOfBirth = etDateOfBirth.getText().toString();
        Log.d(TAG, "onValidationSucceeded: strDOB: " + dateOfBirth);
        lhwName = etLHW.getText().toString();
        otpPatientIdAtSc = etOTPPatientIdAtSC.getText().toString();
        otpName = etOtpName.getText().toString();
        addressType = etAddressType.getText().toString();
        // The LHW number is checked only when its field is visible, that is, when the referral is
        // "LHW". For example, 9 typed digits give "92" plus 9, which is 11 characters and is
        // rejected.
        if (etLhwPhone.getVisibility() == View.VISIBLE) {
            lhwContactNumber = "92" + etLhwPhone.getRawText();
            if (lhwContactNumber.length() < 12) {
                Toast.makeText(context, "Please write the correct LHW Contact number!", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // With the LHW fields hidden, the number is saved as twelve zeros and the validator
            // drops its rules for that field.
            lhwContactNumber = "000000000000";
            validator.removeRules(etLhwPhone);
        }

        // A fresh time is taken on each successful validation, so the saved timestamp is the
        // moment of this submit, not the moment the screen opened.
        submitDate = new Date();
        timestamp = submitDate.getTime();

        // Checks stop at the first failure, so the user sees one message per press.
        if (cnic.length() < 13) {
            Toast.makeText(context, "Please write the correct CNIC!", Toast.LENGTH_SHORT).show();
            return;
        } else if (phone.length() < 12) {
            Toast.makeText(context, "Please write the correct phone number!", Toast.LENGTH_SHORT).show();
            return;
        } else if (gender.equals("Please Select")) {
            Toast.makeText(context, "Please select a gender", Toast.LENGTH_SHORT).show();
            return;
        } else if (weightText.equals(".")) {
            Toast.makeText(context, "Please write the correct weight", Toast.LENGTH_SHORT).show();
            return;
        } else if (weightText.equals("")) {
            Toast.makeText(context, "Please write the correct weight", Toast.LENGTH_SHORT).show();
            return;
        } else if (heightText.equals("")) {
            Toast.makeText(context, "Please write the correct height", Toast.LENGTH_SHORT).show();
            return;
        } else if (heightText.equals(".")) {
            Toast.makeText(context, "Please write the correct height", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty MUAC, which is what afterAgeChanged leaves for children under 6 months, becomes
        // "15" so that parsing succeeds.
        if (muacText.equals("")) {
            muacText = "15";
        }
        if (ageText.equals("")) {
            Toast.makeText(context, "Please write the correct age", Toast.LENGTH_SHORT).show();
            return;
        } else if (oedema.equals(Global.PleaseSelect)) {
            Toast.makeText(context, "Please check Oedema!", Toast.LENGTH_LONG).show();
            return;
        } else if (referredBy.equals(Global.PleaseSelect)) {
            Toast.makeText(context, "Please Select ReferredBy!", Toast.LENGTH_LONG).show();
            return;
        } else if (dobSelected == 0) {
            Toast.makeText(context, "Please Select DOB!", Toast.LENGTH_LONG).show();
            return;
        }
        // Both coordinates are boxed Doubles that stay null until a fix or a last known location
        // arrives. The store methods unbox them, so they are only reached from inside this branch.
        if (latitude != null && longitude != null) {
            if (ageInMonths < 6) {
                if (muacText.equals("")) {
                    muacText = "15";
                }
                if (muacText.equals("Please Select")) {
                    muacText = "15";
                }
            }
            muac = Double.parseDouble(muacText);
            ageInMonths = Integer.parseInt(ageText);
            weight = Double.parseDouble(weightText);
            height = Double.parseDouble(heightText);
            if (ageInMonths > 6) {
                if (muacText.equals("")) {
                    Toast.makeText(context, "Please write the correct muac", Toast.LENGTH_SHORT).show();
                    return;
                } else if (muacText.equals(".")) {
                    Toast.makeText(context, "Please write the correct muac", Toast.LENGTH_SHORT).show();
                    return;
                } else if (muacText.equals("Please Select")) {
                    Toast.makeText(context, "Please select the muac", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // WEIGHT FOR HEIGHT
            if (ageInMonths < 24) {
                // Below 24 months the weight-for-length and length-for-age tables are used, and
                // from 24 months the weight-for-height and height-for-age ones. Gender picks the
                // boys' or girls' tables in both cases. The toast shows the band found.
                if (gender.equals("Male")) {
                    wfhlZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array);
                    lfaZScore = WHOCharts.getZScoreFromLFABoy0To2(ageInMonths, height);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhlZScore, Toast.LENGTH_SHORT).show();
                } else if (gender.equals("Female")) {
                    wfhlZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflGirls0To2RowArray, WHOCharts.wflGirls0To2Array);
                    lfaZScore = WHOCharts.getZScoreFromLFAFemale0To2(ageInMonths, height);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhlZScore, Toast.LENGTH_SHORT).show();
                }
            } else if (gender.equals("Male")) {
                wfhlZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhBoys2To5RowArray, WHOCharts.wfhBoys2To5Array);
                lfaZScore = WHOCharts.getZScoreFromHFABoy2To5(ageInMonths, height);
                Toast.makeText(context, "statusWFHOrLZScore: " + wfhlZScore, Toast.LENGTH_SHORT).show();
            } else if (gender.equals("Female")) {
                wfhlZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhGirls2To5RowArray, WHOCharts.wfhGirls2To5Array);
                lfaZScore = WHOCharts.getZScoreFromHFAGirl2To5(ageInMonths, height);
                Toast.makeText(context, "statusWFHOrLZScore: " + wfhlZScore, Toast.LENGTH_SHORT).show();
            }
            // below six months
            if (ageInMonths < 6) {
                // Under 6 months, weight-for-age is also computed. Any oedema grade from +1 to +3
                // sets the oedema status to "SC". The band "-3 SD" maps to SAM, "-2 SD" to MAM,
                // and the other listed bands to Normal. Any chosen danger sign gives the status
                // "etc".
                if (gender.equals("Male")) {
                    wfaZScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
                } else if (gender.equals("Female")) {
                    wfaZScore = WHOCharts.getZScoreFromWFAFemale(ageInMonths, weight);
                }
                // oedema status start -----
                if (oedema.equals("+2") || oedema.equals("+3")) {
                    oedemaStatus = "SC";
                }
                if (oedema.equals("+1")) {
                    oedemaStatus = "SC";
                }
                if (oedema.equals("None") || oedema.equals("Please Select")) {
                    oedemaStatus = "Normal";
                }
                // oedema status end -----
                // WFhOrL/ZScore Status start -----
                if (wfhlZScore.equals("-3 SD")) {
                    wfhlStatus = "SAM";
                }
                if (wfhlZScore.equals("-2 SD")) {
                    wfhlStatus = "MAM";
                }
                if (wfhlZScore.equals("-1 SD")) {
                    wfhlStatus = "Normal";
                }
                if (wfhlZScore.equals("Normal")) {
                    wfhlStatus = "Normal";
                }
                if (wfhlZScore.equals("1 SD")) {
                    wfhlStatus = "Normal";
                }
                if (wfhlZScore.equals("2 SD")) {
                    wfhlStatus = "Normal";
                }
                if (wfhlZScore.equals("3 SD")) {
                    wfhlStatus = "Normal";
                }
                // WFhOrL/ZScore Status end -----
                // Child6To59 status start ----
                if (child659Text.equals("None") || child659Text.equals("Please Select")) {
                    child659Status = "Normal";
                } else {
                    child659Status = "etc";
                }
                // Child6To59 status end ----
                referTo = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhlStatus, child659Status, "referTo");
                // The last argument selects which of two results PatientTransfer returns, so the
                // same inputs are passed twice, once for the referral target and once for the
                // overall status.
                status = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhlStatus, child659Status, "status");
                // A returning defaulter without an SC referral gets an error dialog, but its
                // confirm button still saves the child through storeAsNormalORMC.
                // "readmit_relapsed" goes through the ordinary branches.
                if (urlString.equals("readmit_defaulter") && !referTo.equals("SC")) {
                    new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Refer To " + referTo)
                            .setContentText("Did not meet the criteria of SC.")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    storeAsNormalORMC();
                                }
                            }).show();
                } else {
                    // Only the first matching branch shows a dialog. SC referrals save through
                    // storeChildInSC and every other outcome through storeAsNormalORMC. A referTo
                    // and status pair that matches no branch shows no dialog and saves nothing.
                    if (referTo.equals("SC")) {
                        dialogTitle = "Stabilization Center";
                        dialogMessage = "Critical case refer Stabilization Center";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeChildInSC();
                                    }
                                })
                                .setContentText(dialogMessage)
                                .show();
                    } else if (referTo.equals("Home")) {
                        dialogTitle = "Normal";
                        dialogMessage = "Congratulation baby is healthy!";
                        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(dialogTitle)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .setContentText(dialogMessage)
                                .show();
                    } else if (referTo.equals(Global.ReferToPediatrician)) {
                        dialogTitle = Global.ReferToPediatrician;
                        dialogMessage = "Refer to Pediatrician!";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .setContentText(dialogMessage)
                                .show();
                    } else if (status.equals("SAM") && referTo.equals(Global.ReferToSC)) {
                        dialogTitle = "SAM Refer To SC";
                        dialogMessage = "The child condition is severe child must be treated in SC.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeChildInSC();
                                    }
                                })
                                .show();
                    } else if (status.equals("MAM") && referTo.equals(Global.ReferToSC)) {
                        dialogTitle = "MAM Refer To SC";
                        dialogMessage = "The child condition is moderate child must be treated in SC.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeChildInSC();
                                    }
                                })
                                .show();
                    } else if (status.equals("SAM") && referTo.equals(Global.ReferToOTP)) {
                        dialogTitle = "SAM Refer To OTP";
                        dialogMessage = "The child condition is severe child must be treated in OTP.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .show();
                    } else if (status.equals("MAM") && referTo.equals(Global.ReferToOTP)) {
                        dialogTitle = "MAM Refer To OTP";
                        dialogMessage = "The child condition is moderate child must be treated in OTP.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .show();
                    }
                }
            } else {
                // From 6 months on, weight-for-age is computed as before, but oedema and MUAC are
                // graded into SAM, MAM or SC statuses instead of a mapped weight-for-height
                // status.
                if (gender.equals("Male")) {
                    wfaZScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
                } else if (gender.equals("Female")) {
                    wfaZScore = WHOCharts.getZScoreFromWFAFemale(ageInMonths, weight);
                }
                // Oedema +1 gives SAM, and +2 or +3 give SC. MUAC below 11.5 gives SAM, 11.5 up to
                // but not including 12.5 gives MAM, and 12.5 or more gives Normal. For example,
                // 12.0 gives MAM, and the default 15 used for an empty MUAC gives Normal.
                if (oedema.equals("+1")) {
                    oedemaStatus = "SAM";
                }
                if (oedema.equals("+2") || oedema.equals("+3")) {
                    oedemaStatus = "SC";
                }
                if (oedema.equals("None") || oedema.equals("Please Select")) {
                    oedemaStatus = "Normal";
                }
                //MUAC Status start -----
                if (muac < 11.5) {
                    muacStatus = "SAM";
                }
                if (muac >= 11.5 && muac < 12.5) {
                    muacStatus = "MAM";
                }
                if (muac >= 12.5) {
                    muacStatus = "Normal";
                }
                // MUAC Status end -----
                // Child6To59 status start ----
                if (child659Text.equals("None") || child659Text.equals("Please Select")) {
                    child659Status = "Normal";
                } else {
                    child659Status = "etc";
                }
                // Child6To59 status end ----
                referTo = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhlZScore, oedemaStatus, muacStatus, child659Status, "referTo");
                // Here the raw z-score band itself goes to PatientTransfer together with the
                // oedema, MUAC and danger-sign statuses.
                status = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhlZScore, oedemaStatus, muacStatus, child659Status, "status");
                if (urlString.equals("readmit_defaulter") && !referTo.equals("SC")) {
                    new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Refer To " + referTo)
                            .setContentText("Did not meet the criteria of SC.")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    storeAsNormalORMC();
                                }
                            }).show();
                } else {
                    if (referTo.equals("SC")) {
                        dialogTitle = "Stabilization Center";
                        dialogMessage = "Critical case refer to SC!";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeChildInSC();
                                    }
                                })
                                .setContentText(dialogMessage)
                                .show();
                    } else if (referTo.equals("Pediatrician")) {
                        dialogTitle = "Pediatrician";
                        dialogMessage = "Refer to Pediatrician!";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .setContentText(dialogMessage)
                                .show();
                    } else if (referTo.equals("Home")) {
                        dialogTitle = "Normal";
                        dialogMessage = "Congratulation you are healthy!";
                        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(dialogTitle)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .setContentText(dialogMessage)
                                .show();
                    } else if (status.equals("SAM") && referTo.equals(Global.ReferToSC)) {
                        dialogTitle = "SAM Refer To SC";
                        dialogMessage = "The child condition is severe child must be treated in SC.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeChildInSC();
                                    }
                                })
                                .show();
                    } else if (status.equals("MAM") && referTo.equals(Global.ReferToSC)) {
                        dialogTitle = "MAM Refer To SC";
                        dialogMessage = "The child condition is moderate child must be treated in SC.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeChildInSC();
                                    }
                                })
                                .show();
                    } else if (status.equals("SAM") && referTo.equals(Global.ReferToOTP)) {
                        dialogTitle = "SAM Refer To OTP";
                        dialogMessage = "The child condition is severe child must be treated in OTP.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .show();
                    } else if (status.equals("MAM") && referTo.equals(Global.ReferToOTP)) {
                        dialogTitle = "MAM Refer To OTP";
                        dialogMessage = "The child condition is moderate child must be treated in OTP.";
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(dialogTitle)
                                .setContentText(dialogMessage)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        storeAsNormalORMC();
                                    }
                                })
                                .show();
                    }
                }
            }
        } else {
            // Without coordinates nothing is classified or saved. The user is asked to wait, the
            // last known location fills both values if one exists, and only the next Next press
            // can go on to saving.
            Toast.makeText(context, "Please wait while we are getting your location.", Toast.LENGTH_LONG).show();
            SmartLocation smartLocation = SmartLocation.with(ScreeningFormActivity.this);
            Location currentLocation = smartLocation.location().getLastLocation();
            if (currentLocation != null) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }

        }
    }

    /**
     * Puts the first failed rule's message on each failing view as its error text.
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
     * Saves a child who is not admitted to SC: a PatientMaster row marked "Screened" with three
     * steps done, then its first PatientDetail row. It then stores the new key in current_patient
     * and opens SelectionActivity with the back stack cleared.
     */
    private void storeAsNormalORMC() {
        String userName = SharedPreferenceHelper.getSharedPreferenceString(ScreeningFormActivity.this, "username", "default");
        LHV loginedLHV = LHV.getLoginedLHV(userName);
        int facilityId = loginedLHV.FacilityId;
        String deviceIMEI = loginedLHV.getDeviceIMEI();

        List<PatientMaster> patientMasters = new Select()
                .from(PatientMaster.class)
                .execute();
        // Id2 is the current row count plus one, for example 41 when 40 patients exist. The detail
        // row uses it as PatientId to point at this master row.
        int id2 = patientMasters.size() + 1;
        // One key is generated and shared by both rows. Calling makeUniqueKey twice could give a
        // different number if a row were saved in between.
        String uniqueKey = makeUniqueKey();

        PatientMaster patientMaster = new PatientMaster();
        patientMaster.Address = address;
        patientMaster.AgeInMonths = ageInMonths;
        patientMaster.Cnic = cnic;
        patientMaster.CreatedBy = loginedLHV.CreatedBy;
        patientMaster.CreatedOn = formattedDate;
        patientMaster.DeviceIMEI = deviceIMEI;
        patientMaster.DOB = dateOfBirth;
        patientMaster.EachVisitDate = timestamp;
        patientMaster.EachVisitReferTo = referTo;
        patientMaster.EachVisitStatus = status;
        patientMaster.FacilityId = facilityId;
        patientMaster.FatherName = fatherName;
        patientMaster.Name = childName;
        patientMaster.MotherName = motherName;
        patientMaster.Gender = gender;
        patientMaster.Status = status;
        patientMaster.ReferredBy = referredBy;
        patientMaster.Phone = phone;
        patientMaster.UniqueKey = uniqueKey;
        patientMaster.LHWName = lhwName;
        patientMaster.LHWContactNumber = lhwContactNumber;
        patientMaster.StatusAdmitDischarge = "Screened";
        patientMaster.Timestamp = timestamp;
        patientMaster.IsSync = 0;
        patientMaster.IsUpdate = 0;
        patientMaster.Id2 = id2;
        patientMaster.NoOfStepsDone = 3;
        patientMaster.ReferTo = referTo;
        // Unboxing is only reached from the dialogs shown in the branch where both coordinates
        // were non-null.
        patientMaster.Latitude = Double.toString(latitude);
        patientMaster.Longitude = Double.toString(longitude);
        patientMaster.NoOfVisitsCompleted = 1;
        patientMaster.LHVID = loginedLHV.getLHVId();

        // For a returning defaulter, the old record is marked as having a successor and the new
        // record links back to it. The old record's status and referral are also copied.
        if (urlString.equals("readmit_defaulter")) {
            Log.d(TAG, "storeAsNormalORMC: bundleUniqueKey: " + lastMrNumber);
            // update value of isNextMRNumberCreated to 1
            PatientMaster.updateIsNextMRNumberCreated(lastMrNumber);

            // set is return after defaulter is set to 1
            patientMaster.IsReturnAfterDefaulter = 1;
            patientMaster.LastMRNumber = lastMrNumber;
            PatientMaster patientRecord = PatientMaster.getPatientRecord(lastMrNumber);
            // These locals shadow the status and referTo fields inside this block, which is why
            // the new outcome is read through this.referTo below.
            String status = patientRecord.getStatus();
            patientMaster.StatusOfLastMRNumber = status;
            String referTo = patientRecord.getReferTo();
            patientMaster.ReferToOfLastMRNumber = referTo;

            patientMaster.IsAdmissionCompleted = 1;
            // A returning defaulter's admission counts as complete. A Home referral also sets the
            // normal flag, and an OTP referral sets the OTP-transfer flag, both with this submit's
            // timestamp.
            if (this.referTo.equals(Global.ReferToHome)) {
                patientMaster.IsNormal = 1;
                patientMaster.IsNormalDate = timestamp;
            } else if (this.referTo.equals(Global.ReferToOTP)) {
                patientMaster.IsTransferredToOTP = 1;
                patientMaster.IsTransferredToOTPDate = timestamp;
            }
        } else {
            // New screenings that are not admitted keep admission incomplete.
            patientMaster.IsAdmissionCompleted = 0;
        }
        patientMaster.OTPOrSC = Global.SC;
        patientMaster.IsAdmissionCompletedDate = timestamp;
        patientMaster.SCReferenceNumber = otpPatientIdAtSc;
        patientMaster.OTPPatientIdAtSC = otpPatientIdAtSc;
        patientMaster.OTPName = otpName;
        patientMaster.AddressType = addressType;
        patientMaster.DistrictId = loginedLHV.DistrictId;

        Log.d(TAG, "storeAsNormalORMC: before making the PM");

        // The master row is saved before the detail row, which refers to it through PatientId
        // equal to id2 and through the shared unique key.
        patientMaster.save();

        PatientDetail patientDetail = new PatientDetail();
        patientDetail.AgeInMonths = ageInMonths;
        patientDetail.PatientId = id2;
        patientDetail.Weight = weight;
        patientDetail.Muac = muac;
        patientDetail.Height = height;
        patientDetail.FacilityId = facilityId;
        patientDetail.Oedema = oedema;
        patientDetail.Child6To59 = child659Text;
        patientDetail.CreatedBy = loginedLHV.getCreatedBy();
        patientDetail.Status = status;
        patientDetail.IsSync = 0;
        patientDetail.IsUpdate = 0;
        patientDetail.Count = 1;
        patientDetail.UniqueKey = uniqueKey;
        // First visit: Count is 1, and the record key is the patient key followed by "-1".
        patientDetail.UniqueKeyRecord = uniqueKey + "-1";
        patientDetail.WFAZScore = wfaZScore;
        patientDetail.WFHOrLZScore = wfhlZScore;
        patientDetail.LOrHFAZScore = lfaZScore;
        patientDetail.VisitDate = DateUtility.getCurrentFormattedDate();
        patientDetail.ReferTo = referTo;
        patientDetail.Timestamp = timestamp;
        patientDetail.Latitude = Double.toString(latitude);
        patientDetail.Longitude = Double.toString(longitude);
        patientDetail.OTPOrSC = Global.SC;
        patientDetail.IsAdmissionCompleted = 0;
        patientDetail.IsAdmissionCompletedDate = timestamp;
        patientDetail.DeviceIMEI = deviceIMEI;
        patientDetail.save();
        // Replaces the key that a readmission read, so the current patient is now the one just
        // saved.
        SharedPreferenceHelper.setSharedPreferenceString(ScreeningFormActivity.this, "current_patient", uniqueKey);
        Utility.goToNextActivityClearBackStack(ScreeningFormActivity.this, SelectionActivity.class);
    }

    /**
     * Admits the child to SC: a PatientMaster row marked "Admitted" with one step done, and
     * admission marked complete on both rows. It then stores the key in current_patient and opens
     * AdmissionActivity with the extra "first", clearing the back stack.
     */
    private void storeChildInSC() {
        LHV loginedLHV = LHV.getLoginedLHV(SharedPreferenceHelper.getSharedPreferenceString(ScreeningFormActivity.this, "username", "default"));
        int facilityId = loginedLHV.FacilityId;
        int lhvId = loginedLHV.LHVId;
        String deviceIMEI = loginedLHV.getDeviceIMEI();

        List<PatientMaster> patientMasters = new Select()
                .from(PatientMaster.class)
                .execute();
        // Id2 and the shared key are derived exactly as in storeAsNormalORMC, from the row count
        // and today's per-facility count.
        int id2 = patientMasters.size() + 1;
        String uniqueKey = makeUniqueKey();

        PatientMaster patientMaster = new PatientMaster();
        patientMaster.Name = childName;
        patientMaster.FatherName = fatherName;
        patientMaster.MotherName = motherName;
        patientMaster.Cnic = cnic;
        patientMaster.Address = address;
        patientMaster.Gender = gender;
        Log.d(TAG, "storeChildInSC: strDOB: " + dateOfBirth);
        patientMaster.DOB = dateOfBirth;
        patientMaster.Status = status;
        patientMaster.AgeInMonths = ageInMonths;
        patientMaster.FacilityId = facilityId;
        patientMaster.CreatedBy = loginedLHV.CreatedBy;
        patientMaster.ReferredBy = referredBy;
        patientMaster.Phone = phone;
        patientMaster.UniqueKey = uniqueKey;
        patientMaster.LHWName = lhwName;
        patientMaster.LHWContactNumber = lhwContactNumber;
        patientMaster.StatusAdmitDischarge = "Admitted";
        patientMaster.CreatedOn = formattedDate;
        // Same milliseconds as timestamp, since both were taken from submitDate at validation.
        patientMaster.Timestamp = submitDate.getTime();
        patientMaster.EachVisitDate = timestamp;
        patientMaster.IsSync = 0;
        patientMaster.IsUpdate = 0;
        patientMaster.Id2 = id2;
        patientMaster.NoOfStepsDone = 1;
        patientMaster.EachVisitReferTo = referTo;
        patientMaster.ReferTo = referTo;
        patientMaster.Latitude = Double.toString(latitude);
        patientMaster.Longitude = Double.toString(longitude);
        patientMaster.EachVisitStatus = status;
        patientMaster.NoOfVisitsCompleted = 1;
        patientMaster.LHVID = loginedLHV.getLHVId();
        // Same old-record linking as in storeAsNormalORMC, but without the Home or OTP flags,
        // because an SC admission completes regardless of readmit mode.
        if (urlString.equals("readmit_defaulter")) {
            Log.d(TAG, "storeChildInSC: previous mr_number: " + lastMrNumber);
            // update value of isNextMRNumberCreated to 1
            PatientMaster.updateIsNextMRNumberCreated(lastMrNumber);

            // set is return after defaulter is set to 1
            patientMaster.IsReturnAfterDefaulter = 1;
            patientMaster.LastMRNumber = lastMrNumber;
            PatientMaster patientRecord = PatientMaster.getPatientRecord(lastMrNumber);
            String status = patientRecord.getStatus();
            patientMaster.StatusOfLastMRNumber = status;
            String referTo = patientRecord.getReferTo();
            patientMaster.ReferToOfLastMRNumber = referTo;
        }
        patientMaster.OTPOrSC = Global.SC;
        patientMaster.IsAdmissionCompleted = 1;
        patientMaster.IsAdmissionCompletedDate = timestamp;
        patientMaster.DeviceIMEI = deviceIMEI;
        patientMaster.SCReferenceNumber = otpPatientIdAtSc;
        patientMaster.OTPPatientIdAtSC = otpPatientIdAtSc;
        patientMaster.OTPName = otpName;
        patientMaster.AddressType = addressType;
        patientMaster.DistrictId = loginedLHV.DistrictId;

        Log.d(TAG, "storeChildInSC: ");

        patientMaster.save();

        PatientDetail patientDetail = new PatientDetail();
        patientDetail.AgeInMonths = ageInMonths;
        patientDetail.PatientId = id2;
        patientDetail.Weight = weight;
        patientDetail.Muac = muac;
        patientDetail.Height = height;
        patientDetail.Oedema = oedema;
        patientDetail.Child6To59 = child659Text;
        patientDetail.Status = status;
        patientDetail.IsSync = 0;
        patientDetail.IsUpdate = 0;
        patientDetail.Count = 1;
        patientDetail.UniqueKey = uniqueKey;
        patientDetail.UniqueKeyRecord = uniqueKey + "-1";
        patientDetail.WFAZScore = wfaZScore;
        patientDetail.WFHOrLZScore = wfhlZScore;
        patientDetail.LOrHFAZScore = lfaZScore;
        patientDetail.FacilityId = facilityId;
        // Unlike the other store path, the detail row here also records the LHV id.
        patientDetail.LHVId = lhvId;
        patientDetail.PatientId = id2;
        patientDetail.VisitDate = DateUtility.getCurrentFormattedDate();
        patientDetail.ReferTo = referTo;
        patientDetail.Timestamp = timestamp;
        patientDetail.Latitude = Double.toString(latitude);
        patientDetail.Longitude = Double.toString(longitude);
        patientDetail.OTPOrSC = Global.SC;
        patientDetail.IsAdmissionCompleted = 1;
        patientDetail.IsAdmissionCompletedDate = timestamp;
        Log.d(TAG, "saveToDB: deviceIMEI: " + deviceIMEI);
        patientDetail.DeviceIMEI = deviceIMEI;
        patientDetail.CreatedBy = loginedLHV.CreatedBy;
        patientDetail.save();

        SharedPreferenceHelper.setSharedPreferenceString(ScreeningFormActivity.this, "current_patient", uniqueKey);
        // The "first" extra is passed on to AdmissionActivity, and the cleared back stack means
        // Back does not return to this form.
        Utility.goToNextActivityClearBackStack(ScreeningFormActivity.this, AdmissionActivity.class, "first");
    }
}
