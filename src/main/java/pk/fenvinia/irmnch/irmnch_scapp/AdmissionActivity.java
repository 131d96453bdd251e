/*
 * Collects an admission or treatment form for the patient whose key is saved under
 * "current_patient" in shared preferences, prefilling child details from that patient's master
 * record and latest detail record. Picker fields open an AlertDialogRadio fragment carrying an
 * option array, the last chosen position and a field id, and onPositiveClick writes the chosen
 * text and index back under that id. The submit button starts location updates once permissions
 * are held and runs validation one second later. On success the entered values are checked,
 * z-scores, a status and a referral are derived, and a confirm dialog leads to saveToDB. saveToDB
 * writes an AdmissionFormModel row, updates or adds patient records depending on the visit type,
 * and moves on to SelectionActivity, while a camera photo is compressed and moved into a
 * per-patient folder and is required before saving.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Or;

import id.zelory.compressor.Compressor;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own callback for four flows: EasyPermissions reports grants and denials,
 * SmartLocation delivers fixes to onLocationUpdated, AlertDialogRadio reports picks to
 * onPositiveClick, and the Saripaar validator reports results to onValidationSucceeded or
 * onValidationFailed.
 */
public class AdmissionActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, OnLocationUpdatedListener, AlertDialogRadio.AlertPositiveListener, Validator.ValidationListener {

    /**
     * Only compared in onRequestPermissionsResult, after the results have already been forwarded
     * to EasyPermissions.
     */
    private static final int LOCATION_PERMISSION_ID = 1001;
    private static final int RC_CAMERA_PERM = 123;
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    private static final String TAG = "AdmissionActivity";
    /**
     * Bundle key under which each picker stores the id of the field it serves, next to "position"
     * and "str_array"; the ids stored under it are the strings onPositiveClick switches on, so a
     * new picker needs a matching case there.
     */
    private static String mEditTextId = "et_id";
    /**
     * Requested together and checked together: hasLocationAndContactsPermissions is true only when
     * both are granted, so a single denial sends the next submit press back to the permission
     * request.
     */
    private static final String[] LOCATION_AND_CONTACTS =
            {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_CONTACTS};

    @BindView(R.id.toolbar_admission)
    Toolbar toolbarAdmission;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.img_group_arrow)
    ImageView imgGroupArrow;
    @BindView(R.id.ll_vitals_group)
    LinearLayout llVitalsGroup;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.et_temperature)
    @DecimalMax(message = "Please enter temperature between 95 to 108.", value = 108.0)
    @DecimalMin(message = "", value = 95.0)
    @Or
    EditText etTemperature;
    /**
     * Pulse range 40 to 160; the text is kept as typed and parsed to an int only in saveToDB.
     */
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.et_pulse)
    @DecimalMax(message = "Please enter pulse rate between 40 to 160.", value = 160.0)
    @DecimalMin(message = "", value = 40.0)
    @Or
    EditText etPulse;
    @BindView(R.id.tv_respiration)
    TextView tvRespiration;
    /**
     * Respiration range 20 to 60; like pulse it stays text until saveToDB parses it to an int.
     */
    @BindView(R.id.et_respiration)
    @DecimalMax(message = "Please enter respiratory rate between 20 to 60.", value = 60.0)
    @DecimalMin(message = "", value = 20.0)
    @Or
    EditText etRespiration;
    @BindView(R.id.tv_breastfeeding)
    TextView tvBreastfeeding;
    /**
     * Yes/no picker over Global.strYesNoArray; onValidationSucceeded refuses the form while this
     * still reads Global.PleaseSelect.
     */
    @BindView(R.id.et_breastfeeding)
    EditText etBreastfeeding;
    @BindView(R.id.rl_vitals_group)
    RelativeLayout rlVitalsGroup;
    @BindView(R.id.ll_diagnosis_group)
    LinearLayout llDiagnosisGroup;
    @BindView(R.id.tv_anemia)
    TextView tvAnemia;
    /**
     * Saripaar only requires some text here; a field holding the Global.PleaseSelect text passes
     * this rule and is caught later by the explicit checks in onValidationSucceeded.
     */
    @BindView(R.id.et_anemia)
    @NotEmpty
    EditText etAnemia;
    @BindView(R.id.tv_jaundice)
    TextView tvJaundice;
    @BindView(R.id.et_jaundice)
    EditText etJaundice;
    @BindView(R.id.tv_dehydration)
    TextView tvDehydration;
    @BindView(R.id.et_dehydration)
    EditText etDehydration;
    @BindView(R.id.tv_diagnosis_description)
    TextView tvDiagnosisDescription;
    @BindView(R.id.et_diagnosis_description)
    EditText etDiagnosisDescription;
    @BindView(R.id.rl_diagnosis_group)
    RelativeLayout rlDiagnosisGroup;
    @BindView(R.id.ll_related_medical_complications_group)
    LinearLayout llMedicalComplicationGroup;
    @BindView(R.id.tv_medical_complication_description)
    TextView tvMedicalComplicationDescription;
    @BindView(R.id.et_medical_complication_description)
    EditText etMedicalComplicationDesc;
    @BindView(R.id.rl_related_medical_complications_group)
    RelativeLayout rlMedicalComplicationGroup;
    @BindView(R.id.ll_nutritional_group)
    LinearLayout llNutritionalGroup;
    @BindView(R.id.tv_child_6_59)
    TextView tvChild659;
    /**
     * Filled by the symptom dialog with a comma-joined label list or "Please Select"; its text
     * decides otherStatus during classification.
     */
    @BindView(R.id.et_child_6_59)
    EditText etChild659;
    /**
     * Picker whose text becomes nutritionTreatmentHeader; its after-text-changed listener shows or
     * hides the quantity field below.
     */
    @BindView(R.id.et_nutrition)
    EditText etNutrition;
    /**
     * Must hold text for validation to pass; afterNutritionChanged hides it while the treatment
     * picker shows "Please Select", and onValidationSucceeded stores its text as
     * nutritionTreatmentValue.
     */
    @BindView(R.id.et_nutrition_treatment_value)
    @NotEmpty
    EditText etNutritionTreatmentValue;
    @BindView(R.id.rl_nutritional_group)
    RelativeLayout rlNutritionalGroup;
    @BindView(R.id.ll_routine_medication_group)
    LinearLayout llRoutineMedicationGroup;
    @BindView(R.id.tv_resomal)
    TextView tvResomal;
    /**
     * Resomal sachets are range-checked between 0 and 20; the text is saved unparsed as
     * resomalText.
     */
    @BindView(R.id.et_resomal)
    @DecimalMax(message = "Please enter resomal sachet between 0 to 20.", value = 20.0)
    @DecimalMin(message = "", value = 0.0)
    @Or
    EditText etResomal;
    /**
     * Five free-text medicine name and amount pairs, copied into the saved row as text without
     * further checks.
     */
    @BindView(R.id.et_medi_1)
    EditText etMedi1;
    @BindView(R.id.et_medi_1_value)
    EditText etMedi1Value;
    @BindView(R.id.tv_medi_2)
    TextView tvMedi2;
    @BindView(R.id.et_medi_2)
    EditText etMedi2;
    @BindView(R.id.et_medi_2_value)
    EditText etMedi2Value;
    @BindView(R.id.tv_medi_3)
    TextView tvMedi3;
    @BindView(R.id.et_medi_3)
    EditText etMedi3;
    @BindView(R.id.et_medi_3_value)
    EditText etMedi3Value;
    @BindView(R.id.tv_medi_4)
    TextView tvMedi4;
    @BindView(R.id.et_medi_4)
    EditText etMedi4;
    @BindView(R.id.et_medi_4_value)
    EditText etMedi4Value;
    @BindView(R.id.tv_medi_5)
    TextView tvMedi5;
    @BindView(R.id.et_medi_5)
    EditText etMedi5;
    @BindView(R.id.et_medi_5_value)
    EditText etMedi5Value;
    @BindView(R.id.rl_routine_medication_group)
    RelativeLayout rlRoutineMedicationGroup;

    /* Social economic history
    * and vaccination group binding
    * Start ----------------------*/
    @BindView(R.id.ll_socio_eco_group)
    LinearLayout llSocioEcoGroup;
    @BindView(R.id.tv_mother_education)
    TextView tvMotherEducation;
    @BindView(R.id.et_mother_eduction)
    EditText etMotherEduction;
    @BindView(R.id.tv_mother_occupation)
    TextView tvMotherOccupation;
    @BindView(R.id.et_mother_occupation)
    EditText etMotherOccupation;
    @BindView(R.id.tv_father_education)
    TextView tvFatherEducation;
    @BindView(R.id.et_father_education)
    EditText etFatherEducation;
    @BindView(R.id.tv_father_occupation)
    TextView tvFatherOccupation;
    @BindView(R.id.et_father_occupation)
    EditText etFatherOccupation;
    @BindView(R.id.tv_monthly_income)
    TextView tvMonthlyIncome;
    @BindView(R.id.et_monthly_income)
    EditText etMonthlyIncome;
    @BindView(R.id.tv_no_of_child_under_5_years)
    TextView tvNoOfChildUnder5Years;
    @BindView(R.id.et_no_of_child_under_5_years)
    EditText etNoOfChildUnder5Years;
    @BindView(R.id.tv_total_family_members)
    TextView tvTotalFamilyMembers;
    @BindView(R.id.et_total_family_members)
    EditText etTotalFamilyMembers;
    @BindView(R.id.tv_family_type)
    TextView tvFamilyType;
    @BindView(R.id.et_family_type)
    EditText etFamilyType;
    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @BindView(R.id.et_marital_status)
    EditText etMaritalStatus;
    @BindView(R.id.tv_home_status)
    TextView tvHomeStatus;
    @BindView(R.id.et_home_status)
    EditText etHomeStatus;
    @BindView(R.id.tv_rooms_in_house)
    TextView tvRoomsInHouse;
    @BindView(R.id.et_rooms_in_house)
    EditText etRoomsInHouse;
    @BindView(R.id.tv_toilet_availability)
    TextView tvToiletAvailability;
    @BindView(R.id.et_toilet_availability)
    EditText etToiletAvailability;
    @BindView(R.id.tv_water_supply)
    TextView tvWaterSupply;
    @BindView(R.id.et_water_supply)
    EditText etWaterSupply;
    @BindView(R.id.tv_handwashing_before_feeding_child)
    TextView tvHandwashingBeforeFeedingChild;
    @BindView(R.id.et_handwashing_before_feeding_child)
    EditText etHandwashingBeforeFeedingChild;
    @BindView(R.id.rl_socio_eco_group)
    RelativeLayout rlSocioEcoGroup;

    @BindView(R.id.ll_vaccination_group)
    LinearLayout llVaccinationGroup;
    @BindView(R.id.tv_child_vaccination_status)
    TextView tvChildVaccinationStatus;
    @BindView(R.id.et_child_vaccination_status)
    EditText etChildVaccinationStatus;
    @BindView(R.id.rl_vaccination_group)
    RelativeLayout rlVaccinationGroup;
    //End --------------------------------------------//

    /* IYCF practices group binding
    * Start ------------------------*/
    @BindView(R.id.ll_iycf_group)
    LinearLayout llIycfGroup;
    @BindView(R.id.tv_early_initiation_of_bf_within_hour_of_birth)
    TextView tvEarlyInitiationOfBfWithinHourOfBirth;
    @BindView(R.id.et_early_initiation_of_bf_within_hour_of_birth)
    EditText etEarlyInitiationOfBfWithinHourOfBirth;
    @BindView(R.id.tv_exclusively_breastfeeding_for_six_month)
    TextView tvExclusivelyBreastfeedingForSixMonth;
    @BindView(R.id.et_exclusively_breastfeeding_for_six_month)
    EditText etExclusivelyBreastfeedingForSixMonth;
    @BindView(R.id.tv_feeding)
    TextView tvFeeding;
    @BindView(R.id.et_feeding)
    EditText etFeeding;
    @BindView(R.id.tv_age_of_weaning)
    TextView tvAgeOfWeaning;
    @BindView(R.id.et_age_of_weaning)
    EditText etAgeOfWeaning;
    @BindView(R.id.tv_weaning_food)
    TextView tvWeaningFood;
    @BindView(R.id.et_weaning_food)
    EditText etWeaningFood;
    @BindView(R.id.rl_iycf_group)
    RelativeLayout rlIycfGroup;
    //End --------------------------------------------//

    /* Anthropometry group binding
    * Start ------------------------*/
    @BindView(R.id.ll_anthropometry_group)
    LinearLayout llAnthropometryGroup;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.et_child_name)
    EditText etChildName;
    @BindView(R.id.tv_child_image)
    TextView tvChildImage;
    /**
     * The photo check in onValidationSucceeded compares this view's drawable with R.drawable.pic,
     * which a cancelled capture or a failed move puts back; a tap opens the camera.
     */
    @BindView(R.id.img_child_image)
    ImageView imgChildImage;
    @BindView(R.id.tv_z_score)
    TextView tvZScore;
    /**
     * Shown and locked on first visits with the latest detail row's value, hidden on follow-ups;
     * the z-scores that get saved are recomputed from weight and height rather than read from this
     * field.
     */
    @BindView(R.id.et_z_score)
    EditText etZScore;
    @BindView(R.id.tv_muac)
    TextView tvMuac;
    /**
     * Range 6 to 20; onCreate hides this field for children under 6 months, and
     * onValidationSucceeded substitutes "15" when it is left empty so the text still parses.
     */
    @BindView(R.id.et_muac)
    @DecimalMax(message = "Please enter the muac between 6 to 20.", value = 20.0)
    @DecimalMin(message = "", value = 6.0)
    @Or
    EditText etMuac;

    @BindView(R.id.tv_weight)
    TextView tvWeight;
    /**
     * Range 1 to 30 kg; on a first visit onCreate fills and locks it with the latest detail row's
     * weight, so only follow-ups enter a new value.
     */
    @BindView(R.id.et_weight)
    @DecimalMax(message = "Please enter weight between 1 to 30 kgs.", value = 30.0)
    @DecimalMin(message = "", value = 1.0)
    @Or
    EditText etWeight;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    /**
     * Range 30 to 130 cm; with weight it selects the WHO z-score label in onValidationSucceeded,
     * and on follow-ups it may not fall below the last recorded height.
     */
    @BindView(R.id.et_height)
    @DecimalMax(message = "Please enter height between 30cm to 130cm.", value = 130.0)
    @DecimalMin(message = "", value = 30.0)
    @Or
    EditText etHeight;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_gender)
    EditText etGender;
    @BindView(R.id.tv_odema)
    TextView tvOdema;
    /**
     * On first visits shows the copied oedema grade and is locked; on follow-ups it is a picker
     * over oedemaOptions starting at "Please Select".
     */
    @BindView(R.id.et_oedema)
    EditText etOedema;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_status)
    EditText etStatus;
    @BindView(R.id.rl_anthropometry_group)
    RelativeLayout rlAnthropometryGroup;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Not bound by ButterKnife: each arrow is looked up inside its group header by the setUp*Group
     * methods, and its tag ("arrow_down" or "arrow_up", null before the first tap) records whether
     * the group's body is open.
     */
    ImageView vitalsArrow;
    ImageView diagnosisArrow;
    ImageView medicalComplicationArrow;
    ImageView nutritionalArrow;
    ImageView routineMedicationArrow;
    ImageView socioEcoArrow;
    ImageView vaccinationArrow;
    ImageView iycfArrow;
    ImageView anthropometryArrow;
    /**
     * Logged-in LHV record looked up by the saved username; supplies the facility id, LHV id,
     * device IMEI and the CreatedBy value written into every saved row.
     */
    LHV lhv;

    private Bitmap bitmap;
    private File compressedImage;

    /**
     * Built in onCreate; the image view's click opens the camera through it, and onActivityResult
     * hands the result back to it for decoding.
     */
    EasyImage easyImage;
    private String photoPath;
    String username;
    //Child Info
    String ageText;
    /**
     * First computed from the date of birth in onCreate, where it decides which nutrition option
     * list is shown; onValidationSucceeded then replaces it with the parsed etAge text, which
     * onCreate filled from the same date.
     */
    int ageInMonths = 0;
    String patientName;
    String genderText;
    /**
     * Patient key read from shared preferences in onCreate; every record lookup and saved key
     * derives from it, e.g. "<key>-<visitCount>" for UniqueKeyRecord.
     */
    String currentPatientUk;
    String heightText;
    double height;
    String weightText;
    double weight;
    /**
     * Text copies of MUAC, weight and height are read from the views on submit and parsed into the
     * double fields next to them.
     */
    String muacText;
    double muac;
    /**
     * Boxed so null can mean no fix yet: onValidationSucceeded only classifies and saves when both
     * are non-null, which is what lets saveToDB call Double.toString on them.
     */
    Double latitude;
    Double longitude;
    SweetAlertDialog sweetAlertDialog;
    /**
     * Saripaar validator over the annotated fields, created in onCreate with this activity as
     * listener and run from the delayed task in locationAndContactsTask.
     */
    Validator validator;
    String temperatureText;
    double temperature;
    String pulseText;
    String respirationText;
    String anemiaText;
    String jaundiceText;
    String dehydrationText;
    /**
     * Each *Index field holds the position last chosen in its picker so the dialog reopens with
     * that item selected; 0 is the "Please Select" entry of every array that starts with one.
     */
    int jaundiceIndex = 0, dehydrationIndex = 0, anemiaIndex = 0;
    int oedemaIndex = 0;
    int nutritionIndex = 0;
    int breastfeedingIndex = 0;
    int motherEducationIndex = 0;
    int fatherEducationIndex = 0;
    int motherOccupationIndex = 0;
    int fatherOccupationIndex = 0;
    int monthlyIncomeIndex = 0;
    int childrenUnder5Index = 0;
    int familyMembersIndex = 0;
    int familyTypeIndex = 0;
    int maritalStatusIndex = 0;
    int homeStatusIndex = 0;
    int roomsIndex = 0;
    int toiletIndex = 0;
    int waterSupplyIndex = 0;
    int handwashingIndex = 0;
    int vaccinationIndex = 0;
    int earlyInitiationIndex = 0;
    int exclusiveBfIndex = 0;
    int feedingIndex = 0;
    int weaningAgeIndex = 0;
    int weaningFoodIndex = 0;
    String diagnosisText;
    String child659Text;
    /**
     * Positions chosen in the multi-choice symptom dialog, passed back in as its preselection;
     * empty until the first choice and reset to empty on cancel.
     */
    Integer[] q42SelectedIndices = new Integer[]{};
    String breastfeedingText, ageOfWeaningText, weaningFoodText, earlyInitiationText, exclusiveBfText, feedingText;
    String vaccinationStatusText;
    String handwashingText;
    String toiletText;
    String waterSupplyText;
    String roomsText;
    String homeStatusText;
    String maritalStatusText;
    String familyTypeText;
    String familyMembersText;
    /**
     * Option arrays for the pickers, each starting with "Please Select"; onPositiveClick indexes
     * the same array the opener passed, so reordering an array changes which text a stored index
     * means.
     */
    String[] familyMembersOptions = {"Please Select", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", ">10"};
    String childrenUnder5Text;
    String[] childrenUnder5Options = {"Please Select", "1", "2", "3", "4", "5"};
    String monthlyIncomeText;
    String[] monthlyIncomeOptions = {"Please Select", "Less Than 20,000", "From 20,000 To 40,000", "From 40,000 To 60,000", "From 60,000 To 100,000"};
    String fatherOccupationText;
    String[] fatherOccupationOptions = {"Please Select", "Employed", "Unemployed", "Labor", "Govt. Job", "Private Job", "Farmer", "Self-employed"};
    String motherOccupationText;
    String[] motherOccupationOptions = {"Please Select", "House Wife", "Employed", "No. of hours spent outside home"};
    String motherEducationText;
    String fatherEducationText;
    String[] motherEducationOptions = {"Please Select", "Illiterate", "Primary", "Secondary", "Intermediate", "Graduate", "Masters"};
    String[] fatherEducationOptions = {"Please Select", "Illiterate", "Primary", "Secondary", "Intermediate", "Graduate", "Masters"};

    int patientId;
    /**
     * Set in onCreate to the number of saved AdmissionFormModel rows for the patient plus one; it
     * names the photo file and forms UniqueKeyRecord.
     */
    int visitCount;
    /**
     * Starts as the latest detail row's status and is replaced by the PatientTransfer result
     * before saveToDB writes it.
     */
    String status = "";
    String previousOedema;

    /**
     * "first" or "followup" from the launching intent; decides which fields are locked and which
     * records saveToDB touches.
     */
    String visitType;
    Context context;
    /**
     * Created anew on each submit with permissions held; the previous one is stopped before a
     * replacement is made, and the current one is stopped when the screen is destroyed.
     */
    private LocationGooglePlayServicesProvider provider;
    Date currentDate;
    //timestamp
    long timestamp;
    int facilityId;
    int lhvId;

    //WHO Charts calculations
    String wfhZScore;
    String wfaZScore;
    String lfaZScore;

    /**
     * Parts fed to PatientTransfer: oedemaStatus and otherStatus on both age paths,
     * nutritionalStatus under 6 months, muacStatus from 6 months.
     */
    String oedemaStatus;
    String nutritionalStatus;
    String muacStatus;
    String otherStatus;
    /**
     * Referral returned by PatientTransfer; saved with the status and compared against to decide
     * whether the confirm dialog appears.
     */
    String referTo;
    String deviceIMEI;

    List<PatientDetail> patientDetails;

    //child photo
    private String file_name;
    private String childPhotoPath;
    private String photoFileName;
    private String childPhotoBase64;
    private File childPhotoFile;
    private File compressedFile;
    private String nutritionTreatmentHeader;
    private String nutritionTreatmentValue;
    private String medicine1Name;
    private String medicine1Value;
    private String medicine2Name;
    private String medicine2Value;
    private String medicine3Name;
    private String medicine3Value;
    private String medicine4Name;
    private String medicine4Value;
    private String medicine5Name;
    private String medicine5Value;
    private String resomalText;

    /**
     * Nutrition option lists: children under 6 months get the list without "RUTF(Sachet)"; the
     * opener and onPositiveClick apply the same age test so a returned position indexes the list
     * that was shown.
     */
    private String[] strNutritionArrayOne = {"Please Select", "F-75(ml)", "F-100(ml)"};
    private String[] strNutritionArrayTwo = {"Please Select", "F-75(ml)", "F-100(ml)", "RUTF(Sachet)"};

    /**
     * Oedema grades offered on follow-ups; onValidationSucceeded maps each grade to a status part,
     * differently below and from 6 months.
     */
    String[] oedemaOptions = {"Please Select", "None", "+1", "+2", "+3"};
    /**
     * Symptom labels for the multi-choice dialog, with no "Please Select" or "None" entry; an
     * empty choice is written as "Please Select", which the classification treats as no symptoms.
     */
    String[] childSymptomOptions = {"Anorexia, no appetite for RUTF", "Vomits everything", "Hypothermia less than equal 95.9F", "Fever greater than equal 101.3F", "Severe  pneumonia", "Severe dehydration based on history of diarrhoea, vomiting, fever or sweating", "Severe anaemia", "Not alert(very weak, lethargic, unconscious, fits or convulsions)", "Conditions requiring IV infusion or NF tube feeding"};
    String[] weaningAgeOptions = {"Please Select", "6 Months","Before 6 Months", "After 6 Months"};
    String[] weaningFoodOptions = {"Please Select", "Home Made","Commercially Prepared"};
    String[] earlyInitiationOptions = {"Please Select", "Yes","No"};
    String[] exclusiveBfOptions = {"Please Select", "Yes","No"};
    String[] feedingOptions = {"Please Select", "Breastfeed","Cow's Milk", "Formula Milk", "Breastfeeding + Formula Milk", "Breastfeeding + Cow's Milk"};
    String[] vaccinationOptions = {"Please Select", "BCG", "1 Dose", "2 Dose", "3 Dose", "9 Month Measles","15 Months Measles", "Completed"};
    String[] handwashingOptions = {"Please Select", "Yes","No"};
    String[] waterSupplyOptions = {"Please Select", "Whole Day","Few Hours"};
    String[] toiletOptions = {"Please Select", "Available","Not Available"};
    String[] roomsOptions = {"Please Select", "1","2", "3", "4", "5", ">5"};
    String[] homeStatusOptions = {"Please Select", "Own","Rented"};
    String[] maritalStatusOptions = {"Please Select", "Separated","Singal Parent"};
    String[] familyTypeOptions = {"Please Select", "Joint Family","Nuclear Family"};

    String oedemaText;

    /**
     * Same value as currentPatientUk; names the photo folder and keys the follow-up detail row.
     */
    String uniqueKey;
    String uniqueKeyRecord;

    /**
     * Opens a multi-choice list of child symptoms preselected with q42SelectedIndices. On "Choose"
     * every chosen label is appended with a trailing comma, e.g. positions 1 and 3 give "Vomits
     * everything,Severe  pneumonia,"; choosing nothing writes "Please Select". Cancelling writes
     * "Please Select" and clears the selection. On first visits the field is disabled, so this
     * opens only on follow-ups.
     */
    @OnClick(R.id.et_child_6_59)
    public void onEtChild659Clicked() {
        Log.d(TAG, "onEtChild659Clicked: q42SelectedIndices.length: " + q42SelectedIndices.length);
        MaterialDialog multiDialog =  new MaterialDialog.Builder(this)
                .title("Please Select")
                .items(childSymptomOptions)
                .itemsCallbackMultiChoice(
                        q42SelectedIndices, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                Log.d(TAG, "onEtChild659Clicked: text.toString: " + text.toString());
                                // Returning true accepts each toggle; with
                                // alwaysCallMultiChoiceCallback this runs on every tap, not only
                                // on confirm.
                                return true;} // allow selection
                        })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // The confirmed set is read from the dialog itself and becomes the
                        // preselection for the next opening.
                        q42SelectedIndices = dialog.getSelectedIndices();
                        Log.d(TAG, "onClick: q42SelectedIndices: " + q42SelectedIndices.length);
                        String text = "";
                        for (int i = 0; i < q42SelectedIndices.length; i++) {
                            text = text + childSymptomOptions[q42SelectedIndices[i]] + ",";
                        }
                        if (q42SelectedIndices.length == 0) {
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
                        etChild659.setText("Please Select");
                        q42SelectedIndices = new Integer[]{};
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.d(TAG, "onDismiss: dialog");
                    }
                })
                .canceledOnTouchOutside(true)
                .negativeText("Cancel")
                .positiveText("Choose")
                .alwaysCallMultiChoiceCallback()
                .show();

    }

    /**
     * Every picker follows this pattern: a fresh AlertDialogRadio gets the last chosen position,
     * the option array and the field id, and the chosen position comes back through
     * onPositiveClick under that id. On first visits etOedema is disabled, so this one opens only
     * on follow-ups.
     */
    @OnClick(R.id.et_oedema)
    public void onEtOedemaClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", oedemaIndex);
        bundle.putStringArray("str_array", oedemaOptions);
        bundle.putString(mEditTextId, "et_oedema");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    /**
     * Jaundice, dehydration, anaemia and breastfeeding share Global.strYesNoArray, each keeping
     * its own index so their preselections stay apart.
     */
    @OnClick(R.id.et_jaundice)
    public void onEtJaundiceClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", jaundiceIndex);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_jaundice");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_dehydration)
    public void onEtDehydrationClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", dehydrationIndex);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_dehydration");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_anemia)
    public void onEtAnemiaClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", anemiaIndex);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_anemia");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_breastfeeding)
    public void onEtBreastfeedingClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", breastfeedingIndex);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_breastfeeding");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    /**
     * The list depends on ageInMonths as set in onCreate: e.g. a 4-month-old sees three entries, a
     * 10-month-old four, including "RUTF(Sachet)".
     */
    @OnClick(R.id.et_nutrition)
    public void onEtNutritionClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", nutritionIndex);
        if (ageInMonths < 6) {
            bundle.putStringArray("str_array", strNutritionArrayOne);
        } else {
            bundle.putStringArray("str_array", strNutritionArrayTwo);
        }
        bundle.putString(mEditTextId, "et_nutrition");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_home_status)
    public void onEtHomeStatusClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", homeStatusIndex);
        bundle.putStringArray("str_array", homeStatusOptions);
        bundle.putString(mEditTextId, "et_home_status");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_family_type)
    public void onEtFamilyTypeClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", familyTypeIndex);
        bundle.putStringArray("str_array", familyTypeOptions);
        bundle.putString(mEditTextId, "et_family_type");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_water_supply)
    public void onEtWaterSupplyClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", waterSupplyIndex);
        bundle.putStringArray("str_array", waterSupplyOptions);
        bundle.putString(mEditTextId, "et_water_supply");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_toilet_availability)
    public void onEtToiletAvailabilityClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", toiletIndex);
        bundle.putStringArray("str_array", toiletOptions);
        bundle.putString(mEditTextId, "et_toilet_availability");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_rooms_in_house)
    public void onEtRoomsInHouseClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", roomsIndex);
        bundle.putStringArray("str_array", roomsOptions);
        bundle.putString(mEditTextId, "et_rooms_in_house");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_marital_status)
    public void onEtMaritalStatusClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", maritalStatusIndex);
        bundle.putStringArray("str_array", maritalStatusOptions);
        bundle.putString(mEditTextId, "et_marital_status");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_feeding)
    public void onEtFeedingClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", feedingIndex);
        bundle.putStringArray("str_array", feedingOptions);
        bundle.putString(mEditTextId, "et_feeding");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_weaning_food)
    public void onEtWeaningFoodClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", weaningFoodIndex);
        bundle.putStringArray("str_array", weaningFoodOptions);
        bundle.putString(mEditTextId, "et_weaning_food");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_early_initiation_of_bf_within_hour_of_birth)
    public void onEtEarlyInitiationOfBfWithinHourOfBirthClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", earlyInitiationIndex);
        bundle.putStringArray("str_array", earlyInitiationOptions);
        bundle.putString(mEditTextId, "et_early_initiation_of_bf_within_hour_of_birth");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_age_of_weaning)
    public void onEtAgeOfWeaningClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", weaningAgeIndex);
        bundle.putStringArray("str_array", weaningAgeOptions);
        bundle.putString(mEditTextId, "et_age_of_weaning");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_exclusively_breastfeeding_for_six_month)
    public void onEtExclusivelyBreastfeedingForSixMonthClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", exclusiveBfIndex);
        bundle.putStringArray("str_array", exclusiveBfOptions);
        bundle.putString(mEditTextId, "et_exclusively_breastfeeding_for_six_month");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_child_vaccination_status)
    public void onEtChildVaccinationStatusClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", vaccinationIndex);
        bundle.putStringArray("str_array", vaccinationOptions);
        bundle.putString(mEditTextId, "et_child_vaccination_status");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_handwashing_before_feeding_child)
    public void onEtHandwashingBeforeFeedingChildClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", handwashingIndex);
        bundle.putStringArray("str_array", handwashingOptions);
        bundle.putString(mEditTextId, "et_handwashing_before_feeding_child");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_total_family_members)
    public void onEtTotalFamilyMembersClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", familyMembersIndex);
        bundle.putStringArray("str_array", familyMembersOptions);
        bundle.putString(mEditTextId, "et_total_family_members");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_no_of_child_under_5_years)
    public void onEtNoOfChildUnder5YearsClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", childrenUnder5Index);
        bundle.putStringArray("str_array", childrenUnder5Options);
        bundle.putString(mEditTextId, "et_no_of_child_under_5_years");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_monthly_income)
    public void onEtMonthlyIncomeClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", monthlyIncomeIndex);
        bundle.putStringArray("str_array", monthlyIncomeOptions);
        bundle.putString(mEditTextId, "et_monthly_income");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_father_occupation)
    public void onEtFatherOccupationClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", fatherOccupationIndex);
        bundle.putStringArray("str_array", fatherOccupationOptions);
        bundle.putString(mEditTextId, "et_father_occupation");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_mother_occupation)
    public void onEtMotherOccupationClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", motherOccupationIndex);
        bundle.putStringArray("str_array", motherOccupationOptions);
        bundle.putString(mEditTextId, "et_mother_occupation");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_father_education)
    public void onEtFatherEducationClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", fatherEducationIndex);
        bundle.putStringArray("str_array", fatherEducationOptions);
        bundle.putString(mEditTextId, "et_father_education");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    @OnClick(R.id.et_mother_eduction)
    public void onEtMotherEductionClicked() {
        AlertDialogRadio alertDialogRadio = new AlertDialogRadio();
        android.app.FragmentManager ft = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("position", motherEducationIndex);
        bundle.putStringArray("str_array", motherEducationOptions);
        bundle.putString(mEditTextId, "et_mother_eduction");
        alertDialogRadio.setArguments(bundle);
        alertDialogRadio.show(ft, "alert_dialog_radio");
    }

    /**
     * Keeps the latest fix for onValidationSucceeded; a null location leaves the earlier
     * coordinates in place.
     */
    @Override
    public void onLocationUpdated(Location location) {
        if (location == null) {
            Log.d(TAG, "onLocationUpdated: location is null");
            return;
        }
        latitude = location.getLatitude();
        Log.d(TAG, "onLocationChanged: currentLatitude: " + latitude);
        longitude = location.getLongitude();
        Log.d(TAG, "onLocationChanged: currentLongitude: " + longitude);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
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

    /* Easy Permissions */

    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    public void locationAndContactsTask() {
        if (hasLocationAndContactsPermissions()) {
            // Have permissions, start location updates
            // A press before this one started updates of its own: they end before new ones start.
            if (provider != null) provider.stop();
            // Checking location settings may open a system dialog; its result comes back through
            // onActivityResult, which forwards it to this provider.
            provider = new LocationGooglePlayServicesProvider();
            provider.setCheckLocationSettings(true);

            SmartLocation smartLocation = new SmartLocation.Builder(this).logging(true).build();
            // Fixes from this provider arrive in onLocationUpdated on this activity.
            smartLocation.location(provider).start(this);
            // Validate the form after a short delay so a location fix can arrive
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Saripaar answers with onValidationSucceeded or onValidationFailed; if no fix
                    // has arrived within the second, onValidationSucceeded only asks the user to
                    // wait and copies the last known location, so another press is needed.
                    validator.validate();
                }
            }, 1000);
        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts),
                    RC_LOCATION_CONTACTS_PERM, LOCATION_AND_CONTACTS);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    /**
     * When a permission is permanently denied the request dialog cannot show again, so the app
     * settings screen is offered; returning from it lands in onActivityResult under
     * DEFAULT_SETTINGS_REQ_CODE.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Used only for the yes/no text in the toast shown after returning from app settings.
     */
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, LOCATION_AND_CONTACTS);
    }

    /**
     * Counts the patient's detail rows and appends the next number, e.g. three rows for key "K"
     * give "K-4", also keeping the result in uniqueKeyRecord. saveToDB builds its keys from
     * visitCount, which counts admission form rows instead.
     */
    public String makeUniqueKeyRecord() {

        int size = PatientDetail.getAllRecords(currentPatientUk).size();
        size++;
        uniqueKeyRecord = currentPatientUk + "-" + size;
        return uniqueKeyRecord;
    }

    /**
     * Opens the camera directly; the captured file returns through onActivityResult and
     * onPhotosReturned.
     */
    @OnClick(R.id.img_child_image)
    public void onImgChildImageClicked() {
        easyImage.openCameraForImage(this);
    }

    /**
     * Moves a captured photo into SC_Child_Images/<uniqueKey>/ on external storage under "<patient
     * key>-<visitCount>.<extension>", e.g. visit 3 of a ".jpg" capture for key "K" becomes
     * "K-3.jpg", then shows it.
     */
    private void onPhotosReturned(MediaFile imageFile) {
        String sourcePath = imageFile.getFile().getAbsolutePath();
        // uniqueKey is assigned in onCreate, before the camera can be opened, so the folder is the
        // patient's own.
        File childImageFolder = new File(Environment.getExternalStorageDirectory() + "/SC_Child_Images/" + uniqueKey + "/");
        if (!childImageFolder.exists()) {
            childImageFolder.mkdirs();
        }
        String extension = FilenameUtils.getExtension(sourcePath);
        photoFileName = currentPatientUk + "-" + visitCount + "." + extension;
        String finalPhotoPath = childImageFolder.getPath() + "/" + photoFileName;

        compressedFile = new File(imageFile.getFile().getAbsolutePath());
        try {
            // Re-encodes the capture as PNG at quality 50 into the child's folder, beside the final
            // name. If compression throws, compressedFile still points at the original capture,
            // and that file is moved instead.
            compressedFile = new Compressor(this)
                    .setQuality(50)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setDestinationDirectoryPath(childImageFolder.getPath())
                    .compressToFile(compressedFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        childPhotoFile = new File(finalPhotoPath);
        // A retake for the same visit lands on the same name, and FileUtils.moveFile refuses an
        // existing destination, so the older photo is deleted first.
        if (childPhotoFile.exists()) {
            childPhotoFile.delete();
        }
        try {
            FileUtils.moveFile(compressedFile,childPhotoFile);
        } catch (IOException e) {
            e.printStackTrace();
            // No photo reached the child's folder: the placeholder stays, so the photo check asks
            // for a new one instead of saving a path to a missing file.
            imgChildImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgChildImage.setImageResource(R.drawable.pic);
            return;
        }
        // Clearing the placeholder means the photo check no longer sees R.drawable.pic; Glide
        // skips both caches because a retake reuses the same path and would otherwise show the
        // older image.
        imgChildImage.setImageDrawable(null);
        childPhotoPath = childPhotoFile.getAbsolutePath();
        Log.d(TAG, "onPhotosReturned: getAbsolutePath: " + childPhotoFile.getAbsolutePath());
        Log.d(TAG, "onPhotosReturned: getPath: " + childPhotoFile.getPath());
        Glide.with(this).load(childPhotoFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgChildImage);
    }

    /**
     * Submit does not validate directly: it goes through the permission and location step, which
     * validates one second later.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        locationAndContactsTask();
    }

    /**
     * Reached only from the confirm button in showDialogAndSave, after onValidationSucceeded has
     * filled the member fields read here and found latitude and longitude set. Writes one
     * AdmissionFormModel row, then updates the patient records by visit type, then closes the
     * dialog and leaves.
     */
    private void saveToDB() {
        AdmissionFormModel admissionForm = new AdmissionFormModel();
        admissionForm.AgeInMonths = ageInMonths;
        admissionForm.Muac = muac;
        admissionForm.Weight = weight;
        admissionForm.WFHOrLZScore = wfhZScore;
        admissionForm.Oedema = oedemaText;
        admissionForm.Temperature = temperature;
        admissionForm.Pulse = Integer.parseInt(pulseText);
        admissionForm.Respiration = Integer.parseInt(respirationText);
        admissionForm.Anemia = anemiaText;
        admissionForm.Jaundice = jaundiceText;
        admissionForm.Dehydration = dehydrationText;
        admissionForm.Child6To59 = child659Text;

        admissionForm.DiagnosisDescription = diagnosisText;

        // The treatment header is the picked list entry, e.g. "F-75(ml)", and the value is the
        // quantity typed beside it.
        admissionForm.NutritionTreatmentHeader = nutritionTreatmentHeader;
        admissionForm.NutritionTreatmentValue = nutritionTreatmentValue;
        admissionForm.Resomal = resomalText;

        admissionForm.Medicine1Name = medicine1Name;
        admissionForm.Medicine1Value = medicine1Value;
        admissionForm.Medicine2Name = medicine2Name;
        admissionForm.Medicine2Value = medicine2Value;
        admissionForm.Medicine3Name = medicine3Name;
        admissionForm.Medicine3Value = medicine3Value;
        admissionForm.Medicine4Name = medicine4Name;
        admissionForm.Medicine4Value = medicine4Value;
        admissionForm.Medicine5Name = medicine5Name;
        admissionForm.Medicine5Value = medicine5Value;
        admissionForm.ChildPhotoPath = childPhotoPath;

        // The visit number fills both VisitCount and Count.
        admissionForm.VisitCount = admissionForm.Count = visitCount;

        admissionForm.FacilityId = facilityId;
        admissionForm.LHVId = lhvId;
        // The patient id comes from Utility.getPatientId applied to the patient key, parsed as an
        // int.
        admissionForm.PatientId = Integer.parseInt(Utility.getPatientId(currentPatientUk));
        // VisitDate is a formatted date string, while Timestamp holds the milliseconds taken when
        // the form was submitted.
        admissionForm.VisitDate = DateUtility.getCurrentFormattedDate();
        //timestamp
        admissionForm.Timestamp = timestamp;

        admissionForm.AgeInMonths = ageInMonths;
        admissionForm.Weight = weight;
        admissionForm.Muac = muac;
        admissionForm.Height = height;
        admissionForm.Oedema = oedemaText;
        admissionForm.Breastfeeding = breastfeedingText;
        admissionForm.Child6To59 = child659Text;
        admissionForm.Status = status;
        admissionForm.IsSync = 0;
        admissionForm.IsUpdate = 0;
        admissionForm.Count = visitCount;

        admissionForm.UniqueKey = currentPatientUk;
        // e.g. key "K" on visit 2 gives "K-2"; the photo file name uses the same
        // "<key>-<visitCount>" form.
        admissionForm.UniqueKeyRecord = currentPatientUk + "-" + visitCount;
        admissionForm.WFAZScore = wfaZScore;
        admissionForm.WFHOrLZScore = wfhZScore;
        admissionForm.LOrHFAZScore = lfaZScore;
        admissionForm.ReferTo = referTo;
        // Non-null here because the classification branch that leads to this save requires both
        // coordinates.
        admissionForm.Latitude = Double.toString(latitude);
        admissionForm.Longitude = Double.toString(longitude);
        admissionForm.OTPOrSC = Global.SC;

        Log.d(TAG, "saveToDB: childPhotoBase64: " + childPhotoBase64);
        // Both columns receive the photo's file name, not its bytes; the full path is in
        // ChildPhotoPath.
        admissionForm.ImageName = admissionForm.PhotoBase64 = photoFileName;
        admissionForm.DeviceIMEI = deviceIMEI;
        admissionForm.CreatedBy = lhv.CreatedBy;

        /* Related to Social econmic history
        and vaccination group */
        admissionForm.MotherEducation = motherEducationText;
        admissionForm.FatherEducation = fatherEducationText;
        admissionForm.MotherOccupation = motherOccupationText;
        admissionForm.FatherOccupation = fatherOccupationText;
        admissionForm.MonthlyIncome = monthlyIncomeText;
        admissionForm.NoOfChildUnder5Years = childrenUnder5Text;
        admissionForm.TotalFamilyMembers = familyMembersText;
        admissionForm.FamilyType = familyTypeText;
        admissionForm.MaritalStatus = maritalStatusText;
        admissionForm.HomeStatus = homeStatusText;
        admissionForm.RoomsInHouse = roomsText;
        admissionForm.ToiletAvailability = toiletText;
        admissionForm.WaterSupply = waterSupplyText;
        admissionForm.HandWashingBeforeFeedingChild = handwashingText;
        admissionForm.ChildVaccinationStatus = vaccinationStatusText;

        /* Related to IYCF practices group */
        admissionForm.EarlyInitiationOfBfWithinHourOfBirth = earlyInitiationText;
        admissionForm.ExclusivelyBreastfeedingForSixMonth = exclusiveBfText;
        admissionForm.Feeding = feedingText;
        admissionForm.AgeOfWeaning = ageOfWeaningText;
        admissionForm.WeaningFood = weaningFoodText;

        // New rows start with every sync, update and upload flag at 0.
        admissionForm.IsImageUploaded = 0;
        admissionForm.IsGrandSync = 0;
        admissionForm.save();

        // A "first" visit changes the existing master and detail rows through their update
        // methods; a "followup" adds a new PatientDetail row with the fresh measurements and
        // status, then updates the master. Any other visitType, such as the "defaultKey" fallback,
        // saves only the form row.
        if (visitType.equals("first")) {
            PatientMaster.updatePMFromUnfilledForm(currentPatientUk, status, referTo, visitCount, 2, timestamp, 1, timestamp, 0, 1);
            PatientDetail.updatePDFromUnfilledForm(currentPatientUk, 1, timestamp, timestamp,0, 1);
        } else if (visitType.equals("followup")) {
            // The follow-up row takes patientId from the latest detail row read in onCreate.
            PatientDetail followUpDetail = new PatientDetail();

            followUpDetail.AgeInMonths = ageInMonths;
            followUpDetail.PatientId = patientId;
            followUpDetail.Weight = weight;
            followUpDetail.Muac = muac;
            followUpDetail.Height = height;
            followUpDetail.Oedema = oedemaText;
            followUpDetail.Child6To59 = child659Text;
            followUpDetail.ChildPhotoPath = childPhotoPath;
            followUpDetail.Status = status;
            followUpDetail.IsSync = 0;
            followUpDetail.IsUpdate = 0;
            followUpDetail.Count = visitCount;

            // Follow-up detail keys mirror the form row's: "<key>-<visitCount>".
            followUpDetail.UniqueKey = uniqueKey;
            followUpDetail.UniqueKeyRecord = uniqueKey + "-" + visitCount;
            followUpDetail.WFAZScore = wfaZScore;
            followUpDetail.WFHOrLZScore = wfhZScore;
            followUpDetail.LOrHFAZScore = lfaZScore;
            followUpDetail.VisitDate = DateUtility.getCurrentFormattedDate();
            followUpDetail.ReferTo = referTo;
            followUpDetail.Timestamp = timestamp;
            followUpDetail.Latitude = Double.toString(latitude);
            followUpDetail.Longitude = Double.toString(longitude);
            followUpDetail.OTPOrSC = Global.SC;
            Log.d(TAG, "saveToDB: deviceIMEI: " + deviceIMEI);
            followUpDetail.DeviceIMEI = deviceIMEI;
            followUpDetail.CreatedBy = lhv.CreatedBy;

            followUpDetail.FacilityId = facilityId;

            followUpDetail.save();

            // Runs after the detail row is saved and receives the same status, referral, visit
            // number and timestamp.
            PatientMaster.updatePMAfterFollowUp(currentPatientUk, status, referTo, visitCount, 2, timestamp, 0, 1);
        }
        // The dialog is dismissed before leaving; the next screen opens with the back stack
        // cleared, so back cannot return to this form.
        sweetAlertDialog.dismiss();
        Utility.goToNextActivityClearBackStack(this, SelectionActivity.class, "new");
    }

    /**
     * Any touch while a view has focus hides the soft keyboard; the focus check is needed because
     * hideSoftKeyboard reads the window token from the focused view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = this.getCurrentFocus();
        if (view != null) {
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent(event);
    }

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * super is not called, so back never closes this screen; the dialog's only button just closes
     * the dialog.
     */
    @Override
    public void onBackPressed() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Complete & Submit Form!")
                .setContentText("Please complete before closing the app otherwise your data will lost!")
                .setConfirmText("Ok!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Binding must come first because the group setups and every field used below rely on the
     * bound views. visitType comes from the "url_string" extra and falls back to "defaultKey"; the
     * code acts on "first" and "followup".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission);
        ButterKnife.bind(this);
        context = this;
        validator = new Validator(this);
        validator.setValidationListener(this);
        //Get visit type from bundle
        Bundle extras = getIntent().getExtras();
        visitType = extras.getString("url_string", "defaultKey");

        //Get current date
        currentDate = new Date();
        timestamp = currentDate.getTime();

        //Set up group expandable view again
        setUpAnthropometryGroup();
        setUpVitalsGroup();
        setUpMedicalComplicationGroup();
        setUpDiagnosisGroup();
        setUpNutritionalTreatmentGroup();
        setUpRoutineMedicationGroup();
        setUpSocioEcoGroup();
        setUpVaccinationGroup();
        setUpIycfGroup();

        // Both keys fall back to "default" when absent from shared preferences.
        currentPatientUk = SharedPreferenceHelper.getSharedPreferenceString(this, "current_patient", "default");
        Log.d(TAG, "onCreate: currentPatientUK: " + currentPatientUk);

        username = SharedPreferenceHelper.getSharedPreferenceString(this, "username", "default");
        lhv = LHV.getLoginedLHV(username);

        facilityId = lhv.FacilityId;
        lhvId = lhv.LHVId;
        deviceIMEI = lhv.getDeviceIMEI();

        // Takes the latest detail row, so at least one detail row must exist for the patient
        // before this screen opens.
        List<PatientDetail> pdList = PatientDetail.getAllRecords(currentPatientUk);
        PatientDetail pd = pdList.get(pdList.size() - 1);

        PatientMaster pm = PatientMaster.getPatientRecord(currentPatientUk);

        // e.g. two saved forms make this visit 3.
        visitCount = AdmissionFormModel.getAllRecords(currentPatientUk).size() + 1;

        uniqueKey = currentPatientUk;
        status = pd.getStatus();
        previousOedema = pd.getOedema();
        weight = pd.getWeight();
        weightText = Double.toString(weight);

        // ageInMonths comes from the master record's date of birth through DateUtility.
        patientName = pm.getName();
        Log.d(TAG, "onCreate: DOB: " + pm.getDOB());
        ageInMonths = DateUtility.getMonthsBetweenDates(pm.getDOB());
        Log.d(TAG, "onCreate: intAge: " + ageInMonths);

        // The age field is filled from the same date calculation as ageInMonths, and
        // onValidationSucceeded parses it back.
        etAge.setText("" + DateUtility.getMonthsBetweenDates(pm.getDOB()));
        Log.d(TAG, "onCreate: after setText: " + DateUtility.getMonthsBetweenDates(pm.getDOB()));
        etGender.setText(pm.getGender());
        etChildName.setText(patientName);

        if (visitType.equals("first")) {
            // The toolbar title names the patient and key, saying "Admission" on a first visit and
            // "Treatment" otherwise.
            Utility.setUpToolbar(this, toolbarAdmission, Global.doubleSpace + "Admission of \"" + patientName + "\". " + currentPatientUk, R.drawable.m_adm);
        } else {
            Utility.setUpToolbar(this, toolbarAdmission, Global.doubleSpace + "Treatment of \"" + patientName + "\". " + currentPatientUk, R.drawable.m_adm);
        }

        // Getting previous data
        patientId = pd.getPatientId();

        //Hiding muac if age is less than 6
        if (ageInMonths < 6) {
            tvMuac.setVisibility(View.GONE);
            etMuac.setVisibility(View.GONE);
            etMuac.setText("");
        }
        disableChildInfoFields();
        // A first visit copies oedema, z-score, MUAC, weight, height, symptoms and status from the
        // latest detail row and locks them; a follow-up leaves them editable and resets oedema to
        // "Please Select".
        if (visitType.equals("first")) {
            etOedema.setText(previousOedema);
            etWeight.setText(weightText);
            etZScore.setText(pd.getWFHOrLZScore());
            etMuac.setText((Double.toString(pd.getMuac())));
            etWeight.setText(Double.toString(pd.getWeight()));
            etHeight.setText(Double.toString(pd.getHeight()));
            etChild659.setText(pd.getChild6To59());
            etStatus.setText(pd.getStatus());
            setFirstVisitFieldState();
        } else if (visitType.equals("followup")) {
            setFollowUpFieldState();
        }

        //Photo
        easyImage = new EasyImage.Builder(context)
                .setCopyImagesToPublicGalleryFolder(true)
                .setFolderName("SC_Child_Photo")
                .build();

        // The social-economic, vaccination and IYCF groups start hidden, header and body, for
        // either visit type.
        setGroupVisibility(visitType.equals("first"));
    }

    /**
     * Checks anaemia, jaundice, dehydration and nutritional treatment in that order and shows a
     * toast for the first one still at Global.PleaseSelect, returning at once; it only shows a
     * message and returns nothing.
     */
    private void setGroupValidation(boolean validate) {
        if (validate) {
            if (anemiaText.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Anemia", Toast.LENGTH_SHORT).show();
                return;
            }
            if (jaundiceText.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Jaundice", Toast.LENGTH_SHORT).show();
                return;
            }
            if (dehydrationText.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Dehydration", Toast.LENGTH_SHORT).show();
                return;
            }
            if (nutritionTreatmentHeader.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Nutritional Treatment", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Log.d(TAG, "setGroupValidation: dont validate.");
        }
    }

    private void setGroupVisibility(boolean firstVisit) {
        if (firstVisit) {
            llSocioEcoGroup.setVisibility(View.GONE);
            llVaccinationGroup.setVisibility(View.GONE);
            llIycfGroup.setVisibility(View.GONE);
            rlSocioEcoGroup.setVisibility(View.GONE);
            rlVaccinationGroup.setVisibility(View.GONE);
            rlIycfGroup.setVisibility(View.GONE);
        } else {
            llSocioEcoGroup.setVisibility(View.GONE);
            llVaccinationGroup.setVisibility(View.GONE);
            llIycfGroup.setVisibility(View.GONE);
            rlSocioEcoGroup.setVisibility(View.GONE);
            rlVaccinationGroup.setVisibility(View.GONE);
            rlIycfGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Follow-up layout: oedema stops taking focus so a tap opens the picker instead of the
     * keyboard, measurements and symptoms become editable, and the status, diagnosis and z-score
     * fields are hidden. Oedema is reset to "Please Select", which onValidationSucceeded refuses,
     * so a fresh grade must be picked.
     */
    void setFollowUpFieldState() {
        etOedema.setFocusable(false);
        etOedema.setFocusableInTouchMode(false);
        etZScore.setClickable(true);
        etZScore.setEnabled(true);
        etMuac.setClickable(true);
        etMuac.setEnabled(true);
        etWeight.setClickable(true);
        etWeight.setEnabled(true);
        etHeight.setClickable(true);
        etHeight.setEnabled(true);
        etChild659.setClickable(true);
        etChild659.setEnabled(true);

        // The status and z-score rows are not shown on follow-ups because submission derives them
        // anew.
        etStatus.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        llDiagnosisGroup.setVisibility(View.GONE);
        rlDiagnosisGroup.setVisibility(View.GONE);
        etZScore.setVisibility(View.GONE);
        tvZScore.setVisibility(View.GONE);

        // The right-hand drawable marks the field as a picker.
        etOedema.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dd2, 0);

        etOedema.setText("Please Select");
    }

    /**
     * Name, age and gender come from the patient records and cannot be edited on any visit.
     */
    void disableChildInfoFields() {
        etAge.setClickable(false);
        etAge.setEnabled(false);
        etGender.setClickable(false);
        etGender.setEnabled(false);
        etChildName.setClickable(false);
        etChildName.setEnabled(false);
    }

    /**
     * First-visit layout: the values copied from the latest detail row are locked, and since
     * disabled views receive no clicks the oedema and symptom pickers cannot open. Clearing their
     * drawables drops the picker indicator.
     */
    void setFirstVisitFieldState() {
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
        etAge.setClickable(false);
        etAge.setEnabled(false);
        etChild659.setClickable(false);
        etChild659.setEnabled(false);
        etStatus.setClickable(false);
        etStatus.setEnabled(false);

        // The z-score row, hidden on follow-ups, is shown here with the copied value.
        etZScore.setVisibility(View.VISIBLE);
        tvZScore.setVisibility(View.VISIBLE);

        etOedema.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        etChild659.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Shows the quantity field only after a treatment is picked; runs after every text change,
     * including those made by onPositiveClick.
     */
    @OnTextChanged(value = R.id.et_nutrition,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNutritionChanged(Editable text) {
        // Exact text compare: any other text, an empty one included, shows the field.
        if (text.toString().equals("Please Select")) {
            etNutritionTreatmentValue.setVisibility(View.GONE);
        } else if (!(text.toString().equals("Please Select"))) {
            etNutritionTreatmentValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the first failed rule's message on each failing view.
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
     * Reads every field, rejects missing or placeholder values with a toast, and, once a location
     * fix exists, derives z-scores, a status and a referral and asks for confirmation. Each early
     * return leaves the form open for another submit.
     */
    @Override
    public void onValidationSucceeded() {
        // A new dialog per attempt; showDialogAndSave configures and shows it, and saveToDB
        // dismisses it.
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        temperatureText = etTemperature.getText().toString();
        // Values are copied into member fields here because saveToDB, run later from the dialog,
        // reads the members rather than the views.
        anemiaText = etAnemia.getText().toString();
        jaundiceText = etJaundice.getText().toString();
        dehydrationText = etDehydration.getText().toString();
        etMedicalComplicationDesc.getText().toString();

        diagnosisText = etDiagnosisDescription.getText().toString();
        child659Text = etChild659.getText().toString();

        weightText = etWeight.getText().toString();
        ageText = etAge.getText().toString();
        heightText = etHeight.getText().toString();
        genderText = etGender.getText().toString();
        oedemaText = etOedema.getText().toString();
        muacText = etMuac.getText().toString();
        pulseText = etPulse.getText().toString();
        respirationText = etRespiration.getText().toString();
        breastfeedingText = etBreastfeeding.getText().toString();

        // The range rules skip the vitals while their group is closed, and the numbers are parsed
        // here and in saveToDB.
        if (temperatureText.isEmpty() || pulseText.isEmpty() || respirationText.isEmpty()) {
            Toast.makeText(context, "Please fill the vitals.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Temperature is parsed only here; pulse and respiration stay as text until saveToDB.
        temperature = Double.parseDouble(temperatureText);
        Double.parseDouble(respirationText);

        resomalText = etResomal.getText().toString();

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

        // Header and quantity of the nutritional treatment; the header is rejected below while it
        // reads Global.PleaseSelect.
        nutritionTreatmentHeader = etNutrition.getText().toString();
        nutritionTreatmentValue = etNutritionTreatmentValue.getText().toString();

        motherEducationText = etMotherEduction.getText().toString();
        fatherEducationText = etFatherEducation.getText().toString();
        motherOccupationText = etMotherOccupation.getText().toString();
        fatherOccupationText = etFatherOccupation.getText().toString();
        monthlyIncomeText = etMonthlyIncome.getText().toString();
        childrenUnder5Text = etNoOfChildUnder5Years.getText().toString();
        familyMembersText = etTotalFamilyMembers.getText().toString();
        familyTypeText = etFamilyType.getText().toString();
        maritalStatusText = etMaritalStatus.getText().toString();
        homeStatusText = etHomeStatus.getText().toString();
        roomsText = etRoomsInHouse.getText().toString();
        toiletText = etToiletAvailability.getText().toString();
        waterSupplyText = etWaterSupply.getText().toString();
        handwashingText = etHandwashingBeforeFeedingChild.getText().toString();
        vaccinationStatusText = etChildVaccinationStatus.getText().toString();
        earlyInitiationText = etEarlyInitiationOfBfWithinHourOfBirth.getText().toString();
        exclusiveBfText = etExclusivelyBreastfeedingForSixMonth.getText().toString();
        feedingText = etFeeding.getText().toString();
        ageOfWeaningText = etAgeOfWeaning.getText().toString();
        weaningFoodText = etWeaningFood.getText().toString();

        // The save time replaces the one taken in onCreate, so records carry the moment of
        // submission.
        currentDate = new Date();
        timestamp = currentDate.getTime();
        // A lone "." would make Double.parseDouble below throw, so it is rejected together with
        // the empty case.
        if ((weightText.equals("."))) {
            Toast.makeText(context, "Please write the correct weight", Toast.LENGTH_SHORT).show();
            return;
        }
        if ((weightText.equals(""))) {
            Toast.makeText(context, "Please write the correct weight", Toast.LENGTH_SHORT).show();
            return;
        }
        if ((heightText.equals(""))) {
            Toast.makeText(context, "Please write the correct height", Toast.LENGTH_SHORT).show();
            return;
        }

        if ((heightText.equals("."))) {
            Toast.makeText(context, "Please write the correct height", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty MUAC becomes "15" so the parse below succeeds; e.g. a hidden MUAC under 6
        // months is stored as 15.0, and the under-6 classification ignores it.
        if ((muacText.equals(""))) {
            muacText = "15";
        }
        if ((ageText.equals(""))) {
            Toast.makeText(context, "Please write the correct age", Toast.LENGTH_SHORT).show();
            return;
        }
        // Oedema must be picked; on a first visit it holds the copied value, on a follow-up it
        // starts at "Please Select".
        if (oedemaText.equals("Please Select")) {
            Toast.makeText(context, "Please check Oedema!", Toast.LENGTH_LONG).show();
            return;
        }
        // Breastfeeding is checked for every child, before the location step.
        if (breastfeedingText.equals(Global.PleaseSelect)) {
            Toast.makeText(this, "Please Select Option from Breastfeeding", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ageInMonths < 6) {
            if ((muacText.equals(""))) {
                muacText = "15";
            }
            if (muacText.equals("Please Select")) {
                muacText = "15";
            }
        }

        // ageInMonths is replaced here by the parsed age field, the value every later age test
        // uses.
        muac = Double.parseDouble(muacText);
        ageInMonths = Integer.parseInt(ageText);
        weight = Double.parseDouble(weightText);
        height = Double.parseDouble(heightText);
        // Without both coordinates nothing is classified or saved; the final else branch tries the
        // last known location instead.
        if ((latitude != null && longitude != null)) {
            if (ageInMonths > 6) {
                if ((muacText.equals(""))) {
                    Toast.makeText(context, "Please write the correct muac", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((muacText.equals("."))) {
                    Toast.makeText(context, "Please write the correct muac", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (muacText.equals("Please Select")) {
                    Toast.makeText(context, "Please select the muac", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Picker fields are rejected while still at Global.PleaseSelect, in the same order
            // setGroupValidation uses.
            if (anemiaText.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Anemia", Toast.LENGTH_SHORT).show();
                return;
            }
            if (jaundiceText.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Jaundice", Toast.LENGTH_SHORT).show();
                return;
            }
            if (dehydrationText.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Dehydration", Toast.LENGTH_SHORT).show();
                return;
            }

            if (nutritionTreatmentHeader.equals(Global.PleaseSelect)) {
                Toast.makeText(this, "Please Select Option from Nutritional Treatment", Toast.LENGTH_SHORT).show();
                return;
            }


            // On a follow-up the height may not drop below the latest detail row's height: e.g.
            // 71.5 cm after 72.0 cm is refused, while an equal height passes.
            if (visitType.equals("followup")) {

                patientDetails = PatientDetail.getAllRecords(currentPatientUk);
                PatientDetail pD = patientDetails.get(patientDetails.size() - 1);
                double previousHeight = pD.getHeight();
                if (height < previousHeight) {
                    Toast.makeText(this, "Height never becomes less than the previous height: " + pD.getHeight(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // A photo is required: the view still showing the placeholder drawable means no
            // capture has been moved into place.
            if (imgChildImage.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.pic).getConstantState()) {
                Toast.makeText(context, "Please capture the child photo.", Toast.LENGTH_LONG).show();
                Log.d(TAG, "onCreate: imgChildImage default img");
                return;
            }
            // Under 24 months the 0-to-2 tables are used, from 24 months the 2-to-5 tables, chosen
            // per gender; wfhZScore is the label later compared with "-3 SD", "-2 SD" and the
            // rest.
            if (ageInMonths < 24) {
                if (genderText.equals("Male")) {
                    wfhZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhZScore, Toast.LENGTH_SHORT).show();
                    lfaZScore = WHOCharts.getZScoreFromLFABoy0To2(ageInMonths, height);
                } else if (genderText.equals("Female")) {
                    wfhZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wflGirls0To2RowArray, WHOCharts.wflGirls0To2Array);
                    Log.d(TAG, "onValidationSucceeded: wfhOrLZScoreBoy0to2: " + wfhZScore);
                    lfaZScore = WHOCharts.getZScoreFromLFAFemale0To2(ageInMonths, height);
                }
            } else {
                if (genderText.equals("Male")) {
                    wfhZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhBoys2To5RowArray, WHOCharts.wfhBoys2To5Array);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhZScore, Toast.LENGTH_SHORT).show();
                    lfaZScore = WHOCharts.getZScoreFromHFABoy2To5(ageInMonths, height);
                    Log.d(TAG, "onValidationSucceeded: wfhOrLZScoreBoy0to2: " + wfhZScore);
                } else if (genderText.equals("Female")) {
                    wfhZScore = WHOCharts.getZScoreFromWFHOrL(weight, height, WHOCharts.wfhGirls2To5RowArray, WHOCharts.wfhGirls2To5Array);
                    Toast.makeText(context, "statusWFHOrLZScore: " + wfhZScore, Toast.LENGTH_SHORT).show();
                    lfaZScore = WHOCharts.getZScoreFromHFAGirl2To5(ageInMonths, height);
                }
            }
            //Scenario 1
            //Under 6 months
            if (ageInMonths < 6) {
                if (genderText.equals("Male")) {
                    wfaZScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
                } else if (genderText.equals("Female")) {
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
                if (wfhZScore.equals("-3 SD")) {
                    nutritionalStatus = "SAM";
                }

                if (wfhZScore.equals("-2 SD")) {
                    nutritionalStatus = "MAM";
                }
                if (wfhZScore.equals("-1 SD")) {
                    nutritionalStatus = "Normal";
                }

                if (wfhZScore.equals("Normal")) {
                    nutritionalStatus = "Normal";
                }
                if (wfhZScore.equals("1 SD")) {
                    nutritionalStatus = "Normal";
                }
                if (wfhZScore.equals("2 SD")) {
                    nutritionalStatus = "Normal";
                }
                if (wfhZScore.equals("3 SD")) {
                    nutritionalStatus = "Normal";
                }
                // No symptoms means the text "None" or "Please Select"; anything else, such as a
                // comma-joined list, counts as "etc".
                if (child659Text.equals("None") || child659Text.equals("Please Select")) {
                    otherStatus = "Normal";

                } else {
                    otherStatus = "etc";
                }
                // The same inputs go in twice; the last argument picks whether the referral or the
                // status comes back.
                referTo = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, nutritionalStatus, otherStatus, "referTo");
                status = PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, nutritionalStatus, otherStatus, "status");

                // Each listed referral, or status and referral pair, leads to the confirm dialog;
                // a combination not listed returns with no dialog and no message.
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
            //Scenario 2
            // 6 months and above
            else {
                if (genderText.equals("Male")) {
                    wfaZScore = WHOCharts.getZScoreFromWFAMale(ageInMonths, weight);
                } else if (genderText.equals("Female")) {
                    wfaZScore = WHOCharts.getZScoreFromWFAFemale(ageInMonths, weight);
                }

                if (oedemaText.equals("+1")) {
                    oedemaStatus = "SAM";
                }
                if (oedemaText.equals("+2") || oedemaText.equals("+3")) {
                    oedemaStatus = "SC";
                }

                if (oedemaText.equals("None") || oedemaText.equals("Please Select")) {
                    oedemaStatus = "Normal";
                }

                if (muac < 11.5) {
                    muacStatus = "SAM";
                }
                if (muac >= 11.5 && muac < 12.5) {
                    muacStatus = "MAM";
                }
                if (muac >= 12.5) {
                    muacStatus = "Normal";
                }

                if (child659Text.equals("None") || child659Text.equals("Please Select")) {
                    otherStatus = "Normal";
                } else {
                    otherStatus = "etc";
                }

                // From 6 months the raw weight-for-height label is passed along with the oedema,
                // MUAC and symptom parts instead of being mapped here.
                referTo = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhZScore, oedemaStatus, muacStatus, otherStatus, "referTo");
                status = PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhZScore, oedemaStatus, muacStatus, otherStatus, "status");

                if (referTo.equals("SC")) {
                    showDialogAndSave();
                } else if (referTo.equals("Pediatrician")) {
                    showDialogAndSave();
                } else if (referTo.equals("Home")) {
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
        } else {
            Toast.makeText(context, "Please wait while we are getting your location.", Toast.LENGTH_LONG).show();
            // SmartLocation's last known location can be null when no fix was ever stored, and
            // then the coordinates stay null.
            Location lastLocation = SmartLocation.with(this).location().getLastLocation();
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }
        }
    }

    /**
     * Writes the picked option into the field named by editTextId and stores its index for the
     * next opening; positions index the same array the opener sent, and unknown ids are ignored.
     */
    @Override
    public void onPositiveClick(int position, String editTextId) {
        switch (editTextId) {
            case "et_z_score":
                etZScore.setText(Global.strZScoreArray[position]);
                break;
            case "et_oedema":
                etOedema.setText(oedemaOptions[position]);
                oedemaIndex = position;
                break;
            case "et_jaundice":
                etJaundice.setText(Global.strYesNoArray[position]);
                jaundiceIndex = position;
                break;
            case "et_dehydration":
                etDehydration.setText(Global.strYesNoArray[position]);
                dehydrationIndex = position;
                break;
            case "et_anemia":
                etAnemia.setText(Global.strYesNoArray[position]);
                anemiaIndex = position;
                break;
            // Sets a single label, apart from the multi-choice dialog that otherwise fills this
            // field, and stores it at once in child659Text.
            case "et_child_6_59":
                etChild659.setText(childSymptomOptions[position]);
                child659Text = etChild659.getText().toString();
                break;
            case "et_nutrition":
                // Same age test as onEtNutritionClicked so the position maps back into the list
                // that was shown; the new text triggers afterNutritionChanged.
                if (ageInMonths < 6) {
                    etNutrition.setText(strNutritionArrayOne[position]);
                    nutritionIndex = position;
                } else {
                    etNutrition.setText(strNutritionArrayTwo[position]);
                    nutritionIndex = position;
                }
                break;
            case "et_breastfeeding":
                etBreastfeeding.setText(Global.strYesNoArray[position]);
                breastfeedingIndex = position;
                break;
            case "et_mother_eduction":
                etMotherEduction.setText(motherEducationOptions[position]);
                motherEducationIndex = position;
                break;
            case "et_father_education":
                etFatherEducation.setText(fatherEducationOptions[position]);
                fatherEducationIndex = position;
                break;
            case "et_mother_occupation":
                etMotherOccupation.setText(motherOccupationOptions[position]);
                motherOccupationIndex = position;
                break;
            case "et_father_occupation":
                etFatherOccupation.setText(fatherOccupationOptions[position]);
                fatherOccupationIndex = position;
                break;
            case "et_monthly_income":
                etMonthlyIncome.setText(monthlyIncomeOptions[position]);
                monthlyIncomeIndex = position;
                break;
            case "et_no_of_child_under_5_years":
                etNoOfChildUnder5Years.setText(childrenUnder5Options[position]);
                childrenUnder5Index = position;
                break;
            case "et_total_family_members":
                etTotalFamilyMembers.setText(familyMembersOptions[position]);
                familyMembersIndex = position;
                break;
            case "et_family_type":
                etFamilyType.setText(familyTypeOptions[position]);
                familyTypeIndex = position;
                break;
            case "et_marital_status":
                etMaritalStatus.setText(maritalStatusOptions[position]);
                maritalStatusIndex = position;
                break;
            case "et_home_status":
                etHomeStatus.setText(homeStatusOptions[position]);
                homeStatusIndex = position;
                break;
            case "et_rooms_in_house":
                etRoomsInHouse.setText(roomsOptions[position]);
                roomsIndex = position;
                break;
            case "et_toilet_availability":
                etToiletAvailability.setText(toiletOptions[position]);
                toiletIndex = position;
                break;
            case "et_water_supply":
                etWaterSupply.setText(waterSupplyOptions[position]);
                waterSupplyIndex = position;
                break;
            case "et_handwashing_before_feeding_child":
                etHandwashingBeforeFeedingChild.setText(handwashingOptions[position]);
                handwashingIndex = position;
                break;
            case "et_child_vaccination_status":
                etChildVaccinationStatus.setText(vaccinationOptions[position]);
                vaccinationIndex = position;
                break;
            case "et_early_initiation_of_bf_within_hour_of_birth":
                etEarlyInitiationOfBfWithinHourOfBirth.setText(earlyInitiationOptions[position]);
                earlyInitiationIndex = position;
                break;
            case "et_exclusively_breastfeeding_for_six_month":
                etExclusivelyBreastfeedingForSixMonth.setText(exclusiveBfOptions[position]);
                exclusiveBfIndex = position;
                break;
            case "et_feeding":
                etFeeding.setText(feedingOptions[position]);
                feedingIndex = position;
                break;
            case "et_age_of_weaning":
                etAgeOfWeaning.setText(weaningAgeOptions[position]);
                weaningAgeIndex = position;
                break;
            case "et_weaning_food":
                etWeaningFood.setText(weaningFoodOptions[position]);
                weaningFoodIndex = position;
                break;
            default:
                break;
        }
    }

    /**
     * Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and rerun
     * the annotated locationAndContactsTask.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == LOCATION_PERMISSION_ID) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "onRequestPermissionsResult: location unable");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One result can belong to any of three flows: a return from app settings, the location
     * settings check started by the provider, or a camera capture handled by EasyImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Update UI to reflect changes in permissions
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // The toast reports whether camera and location permissions are held after the user
            // comes back from settings.
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);

            // Do something after user returned from app settings screen, like showing a Toast.
            Toast.makeText(
                    this,
                    getString(
                            R.string.returned_from_app_settings_to_activity,
                            hasCameraPermission() ? yes : no,
                            hasLocationAndContactsPermissions() ? yes : no
                    ),
                    Toast.LENGTH_LONG)
                    .show();
        }

        //location
        if (provider != null) {
            // The provider exists only after a submit with permissions held, so earlier results
            // skip this step.
            provider.onActivityResult(requestCode, resultCode, data);
        }

        // EasyImage decodes the capture; only the first returned file is used.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {

                onPhotosReturned(imageFiles[0]);
            }

            @Override
            public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
                // A picker error is only printed; the view keeps whatever drawable it had.
                error.printStackTrace();
            }

            @Override
            public void onCanceled(@NonNull MediaSource source) {
                // A cancelled capture puts the placeholder back, so the photo check in
                // onValidationSucceeded asks for a photo again.
                imgChildImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imgChildImage.setImageResource(R.drawable.pic);
            }
        });
    }

    /**
     * Toggles the group body; a null tag counts as collapsed, so the first tap opens the body and
     * sets "arrow_down", and the next tap closes it. The same toggle backs every group header
     * below.
     */
    @OnClick(R.id.ll_iycf_group)
    public void onLlIycfGroupClicked() {
        if (iycfArrow.getTag() != null && iycfArrow.getTag().toString().equals("arrow_down")) {
            iycfArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            iycfArrow.setTag("arrow_up");

            // Collapse view
            rlIycfGroup.setVisibility(View.GONE);
        } else {
            iycfArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            iycfArrow.setTag("arrow_down");

            // Expand view
            rlIycfGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_vaccination_group)
    public void onLlVaccinationGroupClicked() {
        if (vaccinationArrow.getTag() != null && vaccinationArrow.getTag().toString().equals("arrow_down")) {
            vaccinationArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            vaccinationArrow.setTag("arrow_up");

            // Collapse view
            rlVaccinationGroup.setVisibility(View.GONE);
        } else {
            vaccinationArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            vaccinationArrow.setTag("arrow_down");

            // Expand view
            rlVaccinationGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_anthropometry_group)
    public void onLlAnthropometryGroupClicked() {
        if (anthropometryArrow.getTag() != null && anthropometryArrow.getTag().toString().equals("arrow_down")) {
            anthropometryArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            anthropometryArrow.setTag("arrow_up");

            // Collapse view
            rlAnthropometryGroup.setVisibility(View.GONE);
        } else {
            anthropometryArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            anthropometryArrow.setTag("arrow_down");

            // Expand view
            rlAnthropometryGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_vitals_group)
    public void onLlVitalsGroupClicked() {
        if (vitalsArrow.getTag() != null && vitalsArrow.getTag().toString().equals("arrow_down")) {
            vitalsArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            vitalsArrow.setTag("arrow_up");

            // Collapse view
            rlVitalsGroup.setVisibility(View.GONE);
        } else {
            vitalsArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            vitalsArrow.setTag("arrow_down");

            // Expand view
            rlVitalsGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_nutritional_group)
    public void onLlNutritionalGroupClicked() {
        if (nutritionalArrow.getTag() != null && nutritionalArrow.getTag().toString().equals("arrow_down")) {
            nutritionalArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            nutritionalArrow.setTag("arrow_up");

            // Collapse view
            rlNutritionalGroup.setVisibility(View.GONE);
        } else {
            nutritionalArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            nutritionalArrow.setTag("arrow_down");

            // Expand view
            rlNutritionalGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_socio_eco_group)
    public void onLlSocioEcoGroupClicked() {
        if (socioEcoArrow.getTag() != null && socioEcoArrow.getTag().toString().equals("arrow_down")) {
            socioEcoArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            socioEcoArrow.setTag("arrow_up");

            // Collapse view
            rlSocioEcoGroup.setVisibility(View.GONE);
        } else {
            socioEcoArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            socioEcoArrow.setTag("arrow_down");

            // Expand view
            rlSocioEcoGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_routine_medication_group)
    public void onLlRoutineMedicationGroupClicked() {
        if (routineMedicationArrow.getTag() != null && routineMedicationArrow.getTag().toString().equals("arrow_down")) {
            routineMedicationArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            routineMedicationArrow.setTag("arrow_up");

            // Collapse view
            rlRoutineMedicationGroup.setVisibility(View.GONE);
        } else {
            routineMedicationArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            routineMedicationArrow.setTag("arrow_down");

            // Expand view
            rlRoutineMedicationGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On follow-ups setFollowUpFieldState hides this header and body, so the toggle is reachable
     * only on first visits.
     */
    @OnClick(R.id.ll_diagnosis_group)
    public void onLlDiagnosisGroupClicked() {
        if (diagnosisArrow.getTag() != null && diagnosisArrow.getTag().toString().equals("arrow_down")) {
            diagnosisArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            diagnosisArrow.setTag("arrow_up");

            // Collapse view
            rlDiagnosisGroup.setVisibility(View.GONE);
        } else {
            diagnosisArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            diagnosisArrow.setTag("arrow_down");

            // Expand view
            rlDiagnosisGroup.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_related_medical_complications_group)
    public void onLlMedicalComplicationGroupClicked() {
        if (medicalComplicationArrow.getTag() != null && medicalComplicationArrow.getTag().toString().equals("arrow_down")) {
            medicalComplicationArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            medicalComplicationArrow.setTag("arrow_up");

            // Collapse view
            rlMedicalComplicationGroup.setVisibility(View.GONE);
        } else {
            medicalComplicationArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            medicalComplicationArrow.setTag("arrow_down");

            // Expand view
            rlMedicalComplicationGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every header is the same included layout, so arrow and title are looked up inside this
     * group's LinearLayout rather than the whole activity; tvGroupName is reused for each header
     * in turn.
     */
    private void setUpMedicalComplicationGroup() {
        medicalComplicationArrow = llMedicalComplicationGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llMedicalComplicationGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Related Medical Complications");

    }

    private void setUpNutritionalTreatmentGroup() {
        nutritionalArrow = llNutritionalGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llNutritionalGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Nutritional Treatment");
    }

    private void setUpRoutineMedicationGroup() {
        routineMedicationArrow = llRoutineMedicationGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llRoutineMedicationGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Routine Medication");

    }

    private void setUpDiagnosisGroup() {
        diagnosisArrow = llDiagnosisGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llDiagnosisGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Diagnosis");
    }

    private void setUpVitalsGroup() {
        vitalsArrow = llVitalsGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llVitalsGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Vitals");

    }

    private void setUpAnthropometryGroup() {
        anthropometryArrow = llAnthropometryGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llAnthropometryGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Anthropometry");
    }

    private void setUpSocioEcoGroup() {
        socioEcoArrow = llSocioEcoGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llSocioEcoGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Social Economic History");
    }

    private void setUpVaccinationGroup() {
        vaccinationArrow = llVaccinationGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llVaccinationGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("Vaccination");
    }

    private void setUpIycfGroup() {
        iycfArrow = llIycfGroup.findViewById(R.id.img_group_arrow);
        tvGroupName = llIycfGroup.findViewById(R.id.tv_group_name);
        tvGroupName.setText("IYCF Practices");
    }

    /**
     * Configures and shows the confirm dialog: "Yes" runs saveToDB, which dismisses the dialog and
     * leaves, while "No" dismisses it and leaves the form open. Back presses and outside touches
     * cannot close it. Listeners are set again on each attempt's new dialog.
     */
    private void showDialogAndSave() {
        sweetAlertDialog.setTitleText("Save Data?");
        sweetAlertDialog.setContentText("Are you sure to save the data?");
        sweetAlertDialog.setConfirmText("Yes");
        sweetAlertDialog.setCancelText("No");
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCancelable(false);

        sweetAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                saveToDB();
            }
        });

        sweetAlertDialog.show();
    }
}
