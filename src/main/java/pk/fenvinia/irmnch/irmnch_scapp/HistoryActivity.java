/*
 * A form screen that collects a patient's socio-economic, birth, breastfeeding and dietary history
 * and stores it as one HistoryTable row. onCreate binds the views, sets up the validator and the
 * headers of the four collapsible groups, and reads the current patient key and the logged-in user
 * from shared preferences to get the facility and LHV ids. Each choice field opens an
 * AlertDialogRadio with its option array, the index picked last and an id string. onPositiveClick
 * receives the chosen index with that id and writes the option text back. Submit runs the
 * validator, and on success onValidationSucceeded parses the fields and saveToDB stores the row,
 * updates the patient's steps and opens AdmissionActivity.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.HistoryTable;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.AlertDialogRadio;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class HistoryActivity extends AppCompatActivity implements AlertDialogRadio.AlertPositiveListener, Validator.ValidationListener {
    private static final String TAG = HistoryActivity.class.getSimpleName();
    /**
     * Bundle key for the id string each dialog is given. onPositiveClick switches on the same id
     * strings, so a new choice field needs a matching case there.
     */
    private static String mEditTextId = "et_id";
    @BindView(R.id.et_complementary_diet_after_birth)
    EditText etComplementaryDietAfterBirth;
    @BindView(R.id.et_source_income)
    EditText etSourceIncome;
    @BindView(R.id.et_term)
    EditText etTerm;
    @BindView(R.id.et_time_of_meal)
    EditText etTimeOfMeal;
    @BindView(R.id.et_type_of_meal)
    EditText etTypeOfMeal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_referred_by)
    EditText etReferredBy;
    @BindView(R.id.et_number_of_child)
    EditText etNumberOfChild;
    @BindView(R.id.et_breastfeeding_upto)
    EditText etBreastfeedingUpto;
    @BindView(R.id.et_exclusive_breastfeeding_upto_six_month)
    EditText etExclusiveBreastfeedingUptoSixMonth;
    @BindView(R.id.et_early_initiation_with_one_hour)
    EditText etEarlyInitiationWithOneHour;
    @BindView(R.id.et_delivery_at)
    EditText etDeliveryAt;
    @BindView(R.id.et_delivery_by)
    EditText etDeliveryBy;
    @BindView(R.id.toolbar_history)
    Toolbar toolbarHistory;
    @BindView(R.id.et_age_gap_between_child)
    EditText etAgeGapBetweenChild;
    @BindView(R.id.et_dietary_habit)
    EditText etDietaryHabit;
    /**
     * Each options array has a placeholder at index 0, and its paired position field holds the
     * index picked last, starting at 0. The dialog reopens on that index, and onPositiveClick uses
     * the returned index on the same array.
     */
    String[] referredByOptions = new String[]{"Please Select", "OTP", "Direct from community","LHW","OPD","Public Sector","Private Sector"};
    int referredByPosition = 0;
    String[] sourceIncomeOptions = new String[]{"Please Select", "Labour", "Daily wages", "Govt.", "Private","Others"};
    int sourceIncomePosition = 0;
    String[] deliveryByOptions = new String[]{"Please Select", "Doctor", "Nurse", "LHV", "Midwife", "Dai","Family Member"};
    int deliveryByPosition = 0;
    String[] deliveryAtOptions = new String[]{"Please Select", "Teaching Hospital", "DHQ", "THQ", "RHC", "BHU","Midwife House","Dai House","Own House"};
    int deliveryAtPosition = 0;
    String[] termOptions = new String[]{"Please Select", "Pre-term", "Full-term"};
    int termPosition = 0;
    /**
     * These two yes/no fields have no array of their own; both use Global.strYesNoArray, in the
     * dialog and in onPositiveClick.
     */
    int earlyInitiationWithOneHourPosition = 0;
    int exclusiveBreastfeedingUptoSixMonthPosition = 0;
    String[] dietaryHabitOptions = new String[]{"Please Select", "Good", "Normal","Poor"};
    int dietaryHabitPosition = 0;
    String[] timeOfMealOptions = new String[]{"Please Select", "1-3 Time", "3-6 Time","6-8 Time"};
    int timeOfMealPosition = 0;
    String[] typeOfMealOptions = new String[]{"Please Select", "Only Liquid", "Only Semi-Solid","Semi Solid + Liquid"};
    int typeOfMealPosition = 0;
    /**
     * The placeholder here comes from Global.strPleaseSelect instead of a literal, but it still
     * sits at index 0.
     */
    String[] breastfeedingUptoOptions = new String[]{Global.strPleaseSelect, "One Year", "One and Half Year", "Two Year"};
    int breastfeedingUptoPosition = 0;
    String[] complementaryDietOptions = new String[]{Global.strPleaseSelect, "Within 1-3 month", "Within 3-6 month", "Within 6-9 month", "Within 9-12 month"};
    int complementaryDietPosition = 0;

    /**
     * Reports its result through onValidationSucceeded or onValidationFailed, because the activity
     * registers itself as the listener in onCreate.
     */
    Validator validator;
    /**
     * The only field in this class with a validation annotation. The other numeric fields are
     * checked by hand in onValidationSucceeded.
     */
    @BindView(R.id.et_family_size)
    @NotEmpty
    EditText etFamilySize;
    @BindView(R.id.et_family_income)
    EditText etFamilyIncome;

    @BindView(R.id.ll_birth_history_group)
    LinearLayout llBirthHistoryGroup;
    @BindView(R.id.ll_breastfeeding_group)
    LinearLayout llBreastfeedingGroup;
    @BindView(R.id.ll_socio_eco_group)
    LinearLayout llSocioEcoGroup;
    @BindView(R.id.ll_dietary_history_group)
    LinearLayout llDietaryHistoryGroup;
    /**
     * Each arrow is found inside its group header by the setUp methods. Its tag, "arrow_down",
     * "arrow_up" or null before the first click, records whether the group body is open.
     */
    ImageView socioEcoArrow;
    ImageView breastfeedingArrow;
    ImageView birthHistoryArrow;
    ImageView dietaryHistoryArrow;
    /**
     * All four setUp methods reuse this field, so after onCreate it refers to the dietary history
     * header's label.
     */
    TextView groupNameView;
    @BindView(R.id.rl_socio_eco_group)
    RelativeLayout rlSocioEcoGroup;
    @BindView(R.id.rl_breastfeeding_group)
    RelativeLayout rlBreastfeedingGroup;
    @BindView(R.id.rl_birth_history_group)
    RelativeLayout rlBirthHistoryGroup;
    @BindView(R.id.rl_dietary_history_group)
    RelativeLayout rlDietaryHistoryGroup;

    /**
     * Set in onCreate from the logged-in LHV record and copied into every saved row.
     */
    int facilityId, lhvId;
    /**
     * patientKey is read from the "current_patient" preference, and falls back to "default" if
     * that preference is unset.
     */
    String patientKey, username;

    /**
     * getCurrentFocus must be non-null here. dispatchTouchEvent checks this before calling.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Copies the arguments into a new HistoryTable row, adds the patient, facility and LHV ids and
     * today's date, and saves it. Count is set to 1 and both flags to 0. The caller passes values
     * already parsed to int, so the Integer arguments are never null here.
     */
    private void saveToDB(Integer familySize, Integer familyIncome, String sourceIncome, Integer numberOfChild, Integer ageGapBetweenChild, String deliveryBy, String deliveryAt, String term, String earlyInitiationWithOneHour, String exclusiveBreastfeedingUptoSixMonth, String breastfeedingUpto, String complementaryDietAfterBirth, String dietaryHabit,String timeOfMeals, String typeOfMeal) {
        //save history info in HistoryTable table
        HistoryTable historyTable = new HistoryTable();
        historyTable.FamilySize = familySize;
        historyTable.FamilyIncome = familyIncome;
        historyTable.SourceIncome = sourceIncome;
        historyTable.NoOfChildren = numberOfChild;
        historyTable.GapFromPreviousChild = ageGapBetweenChild.intValue();
        historyTable.DeliveryBy = deliveryBy;
        historyTable.DeliveryAt = deliveryAt;
        historyTable.Term = term;
        historyTable.InitiationWithinHour = earlyInitiationWithOneHour;
        historyTable.BFUptoSixMonth = exclusiveBreastfeedingUptoSixMonth;
        historyTable.BFUpto = breastfeedingUpto;
        historyTable.DietAfterBirth = complementaryDietAfterBirth;
        historyTable.DietaryHabit = dietaryHabit;
        historyTable.TimeOfMeal = timeOfMeals;
        historyTable.TypeOfMeal = typeOfMeal;
        historyTable.Count = 1;
        // The patient id is taken out of the key by Utility.getPatientId. If the result is not an
        // integer, parseInt throws NumberFormatException and nothing is saved.
        historyTable.PatientId = Integer.parseInt(Utility.getPatientId(patientKey));
        historyTable.FacilityId = facilityId;

        historyTable.LHVId = lhvId;
        historyTable.UniqueKey = patientKey;
        historyTable.IsSync = 0;
        historyTable.IsUpdate = 0;

        // The date is stored as text in the format DateUtility produces.
        historyTable.Date = DateUtility.getCurrentFormattedDate();
        // The row is written before the step update and before the screen is left.
        historyTable.save();
        //update no of steps done of patient master
        PatientMaster.updateNoOfStepsDone(patientKey, 2, 0, 1);

        // Navigation comes last, so the saved row and the step update are in place before the next
        // screen starts.
        Utility.goToNextActivityClearBackStack(HistoryActivity.this, AdmissionActivity.class);

    }

    /**
     * Every group header uses the same view ids, img_group_arrow and tv_group_name. The lookup
     * therefore searches only inside this group's layout, because searching the whole activity
     * would return the first header it finds.
     */
    private void setUpBirthHistoryGroup() {
        birthHistoryArrow = (ImageView) llBirthHistoryGroup.findViewById(R.id.img_group_arrow);
        groupNameView = (TextView) llBirthHistoryGroup.findViewById(R.id.tv_group_name);
        groupNameView.setText("Birth History");
    }

    /**
     * Like the birth history setup, scoped to the breastfeeding group's own header.
     */
    private void setUpBreastfeedingGroup() {
        breastfeedingArrow = (ImageView) llBreastfeedingGroup.findViewById(R.id.img_group_arrow);
        groupNameView = (TextView) llBreastfeedingGroup.findViewById(R.id.tv_group_name);
        groupNameView.setText("Breastfeeding");
    }

    /**
     * Called last in onCreate, so groupNameView keeps this label.
     */
    private void setUpDietaryHistoryGroup() {
        dietaryHistoryArrow = (ImageView) llDietaryHistoryGroup.findViewById(R.id.img_group_arrow);
        groupNameView = (TextView) llDietaryHistoryGroup.findViewById(R.id.tv_group_name);
        groupNameView.setText("Dietary History");
    }

    /**
     * Called first in onCreate. It searches only the socio-economic group, so the shared ids match
     * its own header.
     */
    private void setUpSocioEcoGroup() {
        socioEcoArrow = (ImageView) llSocioEcoGroup.findViewById(R.id.img_group_arrow);
        groupNameView = (TextView) llSocioEcoGroup.findViewById(R.id.tv_group_name);
        groupNameView.setText("Social Economic History");
    }

    /**
     * getSupportActionBar returns the toolbar's action bar only after setSupportActionBar, so that
     * call has to come first.
     */
    private void setUpToolbar() {
        setSupportActionBar(toolbarHistory);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("  History");
        getSupportActionBar().setLogo(R.drawable.m_his);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    /**
     * Hides the keyboard on any touch while a view has focus, before the touch reaches its target.
     * The super call still delivers the event, so buttons and fields keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The order matters: the layout must be inflated before ButterKnife binds, and the group
     * headers and the validator need bound views. LHV.getLoginedLHV must find a record for the
     * stored username, because its fields are read straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // The validator checks the annotated fields of this activity and reports to the listener
        // set on the next line.
        validator = new Validator(HistoryActivity.this);
        validator.setValidationListener(HistoryActivity.this);

        setUpToolbar();

        setUpSocioEcoGroup();
        setUpBirthHistoryGroup();
        setUpBreastfeedingGroup();
        setUpDietaryHistoryGroup();

        // Both preferences fall back to "default" when unset. The username is then used to look up
        // the LHV.
        patientKey = SharedPreferenceHelper.getSharedPreferenceString(HistoryActivity.this, "current_patient", "default");
        username = SharedPreferenceHelper.getSharedPreferenceString(HistoryActivity.this, "username", "default");
        LHV lhv = LHV.getLoginedLHV(username);
        facilityId = lhv.FacilityId;
        lhvId = lhv.LHVId;
    }

    /**
     * Every choice field opens the same dialog with three arguments: the current index under
     * "position", the options under "str_array" and the field's id under mEditTextId. For example,
     * after "LHW" (index 3) is picked, the next opening passes position 3.
     */
    @OnClick(R.id.et_referred_by)
    public void onEtReferredByClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", referredByPosition);
        bundle.putStringArray("str_array", referredByOptions);
        bundle.putString(mEditTextId, "et_referred_by");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Same dialog setup as the other choice fields, with the source-of-income options and their
     * stored index.
     */
    @OnClick(R.id.et_source_income)
    public void onEtSourceIncomeClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", sourceIncomePosition);
        bundle.putStringArray("str_array", sourceIncomeOptions);
        bundle.putString(mEditTextId, "et_source_income");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens the delivery-by options on the index picked last.
     */
    @OnClick(R.id.et_delivery_by)
    public void onEtDeliveryByClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", deliveryByPosition);
        bundle.putStringArray("str_array", deliveryByOptions);
        bundle.putString(mEditTextId, "et_delivery_by");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens the delivery-place options. The id string must match the "et_delivery_at" case in
     * onPositiveClick.
     */
    @OnClick(R.id.et_delivery_at)
    public void onEtDeliveryAtClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", deliveryAtPosition);
        bundle.putStringArray("str_array", deliveryAtOptions);
        bundle.putString(mEditTextId, "et_delivery_at");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens the term options. Choosing "Full-term" comes back as index 2.
     */
    @OnClick(R.id.et_term)
    public void onEtTermClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", termPosition);
        bundle.putStringArray("str_array", termOptions);
        bundle.putString(mEditTextId, "et_term");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Uses the shared yes/no array. onPositiveClick reads the text back from that same array.
     */
    @OnClick(R.id.et_early_initiation_with_one_hour)
    public void onEtEarlyInitiationWithOneHourClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", earlyInitiationWithOneHourPosition);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_early_initiation_with_one_hour");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Also uses Global.strYesNoArray, but keeps its own position field, separate from the
     * early-initiation answer.
     */
    @OnClick(R.id.et_exclusive_breastfeeding_upto_six_month)
    public void onEtExclusiveBreastfeedingUptoSixMonthClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", exclusiveBreastfeedingUptoSixMonthPosition);
        bundle.putStringArray("str_array", Global.strYesNoArray);
        bundle.putString(mEditTextId, "et_exclusive_breastfeeding_upto_six_month");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens the breastfeeding-duration options, whose placeholder comes from
     * Global.strPleaseSelect.
     */
    @OnClick(R.id.et_breastfeeding_upto)
    public void onEtBreastfeedingUptoClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", breastfeedingUptoPosition);
        bundle.putStringArray("str_array", breastfeedingUptoOptions);
        bundle.putString(mEditTextId, "et_breastfeeding_upto");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens the complementary-diet options on the index picked last.
     */
    @OnClick(R.id.et_complementary_diet_after_birth)
    public void onEtComplementaryDietAfterBirthClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", complementaryDietPosition);
        bundle.putStringArray("str_array", complementaryDietOptions);
        bundle.putString(mEditTextId, "et_complementary_diet_after_birth");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * A "arrow_down" tag means the group is open, so a click hides the body and shows the up
     * arrow. Any other tag, including null before the first click, shows the body. So the first
     * click always opens the group, whatever visibility the layout starts with.
     */
    @OnClick(R.id.ll_socio_eco_group)
    public void onLlSocioEcoGroupClicked() {
        if (socioEcoArrow.getTag() != null && socioEcoArrow.getTag().toString().equals("arrow_down")) {
            socioEcoArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            socioEcoArrow.setTag("arrow_up");
            rlSocioEcoGroup.setVisibility(View.GONE);
        } else {
            socioEcoArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            socioEcoArrow.setTag("arrow_down");
            rlSocioEcoGroup.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same toggle as the socio-economic group, driven by breastfeedingArrow's tag.
     */
    @OnClick(R.id.ll_breastfeeding_group)
    public void onLlBreastfeedingGroupClicked() {
        if (breastfeedingArrow.getTag() != null && breastfeedingArrow.getTag().toString().equals("arrow_down")) {
            breastfeedingArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            breastfeedingArrow.setTag("arrow_up");
            rlBreastfeedingGroup.setVisibility(View.GONE);
        } else {
            breastfeedingArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            breastfeedingArrow.setTag("arrow_down");
            rlBreastfeedingGroup.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same toggle for the birth history group. The first click shows rlBirthHistoryGroup.
     */
    @OnClick(R.id.ll_birth_history_group)
    public void onLlBirthHistoryGroupClicked() {
        if (birthHistoryArrow.getTag() != null && birthHistoryArrow.getTag().toString().equals("arrow_down")) {
            birthHistoryArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            birthHistoryArrow.setTag("arrow_up");
            rlBirthHistoryGroup.setVisibility(View.GONE);
        } else {
            birthHistoryArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            birthHistoryArrow.setTag("arrow_down");
            rlBirthHistoryGroup.setVisibility(View.VISIBLE);
        }

    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.et_referred_by)
    void afterReferredBy(Editable s) {
    }

    /**
     * Opens the dietary-habit options. The id string must match its case in onPositiveClick.
     */
    @OnClick(R.id.et_dietary_habit)
    public void onEtDietaryHabitClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", dietaryHabitPosition);
        bundle.putStringArray("str_array", dietaryHabitOptions);
        bundle.putString(mEditTextId, "et_dietary_habit");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens the meal-frequency options on the index picked last.
     */
    @OnClick(R.id.et_time_of_meal)
    public void onEtTimeOfMealClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", timeOfMealPosition);
        bundle.putStringArray("str_array", timeOfMealOptions);
        bundle.putString(mEditTextId, "et_time_of_meal");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Opens the meal-type options. onPositiveClick writes the chosen text back into etTypeOfMeal.
     */
    @OnClick(R.id.et_type_of_meal)
    public void onEtTypeOfMealClicked() {
        FragmentManager fm = getFragmentManager();
        AlertDialogRadio radio = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt("position", typeOfMealPosition);
        bundle.putStringArray("str_array", typeOfMealOptions);
        bundle.putString(mEditTextId, "et_type_of_meal");
        radio.setArguments(bundle);
        radio.show(fm, "alert_dialog_radio");
    }

    /**
     * Same toggle for the dietary history group, using the arrow found in
     * setUpDietaryHistoryGroup.
     */
    @OnClick(R.id.ll_dietary_history_group)
    public void onLlDietaryHistoryGroupClicked() {
        if (dietaryHistoryArrow.getTag() != null && dietaryHistoryArrow.getTag().toString().equals("arrow_down")) {
            dietaryHistoryArrow.setImageResource(R.drawable.ic_arrow_drop_up_white_36dp);
            dietaryHistoryArrow.setTag("arrow_up");
            rlDietaryHistoryGroup.setVisibility(View.GONE);
        } else {
            dietaryHistoryArrow.setImageResource(R.drawable.ic_arrow_drop_down_white_36dp);
            dietaryHistoryArrow.setTag("arrow_down");
            rlDietaryHistoryGroup.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The id picks the field, and position indexes that field's array. For example, ("et_term", 2)
     * sets the text to "Full-term" and termPosition to 2. An unknown id changes nothing, and a
     * position outside the array throws ArrayIndexOutOfBoundsException. Picking index 0 writes the
     * placeholder text into the field, and that text is what gets saved.
     */
    @Override
    public void onPositiveClick(int position, String et_id) {
        switch (et_id) {
            case "et_referred_by":
                etReferredBy.setText(referredByOptions[position]);
                referredByPosition = position;
                break;
            case "et_source_income":
                etSourceIncome.setText(sourceIncomeOptions[position]);
                sourceIncomePosition = position;
                break;

            case "et_delivery_by":
                etDeliveryBy.setText(deliveryByOptions[position]);
                deliveryByPosition = position;
                break;
            case "et_delivery_at":
                etDeliveryAt.setText(deliveryAtOptions[position]);
                deliveryAtPosition = position;
                break;
            case "et_term":
                etTerm.setText(termOptions[position]);
                termPosition = position;
                break;
            case "et_early_initiation_with_one_hour":
                etEarlyInitiationWithOneHour.setText(Global.strYesNoArray[position]);
                earlyInitiationWithOneHourPosition = position;
                break;
            case "et_exclusive_breastfeeding_upto_six_month":
                etExclusiveBreastfeedingUptoSixMonth.setText(Global.strYesNoArray[position]);
                exclusiveBreastfeedingUptoSixMonthPosition = position;
                break;
            case "et_breastfeeding_upto":
                etBreastfeedingUpto.setText(breastfeedingUptoOptions[position]);
                breastfeedingUptoPosition = position;
                break;
            case "et_complementary_diet_after_birth":
                etComplementaryDietAfterBirth.setText(complementaryDietOptions[position]);
                complementaryDietPosition = position;
                break;
            case "et_dietary_habit":
                etDietaryHabit.setText(dietaryHabitOptions[position]);
                dietaryHabitPosition = position;
                break;
            case "et_time_of_meal":
                etTimeOfMeal.setText(timeOfMealOptions[position]);
                timeOfMealPosition = position;
                break;
            case "et_type_of_meal":
                etTypeOfMeal.setText(typeOfMealOptions[position]);
                typeOfMealPosition = position;
                break;

        }

    }

    /**
     * Choice fields are saved as their displayed text, not as their indexes. Only the four numeric
     * fields are converted.
     */
    @Override
    public void onValidationSucceeded() {
        String familySize = etFamilySize.getText().toString();
        String familyIncome = etFamilyIncome.getText().toString();
        String sourceIncome = etSourceIncome.getText().toString();

        String numberOfChild = etNumberOfChild.getText().toString();
        String ageGapBetweenChild = etAgeGapBetweenChild.getText().toString();
        String deliveryBy = etDeliveryBy.getText().toString();
        String deliveryAt = etDeliveryAt.getText().toString();
        String term = etTerm.getText().toString();
        String earlyInitiationWithOneHour = etEarlyInitiationWithOneHour.getText().toString();
        String exclusiveBreastfeedingUptoSixMonth = etExclusiveBreastfeedingUptoSixMonth.getText().toString();
        String breastfeedingUpto = etBreastfeedingUpto.getText().toString();
        String complementaryDietAfterBirth = etComplementaryDietAfterBirth.getText().toString();

        String dietaryHabit = etDietaryHabit.getText().toString();
        String dietTimeOfMeal = etTimeOfMeal.getText().toString();
        String dietTypeOfMeal = etTypeOfMeal.getText().toString();

        // Every numeric field goes through Integer.parseInt, so none may be empty. The validator
        // checks only family size, and only while its group is open.
        if (familySize.isEmpty() || familyIncome.isEmpty() || numberOfChild.isEmpty() || ageGapBetweenChild.isEmpty()) {
            Toast.makeText(this, "Please fill the social economic history.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Non-empty text that is not an integer, or is outside the int range, such as
        // "3000000000", makes parseInt throw NumberFormatException before anything is saved.
        saveToDB(Integer.parseInt(familySize),
                Integer.parseInt(familyIncome),
                sourceIncome,
                Integer.parseInt(numberOfChild),
                Integer.parseInt(ageGapBetweenChild),
                deliveryBy,
                deliveryAt,
                term,
                earlyInitiationWithOneHour,
                exclusiveBreastfeedingUptoSixMonth,
                breastfeedingUpto,
                complementaryDietAfterBirth,
                dietaryHabit,
                dietTimeOfMeal,
                dietTypeOfMeal
        );
    }

    /**
     * Shows only the first failed rule's message for each view, set as that field's error text.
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
     * Submit only starts validation. Saving happens in the onValidationSucceeded callback.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        validator.validate();
    }
}
