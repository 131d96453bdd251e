/*
 * Connects MainActivity to its layout as a ButterKnife binding class. The constructor finds each
 * view by id, casts it and stores it in the activity's field, and for the nine images also
 * attaches a click listener that calls the matching handler. The toolbar and the two panels are
 * bound as fields only. unbind reverses this: it nulls the activity's view fields, then removes
 * each listener through the ClickTarget fields, and it can succeed only once per instance. Both
 * constructors are annotated @UiThread.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings are already
   * cleared.
   */
  private MainActivity target;

  /**
   * Each ...ClickTarget field holds one clickable view, so unbind() can still reach it to remove its
   * listener after the target's fields are nulled.
   */
  private View imgDischargeReferralClickTarget;

  private View imgDischargeReferralOldClickTarget;

  private View imgAdmissionClickTarget;

  private View imgProfileClickTarget;

  private View imgDailyProgressClickTarget;

  private View imgTreatmentClickTarget;

  private View imgHistoryClickTarget;

  private View imgTreatmentOldClickTarget;

  private View imgTreatmentHistoryClickTarget;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity's decor view as the root, so ids are searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view has another type. A layout mismatch therefore fails at bind
    // time rather than later as a null field.
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    // The view is fetched untyped first because it serves both the field and the listener. The
    // description names both, so a failure reports which binding broke.
    view = Utils.findRequiredView(source, R.id.img_discharge_referral, "field 'imgDischargeReferral' and method 'onImgDischargeReferralClicked'");
    target.imgDischargeReferral = Utils.castView(view, R.id.img_discharge_referral, "field 'imgDischargeReferral'", ImageView.class);
    imgDischargeReferralClickTarget = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter rather than reading this.target.
        // It would keep calling the activity after unbind, which is why unbind removes it.
        target.onImgDischargeReferralClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_discharge_referral_old, "field 'imgDischargeReferralOld' and method 'onImgDischargeReferralOldClicked'");
    target.imgDischargeReferralOld = Utils.castView(view, R.id.img_discharge_referral_old, "field 'imgDischargeReferralOld'", ImageView.class);
    imgDischargeReferralOldClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDischargeReferralOldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_admission, "field 'imgAdmission' and method 'onImgAdmissionClicked'");
    target.imgAdmission = Utils.castView(view, R.id.img_admission, "field 'imgAdmission'", ImageView.class);
    imgAdmissionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgAdmissionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onImgProfileClicked'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    imgProfileClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_daily_progress, "field 'imgDailyProgress' and method 'onImgDailyProgressClicked'");
    target.imgDailyProgress = Utils.castView(view, R.id.img_daily_progress, "field 'imgDailyProgress'", ImageView.class);
    imgDailyProgressClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDailyProgressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_treatment, "field 'imgTreatment' and method 'onImgTreatmentClicked'");
    target.imgTreatment = Utils.castView(view, R.id.img_treatment, "field 'imgTreatment'", ImageView.class);
    imgTreatmentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgTreatmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_history, "field 'imgHistory' and method 'onImgHistoryClicked'");
    target.imgHistory = Utils.castView(view, R.id.img_history, "field 'imgHistory'", ImageView.class);
    imgHistoryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgHistoryClicked();
      }
    });
    // Bound like the others, but its handler opens AdmissionActivity, not TreatmentActivity.
    view = Utils.findRequiredView(source, R.id.img_treatment_old, "field 'imgTreatmentOld' and method 'onImgTreatmentOldClicked'");
    target.imgTreatmentOld = Utils.castView(view, R.id.img_treatment_old, "field 'imgTreatmentOld'", ImageView.class);
    imgTreatmentOldClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgTreatmentOldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_treatment_history, "field 'imgTreatmentHistory' and method 'onImgTreatmentHistoryClicked'");
    target.imgTreatmentHistory = Utils.castView(view, R.id.img_treatment_history, "field 'imgTreatmentHistory'", ImageView.class);
    imgTreatmentHistoryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgTreatmentHistoryClicked();
      }
    });
    // The two panels have no click handler, so each is found and cast in one call and gets no
    // ClickTarget field.
    target.rlWholeMenu = Utils.findRequiredViewAsType(source, R.id.rl_whole_menu, "field 'rlWholeMenu'", RelativeLayout.class);
    target.rlMenuForOld = Utils.findRequiredViewAsType(source, R.id.rl_menu_for_old, "field 'rlMenuForOld'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as unbound from here on.
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer holds views
    // from this layout.
    target.toolbarMain = null;
    target.imgDischargeReferral = null;
    target.imgDischargeReferralOld = null;
    target.imgAdmission = null;
    target.imgProfile = null;
    target.imgDailyProgress = null;
    target.imgTreatment = null;
    target.imgHistory = null;
    target.imgTreatmentOld = null;
    target.imgTreatmentHistory = null;
    target.rlWholeMenu = null;
    target.rlMenuForOld = null;

    // Removing each listener also drops the activity reference that the listener captured.
    imgDischargeReferralClickTarget.setOnClickListener(null);
    imgDischargeReferralClickTarget = null;
    imgDischargeReferralOldClickTarget.setOnClickListener(null);
    imgDischargeReferralOldClickTarget = null;
    imgAdmissionClickTarget.setOnClickListener(null);
    imgAdmissionClickTarget = null;
    imgProfileClickTarget.setOnClickListener(null);
    imgProfileClickTarget = null;
    imgDailyProgressClickTarget.setOnClickListener(null);
    imgDailyProgressClickTarget = null;
    imgTreatmentClickTarget.setOnClickListener(null);
    imgTreatmentClickTarget = null;
    imgHistoryClickTarget.setOnClickListener(null);
    imgHistoryClickTarget = null;
    imgTreatmentOldClickTarget.setOnClickListener(null);
    imgTreatmentOldClickTarget = null;
    imgTreatmentHistoryClickTarget.setOnClickListener(null);
    imgTreatmentHistoryClickTarget = null;
  }
}
