/*
 * Connects DischargeReferralActivity's widget fields and click or text handlers to an inflated
 * layout, and later disconnects them. The constructor finds each view by id under a root view,
 * casts it to the field's widget type and stores it in the activity. Interactive views also get a
 * debouncing click listener that calls a no-argument method on the activity, and one field gets a
 * text watcher. Those views are also kept in this object's own fields so unbind can detach the
 * listeners. Call unbind at most once: it nulls all 48 activity fields set here and removes the 11
 * click listeners and the watcher.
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
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DischargeReferralActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what makes a second unbind call
   * throw.
   */
  private DischargeReferralActivity target;

  /**
   * Raw views that carry listeners are held here rather than read back from the activity, because
   * unbind nulls the activity fields before it detaches the listeners.
   */
  private View llAnthropometryGroupView;

  private View llVitalsGroupView;

  private View llTreatmentGroupView;

  private View llReferralGroupView;

  private View etAnemiaView;

  private View etJaundiceView;

  private View etDehydrationView;

  private View etDischargeAsView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener only removes the same
   * object that was added.
   */
  private TextWatcher etDischargeAsTextWatcher;

  private View btnSubmitView;

  private View etZScoreView;

  private View etOedemaView;

  private View etChild659View;

  private View imgChildImageView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content.
   */
  @UiThread
  public DischargeReferralActivity_ViewBinding(DischargeReferralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DischargeReferralActivity_ViewBinding(final DischargeReferralActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each one can be stored and
    // given a listener after the cast.
    View view;
    target.toolbarDischargeReferral = Utils.findRequiredViewAsType(source, R.id.toolbar_discharge_referral, "field 'toolbarDischargeReferral'", Toolbar.class);
    // The uncast View is fetched first and then cast, because the plain View is needed both for
    // the listener and for the stored reference.
    view = Utils.findRequiredView(source, R.id.ll_anthropometry_group, "field 'llAnthropometryGroup' and method 'onLlAnthropometryGroupClicked'");
    target.llAnthropometryGroup = Utils.castView(view, R.id.ll_anthropometry_group, "field 'llAnthropometryGroup'", LinearLayout.class);
    llAnthropometryGroupView = view;
    // The debouncing listener ignores a click that comes before a re-enable posted after the
    // previous debounced click. A rapid double tap, or taps on two bound views in quick
    // succession, can therefore run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlAnthropometryGroupClicked();
      }
    });
    // Views without handlers are found and cast in one call, and nothing for them is kept on this
    // object.
    target.rlAnthropometryGroup = Utils.findRequiredViewAsType(source, R.id.rl_anthropometry_group, "field 'rlAnthropometryGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vitals_group, "field 'llVitalsGroup' and method 'onLlVitalsGroupClicked'");
    target.llVitalsGroup = Utils.castView(view, R.id.ll_vitals_group, "field 'llVitalsGroup'", LinearLayout.class);
    llVitalsGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlVitalsGroupClicked();
      }
    });
    target.rlVitalsGroup = Utils.findRequiredViewAsType(source, R.id.rl_vitals_group, "field 'rlVitalsGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_treatment_group, "field 'llTreatmentGroup' and method 'onLlTreatmentGroupClicked'");
    target.llTreatmentGroup = Utils.castView(view, R.id.ll_treatment_group, "field 'llTreatmentGroup'", LinearLayout.class);
    llTreatmentGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlTreatmentGroupClicked();
      }
    });
    target.rlTreatmentGroup = Utils.findRequiredViewAsType(source, R.id.rl_treatment_group, "field 'rlTreatmentGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_referral_group, "field 'llReferralGroup' and method 'onLlReferralGroupClicked'");
    target.llReferralGroup = Utils.castView(view, R.id.ll_referral_group, "field 'llReferralGroup'", LinearLayout.class);
    llReferralGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlReferralGroupClicked();
      }
    });
    target.rlReferralGroup = Utils.findRequiredViewAsType(source, R.id.rl_referral_group, "field 'rlReferralGroup'", RelativeLayout.class);
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    target.etRespiration = Utils.findRequiredViewAsType(source, R.id.et_respiration, "field 'etRespiration'", EditText.class);
    // An EditText with a click handler: a tap runs onEtAnemiaClicked in addition to the field's
    // normal focus and editing behaviour.
    view = Utils.findRequiredView(source, R.id.et_anemia, "field 'etAnemia' and method 'onEtAnemiaClicked'");
    target.etAnemia = Utils.castView(view, R.id.et_anemia, "field 'etAnemia'", EditText.class);
    etAnemiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtAnemiaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jaundice, "field 'etJaundice' and method 'onEtJaundiceClicked'");
    target.etJaundice = Utils.castView(view, R.id.et_jaundice, "field 'etJaundice'", EditText.class);
    etJaundiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtJaundiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dehydration, "field 'etDehydration' and method 'onEtDehydrationClicked'");
    target.etDehydration = Utils.castView(view, R.id.et_dehydration, "field 'etDehydration'", EditText.class);
    etDehydrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtDehydrationClicked();
      }
    });
    target.etTreatmentAdvisedOnDischarge = Utils.findRequiredViewAsType(source, R.id.et_treatment_advised_on_discharge, "field 'etTreatmentAdvisedOnDischarge'", EditText.class);
    // This field is bound to two methods, a click handler and an after-text-changed handler, so
    // both the click listener and the watcher must be removed on unbind.
    view = Utils.findRequiredView(source, R.id.et_discharge_as, "field 'etDischargeAs', method 'onEtDischargeAsClicked', and method 'afterDischargeAsChanged'");
    target.etDischargeAs = Utils.castView(view, R.id.et_discharge_as, "field 'etDischargeAs'", EditText.class);
    etDischargeAsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtDischargeAsClicked();
      }
    });
    // Only afterTextChanged forwards to the activity, and the other two callbacks do nothing.
    // afterDischargeAsChanged receives the live Editable and runs on every change, including text set from
    // code.
    etDischargeAsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterDischargeAsChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etDischargeAsTextWatcher);
    target.etRutf = Utils.findRequiredViewAsType(source, R.id.et_rutf, "field 'etRutf'", EditText.class);
    target.etAntibiotic = Utils.findRequiredViewAsType(source, R.id.et_antibiotic, "field 'etAntibiotic'", EditText.class);
    // The submit button's click is forwarded to onViewClicked. The same debouncing as the other
    // listeners applies, so a fast double tap normally submits once.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'etPulse'", EditText.class);
    target.etMuac = Utils.findRequiredViewAsType(source, R.id.et_muac, "field 'etMuac'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'etChildName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_z_score, "field 'etZScore' and method 'onEtZScoreClicked'");
    target.etZScore = Utils.castView(view, R.id.et_z_score, "field 'etZScore'", EditText.class);
    etZScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtZScoreClicked();
      }
    });
    // tvZScore is a separate TextView from the clickable etZScore above, and it is bound without a
    // handler.
    target.tvZScore = Utils.findRequiredViewAsType(source, R.id.tv_z_score, "field 'tvZScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_oedema, "field 'etOedema' and method 'onEtOedemaClicked'");
    target.etOedema = Utils.castView(view, R.id.et_oedema, "field 'etOedema'", EditText.class);
    etOedemaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtOedemaClicked();
      }
    });
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_child_6_59, "field 'etChild659' and method 'onEtChild659Clicked'");
    target.etChild659 = Utils.castView(view, R.id.et_child_6_59, "field 'etChild659'", EditText.class);
    etChild659View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtChild659Clicked();
      }
    });
    target.rlRoutineMedicationGroup = Utils.findRequiredViewAsType(source, R.id.rl_routine_medication_group, "field 'rlRoutineMedicationGroup'", RelativeLayout.class);
    target.llRoutineMedicationGroup = Utils.findRequiredViewAsType(source, R.id.ll_routine_medication_group, "field 'llRoutineMedicationGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_child_image, "field 'imgChildImage' and method 'onImgChildImageClicked'");
    target.imgChildImage = Utils.castView(view, R.id.img_child_image, "field 'imgChildImage'", ImageView.class);
    imgChildImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgChildImageClicked();
      }
    });
    // Medication row 1 has only an entry and a value field, while rows 2 to 5 also bind a TextView
    // label.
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
    target.tvMuac = Utils.findRequiredViewAsType(source, R.id.tv_muac, "field 'tvMuac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable and the field is cleared before any other work, so
    // the guard still holds even if a later step throws.
    DischargeReferralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind, and any later use of
    // these fields in the activity gets a NullPointerException.
    target.toolbarDischargeReferral = null;
    target.llAnthropometryGroup = null;
    target.rlAnthropometryGroup = null;
    target.llVitalsGroup = null;
    target.rlVitalsGroup = null;
    target.llTreatmentGroup = null;
    target.rlTreatmentGroup = null;
    target.llReferralGroup = null;
    target.rlReferralGroup = null;
    target.etTemperature = null;
    target.etRespiration = null;
    target.etAnemia = null;
    target.etJaundice = null;
    target.etDehydration = null;
    target.etTreatmentAdvisedOnDischarge = null;
    target.etDischargeAs = null;
    target.etRutf = null;
    target.etAntibiotic = null;
    target.btnSubmit = null;
    target.etPulse = null;
    target.etMuac = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etChildName = null;
    target.etAge = null;
    target.etZScore = null;
    target.tvZScore = null;
    target.etOedema = null;
    target.etGender = null;
    target.etChild659 = null;
    target.rlRoutineMedicationGroup = null;
    target.llRoutineMedicationGroup = null;
    target.imgChildImage = null;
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
    target.tvMuac = null;

    // Listeners are detached through the stored views because the activity's fields were already
    // nulled above.
    llAnthropometryGroupView.setOnClickListener(null);
    llAnthropometryGroupView = null;
    llVitalsGroupView.setOnClickListener(null);
    llVitalsGroupView = null;
    llTreatmentGroupView.setOnClickListener(null);
    llTreatmentGroupView = null;
    llReferralGroupView.setOnClickListener(null);
    llReferralGroupView = null;
    etAnemiaView.setOnClickListener(null);
    etAnemiaView = null;
    etJaundiceView.setOnClickListener(null);
    etJaundiceView = null;
    etDehydrationView.setOnClickListener(null);
    etDehydrationView = null;
    // Both the click listener and the watcher are removed, the watcher by its stored instance,
    // before the references are dropped.
    etDischargeAsView.setOnClickListener(null);
    ((TextView) etDischargeAsView).removeTextChangedListener(etDischargeAsTextWatcher);
    etDischargeAsTextWatcher = null;
    etDischargeAsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    etZScoreView.setOnClickListener(null);
    etZScoreView = null;
    etOedemaView.setOnClickListener(null);
    etOedemaView = null;
    etChild659View.setOnClickListener(null);
    etChild659View = null;
    imgChildImageView.setOnClickListener(null);
    imgChildImageView = null;
  }
}
