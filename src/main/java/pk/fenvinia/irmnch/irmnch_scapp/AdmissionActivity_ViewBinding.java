/*
 * Connects AdmissionActivity's view fields to the views in its window and sends taps and text
 * edits on those views to the activity's handler methods. The constructor runs on the UI thread.
 * For each id it finds the view in the source tree, checks its type and writes it into a field of
 * the activity. Where a handler exists, it also attaches a click listener that calls that handler.
 * Views that carry a listener are kept in this object's own fields as well, because unbind needs
 * them after it has cleared the activity's fields. Use is strictly bind once, then unbind once:
 * unbind nulls the activity's bound fields, detaches the click listeners and the one text watcher,
 * and throws if it is called again.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one activity instance for one bind and unbind cycle; it holds no state
 * beyond the target and the views it must detach listeners from.
 */
public class AdmissionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set in the constructor and set to null by
   * unbind, so a null here marks a binding already released and makes a second unbind fail.
   */
  private AdmissionActivity target;

  /**
   * Each field ending in Clickable holds the same view object that was cast into the matching
   * activity field, typed only as View. Unbind nulls the activity's fields first and still needs
   * these references to remove the click listeners, so they are kept here rather than read back
   * from the activity.
   */
  private View llAnthropometryGroupClickable;
  private View llVitalsGroupClickable;
  private View llMedicalComplicationGroupClickable;
  private View llDiagnosisGroupClickable;
  private View llNutritionalGroupClickable;
  private View llRoutineMedicationGroupClickable;
  /**
   * Text fields stored from here on get a click listener just like the section headers. Nothing in
   * this class makes them read-only, so typing and the tap handler can both reach the same field.
   */
  private View etAnemiaClickable;
  private View etJaundiceClickable;
  private View etDehydrationClickable;
  /**
   * The submit button's handler is onViewClicked, not a name built from the button's field, so a
   * search for btnSubmit in the activity will not find the handler by name.
   */
  private View btnSubmitClickable;
  private View etOedemaClickable;
  /**
   * etNutrition is the only view that gets two listeners: a click listener and a text watcher.
   */
  private View etNutritionClickable;
  /**
   * The watcher instance is stored so unbind can pass this very object to
   * removeTextChangedListener. A freshly created watcher would not match, and the attached one
   * would stay on the view.
   */
  private TextWatcher etNutritionTextWatcher;
  /**
   * The only clickable ImageView; it is kept here as a plain View and cast to ImageView only for
   * the activity's field.
   */
  private View imgChildImageClickable;
  private View etChild659Clickable;
  private View etBreastfeedingClickable;
  /**
   * Header of the socio-economic section. Its inputs below each get their own tap handler.
   */
  private View llSocioEcoGroupClickable;
  private View etMotherEductionClickable;
  private View etFatherEducationClickable;
  private View etMotherOccupationClickable;
  private View etFatherOccupationClickable;
  private View etMonthlyIncomeClickable;
  private View etNoOfChildUnder5YearsClickable;
  private View etTotalFamilyMembersClickable;
  private View etFamilyTypeClickable;
  private View etMaritalStatusClickable;
  private View etHomeStatusClickable;
  private View etRoomsInHouseClickable;
  private View etToiletAvailabilityClickable;
  private View etWaterSupplyClickable;
  private View etHandwashingBeforeFeedingChildClickable;
  private View etChildVaccinationStatusClickable;
  /**
   * The vaccination and IYCF headers follow the same header pattern as the six headers bound first
   * in the constructor.
   */
  private View llVaccinationGroupClickable;
  private View llIycfGroupClickable;
  /**
   * The five IYCF inputs, from early initiation through weaning food, each get a tap handler.
   */
  private View etEarlyInitiationOfBfWithinHourOfBirthClickable;
  private View etExclusivelyBreastfeedingForSixMonthClickable;
  private View etFeedingClickable;
  private View etAgeOfWeaningClickable;
  private View etWeaningFoodClickable;

  /**
   * Binds against the activity's whole window. The decor view holds the content set by
   * setContentView, so that call must already have happened; otherwise the first required lookup
   * fails with an exception that names the missing field.
   */
  @UiThread
  public AdmissionActivity_ViewBinding(AdmissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in source in a fixed order and writes each result straight into a field of
   * AdmissionActivity, so those fields must be visible from this package and not private. If a
   * required id is missing or has an unexpected type, an exception stops the constructor part way.
   * Fields and listeners set before that point stay set, and no Unbinder is returned to clear
   * them.
   */
  @UiThread
  public AdmissionActivity_ViewBinding(final AdmissionActivity target, View source) {
    // Stored first so that unbind can reach the activity. The anonymous listeners below use the
    // final parameter directly, so each of them also keeps the activity reachable for as long as
    // it stays attached to its view.
    this.target = target;

    // Single-step lookup for views that need no listener: it finds the view by id and casts it in
    // one call. The quoted description is used only to build the error message when the id is
    // missing or the cast fails.
    target.toolbarAdmission = Utils.findRequiredViewAsType(source, R.id.toolbar_admission, "field 'toolbarAdmission'", Toolbar.class);
    // Scratch reference for views that need both a field and a listener. Each block below
    // overwrites it before use.
    View view;
    // Two-step pattern for clickable views. findRequiredView returns the untyped view, castView
    // checks it and converts it for the activity field, the raw view goes into the matching
    // Clickable field for unbind, and then the listener is attached. The description names both
    // the field and the handler, so a failed lookup reports everything that depended on the id.
    view = Utils.findRequiredView(source, R.id.ll_anthropometry_group, "field 'llAnthropometryGroup' and method 'onLlAnthropometryGroupClicked'");
    target.llAnthropometryGroup = Utils.castView(view, R.id.ll_anthropometry_group, "field 'llAnthropometryGroup'", LinearLayout.class);
    llAnthropometryGroupClickable = view;
    // DebouncingOnClickListener forwards to doClick only while its shared enabled flag is set. It
    // then clears the flag and sets it again from a post to the main thread. A second tap on any
    // debounced view before that post runs, for example a fast double tap on this header, is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments and gets no view. The activity knows which view was
        // tapped only from which handler was called.
        target.onLlAnthropometryGroupClicked();
      }
    });
    // Vitals section header. The vitals inputs for temperature, respiration and pulse are bound
    // later as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.ll_vitals_group, "field 'llVitalsGroup' and method 'onLlVitalsGroupClicked'");
    target.llVitalsGroup = Utils.castView(view, R.id.ll_vitals_group, "field 'llVitalsGroup'", LinearLayout.class);
    llVitalsGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlVitalsGroupClicked();
      }
    });
    // The layout id ll_related_medical_complications_group does not match the field name
    // llMedicalComplicationGroup. Only the id has to match the layout; the field name has to match
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_related_medical_complications_group, "field 'llMedicalComplicationGroup' and method 'onLlMedicalComplicationGroupClicked'");
    target.llMedicalComplicationGroup = Utils.castView(view, R.id.ll_related_medical_complications_group, "field 'llMedicalComplicationGroup'", LinearLayout.class);
    llMedicalComplicationGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlMedicalComplicationGroupClicked();
      }
    });
    // Diagnosis header, bound with the same find, cast, store and listen steps as the headers
    // above.
    view = Utils.findRequiredView(source, R.id.ll_diagnosis_group, "field 'llDiagnosisGroup' and method 'onLlDiagnosisGroupClicked'");
    target.llDiagnosisGroup = Utils.castView(view, R.id.ll_diagnosis_group, "field 'llDiagnosisGroup'", LinearLayout.class);
    llDiagnosisGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlDiagnosisGroupClicked();
      }
    });
    // Nutritional section header. Its container rlNutritionalGroup is bound much further down,
    // next to the nutrition inputs.
    view = Utils.findRequiredView(source, R.id.ll_nutritional_group, "field 'llNutritionalGroup' and method 'onLlNutritionalGroupClicked'");
    target.llNutritionalGroup = Utils.castView(view, R.id.ll_nutritional_group, "field 'llNutritionalGroup'", LinearLayout.class);
    llNutritionalGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlNutritionalGroupClicked();
      }
    });
    // Last of the six headers bound in this first run. The socio-economic, vaccination and IYCF
    // headers are bound further down in the same way.
    view = Utils.findRequiredView(source, R.id.ll_routine_medication_group, "field 'llRoutineMedicationGroup' and method 'onLlRoutineMedicationGroupClicked'");
    target.llRoutineMedicationGroup = Utils.castView(view, R.id.ll_routine_medication_group, "field 'llRoutineMedicationGroup'", LinearLayout.class);
    llRoutineMedicationGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRoutineMedicationGroupClicked();
      }
    });
    // The rl containers are only assigned and get no listener. Whatever a header tap does to its
    // container is done in the activity's handler, not in this class.
    target.rlAnthropometryGroup = Utils.findRequiredViewAsType(source, R.id.rl_anthropometry_group, "field 'rlAnthropometryGroup'", RelativeLayout.class);
    target.rlVitalsGroup = Utils.findRequiredViewAsType(source, R.id.rl_vitals_group, "field 'rlVitalsGroup'", RelativeLayout.class);
    target.rlMedicalComplicationGroup = Utils.findRequiredViewAsType(source, R.id.rl_related_medical_complications_group, "field 'rlMedicalComplicationGroup'", RelativeLayout.class);
    target.rlDiagnosisGroup = Utils.findRequiredViewAsType(source, R.id.rl_diagnosis_group, "field 'rlDiagnosisGroup'", RelativeLayout.class);
    // Temperature and respiration take plain typing, so they get no listener and need no Clickable
    // field; unbind only nulls their activity fields.
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    target.etRespiration = Utils.findRequiredViewAsType(source, R.id.et_respiration, "field 'etRespiration'", EditText.class);
    // Anemia, jaundice and dehydration are EditTexts that also call a handler on tap. The click
    // listener is added on top of the EditText's own behaviour, and nothing here turns typing off.
    view = Utils.findRequiredView(source, R.id.et_anemia, "field 'etAnemia' and method 'onEtAnemiaClicked'");
    target.etAnemia = Utils.castView(view, R.id.et_anemia, "field 'etAnemia'", EditText.class);
    etAnemiaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtAnemiaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jaundice, "field 'etJaundice' and method 'onEtJaundiceClicked'");
    target.etJaundice = Utils.castView(view, R.id.et_jaundice, "field 'etJaundice'", EditText.class);
    etJaundiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtJaundiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dehydration, "field 'etDehydration' and method 'onEtDehydrationClicked'");
    target.etDehydration = Utils.castView(view, R.id.et_dehydration, "field 'etDehydration'", EditText.class);
    etDehydrationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtDehydrationClicked();
      }
    });
    // The two description inputs are plain text fields with no listener or watcher.
    target.etMedicalComplicationDesc = Utils.findRequiredViewAsType(source, R.id.et_medical_complication_description, "field 'etMedicalComplicationDesc'", EditText.class);
    target.etDiagnosisDescription = Utils.findRequiredViewAsType(source, R.id.et_diagnosis_description, "field 'etDiagnosisDescription'", EditText.class);
    // Submit button; its description string names the generic handler onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked is the submit entry point. Because of the shared debounce, a fast double
        // tap calls it once. A second tap after the main thread has run its re-enable post calls
        // it again, so the activity has to cope with repeated submits itself.
        target.onViewClicked();
      }
    });
    // Core child inputs for name, z-score, weight, age and height are bound as plain fields. This
    // class neither reads nor checks their contents.
    target.etChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'etChildName'", EditText.class);
    target.etZScore = Utils.findRequiredViewAsType(source, R.id.et_z_score, "field 'etZScore'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    // Oedema input with its own tap handler. Its label tvOdema is bound below with a different id.
    view = Utils.findRequiredView(source, R.id.et_oedema, "field 'etOedema' and method 'onEtOedemaClicked'");
    target.etOedema = Utils.castView(view, R.id.et_oedema, "field 'etOedema'", EditText.class);
    etOedemaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtOedemaClicked();
      }
    });
    // From here to tvDiagnosisDescription, labels and inputs are interleaved, with etPulse among
    // the labels. The order only decides which missing id is reported first, because all lookups
    // must succeed before the constructor returns.
    target.etMuac = Utils.findRequiredViewAsType(source, R.id.et_muac, "field 'etMuac'", EditText.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvMuac = Utils.findRequiredViewAsType(source, R.id.tv_muac, "field 'tvMuac'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvZScore = Utils.findRequiredViewAsType(source, R.id.tv_z_score, "field 'tvZScore'", TextView.class);
    // The label id is tv_odema and the input id is et_oedema. Each field is looked up by its own
    // id, so each name must match its own entry in the layout.
    target.tvOdema = Utils.findRequiredViewAsType(source, R.id.tv_odema, "field 'tvOdema'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
    target.etPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'etPulse'", EditText.class);
    target.tvRespiration = Utils.findRequiredViewAsType(source, R.id.tv_respiration, "field 'tvRespiration'", TextView.class);
    target.tvAnemia = Utils.findRequiredViewAsType(source, R.id.tv_anemia, "field 'tvAnemia'", TextView.class);
    target.tvJaundice = Utils.findRequiredViewAsType(source, R.id.tv_jaundice, "field 'tvJaundice'", TextView.class);
    target.tvDehydration = Utils.findRequiredViewAsType(source, R.id.tv_dehydration, "field 'tvDehydration'", TextView.class);
    target.tvMedicalComplicationDescription = Utils.findRequiredViewAsType(source, R.id.tv_medical_complication_description, "field 'tvMedicalComplicationDescription'", TextView.class);
    target.tvDiagnosisDescription = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_description, "field 'tvDiagnosisDescription'", TextView.class);
    // et_nutrition is the only view bound to two handlers. Its description names the field and
    // both methods, so a missing id reports all three.
    view = Utils.findRequiredView(source, R.id.et_nutrition, "field 'etNutrition', method 'onEtNutritionClicked', and method 'afterNutritionChanged'");
    target.etNutrition = Utils.castView(view, R.id.et_nutrition, "field 'etNutrition'", EditText.class);
    etNutritionClickable = view;
    // The click listener is attached before the text watcher. The two are separate objects and are
    // removed separately in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtNutritionClicked();
      }
    });
    // The watcher is kept in a field, not passed inline, because unbind must give
    // removeTextChangedListener this same instance. It captures target, so it keeps the activity
    // reachable until it is removed.
    etNutritionTextWatcher = new TextWatcher() {
      // onTextChanged and beforeTextChanged must exist to satisfy the TextWatcher interface. They
      // are left empty, so the activity never sees the text before or during a change, only the
      // finished result.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Empty for the same reason: only the after-change event is passed to the activity.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged is forwarded. It fires for user typing and also for setText calls on
      // et_nutrition, including any made from onEtNutritionClicked. The Editable passed on is the
      // live buffer, so editing it inside afterNutritionChanged fires this watcher again.
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterNutritionChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etNutritionTextWatcher);
    // The treatment value field next to nutrition is a plain input with no watcher, so editing it
    // does not call afterNutritionChanged.
    target.etNutritionTreatmentValue = Utils.findRequiredViewAsType(source, R.id.et_nutrition_treatment_value, "field 'etNutritionTreatmentValue'", EditText.class);
    // tvResomal and etResomal are bound as a plain label and input pair with no listener.
    target.tvResomal = Utils.findRequiredViewAsType(source, R.id.tv_resomal, "field 'tvResomal'", TextView.class);
    target.etResomal = Utils.findRequiredViewAsType(source, R.id.et_resomal, "field 'etResomal'", EditText.class);
    // The nutritional container is bound here, apart from its header, which was bound near the top
    // of the constructor.
    target.rlNutritionalGroup = Utils.findRequiredViewAsType(source, R.id.rl_nutritional_group, "field 'rlNutritionalGroup'", RelativeLayout.class);
    // imgGroupArrow and tvGroupName are single views, not one per section. This class does not
    // link them to any particular header.
    target.imgGroupArrow = Utils.findRequiredViewAsType(source, R.id.img_group_arrow, "field 'imgGroupArrow'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    // The five medication slots share one shape: an input and a value field for each index from 1
    // to 5. Slot 1 has no label bound, while slots 2 to 5 also bind a tvMedi label.
    target.etMedi1 = Utils.findRequiredViewAsType(source, R.id.et_medi_1, "field 'etMedi1'", EditText.class);
    target.etMedi1Value = Utils.findRequiredViewAsType(source, R.id.et_medi_1_value, "field 'etMedi1Value'", EditText.class);
    target.tvMedi2 = Utils.findRequiredViewAsType(source, R.id.tv_medi_2, "field 'tvMedi2'", TextView.class);
    target.etMedi2 = Utils.findRequiredViewAsType(source, R.id.et_medi_2, "field 'etMedi2'", EditText.class);
    target.etMedi2Value = Utils.findRequiredViewAsType(source, R.id.et_medi_2_value, "field 'etMedi2Value'", EditText.class);
    target.tvMedi3 = Utils.findRequiredViewAsType(source, R.id.tv_medi_3, "field 'tvMedi3'", TextView.class);
    target.etMedi3 = Utils.findRequiredViewAsType(source, R.id.et_medi_3, "field 'etMedi3'", EditText.class);
    target.etMedi3Value = Utils.findRequiredViewAsType(source, R.id.et_medi_3_value, "field 'etMedi3Value'", EditText.class);
    target.tvMedi4 = Utils.findRequiredViewAsType(source, R.id.tv_medi_4, "field 'tvMedi4'", TextView.class);
    target.etMedi4 = Utils.findRequiredViewAsType(source, R.id.et_medi_4, "field 'etMedi4'", EditText.class);
    target.etMedi4Value = Utils.findRequiredViewAsType(source, R.id.et_medi_4_value, "field 'etMedi4Value'", EditText.class);
    target.tvMedi5 = Utils.findRequiredViewAsType(source, R.id.tv_medi_5, "field 'tvMedi5'", TextView.class);
    target.etMedi5 = Utils.findRequiredViewAsType(source, R.id.et_medi_5, "field 'etMedi5'", EditText.class);
    target.etMedi5Value = Utils.findRequiredViewAsType(source, R.id.et_medi_5_value, "field 'etMedi5Value'", EditText.class);
    // Label for the child image; it is a plain TextView with no listener.
    target.tvChildImage = Utils.findRequiredViewAsType(source, R.id.tv_child_image, "field 'tvChildImage'", TextView.class);
    // The child image view must be an ImageView or a subclass of it in the layout, otherwise
    // castView throws and the binding stops here.
    view = Utils.findRequiredView(source, R.id.img_child_image, "field 'imgChildImage' and method 'onImgChildImageClicked'");
    target.imgChildImage = Utils.castView(view, R.id.img_child_image, "field 'imgChildImage'", ImageView.class);
    imgChildImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Taps on the image go to onImgChildImageClicked and are debounced like every other click
        // listener in this class.
        target.onImgChildImageClicked();
      }
    });
    // Routine medication container, the counterpart of the header llRoutineMedicationGroup bound
    // earlier.
    target.rlRoutineMedicationGroup = Utils.findRequiredViewAsType(source, R.id.rl_routine_medication_group, "field 'rlRoutineMedicationGroup'", RelativeLayout.class);
    // scrollView2 is only stored for the activity. No scroll listener is attached, so unbind just
    // nulls the field.
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", ScrollView.class);
    // Gender is a plain input. Its label tvGender is bound later, after the socio-economic header.
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", EditText.class);
    // The id et_child_6_59 and the field etChild659 differ only by underscores. The lookup goes by
    // the id.
    view = Utils.findRequiredView(source, R.id.et_child_6_59, "field 'etChild659' and method 'onEtChild659Clicked'");
    target.etChild659 = Utils.castView(view, R.id.et_child_6_59, "field 'etChild659'", EditText.class);
    etChild659Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtChild659Clicked();
      }
    });
    // etStatus and tvStatus are a plain input and label pair with no listener.
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The breastfeeding input gets a tap handler. Its label tvBreastfeeding is bound further down,
    // among the socio-economic labels.
    view = Utils.findRequiredView(source, R.id.et_breastfeeding, "field 'etBreastfeeding' and method 'onEtBreastfeedingClicked'");
    target.etBreastfeeding = Utils.castView(view, R.id.et_breastfeeding, "field 'etBreastfeeding'", EditText.class);
    etBreastfeedingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtBreastfeedingClicked();
      }
    });
    // Socio-economic section header, bound with the usual header pattern.
    view = Utils.findRequiredView(source, R.id.ll_socio_eco_group, "field 'llSocioEcoGroup' and method 'onLlSocioEcoGroupClicked'");
    target.llSocioEcoGroup = Utils.castView(view, R.id.ll_socio_eco_group, "field 'llSocioEcoGroup'", LinearLayout.class);
    llSocioEcoGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlSocioEcoGroupClicked();
      }
    });
    // The socio-economic labels are bound together as plain TextViews. Their matching inputs come
    // afterwards, each with its own click handler.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvMotherEducation = Utils.findRequiredViewAsType(source, R.id.tv_mother_education, "field 'tvMotherEducation'", TextView.class);
    target.tvFatherEducation = Utils.findRequiredViewAsType(source, R.id.tv_father_education, "field 'tvFatherEducation'", TextView.class);
    target.tvMotherOccupation = Utils.findRequiredViewAsType(source, R.id.tv_mother_occupation, "field 'tvMotherOccupation'", TextView.class);
    target.tvFatherOccupation = Utils.findRequiredViewAsType(source, R.id.tv_father_occupation, "field 'tvFatherOccupation'", TextView.class);
    target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
    target.tvNoOfChildUnder5Years = Utils.findRequiredViewAsType(source, R.id.tv_no_of_child_under_5_years, "field 'tvNoOfChildUnder5Years'", TextView.class);
    target.tvTotalFamilyMembers = Utils.findRequiredViewAsType(source, R.id.tv_total_family_members, "field 'tvTotalFamilyMembers'", TextView.class);
    target.tvFamilyType = Utils.findRequiredViewAsType(source, R.id.tv_family_type, "field 'tvFamilyType'", TextView.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tvMaritalStatus'", TextView.class);
    target.tvHomeStatus = Utils.findRequiredViewAsType(source, R.id.tv_home_status, "field 'tvHomeStatus'", TextView.class);
    target.tvRoomsInHouse = Utils.findRequiredViewAsType(source, R.id.tv_rooms_in_house, "field 'tvRoomsInHouse'", TextView.class);
    target.tvToiletAvailability = Utils.findRequiredViewAsType(source, R.id.tv_toilet_availability, "field 'tvToiletAvailability'", TextView.class);
    target.tvWaterSupply = Utils.findRequiredViewAsType(source, R.id.tv_water_supply, "field 'tvWaterSupply'", TextView.class);
    target.tvHandwashingBeforeFeedingChild = Utils.findRequiredViewAsType(source, R.id.tv_handwashing_before_feeding_child, "field 'tvHandwashingBeforeFeedingChild'", TextView.class);
    // The socio-economic container is bound between the labels and the inputs. Only the header
    // above has a listener.
    target.rlSocioEcoGroup = Utils.findRequiredViewAsType(source, R.id.rl_socio_eco_group, "field 'rlSocioEcoGroup'", RelativeLayout.class);
    target.tvBreastfeeding = Utils.findRequiredViewAsType(source, R.id.tv_breastfeeding, "field 'tvBreastfeeding'", TextView.class);
    target.tvChild659 = Utils.findRequiredViewAsType(source, R.id.tv_child_6_59, "field 'tvChild659'", TextView.class);
    // From here through the handwashing field, every socio-economic input follows the same shape.
    // Adding another one needs a new Clickable field, a block here and two lines in unbind that
    // clear the listener and the field.
    view = Utils.findRequiredView(source, R.id.et_mother_eduction, "field 'etMotherEduction' and method 'onEtMotherEductionClicked'");
    target.etMotherEduction = Utils.castView(view, R.id.et_mother_eduction, "field 'etMotherEduction'", EditText.class);
    etMotherEductionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtMotherEductionClicked();
      }
    });
    // Father's education input; its handler is separate from the mother's, so the two fields never
    // share a tap callback.
    view = Utils.findRequiredView(source, R.id.et_father_education, "field 'etFatherEducation' and method 'onEtFatherEducationClicked'");
    target.etFatherEducation = Utils.castView(view, R.id.et_father_education, "field 'etFatherEducation'", EditText.class);
    etFatherEducationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtFatherEducationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mother_occupation, "field 'etMotherOccupation' and method 'onEtMotherOccupationClicked'");
    target.etMotherOccupation = Utils.castView(view, R.id.et_mother_occupation, "field 'etMotherOccupation'", EditText.class);
    etMotherOccupationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtMotherOccupationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_father_occupation, "field 'etFatherOccupation' and method 'onEtFatherOccupationClicked'");
    target.etFatherOccupation = Utils.castView(view, R.id.et_father_occupation, "field 'etFatherOccupation'", EditText.class);
    etFatherOccupationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtFatherOccupationClicked();
      }
    });
    // Like the other socio-economic inputs, income and the two count fields after it get only a
    // tap handler here. This class does not parse or limit their text.
    view = Utils.findRequiredView(source, R.id.et_monthly_income, "field 'etMonthlyIncome' and method 'onEtMonthlyIncomeClicked'");
    target.etMonthlyIncome = Utils.castView(view, R.id.et_monthly_income, "field 'etMonthlyIncome'", EditText.class);
    etMonthlyIncomeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtMonthlyIncomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_no_of_child_under_5_years, "field 'etNoOfChildUnder5Years' and method 'onEtNoOfChildUnder5YearsClicked'");
    target.etNoOfChildUnder5Years = Utils.castView(view, R.id.et_no_of_child_under_5_years, "field 'etNoOfChildUnder5Years'", EditText.class);
    etNoOfChildUnder5YearsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtNoOfChildUnder5YearsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_total_family_members, "field 'etTotalFamilyMembers' and method 'onEtTotalFamilyMembersClicked'");
    target.etTotalFamilyMembers = Utils.castView(view, R.id.et_total_family_members, "field 'etTotalFamilyMembers'", EditText.class);
    etTotalFamilyMembersClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtTotalFamilyMembersClicked();
      }
    });
    // Family type, marital status and home status repeat the same pattern, each calling its own
    // handler.
    view = Utils.findRequiredView(source, R.id.et_family_type, "field 'etFamilyType' and method 'onEtFamilyTypeClicked'");
    target.etFamilyType = Utils.castView(view, R.id.et_family_type, "field 'etFamilyType'", EditText.class);
    etFamilyTypeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtFamilyTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_marital_status, "field 'etMaritalStatus' and method 'onEtMaritalStatusClicked'");
    target.etMaritalStatus = Utils.castView(view, R.id.et_marital_status, "field 'etMaritalStatus'", EditText.class);
    etMaritalStatusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtMaritalStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_home_status, "field 'etHomeStatus' and method 'onEtHomeStatusClicked'");
    target.etHomeStatus = Utils.castView(view, R.id.et_home_status, "field 'etHomeStatus'", EditText.class);
    etHomeStatusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtHomeStatusClicked();
      }
    });
    // Rooms, toilet availability and water supply are bound the same way. Removing one means
    // deleting its block here and its two lines in unbind together.
    view = Utils.findRequiredView(source, R.id.et_rooms_in_house, "field 'etRoomsInHouse' and method 'onEtRoomsInHouseClicked'");
    target.etRoomsInHouse = Utils.castView(view, R.id.et_rooms_in_house, "field 'etRoomsInHouse'", EditText.class);
    etRoomsInHouseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtRoomsInHouseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_toilet_availability, "field 'etToiletAvailability' and method 'onEtToiletAvailabilityClicked'");
    target.etToiletAvailability = Utils.castView(view, R.id.et_toilet_availability, "field 'etToiletAvailability'", EditText.class);
    etToiletAvailabilityClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtToiletAvailabilityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_water_supply, "field 'etWaterSupply' and method 'onEtWaterSupplyClicked'");
    target.etWaterSupply = Utils.castView(view, R.id.et_water_supply, "field 'etWaterSupply'", EditText.class);
    etWaterSupplyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtWaterSupplyClicked();
      }
    });
    // Last of the socio-economic inputs.
    view = Utils.findRequiredView(source, R.id.et_handwashing_before_feeding_child, "field 'etHandwashingBeforeFeedingChild' and method 'onEtHandwashingBeforeFeedingChildClicked'");
    target.etHandwashingBeforeFeedingChild = Utils.castView(view, R.id.et_handwashing_before_feeding_child, "field 'etHandwashingBeforeFeedingChild'", EditText.class);
    etHandwashingBeforeFeedingChildClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtHandwashingBeforeFeedingChildClicked();
      }
    });
    // Vaccination label. The input after it is the only field in the vaccination section.
    target.tvChildVaccinationStatus = Utils.findRequiredViewAsType(source, R.id.tv_child_vaccination_status, "field 'tvChildVaccinationStatus'", TextView.class);
    // The vaccination status input gets a tap handler, in the same way as the socio-economic
    // inputs.
    view = Utils.findRequiredView(source, R.id.et_child_vaccination_status, "field 'etChildVaccinationStatus' and method 'onEtChildVaccinationStatusClicked'");
    target.etChildVaccinationStatus = Utils.castView(view, R.id.et_child_vaccination_status, "field 'etChildVaccinationStatus'", EditText.class);
    etChildVaccinationStatusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtChildVaccinationStatusClicked();
      }
    });
    // In this section the container is bound before its header, the reverse of the earlier
    // sections. Lookup order changes nothing except which missing id is reported first.
    target.rlVaccinationGroup = Utils.findRequiredViewAsType(source, R.id.rl_vaccination_group, "field 'rlVaccinationGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vaccination_group, "field 'llVaccinationGroup' and method 'onLlVaccinationGroupClicked'");
    target.llVaccinationGroup = Utils.castView(view, R.id.ll_vaccination_group, "field 'llVaccinationGroup'", LinearLayout.class);
    llVaccinationGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlVaccinationGroupClicked();
      }
    });
    // IYCF section header, the last header bound.
    view = Utils.findRequiredView(source, R.id.ll_iycf_group, "field 'llIycfGroup' and method 'onLlIycfGroupClicked'");
    target.llIycfGroup = Utils.castView(view, R.id.ll_iycf_group, "field 'llIycfGroup'", LinearLayout.class);
    llIycfGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlIycfGroupClicked();
      }
    });
    // The IYCF questions are bound as a label followed by a tappable input, in five pairs ending
    // with weaning food.
    target.tvEarlyInitiationOfBfWithinHourOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_early_initiation_of_bf_within_hour_of_birth, "field 'tvEarlyInitiationOfBfWithinHourOfBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_early_initiation_of_bf_within_hour_of_birth, "field 'etEarlyInitiationOfBfWithinHourOfBirth' and method 'onEtEarlyInitiationOfBfWithinHourOfBirthClicked'");
    target.etEarlyInitiationOfBfWithinHourOfBirth = Utils.castView(view, R.id.et_early_initiation_of_bf_within_hour_of_birth, "field 'etEarlyInitiationOfBfWithinHourOfBirth'", EditText.class);
    etEarlyInitiationOfBfWithinHourOfBirthClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtEarlyInitiationOfBfWithinHourOfBirthClicked();
      }
    });
    // Second IYCF pair. The input's tap goes to its own handler, like every other pair here.
    target.tvExclusivelyBreastfeedingForSixMonth = Utils.findRequiredViewAsType(source, R.id.tv_exclusively_breastfeeding_for_six_month, "field 'tvExclusivelyBreastfeedingForSixMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_exclusively_breastfeeding_for_six_month, "field 'etExclusivelyBreastfeedingForSixMonth' and method 'onEtExclusivelyBreastfeedingForSixMonthClicked'");
    target.etExclusivelyBreastfeedingForSixMonth = Utils.castView(view, R.id.et_exclusively_breastfeeding_for_six_month, "field 'etExclusivelyBreastfeedingForSixMonth'", EditText.class);
    etExclusivelyBreastfeedingForSixMonthClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtExclusivelyBreastfeedingForSixMonthClicked();
      }
    });
    // Third IYCF pair, the feeding question.
    target.tvFeeding = Utils.findRequiredViewAsType(source, R.id.tv_feeding, "field 'tvFeeding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_feeding, "field 'etFeeding' and method 'onEtFeedingClicked'");
    target.etFeeding = Utils.castView(view, R.id.et_feeding, "field 'etFeeding'", EditText.class);
    etFeedingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtFeedingClicked();
      }
    });
    // Fourth IYCF pair, age of weaning.
    target.tvAgeOfWeaning = Utils.findRequiredViewAsType(source, R.id.tv_age_of_weaning, "field 'tvAgeOfWeaning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_age_of_weaning, "field 'etAgeOfWeaning' and method 'onEtAgeOfWeaningClicked'");
    target.etAgeOfWeaning = Utils.castView(view, R.id.et_age_of_weaning, "field 'etAgeOfWeaning'", EditText.class);
    etAgeOfWeaningClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtAgeOfWeaningClicked();
      }
    });
    // Fifth and last IYCF pair, weaning food.
    target.tvWeaningFood = Utils.findRequiredViewAsType(source, R.id.tv_weaning_food, "field 'tvWeaningFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_weaning_food, "field 'etWeaningFood' and method 'onEtWeaningFoodClicked'");
    target.etWeaningFood = Utils.castView(view, R.id.et_weaning_food, "field 'etWeaningFood'", EditText.class);
    etWeaningFoodClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtWeaningFoodClicked();
      }
    });
    // The IYCF container is the last lookup. Only after it succeeds does the constructor return a
    // binding that unbind can release.
    target.rlIycfGroup = Utils.findRequiredViewAsType(source, R.id.rl_iycf_group, "field 'rlIycfGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled at once while the rest of the method still writes to
    // the activity.
    AdmissionActivity target = this.target;
    // A second call throws instead of doing nothing, so unbinding twice shows up right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a retry would fail here
    // instead of running twice.
    this.target = null;

    // After this block the activity's view fields are null. Any activity code that runs later must
    // not read them without checking for null.
    target.toolbarAdmission = null;
    target.llAnthropometryGroup = null;
    target.llVitalsGroup = null;
    target.llMedicalComplicationGroup = null;
    target.llDiagnosisGroup = null;
    target.llNutritionalGroup = null;
    target.llRoutineMedicationGroup = null;
    target.rlAnthropometryGroup = null;
    target.rlVitalsGroup = null;
    target.rlMedicalComplicationGroup = null;
    target.rlDiagnosisGroup = null;
    target.etTemperature = null;
    target.etRespiration = null;
    target.etAnemia = null;
    target.etJaundice = null;
    target.etDehydration = null;
    target.etMedicalComplicationDesc = null;
    target.etDiagnosisDescription = null;
    target.btnSubmit = null;
    target.etChildName = null;
    target.etZScore = null;
    target.etWeight = null;
    target.etAge = null;
    target.etHeight = null;
    target.etOedema = null;
    target.etMuac = null;
    target.tvChildName = null;
    target.tvAge = null;
    target.tvMuac = null;
    target.tvWeight = null;
    target.tvHeight = null;
    target.tvZScore = null;
    target.tvOdema = null;
    target.tvTemperature = null;
    target.tvPulse = null;
    target.etPulse = null;
    target.tvRespiration = null;
    target.tvAnemia = null;
    target.tvJaundice = null;
    target.tvDehydration = null;
    target.tvMedicalComplicationDescription = null;
    target.tvDiagnosisDescription = null;
    // etNutrition's field is cleared here along with the others. Its watcher is removed further
    // down through etNutritionClickable, which still holds the view.
    target.etNutrition = null;
    target.etNutritionTreatmentValue = null;
    target.tvResomal = null;
    target.etResomal = null;
    target.rlNutritionalGroup = null;
    target.imgGroupArrow = null;
    target.tvGroupName = null;
    target.etMedi1 = null;
    target.etMedi1Value = null;
    target.tvMedi2 = null;
    target.etMedi2 = null;
    target.etMedi2Value = null;
    target.tvMedi3 = null;
    target.etMedi3 = null;
    target.etMedi3Value = null;
    target.tvMedi4 = null;
    target.etMedi4 = null;
    target.etMedi4Value = null;
    target.tvMedi5 = null;
    target.etMedi5 = null;
    target.etMedi5Value = null;
    target.tvChildImage = null;
    target.imgChildImage = null;
    target.rlRoutineMedicationGroup = null;
    target.scrollView2 = null;
    target.etGender = null;
    target.etChild659 = null;
    target.etStatus = null;
    target.tvStatus = null;
    target.etBreastfeeding = null;
    target.llSocioEcoGroup = null;
    target.tvGender = null;
    target.tvMotherEducation = null;
    target.tvFatherEducation = null;
    target.tvMotherOccupation = null;
    target.tvFatherOccupation = null;
    target.tvMonthlyIncome = null;
    target.tvNoOfChildUnder5Years = null;
    target.tvTotalFamilyMembers = null;
    target.tvFamilyType = null;
    target.tvMaritalStatus = null;
    target.tvHomeStatus = null;
    target.tvRoomsInHouse = null;
    target.tvToiletAvailability = null;
    target.tvWaterSupply = null;
    target.tvHandwashingBeforeFeedingChild = null;
    target.rlSocioEcoGroup = null;
    target.tvBreastfeeding = null;
    target.tvChild659 = null;
    target.etMotherEduction = null;
    target.etFatherEducation = null;
    target.etMotherOccupation = null;
    target.etFatherOccupation = null;
    target.etMonthlyIncome = null;
    target.etNoOfChildUnder5Years = null;
    target.etTotalFamilyMembers = null;
    target.etFamilyType = null;
    target.etMaritalStatus = null;
    target.etHomeStatus = null;
    target.etRoomsInHouse = null;
    target.etToiletAvailability = null;
    target.etWaterSupply = null;
    target.etHandwashingBeforeFeedingChild = null;
    target.tvChildVaccinationStatus = null;
    target.etChildVaccinationStatus = null;
    target.rlVaccinationGroup = null;
    target.llVaccinationGroup = null;
    target.llIycfGroup = null;
    target.tvEarlyInitiationOfBfWithinHourOfBirth = null;
    target.etEarlyInitiationOfBfWithinHourOfBirth = null;
    target.tvExclusivelyBreastfeedingForSixMonth = null;
    target.etExclusivelyBreastfeedingForSixMonth = null;
    target.tvFeeding = null;
    target.etFeeding = null;
    target.tvAgeOfWeaning = null;
    target.etAgeOfWeaning = null;
    target.tvWeaningFood = null;
    target.etWeaningFood = null;
    // Last activity field cleared. The listener cleanup below uses only this object's own
    // references.
    target.rlIycfGroup = null;

    // The Clickable fields are not null here, because the constructor either set all of them or
    // threw before any Unbinder existed. Setting a listener to null removes the listener's hold on
    // the activity, so the view no longer calls into it.
    llAnthropometryGroupClickable.setOnClickListener(null);
    llAnthropometryGroupClickable = null;
    llVitalsGroupClickable.setOnClickListener(null);
    llVitalsGroupClickable = null;
    llMedicalComplicationGroupClickable.setOnClickListener(null);
    llMedicalComplicationGroupClickable = null;
    llDiagnosisGroupClickable.setOnClickListener(null);
    llDiagnosisGroupClickable = null;
    llNutritionalGroupClickable.setOnClickListener(null);
    llNutritionalGroupClickable = null;
    llRoutineMedicationGroupClickable.setOnClickListener(null);
    llRoutineMedicationGroupClickable = null;
    etAnemiaClickable.setOnClickListener(null);
    etAnemiaClickable = null;
    etJaundiceClickable.setOnClickListener(null);
    etJaundiceClickable = null;
    etDehydrationClickable.setOnClickListener(null);
    etDehydrationClickable = null;
    // Detaching the submit listener means any later tap on the button does nothing, even if the
    // view is still on screen.
    btnSubmitClickable.setOnClickListener(null);
    btnSubmitClickable = null;
    etOedemaClickable.setOnClickListener(null);
    etOedemaClickable = null;
    // For et_nutrition both listeners are removed: first the click listener, then the watcher. The
    // view reference must still be set at that point, because nulling etNutritionClickable first
    // would leave no view to remove the watcher from.
    etNutritionClickable.setOnClickListener(null);
    ((TextView) etNutritionClickable).removeTextChangedListener(etNutritionTextWatcher);
    // Dropped after removal. Clearing it earlier would pass null to removeTextChangedListener and
    // leave the real watcher attached.
    etNutritionTextWatcher = null;
    etNutritionClickable = null;
    // The image view's listener is cleared the same way as the text fields' listeners.
    imgChildImageClickable.setOnClickListener(null);
    imgChildImageClickable = null;
    etChild659Clickable.setOnClickListener(null);
    etChild659Clickable = null;
    etBreastfeedingClickable.setOnClickListener(null);
    etBreastfeedingClickable = null;
    // The socio-economic header and its inputs are released in the order they were bound.
    llSocioEcoGroupClickable.setOnClickListener(null);
    llSocioEcoGroupClickable = null;
    etMotherEductionClickable.setOnClickListener(null);
    etMotherEductionClickable = null;
    etFatherEducationClickable.setOnClickListener(null);
    etFatherEducationClickable = null;
    etMotherOccupationClickable.setOnClickListener(null);
    etMotherOccupationClickable = null;
    etFatherOccupationClickable.setOnClickListener(null);
    etFatherOccupationClickable = null;
    etMonthlyIncomeClickable.setOnClickListener(null);
    etMonthlyIncomeClickable = null;
    etNoOfChildUnder5YearsClickable.setOnClickListener(null);
    etNoOfChildUnder5YearsClickable = null;
    etTotalFamilyMembersClickable.setOnClickListener(null);
    etTotalFamilyMembersClickable = null;
    etFamilyTypeClickable.setOnClickListener(null);
    etFamilyTypeClickable = null;
    etMaritalStatusClickable.setOnClickListener(null);
    etMaritalStatusClickable = null;
    etHomeStatusClickable.setOnClickListener(null);
    etHomeStatusClickable = null;
    etRoomsInHouseClickable.setOnClickListener(null);
    etRoomsInHouseClickable = null;
    etToiletAvailabilityClickable.setOnClickListener(null);
    etToiletAvailabilityClickable = null;
    etWaterSupplyClickable.setOnClickListener(null);
    etWaterSupplyClickable = null;
    etHandwashingBeforeFeedingChildClickable.setOnClickListener(null);
    etHandwashingBeforeFeedingChildClickable = null;
    etChildVaccinationStatusClickable.setOnClickListener(null);
    etChildVaccinationStatusClickable = null;
    // The vaccination and IYCF headers are released together with their inputs below.
    llVaccinationGroupClickable.setOnClickListener(null);
    llVaccinationGroupClickable = null;
    llIycfGroupClickable.setOnClickListener(null);
    llIycfGroupClickable = null;
    etEarlyInitiationOfBfWithinHourOfBirthClickable.setOnClickListener(null);
    etEarlyInitiationOfBfWithinHourOfBirthClickable = null;
    etExclusivelyBreastfeedingForSixMonthClickable.setOnClickListener(null);
    etExclusivelyBreastfeedingForSixMonthClickable = null;
    etFeedingClickable.setOnClickListener(null);
    etFeedingClickable = null;
    etAgeOfWeaningClickable.setOnClickListener(null);
    etAgeOfWeaningClickable = null;
    etWeaningFoodClickable.setOnClickListener(null);
    // Last reference dropped. With target already null, this instance holds no views and cannot be
    // used to bind again.
    etWeaningFoodClickable = null;
  }
}
