/*
 * Binds the views of SelectionActivity's layout to the activity's fields and sends clicks on
 * seventeen buttons and cards to the activity's handler methods, following ButterKnife's Unbinder
 * contract. The two-argument constructor does every lookup against one root view. A required
 * lookup throws an exception naming the field if its id is absent or the view has the wrong class.
 * Each view that takes clicks is also kept in a field of this object. That lets unbind first null
 * every activity field and still reach those views to remove their listeners. Unbind may succeed
 * only once per binding.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.material.navigation.NavigationView;

public class SelectionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind sets it to null, and a null here is how a second unbind call is
   * detected and rejected.
   */
  private SelectionActivity target;

  /**
   * Kept apart from target.btnNewAdmission because unbind nulls that activity field before
   * removing this listener. Each ...ClickTarget field below does the same job for its own view.
   */
  private View btnNewAdmissionClickTarget;

  private View btnScreenedListClickTarget;

  private View btnIncompleteRecordsClickTarget;

  private View btnDefaulterListClickTarget;

  private View btnCuredListClickTarget;

  private View btnSyncUnsycnedReportClickTarget;

  private View btnFollowUpOfAdmittedChildrenClickTarget;

  private View btnMonthlyReportClickTarget;

  private View btnYearlyReportClickTarget;

  private View cvNewScreeningClickTarget;

  private View cvUnfilledFormsClickTarget;

  private View cvFollowUpOfAdmittedChildrenClickTarget;

  private View cvDefaulterListClickTarget;

  private View cvDashboardClickTarget;

  private View cvSyncUnsyncReportClickTarget;

  private View btnListOfChildrenReferToOtpClickTarget;

  private View btnDatabaseExportClickTarget;

  /**
   * Binds against the window's decor view, so the ids are found only after the activity has set
   * its content view. Called earlier, the first required lookup (the toolbar) throws.
   */
  @UiThread
  public SelectionActivity_ViewBinding(SelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionActivity_ViewBinding(final SelectionActivity target, View source) {
    // Stored first so that unbind has the activity to clear. The anonymous listeners below capture
    // the final parameter instead, so they keep calling the activity until unbind removes them.
    this.target = target;

    // Reused for every view that needs both a field and a click listener. The view is fetched once
    // untyped, cast into the activity field, remembered as a click target, then given its
    // listener.
    View view;
    target.toolbarSelection = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarSelection'", Toolbar.class);
    // The view is fetched untyped so the same reference can serve the listener. castView then
    // checks it is a Button before storing it in the activity.
    view = Utils.findRequiredView(source, R.id.btn_new_admission, "field 'btnNewAdmission' and method 'onBtnNewAdmissionClicked'");
    target.btnNewAdmission = Utils.castView(view, R.id.btn_new_admission, "field 'btnNewAdmission'", Button.class);
    btnNewAdmissionClickTarget = view;
    // The debouncing listener ignores a click that lands before an earlier click's handling has
    // been re-enabled, so a quick double tap calls onBtnNewAdmissionClicked once. Every listener
    // in this constructor uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnNewAdmissionClicked();
      }
    });
    // These two buttons, and btnStock further down, are bound as fields only. No listener is set
    // for them here, so any click handling they have must be attached by the activity itself.
    target.btnDueDateList = Utils.findRequiredViewAsType(source, R.id.btn_due_date_list, "field 'btnDueDateList'", Button.class);
    target.btnSendSmsList = Utils.findRequiredViewAsType(source, R.id.btn_send_sms_list, "field 'btnSendSmsList'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_screened_list, "field 'btnScreenedList' and method 'onBtnScreenedClicked'");
    target.btnScreenedList = Utils.castView(view, R.id.btn_screened_list, "field 'btnScreenedList'", Button.class);
    btnScreenedListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnScreenedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_incomplete_records, "field 'btnIncompleteRecords' and method 'onBtnInCompleteClicked'");
    target.btnIncompleteRecords = Utils.castView(view, R.id.btn_incomplete_records, "field 'btnIncompleteRecords'", Button.class);
    btnIncompleteRecordsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnInCompleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_defaulter_list, "field 'btnDefaulterList' and method 'onBtnDefaulterListClicked'");
    target.btnDefaulterList = Utils.castView(view, R.id.btn_defaulter_list, "field 'btnDefaulterList'", Button.class);
    btnDefaulterListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnDefaulterListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cured_list, "field 'btnCuredList' and method 'onBtnCuredListClicked'");
    target.btnCuredList = Utils.castView(view, R.id.btn_cured_list, "field 'btnCuredList'", Button.class);
    btnCuredListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCuredListClicked();
      }
    });
    // A plain lookup and cast. If the id exists but the view's class differs, here anything that
    // is not a LinearLayout, the call throws rather than store a view of the wrong type.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.btnStock = Utils.findRequiredViewAsType(source, R.id.btn_stock, "field 'btnStock'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_sync_unsycned_report, "field 'btnSyncUnsycnedReport' and method 'onBtnSyncUnsyncedReportClicked'");
    target.btnSyncUnsycnedReport = Utils.castView(view, R.id.btn_sync_unsycned_report, "field 'btnSyncUnsycnedReport'", Button.class);
    btnSyncUnsycnedReportClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSyncUnsyncedReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_up_of_admitted_children, "field 'btnFollowUpOfAdmittedChildren' and method 'onBtnFollowUpSamAdmittedChildrenClicked'");
    target.btnFollowUpOfAdmittedChildren = Utils.castView(view, R.id.btn_follow_up_of_admitted_children, "field 'btnFollowUpOfAdmittedChildren'", Button.class);
    btnFollowUpOfAdmittedChildrenClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnFollowUpSamAdmittedChildrenClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_monthly_report, "field 'btnMonthlyReport' and method 'onBtnMonthlyReportClicked'");
    target.btnMonthlyReport = Utils.castView(view, R.id.btn_monthly_report, "field 'btnMonthlyReport'", Button.class);
    btnMonthlyReportClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnMonthlyReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yearly_report, "field 'btnYearlyReport' and method 'onBtnYearlyReportClicked'");
    target.btnYearlyReport = Utils.castView(view, R.id.btn_yearly_report, "field 'btnYearlyReport'", Button.class);
    btnYearlyReportClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnYearlyReportClicked();
      }
    });
    // The image tile gets no listener; the card bound just after it is the view that takes the
    // click and calls the activity.
    target.ivNewScreeningTile = Utils.findRequiredViewAsType(source, R.id.iv_new_screening_tile, "field 'ivNewScreeningTile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_new_screening, "field 'cvNewScreening' and method 'onCvNewScreeningClicked'");
    target.cvNewScreening = Utils.castView(view, R.id.cv_new_screening, "field 'cvNewScreening'", CardView.class);
    cvNewScreeningClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvNewScreeningClicked();
      }
    });
    target.ivUnfilledFormsTile = Utils.findRequiredViewAsType(source, R.id.iv_unfilled_forms_tile, "field 'ivUnfilledFormsTile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_unfilled_forms, "field 'cvUnfilledForms' and method 'onCvUnfilledFormsClicked'");
    target.cvUnfilledForms = Utils.castView(view, R.id.cv_unfilled_forms, "field 'cvUnfilledForms'", CardView.class);
    cvUnfilledFormsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvUnfilledFormsClicked();
      }
    });
    // The row layouts are bound as fields only, for the activity to reach. They take no clicks
    // here.
    target.llRow1 = Utils.findRequiredViewAsType(source, R.id.ll_row_1, "field 'llRow1'", LinearLayout.class);
    target.ivFollowUpOfAdmittedChildre = Utils.findRequiredViewAsType(source, R.id.iv_follow_up_of_admitted_childre, "field 'ivFollowUpOfAdmittedChildre'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_follow_up_of_admitted_children, "field 'cvFollowUpOfAdmittedChildren' and method 'onCvFollowUpOfAdmittedChildrenClicked'");
    target.cvFollowUpOfAdmittedChildren = Utils.castView(view, R.id.cv_follow_up_of_admitted_children, "field 'cvFollowUpOfAdmittedChildren'", CardView.class);
    cvFollowUpOfAdmittedChildrenClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvFollowUpOfAdmittedChildrenClicked();
      }
    });
    target.ivDefaulterListTiles = Utils.findRequiredViewAsType(source, R.id.iv_defaulter_list_tiles, "field 'ivDefaulterListTiles'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_defaulter_list, "field 'cvDefaulterList' and method 'onCvDefaulterListClicked'");
    target.cvDefaulterList = Utils.castView(view, R.id.cv_defaulter_list, "field 'cvDefaulterList'", CardView.class);
    cvDefaulterListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvDefaulterListClicked();
      }
    });
    target.llRow2 = Utils.findRequiredViewAsType(source, R.id.ll_row_2, "field 'llRow2'", LinearLayout.class);
    target.ivDashboardTile = Utils.findRequiredViewAsType(source, R.id.iv_dashboard_tile, "field 'ivDashboardTile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_dashboard, "field 'cvDashboard' and method 'onCvDashboardClicked'");
    target.cvDashboard = Utils.castView(view, R.id.cv_dashboard, "field 'cvDashboard'", CardView.class);
    cvDashboardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvDashboardClicked();
      }
    });
    target.ivSyncUnsyncReportTiles = Utils.findRequiredViewAsType(source, R.id.iv_sync_unsync_report_tiles, "field 'ivSyncUnsyncReportTiles'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_sync_unsync_report, "field 'cvSyncUnsyncReport' and method 'onCvSyncUnsyncReportClicked'");
    target.cvSyncUnsyncReport = Utils.castView(view, R.id.cv_sync_unsync_report, "field 'cvSyncUnsyncReport'", CardView.class);
    cvSyncUnsyncReportClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvSyncUnsyncReportClicked();
      }
    });
    target.llRow3 = Utils.findRequiredViewAsType(source, R.id.ll_row_3, "field 'llRow3'", LinearLayout.class);
    // A second ScrollView, distinct from scrollView bound earlier; both ids must be present in the
    // layout or binding fails.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_list_of_children_refer_to_otp, "field 'btnListOfChildrenReferToOtp' and method 'onBtnListOfChildrenReferToOTPClicked'");
    target.btnListOfChildrenReferToOtp = Utils.castView(view, R.id.btn_list_of_children_refer_to_otp, "field 'btnListOfChildrenReferToOtp'", Button.class);
    btnListOfChildrenReferToOtpClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnListOfChildrenReferToOTPClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_database_export, "field 'btnDatabaseExport' and method 'onBtnDatabaseExportClicked'");
    target.btnDatabaseExport = Utils.castView(view, R.id.btn_database_export, "field 'btnDatabaseExport'", Button.class);
    btnDatabaseExportClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnDatabaseExportClicked();
      }
    });
    // The last four lookups are fields only. They run after every listener is attached, so a
    // missing id here throws after the earlier views already carry listeners that point at the
    // activity.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.numberbar1 = Utils.findRequiredViewAsType(source, R.id.numberbar1, "field 'numberbar1'", NumberProgressBar.class);
    target.tvResyncMessage = Utils.findRequiredViewAsType(source, R.id.tv_resync_message, "field 'tvResyncMessage'", TextView.class);
  }

  /**
   * Clears the binding in two phases: first every activity field, then each remembered click
   * view's listener. A second call throws IllegalStateException because target is already null.
   * CallSuper means an override has to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectionActivity target = this.target;
    // Reading into a local before nulling the field lets the rest of the method work on the
    // activity while the field already marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of these fields inside the activity sees null, so the
    // activity must not touch its views once unbind has run.
    target.toolbarSelection = null;
    target.btnNewAdmission = null;
    target.btnDueDateList = null;
    target.btnSendSmsList = null;
    target.btnScreenedList = null;
    target.btnIncompleteRecords = null;
    target.btnDefaulterList = null;
    target.btnCuredList = null;
    target.rlContainer = null;
    target.drawer = null;
    target.btnStock = null;
    target.btnSyncUnsycnedReport = null;
    target.btnFollowUpOfAdmittedChildren = null;
    target.scrollView = null;
    target.btnMonthlyReport = null;
    target.btnYearlyReport = null;
    target.ivNewScreeningTile = null;
    target.cvNewScreening = null;
    target.ivUnfilledFormsTile = null;
    target.cvUnfilledForms = null;
    target.llRow1 = null;
    target.ivFollowUpOfAdmittedChildre = null;
    target.cvFollowUpOfAdmittedChildren = null;
    target.ivDefaulterListTiles = null;
    target.cvDefaulterList = null;
    target.llRow2 = null;
    target.ivDashboardTile = null;
    target.cvDashboard = null;
    target.ivSyncUnsyncReportTiles = null;
    target.cvSyncUnsyncReport = null;
    target.llRow3 = null;
    target.scrollView1 = null;
    target.btnListOfChildrenReferToOtp = null;
    target.btnDatabaseExport = null;
    target.navigationView = null;
    target.tvToolbar = null;
    target.numberbar1 = null;
    target.tvResyncMessage = null;

    // Removing the listener stops a later click from calling into the activity. Dropping the
    // reference then leaves this binding holding no views. These calls assume every click target
    // was set, which holds whenever the constructor completed.
    btnNewAdmissionClickTarget.setOnClickListener(null);
    btnNewAdmissionClickTarget = null;
    btnScreenedListClickTarget.setOnClickListener(null);
    btnScreenedListClickTarget = null;
    btnIncompleteRecordsClickTarget.setOnClickListener(null);
    btnIncompleteRecordsClickTarget = null;
    btnDefaulterListClickTarget.setOnClickListener(null);
    btnDefaulterListClickTarget = null;
    btnCuredListClickTarget.setOnClickListener(null);
    btnCuredListClickTarget = null;
    btnSyncUnsycnedReportClickTarget.setOnClickListener(null);
    btnSyncUnsycnedReportClickTarget = null;
    btnFollowUpOfAdmittedChildrenClickTarget.setOnClickListener(null);
    btnFollowUpOfAdmittedChildrenClickTarget = null;
    btnMonthlyReportClickTarget.setOnClickListener(null);
    btnMonthlyReportClickTarget = null;
    btnYearlyReportClickTarget.setOnClickListener(null);
    btnYearlyReportClickTarget = null;
    cvNewScreeningClickTarget.setOnClickListener(null);
    cvNewScreeningClickTarget = null;
    cvUnfilledFormsClickTarget.setOnClickListener(null);
    cvUnfilledFormsClickTarget = null;
    cvFollowUpOfAdmittedChildrenClickTarget.setOnClickListener(null);
    cvFollowUpOfAdmittedChildrenClickTarget = null;
    cvDefaulterListClickTarget.setOnClickListener(null);
    cvDefaulterListClickTarget = null;
    cvDashboardClickTarget.setOnClickListener(null);
    cvDashboardClickTarget = null;
    cvSyncUnsyncReportClickTarget.setOnClickListener(null);
    cvSyncUnsyncReportClickTarget = null;
    btnListOfChildrenReferToOtpClickTarget.setOnClickListener(null);
    btnListOfChildrenReferToOtpClickTarget = null;
    btnDatabaseExportClickTarget.setOnClickListener(null);
    btnDatabaseExportClickTarget = null;
  }
}
