/*
 * Binds the screening form activity's views to its fields and forwards their click and text-change
 * events to its handler methods, then undoes all of that in unbind. The one-argument constructor
 * takes the window's decor view and passes it to the two-argument one. That constructor looks up
 * each view by resource id, casts it, stores it in the activity, and attaches listeners that call
 * activity methods. Each view that gets a listener is also kept in a field here so unbind can
 * detach it. unbind may run only once per instance; it clears the activity's fields first, then
 * removes each listener and drops the kept references.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


/**
 * Implements ButterKnife's Unbinder and holds the bound activity. For every view with a listener
 * it keeps the view and, for text fields, the exact watcher instance, because removal needs the
 * same object that was added.
 */
public class ScreeningFormActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private ScreeningFormActivity target;

  private View etGenderView;

  /**
   * Kept so removeTextChangedListener gets the same instance; a newly built watcher would not
   * match, and the old one would keep calling afterAgeChanged.
   */
  private TextWatcher etAgeTextWatcher;

  private View etAgeView;

  private View etOedemaView;

  private View etMuacView;

  private View etMalnutritionView;

  private View etAppetiteTestView;

  private View etChild659View;

  private View etInfant6View;

  private TextWatcher etReferredByTextWatcher;

  private View etReferredByView;

  private View btnNextView;

  private View etDateOfBirthView;

  private View etAddressTypeView;

  /**
   * Searches from the decor view, the root of the whole window, so every id in the activity's
   * layout is reachable. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ScreeningFormActivity_ViewBinding(ScreeningFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreeningFormActivity_ViewBinding(final ScreeningFormActivity target, View source) {
    // Stored first so unbind can later reach the activity even though the constructor's parameter
    // is gone.
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the raw view can be kept
    // after the cast.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the field in
    // the exception ButterKnife throws when the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etChild = Utils.findRequiredViewAsType(source, R.id.et_child, "field 'etChild'", EditText.class);
    target.etFather = Utils.findRequiredViewAsType(source, R.id.et_father, "field 'etFather'", EditText.class);
    target.etMother = Utils.findRequiredViewAsType(source, R.id.et_mother, "field 'etMother'", EditText.class);
    target.etCnic = Utils.findRequiredViewAsType(source, R.id.et_cnic, "field 'etCnic'", MaskedEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaskedEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // A view with a handler is found once with findRequiredView and then cast with castView. The
    // untyped view is kept for unbind, and the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.et_gender, "field 'etGender' and method 'onEtGenderClicked'");
    target.etGender = Utils.castView(view, R.id.et_gender, "field 'etGender'", EditText.class);
    etGenderView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls doClick, so
    // a double tap does not open the gender choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtGenderClicked();
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_age, "field 'etAge' and method 'afterAgeChanged'");
    target.etAge = Utils.castView(view, R.id.et_age, "field 'etAge'", EditText.class);
    etAgeView = view;
    // Only afterTextChanged forwards; the other two callbacks are left empty. afterAgeChanged
    // receives the Editable, so it sees the full text after each edit, including edits made in
    // code.
    etAgeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterAgeChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etAgeTextWatcher);
    // Height is bound as a plain field with no listener, so nothing here reacts to its edits.
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    // Oedema, MUAC, malnutrition, appetite test and the two age-group fields follow the same
    // pattern: find, cast, keep the raw view, then forward debounced clicks to a handler without
    // arguments.
    view = Utils.findRequiredView(source, R.id.et_oedema, "field 'etOedema' and method 'onEtOedemaClicked'");
    target.etOedema = Utils.castView(view, R.id.et_oedema, "field 'etOedema'", EditText.class);
    etOedemaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtOedemaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_muac, "field 'etMuac' and method 'onEtMuacClicked'");
    target.etMuac = Utils.castView(view, R.id.et_muac, "field 'etMuac'", EditText.class);
    etMuacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtMuacClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_malnutrition, "field 'etMalnutrition' and method 'onEtMalnutritionClicked'");
    target.etMalnutrition = Utils.castView(view, R.id.et_malnutrition, "field 'etMalnutrition'", EditText.class);
    etMalnutritionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtMalnutritionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_appetite_test, "field 'etAppetiteTest' and method 'onEtAppetiteTestClicked'");
    target.etAppetiteTest = Utils.castView(view, R.id.et_appetite_test, "field 'etAppetiteTest'", EditText.class);
    etAppetiteTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtAppetiteTestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_child_6_59, "field 'etChild659' and method 'onEtChild659Clicked'");
    target.etChild659 = Utils.castView(view, R.id.et_child_6_59, "field 'etChild659'", EditText.class);
    etChild659View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtChild659Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_infant_6, "field 'etInfant6' and method 'onEtInfant6Clicked'");
    target.etInfant6 = Utils.castView(view, R.id.et_infant_6, "field 'etInfant6'", EditText.class);
    etInfant6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtInfant6Clicked();
      }
    });
    // This field gets two bindings, a click handler and a text watcher, so its description names
    // both methods and unbind must remove both.
    view = Utils.findRequiredView(source, R.id.et_referred_by, "field 'etReferredBy', method 'onEtReferredByClicked', and method 'afterReferredBy'");
    target.etReferredBy = Utils.castView(view, R.id.et_referred_by, "field 'etReferredBy'", EditText.class);
    etReferredByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtReferredByClicked();
      }
    });
    // Forwards every completed edit to afterReferredBy. Because of that, text set by
    // onEtReferredByClicked or anywhere else also reaches the handler.
    etReferredByTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterReferredBy(s);
      }
    };
    ((TextView) view).addTextChangedListener(etReferredByTextWatcher);
    // The Next button is bound like the click-only fields; its handler runs once per debounced
    // tap.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNextClicked();
      }
    });
    // Plain lookup with no listener; the view is exposed only as a field for the activity's own
    // use.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.et_date_of_birth, "field 'etDateOfBirth' and method 'onEtDateOfBirthClicked'");
    target.etDateOfBirth = Utils.castView(view, R.id.et_date_of_birth, "field 'etDateOfBirth'", EditText.class);
    etDateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtDateOfBirthClicked();
      }
    });
    // The remaining fields, LHW details, OTP ID and name, and the z-score labels, are plain
    // lookups with no handlers, so unbind only nulls them.
    target.etLHW = Utils.findRequiredViewAsType(source, R.id.et_lhw, "field 'etLHW'", EditText.class);
    target.etOTPPatientIdAtSC = Utils.findRequiredViewAsType(source, R.id.et_otp_patient_id_at_sc, "field 'etOTPPatientIdAtSC'", EditText.class);
    target.tvOtpName = Utils.findRequiredViewAsType(source, R.id.tv_otp_name, "field 'tvOtpName'", TextView.class);
    target.etOtpName = Utils.findRequiredViewAsType(source, R.id.et_otp_name, "field 'etOtpName'", EditText.class);
    target.tvMuac = Utils.findRequiredViewAsType(source, R.id.tv_muac, "field 'tvMuac'", TextView.class);
    target.etLhwPhone = Utils.findRequiredViewAsType(source, R.id.et_lhw_phone, "field 'etLhwPhone'", MaskedEditText.class);
    target.tvLhwPhone = Utils.findRequiredViewAsType(source, R.id.tv_lhw_phone, "field 'tvLhwPhone'", TextView.class);
    target.tvWfaZscore = Utils.findRequiredViewAsType(source, R.id.tv_wfa_zscore, "field 'tvWfaZscore'", TextView.class);
    target.tvWfhlZscore = Utils.findRequiredViewAsType(source, R.id.tv_wfhl_zscore, "field 'tvWfhlZscore'", TextView.class);
    target.tvLhwName = Utils.findRequiredViewAsType(source, R.id.tv_lhw_name, "field 'tvLhwName'", TextView.class);
    target.tvOTPPatientIdAtSC = Utils.findRequiredViewAsType(source, R.id.tv_otp_patient_id_at_sc, "field 'tvOTPPatientIdAtSC'", TextView.class);
    // The address type field forwards to onViewClicked, the only click handler here not named
    // after its field.
    view = Utils.findRequiredView(source, R.id.et_address_type, "field 'etAddressType' and method 'onViewClicked'");
    target.etAddressType = Utils.castView(view, R.id.et_address_type, "field 'etAddressType'", EditText.class);
    etAddressTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls it before any other work, so a second call reaches the
    // check and throws instead of clearing views again.
    ScreeningFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the activity so it keeps no references to the views after unbind.
    // Any later access to these fields in the activity gets null.
    target.toolbar = null;
    target.etChild = null;
    target.etFather = null;
    target.etMother = null;
    target.etCnic = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etGender = null;
    target.etWeight = null;
    target.etAge = null;
    target.etHeight = null;
    target.etOedema = null;
    target.etMuac = null;
    target.etMalnutrition = null;
    target.etAppetiteTest = null;
    target.etChild659 = null;
    target.etInfant6 = null;
    target.etReferredBy = null;
    target.btnNext = null;
    target.scrollView = null;
    target.etDateOfBirth = null;
    target.etLHW = null;
    target.etOTPPatientIdAtSC = null;
    target.tvOtpName = null;
    target.etOtpName = null;
    target.tvMuac = null;
    target.etLhwPhone = null;
    target.tvLhwPhone = null;
    target.tvWfaZscore = null;
    target.tvWfhlZscore = null;
    target.tvLhwName = null;
    target.tvOTPPatientIdAtSC = null;
    target.etAddressType = null;

    // Listeners are removed through the views kept here, because the activity's fields were
    // already nulled above. These kept fields are now the only path to each listener.
    etGenderView.setOnClickListener(null);
    etGenderView = null;
    ((TextView) etAgeView).removeTextChangedListener(etAgeTextWatcher);
    etAgeTextWatcher = null;
    // The age field had no click listener, so only its watcher is removed above.
    etAgeView = null;
    etOedemaView.setOnClickListener(null);
    etOedemaView = null;
    etMuacView.setOnClickListener(null);
    etMuacView = null;
    etMalnutritionView.setOnClickListener(null);
    etMalnutritionView = null;
    etAppetiteTestView.setOnClickListener(null);
    etAppetiteTestView = null;
    etChild659View.setOnClickListener(null);
    etChild659View = null;
    etInfant6View.setOnClickListener(null);
    etInfant6View = null;
    // Both bindings on the referred-by field are undone; removing only one would leave the other
    // handler still calling into the activity.
    etReferredByView.setOnClickListener(null);
    ((TextView) etReferredByView).removeTextChangedListener(etReferredByTextWatcher);
    etReferredByTextWatcher = null;
    etReferredByView = null;
    // The Next button, date of birth and address type fields only had click listeners, so setting
    // null on each one is the whole cleanup.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    etDateOfBirthView.setOnClickListener(null);
    etDateOfBirthView = null;
    etAddressTypeView.setOnClickListener(null);
    etAddressTypeView = null;
  }
}
