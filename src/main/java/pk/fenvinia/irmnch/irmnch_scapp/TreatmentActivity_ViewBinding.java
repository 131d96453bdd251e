/*
 * Binds the treatment screen's views into the activity's fields, wires their click and text-change
 * callbacks, and undoes all of it in unbind. The constructor looks up each view by resource id
 * through Utils, which fails when a view is missing or has the wrong type. Five views get a
 * DebouncingOnClickListener that forwards to an activity method, and the nutrition field also gets
 * a TextWatcher. Views that carry listeners are kept in fields so unbind can detach them after
 * nulling the activity's fields. unbind works once per binding; a second call throws.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and the listened-to views between construction and unbind; a null target
 * marks the binding as already cleared.
 */
public class TreatmentActivity_ViewBinding implements Unbinder {
  private TreatmentActivity target;

  /**
   * Only views that received listeners are kept here, because unbind still needs them after the
   * activity's own fields are nulled.
   */
  private View viewImgChildImage;

  private View viewBtnSubmit;

  private View viewEtNutrition;

  /**
   * Kept as a field so unbind can pass this exact instance to removeTextChangedListener; a new
   * watcher object would not match it.
   */
  private TextWatcher nutritionTextWatcher;

  private View viewEtMedical;

  private View viewEtOedema;

  private View viewEtChild659;

  @UiThread
  public TreatmentActivity_ViewBinding(TreatmentActivity target) {
    // Searches from the window's decor view, so every id bound below must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreatmentActivity_ViewBinding(final TreatmentActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbarTreatment = Utils.findRequiredViewAsType(source, R.id.toolbar_treatment, "field 'toolbarTreatment'", Toolbar.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etResomal = Utils.findRequiredViewAsType(source, R.id.et_resomal, "field 'etResomal'", EditText.class);
    target.etMedi1 = Utils.findRequiredViewAsType(source, R.id.et_medi_1, "field 'etMedi1'", EditText.class);
    target.etMedi1Value = Utils.findRequiredViewAsType(source, R.id.et_medi_1_value, "field 'etMedi1Value'", EditText.class);
    target.etMedi2 = Utils.findRequiredViewAsType(source, R.id.et_medi_2, "field 'etMedi2'", EditText.class);
    target.etMedi2Value = Utils.findRequiredViewAsType(source, R.id.et_medi_2_value, "field 'etMedi2Value'", EditText.class);
    target.etMedi3 = Utils.findRequiredViewAsType(source, R.id.et_medi_3, "field 'etMedi3'", EditText.class);
    target.etMedi3Value = Utils.findRequiredViewAsType(source, R.id.et_medi_3_value, "field 'etMedi3Value'", EditText.class);
    target.etMedi4 = Utils.findRequiredViewAsType(source, R.id.et_medi_4, "field 'etMedi4'", EditText.class);
    target.etMedi4Value = Utils.findRequiredViewAsType(source, R.id.et_medi_4_value, "field 'etMedi4Value'", EditText.class);
    target.etMedi5 = Utils.findRequiredViewAsType(source, R.id.et_medi_5, "field 'etMedi5'", EditText.class);
    target.etMedi5Value = Utils.findRequiredViewAsType(source, R.id.et_medi_5_value, "field 'etMedi5Value'", EditText.class);
    // Fetched as a plain View first so the same object can be cast into the field, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_child_image, "field 'imgChildImage' and method 'onImgChildImageClicked'");
    target.imgChildImage = Utils.castView(view, R.id.img_child_image, "field 'imgChildImage'", ImageView.class);
    viewImgChildImage = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onImgChildImageClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgChildImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
    // This field gets two bindings: a click handler, and a text watcher that calls afterNutritionChanged
    // after every change, including text set from code.
    view = Utils.findRequiredView(source, R.id.et_nutrition, "field 'etNutrition', method 'onEtNutritionClicked', and method 'afterNutritionChanged'");
    target.etNutrition = Utils.castView(view, R.id.et_nutrition, "field 'etNutrition'", EditText.class);
    viewEtNutrition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtNutritionClicked();
      }
    });
    // The empty beforeTextChanged and onTextChanged only satisfy the interface; only
    // afterTextChanged forwards the final Editable to the activity.
    nutritionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNutritionChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(nutritionTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_medical, "field 'etMedical' and method 'onEtMedicalClicked'");
    target.etMedical = Utils.castView(view, R.id.et_medical, "field 'etMedical'", EditText.class);
    viewEtMedical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtMedicalClicked();
      }
    });
    target.etChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'etChildName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etMuac = Utils.findRequiredViewAsType(source, R.id.et_muac, "field 'etMuac'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etZScore = Utils.findRequiredViewAsType(source, R.id.et_z_score, "field 'etZScore'", EditText.class);
    target.tvZScore = Utils.findRequiredViewAsType(source, R.id.tv_z_score, "field 'tvZScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_oedema, "field 'etOedema' and method 'onEtOedemaClicked'");
    target.etOedema = Utils.castView(view, R.id.et_oedema, "field 'etOedema'", EditText.class);
    viewEtOedema = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtOedemaClicked();
      }
    });
    target.etNutritionTreatmentValue = Utils.findRequiredViewAsType(source, R.id.et_nutrition_treatment_value, "field 'etNutritionTreatmentValue'", EditText.class);
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_child_6_59, "field 'etChild659' and method 'onEtChild659Clicked'");
    target.etChild659 = Utils.castView(view, R.id.et_child_6_59, "field 'etChild659'", EditText.class);
    viewEtChild659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtChild659Clicked();
      }
    });
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatmentActivity target = this.target;
    // The first call clears target, so any later call fails here instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the activity holds no view references once unbound.
    target.toolbarTreatment = null;
    target.etWeight = null;
    target.etResomal = null;
    target.etMedi1 = null;
    target.etMedi1Value = null;
    target.etMedi2 = null;
    target.etMedi2Value = null;
    target.etMedi3 = null;
    target.etMedi3Value = null;
    target.etMedi4 = null;
    target.etMedi4Value = null;
    target.etMedi5 = null;
    target.etMedi5Value = null;
    target.imgChildImage = null;
    target.btnSubmit = null;
    target.etNutrition = null;
    target.etMedical = null;
    target.etChildName = null;
    target.etAge = null;
    target.etMuac = null;
    target.etHeight = null;
    target.etZScore = null;
    target.tvZScore = null;
    target.etOedema = null;
    target.etNutritionTreatmentValue = null;
    target.etGender = null;
    target.etChild659 = null;
    target.relativelayout = null;

    // Listeners are detached before the saved views are dropped; otherwise a click would still
    // reach the activity after unbind.
    viewImgChildImage.setOnClickListener(null);
    viewImgChildImage = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    // Both the click listener and the text watcher are removed. Otherwise later edits would keep
    // calling afterNutritionChanged on the unbound activity.
    viewEtNutrition.setOnClickListener(null);
    ((TextView) viewEtNutrition).removeTextChangedListener(nutritionTextWatcher);
    nutritionTextWatcher = null;
    viewEtNutrition = null;
    viewEtMedical.setOnClickListener(null);
    viewEtMedical = null;
    viewEtOedema.setOnClickListener(null);
    viewEtOedema = null;
    viewEtChild659.setOnClickListener(null);
    viewEtChild659 = null;
  }
}
