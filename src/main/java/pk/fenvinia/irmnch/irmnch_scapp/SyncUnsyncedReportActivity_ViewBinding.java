/*
 * Binds the widgets of the sync report screen to fields on a SyncUnsyncedReportActivity, and later
 * releases them, through ButterKnife's Unbinder contract. One constructor looks up every view by
 * its resource id in a root view and assigns it to the matching activity field. The screen has a
 * header showing overall total, synced and unsynced counts, then an insert section and an update
 * section. Each section has one block per table: patient master, patient detail, admission form
 * and patient discharge. unbind() reverses the work once, nulling the same fields in the same
 * order, and refuses a second call.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds a reference to the activity it filled in, from construction until unbind(). The 78
 * assignments in the constructor and the 78 null assignments in unbind() list the same fields in
 * the same order. Adding a view field to the activity therefore needs a lookup line here and a
 * matching null line below.
 */
public class SyncUnsyncedReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were populated, kept so unbind() can reach them again. A null value
   * marks the bindings as already cleared, which is what unbind() checks.
   */
  private SyncUnsyncedReportActivity target;

  /**
   * Convenience entry point for an activity whose content view is already set: it binds against
   * the whole window instead of an explicit root.
   */
  @UiThread
  public SyncUnsyncedReportActivity_ViewBinding(SyncUnsyncedReportActivity target) {
    // The decor view is the top of the window's hierarchy, so every id placed by setContentView
    // can be found under it. If this runs before the layout is inflated, the first lookup fails
    // and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual binding against an arbitrary root view, so a caller can pass any view that
   * contains all the required ids.
   */
  @UiThread
  public SyncUnsyncedReportActivity_ViewBinding(SyncUnsyncedReportActivity target, View source) {
    // Stored before any lookup, but if a lookup throws, the constructor never completes and no
    // instance exists to call unbind() on. Fields assigned before the failing line stay set on the
    // activity.
    this.target = target;

    // Utils.findRequiredViewAsType finds the id under source and casts the view to the given
    // class. A missing id or a view of another class raises an exception whose message uses the
    // quoted field description. With this line as the model, an absent
    // tv_total_number_of_records_in_all_tables_value stops binding here, and every field below
    // stays unassigned.
    target.tvTotalNumberOfRecordsInAllTablesValue = Utils.findRequiredViewAsType(source, R.id.tv_total_number_of_records_in_all_tables_value, "field 'tvTotalNumberOfRecordsInAllTablesValue'", TextView.class);
    // Synced and unsynced value labels for the overall summary, paired with the total above; each
    // is a separate required id.
    target.tvSyncRecordsValue = Utils.findRequiredViewAsType(source, R.id.tv_sync_records_value, "field 'tvSyncRecordsValue'", TextView.class);
    target.tvUnsyncRecordsValue = Utils.findRequiredViewAsType(source, R.id.tv_unsync_records_value, "field 'tvUnsyncRecordsValue'", TextView.class);
    // The layout must declare this id with the androidx appcompat Toolbar class, not the framework
    // Toolbar. Otherwise the typed lookup rejects the view even though the id exists.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Label bound inside the toolbar area; it is looked up from the same source root as every
    // other view, not from the toolbar.
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.tvSummaryHeaderReport = Utils.findRequiredViewAsType(source, R.id.tv_summary_header_report, "field 'tvSummaryHeaderReport'", TextView.class);
    target.tvTotalNumberOfRecordsInAllTablesHeader = Utils.findRequiredViewAsType(source, R.id.tv_total_number_of_records_in_all_tables_header, "field 'tvTotalNumberOfRecordsInAllTablesHeader'", TextView.class);
    target.tvSyncRecordsHeader = Utils.findRequiredViewAsType(source, R.id.tv_sync_records_header, "field 'tvSyncRecordsHeader'", TextView.class);
    target.tvUnsyncRecordsHeader = Utils.findRequiredViewAsType(source, R.id.tv_unsync_records_header, "field 'tvUnsyncRecordsHeader'", TextView.class);
    // Container for the overall summary block, bound as a LinearLayout, so the layout element with
    // this id must be a LinearLayout or a subclass.
    target.llSyncAndUnsycReport = Utils.findRequiredViewAsType(source, R.id.ll_sync_and_unsyc_report, "field 'llSyncAndUnsycReport'", LinearLayout.class);
    // From here the insert section begins. One section header is followed by four repeated table
    // blocks, each with a title, three headers, three values and a LinearLayout container.
    target.tvInsertSyncSummaryHeaderReport = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_summary_header_report, "field 'tvInsertSyncSummaryHeaderReport'", TextView.class);
    // First insert block: patient master table title, followed by its total, synced and unsynced
    // header labels and then the matching value labels.
    target.tvPatientMasterTable = Utils.findRequiredViewAsType(source, R.id.tv_patient_master_table, "field 'tvPatientMasterTable'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInPatientMasterHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_patient_master_header, "field 'tvInsertTotalNumberOfRecordsInPatientMasterHeader'", TextView.class);
    target.tvInsertSyncRecordsInPatientMasterHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_patient_master_header, "field 'tvInsertSyncRecordsInPatientMasterHeader'", TextView.class);
    target.tvInsertUnsyncRecordsInPatientMasterHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_patient_master_header, "field 'tvInsertUnsyncRecordsInPatientMasterHeader'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInPatientMasterValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_patient_master_value, "field 'tvInsertTotalNumberOfRecordsInPatientMasterValue'", TextView.class);
    target.tvInsertSyncRecordsInPatientMasterValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_patient_master_value, "field 'tvInsertSyncRecordsInPatientMasterValue'", TextView.class);
    target.tvInsertUnsyncRecordsInPatientMasterValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_patient_master_value, "field 'tvInsertUnsyncRecordsInPatientMasterValue'", TextView.class);
    // Closing container of the patient master insert block; the next three blocks follow the same
    // seven-line title, headers, values and container order.
    target.llInsertSyncReportByPatientMasterTable = Utils.findRequiredViewAsType(source, R.id.ll_insert_sync_report_by_patient_master_table, "field 'llInsertSyncReportByPatientMasterTable'", LinearLayout.class);
    // Patient detail insert block, same shape as the patient master block above with
    // patient_detail in each id.
    target.tvPatientDetailTable = Utils.findRequiredViewAsType(source, R.id.tv_patient_detail_table, "field 'tvPatientDetailTable'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInPatientDetailHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_patient_detail_header, "field 'tvInsertTotalNumberOfRecordsInPatientDetailHeader'", TextView.class);
    target.tvInsertSyncRecordsInPatientDetailHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_patient_detail_header, "field 'tvInsertSyncRecordsInPatientDetailHeader'", TextView.class);
    target.tvInsertUnsyncRecordsInPatientDetailHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_patient_detail_header, "field 'tvInsertUnsyncRecordsInPatientDetailHeader'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInPatientDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_patient_detail_value, "field 'tvInsertTotalNumberOfRecordsInPatientDetailValue'", TextView.class);
    target.tvInsertSyncRecordsInPatientDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_patient_detail_value, "field 'tvInsertSyncRecordsInPatientDetailValue'", TextView.class);
    target.tvInsertUnsyncRecordsInPatientDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_patient_detail_value, "field 'tvInsertUnsyncRecordsInPatientDetailValue'", TextView.class);
    target.llInsertSyncReportByPatientDetailTable = Utils.findRequiredViewAsType(source, R.id.ll_insert_sync_report_by_patient_detail_table, "field 'llInsertSyncReportByPatientDetailTable'", LinearLayout.class);
    // Admission form insert block. Its title field drops the Insert prefix like the other
    // insert-table titles, while its header and value ids keep it.
    target.tvAdmissionFormTable = Utils.findRequiredViewAsType(source, R.id.tv_admission_form_table, "field 'tvAdmissionFormTable'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInAdmissionFormHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_admission_form_header, "field 'tvInsertTotalNumberOfRecordsInAdmissionFormHeader'", TextView.class);
    target.tvInsertSyncRecordsInAdmissionFormHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_admission_form_header, "field 'tvInsertSyncRecordsInAdmissionFormHeader'", TextView.class);
    target.tvInsertUnsyncRecordsInAdmissionFormHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_admission_form_header, "field 'tvInsertUnsyncRecordsInAdmissionFormHeader'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInAdmissionFormValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_admission_form_value, "field 'tvInsertTotalNumberOfRecordsInAdmissionFormValue'", TextView.class);
    target.tvInsertSyncRecordsInAdmissionFormValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_admission_form_value, "field 'tvInsertSyncRecordsInAdmissionFormValue'", TextView.class);
    target.tvInsertUnsyncRecordsInAdmissionFormValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_admission_form_value, "field 'tvInsertUnsyncRecordsInAdmissionFormValue'", TextView.class);
    target.llInsertSyncReportByAdmissionFormTable = Utils.findRequiredViewAsType(source, R.id.ll_insert_sync_report_by_admission_form_table, "field 'llInsertSyncReportByAdmissionFormTable'", LinearLayout.class);
    // Patient discharge insert block, the last of the four insert tables.
    target.tvPatientDischargeTable = Utils.findRequiredViewAsType(source, R.id.tv_patient_discharge_table, "field 'tvPatientDischargeTable'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInPatientDischargeHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_patient_discharge_header, "field 'tvInsertTotalNumberOfRecordsInPatientDischargeHeader'", TextView.class);
    target.tvInsertSyncRecordsInPatientDischargeHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_patient_discharge_header, "field 'tvInsertSyncRecordsInPatientDischargeHeader'", TextView.class);
    target.tvInsertUnsyncRecordsInPatientDischargeHeader = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_patient_discharge_header, "field 'tvInsertUnsyncRecordsInPatientDischargeHeader'", TextView.class);
    target.tvInsertTotalNumberOfRecordsInPatientDischargeValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_total_number_of_records_in_patient_discharge_value, "field 'tvInsertTotalNumberOfRecordsInPatientDischargeValue'", TextView.class);
    target.tvInsertSyncRecordsInPatientDischargeValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_sync_records_in_patient_discharge_value, "field 'tvInsertSyncRecordsInPatientDischargeValue'", TextView.class);
    target.tvInsertUnsyncRecordsInPatientDischargeValue = Utils.findRequiredViewAsType(source, R.id.tv_insert_unsync_records_in_patient_discharge_value, "field 'tvInsertUnsyncRecordsInPatientDischargeValue'", TextView.class);
    target.llInsertSyncReportByPatientDischargeTable = Utils.findRequiredViewAsType(source, R.id.ll_insert_sync_report_by_patient_discharge_table, "field 'llInsertSyncReportByPatientDischargeTable'", LinearLayout.class);
    // The scrolling parent is bound by the id scrollView, so the layout's id must match that exact
    // spelling and case.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Update section header. The update blocks mirror the insert blocks, but their ids carry an
    // update prefix, including the table titles, which the insert titles lack.
    target.tvUpdateSyncSummaryHeaderReport = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_summary_header_report, "field 'tvUpdateSyncSummaryHeaderReport'", TextView.class);
    // Patient master update block: title, three headers, three values, container, in the same
    // order as its insert counterpart.
    target.tvUpdatePatientMasterTable = Utils.findRequiredViewAsType(source, R.id.tv_update_patient_master_table, "field 'tvUpdatePatientMasterTable'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInPatientMasterHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_patient_master_header, "field 'tvUpdateTotalNumberOfRecordsInPatientMasterHeader'", TextView.class);
    target.tvUpdateSyncRecordsInPatientMasterHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_patient_master_header, "field 'tvUpdateSyncRecordsInPatientMasterHeader'", TextView.class);
    target.tvUpdateUnsyncRecordsInPatientMasterHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_patient_master_header, "field 'tvUpdateUnsyncRecordsInPatientMasterHeader'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInPatientMasterValue = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_patient_master_value, "field 'tvUpdateTotalNumberOfRecordsInPatientMasterValue'", TextView.class);
    target.tvUpdateSyncRecordsInPatientMasterValue = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_patient_master_value, "field 'tvUpdateSyncRecordsInPatientMasterValue'", TextView.class);
    target.tvUpdateUnsyncRecordsInPatientMasterValue = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_patient_master_value, "field 'tvUpdateUnsyncRecordsInPatientMasterValue'", TextView.class);
    target.llUpdateSyncReportByPatientMasterTable = Utils.findRequiredViewAsType(source, R.id.ll_update_sync_report_by_patient_master_table, "field 'llUpdateSyncReportByPatientMasterTable'", LinearLayout.class);
    // Patient detail update block, again four text views before three value views and a container.
    target.tvUpdatePatientDetailTable = Utils.findRequiredViewAsType(source, R.id.tv_update_patient_detail_table, "field 'tvUpdatePatientDetailTable'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInPatientDetailHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_patient_detail_header, "field 'tvUpdateTotalNumberOfRecordsInPatientDetailHeader'", TextView.class);
    target.tvUpdateSyncRecordsInPatientDetailHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_patient_detail_header, "field 'tvUpdateSyncRecordsInPatientDetailHeader'", TextView.class);
    target.tvUpdateUnsyncRecordsInPatientDetailHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_patient_detail_header, "field 'tvUpdateUnsyncRecordsInPatientDetailHeader'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInPatientDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_patient_detail_value, "field 'tvUpdateTotalNumberOfRecordsInPatientDetailValue'", TextView.class);
    target.tvUpdateSyncRecordsInPatientDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_patient_detail_value, "field 'tvUpdateSyncRecordsInPatientDetailValue'", TextView.class);
    target.tvUpdateUnsyncRecordsInPatientDetailValue = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_patient_detail_value, "field 'tvUpdateUnsyncRecordsInPatientDetailValue'", TextView.class);
    target.llUpdateSyncReportByPatientDetailTable = Utils.findRequiredViewAsType(source, R.id.ll_update_sync_report_by_patient_detail_table, "field 'llUpdateSyncReportByPatientDetailTable'", LinearLayout.class);
    // Admission form update block with update-prefixed ids throughout.
    target.tvUpdateAdmissionFormTable = Utils.findRequiredViewAsType(source, R.id.tv_update_admission_form_table, "field 'tvUpdateAdmissionFormTable'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInAdmissionFormHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_admission_form_header, "field 'tvUpdateTotalNumberOfRecordsInAdmissionFormHeader'", TextView.class);
    target.tvUpdateSyncRecordsInAdmissionFormHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_admission_form_header, "field 'tvUpdateSyncRecordsInAdmissionFormHeader'", TextView.class);
    target.tvUpdateUnsyncRecordsInAdmissionFormHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_admission_form_header, "field 'tvUpdateUnsyncRecordsInAdmissionFormHeader'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInAdmissionFormValue = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_admission_form_value, "field 'tvUpdateTotalNumberOfRecordsInAdmissionFormValue'", TextView.class);
    target.tvUpdateSyncRecordsInAdmissionFormValue = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_admission_form_value, "field 'tvUpdateSyncRecordsInAdmissionFormValue'", TextView.class);
    target.tvUpdateUnsyncRecordsInAdmissionFormValue = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_admission_form_value, "field 'tvUpdateUnsyncRecordsInAdmissionFormValue'", TextView.class);
    target.llUpdateSyncReportByAdmissionFormTable = Utils.findRequiredViewAsType(source, R.id.ll_update_sync_report_by_admission_form_table, "field 'llUpdateSyncReportByAdmissionFormTable'", LinearLayout.class);
    // Patient discharge update block, the final table block of the screen.
    target.tvUpdatePatientDischargeTable = Utils.findRequiredViewAsType(source, R.id.tv_update_patient_discharge_table, "field 'tvUpdatePatientDischargeTable'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInPatientDischargeHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_patient_discharge_header, "field 'tvUpdateTotalNumberOfRecordsInPatientDischargeHeader'", TextView.class);
    target.tvUpdateSyncRecordsInPatientDischargeHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_patient_discharge_header, "field 'tvUpdateSyncRecordsInPatientDischargeHeader'", TextView.class);
    target.tvUpdateUnsyncRecordsInPatientDischargeHeader = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_patient_discharge_header, "field 'tvUpdateUnsyncRecordsInPatientDischargeHeader'", TextView.class);
    target.tvUpdateTotalNumberOfRecordsInPatientDischargeValue = Utils.findRequiredViewAsType(source, R.id.tv_update_total_number_of_records_in_patient_discharge_value, "field 'tvUpdateTotalNumberOfRecordsInPatientDischargeValue'", TextView.class);
    target.tvUpdateSyncRecordsInPatientDischargeValue = Utils.findRequiredViewAsType(source, R.id.tv_update_sync_records_in_patient_discharge_value, "field 'tvUpdateSyncRecordsInPatientDischargeValue'", TextView.class);
    target.tvUpdateUnsyncRecordsInPatientDischargeValue = Utils.findRequiredViewAsType(source, R.id.tv_update_unsync_records_in_patient_discharge_value, "field 'tvUpdateUnsyncRecordsInPatientDischargeValue'", TextView.class);
    target.llUpdateSyncReportByPatientDischargeTable = Utils.findRequiredViewAsType(source, R.id.ll_update_sync_report_by_patient_discharge_table, "field 'llUpdateSyncReportByPatientDischargeTable'", LinearLayout.class);
    // Last binding; reaching this line means every one of the 78 required views was found with the
    // right type.
    target.tvAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_app_info, "field 'tvAppInfo'", TextView.class);
  }

  /**
   * Releases the view references held by the activity. It is annotated CallSuper, so an override
   * must call this version or the fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the instance field can be cleared before the activity fields
    // are. The nulling below still has the reference it needs.
    SyncUnsyncedReportActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once,
    // after a successful construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference here is what makes the check above fail on any later call.
    this.target = null;

    // Nulling each field lets the view tree be released while the activity object may still be
    // referenced. Any code that reads these fields after unbind() will get null, and calling
    // methods on them will throw NullPointerException.
    target.tvTotalNumberOfRecordsInAllTablesValue = null;
    target.tvSyncRecordsValue = null;
    target.tvUnsyncRecordsValue = null;
    target.toolbar = null;
    target.tvToolbar = null;
    target.tvSummaryHeaderReport = null;
    target.tvTotalNumberOfRecordsInAllTablesHeader = null;
    target.tvSyncRecordsHeader = null;
    target.tvUnsyncRecordsHeader = null;
    // Overall summary container released after its header and value labels, following the
    // constructor's order.
    target.llSyncAndUnsycReport = null;
    // Insert section fields are cleared next, table by table, in the same sequence they were
    // bound.
    target.tvInsertSyncSummaryHeaderReport = null;
    target.tvPatientMasterTable = null;
    target.tvInsertTotalNumberOfRecordsInPatientMasterHeader = null;
    target.tvInsertSyncRecordsInPatientMasterHeader = null;
    target.tvInsertUnsyncRecordsInPatientMasterHeader = null;
    target.tvInsertTotalNumberOfRecordsInPatientMasterValue = null;
    target.tvInsertSyncRecordsInPatientMasterValue = null;
    target.tvInsertUnsyncRecordsInPatientMasterValue = null;
    // Patient master insert container, the end of that block's seven references.
    target.llInsertSyncReportByPatientMasterTable = null;
    target.tvPatientDetailTable = null;
    target.tvInsertTotalNumberOfRecordsInPatientDetailHeader = null;
    target.tvInsertSyncRecordsInPatientDetailHeader = null;
    target.tvInsertUnsyncRecordsInPatientDetailHeader = null;
    target.tvInsertTotalNumberOfRecordsInPatientDetailValue = null;
    target.tvInsertSyncRecordsInPatientDetailValue = null;
    target.tvInsertUnsyncRecordsInPatientDetailValue = null;
    // Patient detail insert container released.
    target.llInsertSyncReportByPatientDetailTable = null;
    target.tvAdmissionFormTable = null;
    target.tvInsertTotalNumberOfRecordsInAdmissionFormHeader = null;
    target.tvInsertSyncRecordsInAdmissionFormHeader = null;
    target.tvInsertUnsyncRecordsInAdmissionFormHeader = null;
    target.tvInsertTotalNumberOfRecordsInAdmissionFormValue = null;
    target.tvInsertSyncRecordsInAdmissionFormValue = null;
    target.tvInsertUnsyncRecordsInAdmissionFormValue = null;
    // Admission form insert container released.
    target.llInsertSyncReportByAdmissionFormTable = null;
    target.tvPatientDischargeTable = null;
    target.tvInsertTotalNumberOfRecordsInPatientDischargeHeader = null;
    target.tvInsertSyncRecordsInPatientDischargeHeader = null;
    target.tvInsertUnsyncRecordsInPatientDischargeHeader = null;
    target.tvInsertTotalNumberOfRecordsInPatientDischargeValue = null;
    target.tvInsertSyncRecordsInPatientDischargeValue = null;
    target.tvInsertUnsyncRecordsInPatientDischargeValue = null;
    // Patient discharge insert container, the last of the insert section.
    target.llInsertSyncReportByPatientDischargeTable = null;
    // The scroll container is nulled between the insert and update sections, matching where it was
    // bound.
    target.scrollView = null;
    // Update section fields follow, again one block per table ending with its LinearLayout.
    target.tvUpdateSyncSummaryHeaderReport = null;
    target.tvUpdatePatientMasterTable = null;
    target.tvUpdateTotalNumberOfRecordsInPatientMasterHeader = null;
    target.tvUpdateSyncRecordsInPatientMasterHeader = null;
    target.tvUpdateUnsyncRecordsInPatientMasterHeader = null;
    target.tvUpdateTotalNumberOfRecordsInPatientMasterValue = null;
    target.tvUpdateSyncRecordsInPatientMasterValue = null;
    target.tvUpdateUnsyncRecordsInPatientMasterValue = null;
    // Patient master update container released.
    target.llUpdateSyncReportByPatientMasterTable = null;
    target.tvUpdatePatientDetailTable = null;
    target.tvUpdateTotalNumberOfRecordsInPatientDetailHeader = null;
    target.tvUpdateSyncRecordsInPatientDetailHeader = null;
    target.tvUpdateUnsyncRecordsInPatientDetailHeader = null;
    target.tvUpdateTotalNumberOfRecordsInPatientDetailValue = null;
    target.tvUpdateSyncRecordsInPatientDetailValue = null;
    target.tvUpdateUnsyncRecordsInPatientDetailValue = null;
    // Patient detail update container released.
    target.llUpdateSyncReportByPatientDetailTable = null;
    target.tvUpdateAdmissionFormTable = null;
    target.tvUpdateTotalNumberOfRecordsInAdmissionFormHeader = null;
    target.tvUpdateSyncRecordsInAdmissionFormHeader = null;
    target.tvUpdateUnsyncRecordsInAdmissionFormHeader = null;
    target.tvUpdateTotalNumberOfRecordsInAdmissionFormValue = null;
    target.tvUpdateSyncRecordsInAdmissionFormValue = null;
    target.tvUpdateUnsyncRecordsInAdmissionFormValue = null;
    // Admission form update container released.
    target.llUpdateSyncReportByAdmissionFormTable = null;
    target.tvUpdatePatientDischargeTable = null;
    target.tvUpdateTotalNumberOfRecordsInPatientDischargeHeader = null;
    target.tvUpdateSyncRecordsInPatientDischargeHeader = null;
    target.tvUpdateUnsyncRecordsInPatientDischargeHeader = null;
    target.tvUpdateTotalNumberOfRecordsInPatientDischargeValue = null;
    target.tvUpdateSyncRecordsInPatientDischargeValue = null;
    target.tvUpdateUnsyncRecordsInPatientDischargeValue = null;
    // Patient discharge update container, the final table block.
    target.llUpdateSyncReportByPatientDischargeTable = null;
    // Last field cleared. After this the activity holds no view references from this binding, and
    // this object holds no activity.
    target.tvAppInfo = null;
  }
}
