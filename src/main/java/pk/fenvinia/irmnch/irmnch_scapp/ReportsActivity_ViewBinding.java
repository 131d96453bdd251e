/*
 * Looks up the views of a reports screen and stores them in the fields of a ReportsActivity, then
 * releases them later, following Butter Knife's Unbinder contract. One constructor finds each view
 * by resource id under a root view, checks it against the declared widget type and writes it
 * directly into the activity's field. unbind clears the same fields in the same order. The only
 * shared state is the target reference: it is set when binding and cleared on the first unbind, so
 * an instance supports one bind followed by at most one unbind.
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
 * Writes straight into the activity's fields, so each of those fields in ReportsActivity must be
 * visible from this package and cannot be private.
 */
public class ReportsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats a null value as a sign that it was
     * already called.
     */
    private ReportsActivity target;

    /**
     * Convenience form for an activity whose content is already in place. It searches from the
     * window's decor view, which encloses the toolbar and all content views, so the layout must be
     * inflated before this runs.
     */
    @UiThread
    public ReportsActivity_ViewBinding(ReportsActivity target) {
        // getWindow() and getDecorView() run immediately here, so calling this before the content
        // view is set means the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main binding path, where source is the root under which every id is searched.
     */
    @UiThread
    public ReportsActivity_ViewBinding(ReportsActivity target, View source) {
        // Stored first so that unbind later knows which activity's fields to clear.
        this.target = target;

        // Each call finds the view by id and throws IllegalStateException, naming the field from
        // the quoted description, if the id is absent under source or the view is not of the given
        // class. A throw stops binding at that line and leaves every later field unset.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.tvReportForTheMonthOf = Utils.findRequiredViewAsType(source, R.id.tv_report_for_the_month_of, "field 'tvReportForTheMonthOf'", TextView.class);
        target.tvScreeningHeaderReport = Utils.findRequiredViewAsType(source, R.id.tv_screening_header_report, "field 'tvScreeningHeaderReport'", TextView.class);
        target.tvTotalScreeningHeader = Utils.findRequiredViewAsType(source, R.id.tv_total_screening_header, "field 'tvTotalScreeningHeader'", TextView.class);
        target.tvSamTransferredToOtpHeader = Utils.findRequiredViewAsType(source, R.id.tv_sam_transferred_to_otp_header, "field 'tvSamTransferredToOtpHeader'", TextView.class);
        target.tvSamTransferredToScHeader = Utils.findRequiredViewAsType(source, R.id.tv_sam_transferred_to_sc_header, "field 'tvSamTransferredToScHeader'", TextView.class);
        target.tvMamTransferredToOtpHeader = Utils.findRequiredViewAsType(source, R.id.tv_mam_transferred_to_otp_header, "field 'tvMamTransferredToOtpHeader'", TextView.class);
        target.tvMamTransferredToScHeader = Utils.findRequiredViewAsType(source, R.id.tv_mam_transferred_to_sc_header, "field 'tvMamTransferredToScHeader'", TextView.class);
        target.tvScreeningNormalHeader = Utils.findRequiredViewAsType(source, R.id.tv_screening_normal_header, "field 'tvScreeningNormalHeader'", TextView.class);
        target.tvScreeningReferToPediatricianHeader = Utils.findRequiredViewAsType(source, R.id.tv_screening_refer_to_pediatrician_header, "field 'tvScreeningReferToPediatricianHeader'", TextView.class);
        // Value views follow the header views above them by name, for example
        // tvTotalScreeningHeader and tvTotalScreeningValue. The lookups check only each id and its
        // type, not that pairing.
        target.tvTotalScreeningValue = Utils.findRequiredViewAsType(source, R.id.tv_total_screening_value, "field 'tvTotalScreeningValue'", TextView.class);
        target.tvSamTransferredToOtpValue = Utils.findRequiredViewAsType(source, R.id.tv_sam_transferred_to_otp_value, "field 'tvSamTransferredToOtpValue'", TextView.class);
        target.tvSamTransferredToScValue = Utils.findRequiredViewAsType(source, R.id.tv_sam_transferred_to_sc_value, "field 'tvSamTransferredToScValue'", TextView.class);
        target.tvMamTransferredToOtpValue = Utils.findRequiredViewAsType(source, R.id.tv_mam_transferred_to_otp_value, "field 'tvMamTransferredToOtpValue'", TextView.class);
        target.tvMamTransferredToScValue = Utils.findRequiredViewAsType(source, R.id.tv_mam_transferred_to_sc_value, "field 'tvMamTransferredToScValue'", TextView.class);
        target.tvScreeningNormalValue = Utils.findRequiredViewAsType(source, R.id.tv_screening_normal_value, "field 'tvScreeningNormalValue'", TextView.class);
        target.tvScreeningReferToPediatricianValue = Utils.findRequiredViewAsType(source, R.id.tv_screening_refer_to_pediatrician_value, "field 'tvScreeningReferToPediatricianValue'", TextView.class);
        // Cast to LinearLayout rather than TextView, so changing this id to a different widget
        // type in the layout makes the type check fail at runtime.
        target.llScreeningValuesReport = Utils.findRequiredViewAsType(source, R.id.ll_screening_values_report, "field 'llScreeningValuesReport'", LinearLayout.class);
        // Second header and value group, closed by its LinearLayout llSamAdmissionReport.
        target.tvSamAdmissionExitHeaderReport = Utils.findRequiredViewAsType(source, R.id.tv_sam_admission_exit_header_report, "field 'tvSamAdmissionExitHeaderReport'", TextView.class);
        target.tvSamAdmissionHeaderReport = Utils.findRequiredViewAsType(source, R.id.tv_sam_admission_header_report, "field 'tvSamAdmissionHeaderReport'", TextView.class);
        target.tvUnderTreatmentStartMonthHeader = Utils.findRequiredViewAsType(source, R.id.tv_under_treatment_start_month_header, "field 'tvUnderTreatmentStartMonthHeader'", TextView.class);
        target.tvAdmissionNewAdmissionsHeader = Utils.findRequiredViewAsType(source, R.id.tv_admission_new_admissions_header, "field 'tvAdmissionNewAdmissionsHeader'", TextView.class);
        target.tvReturnAfterDefaulterHeader = Utils.findRequiredViewAsType(source, R.id.tv_return_after_defaulter_header, "field 'tvReturnAfterDefaulterHeader'", TextView.class);
        target.tvSamRelapsedHeader = Utils.findRequiredViewAsType(source, R.id.tv_sam_relapsed_header, "field 'tvSamRelapsedHeader'", TextView.class);
        target.tvUnderTreatmentStartMonthValue = Utils.findRequiredViewAsType(source, R.id.tv_under_treatment_start_month_value, "field 'tvUnderTreatmentStartMonthValue'", TextView.class);
        target.tvAdmissionNewAdmissionsValue = Utils.findRequiredViewAsType(source, R.id.tv_admission_new_admissions_value, "field 'tvAdmissionNewAdmissionsValue'", TextView.class);
        target.tvReturnAfterDefaulterValue = Utils.findRequiredViewAsType(source, R.id.tv_return_after_defaulter_value, "field 'tvReturnAfterDefaulterValue'", TextView.class);
        target.tvSamRelapsedValue = Utils.findRequiredViewAsType(source, R.id.tv_sam_relapsed_value, "field 'tvSamRelapsedValue'", TextView.class);
        target.llSamAdmissionReport = Utils.findRequiredViewAsType(source, R.id.ll_sam_admission_report, "field 'llSamAdmissionReport'", LinearLayout.class);
        // Third group begins here. Its container llSamExitReport is bound after its values, and
        // one more header and value pair follows the container.
        target.tvSamExistHeaderReport = Utils.findRequiredViewAsType(source, R.id.tv_sam_exist_header_report, "field 'tvSamExistHeaderReport'", TextView.class);
        target.tvExitAsNormalHeader = Utils.findRequiredViewAsType(source, R.id.tv_exit_as_normal_header, "field 'tvExitAsNormalHeader'", TextView.class);
        target.tvExitTransferredToOtpHeader = Utils.findRequiredViewAsType(source, R.id.tv_exit_transferred_to_otp_header, "field 'tvExitTransferredToOtpHeader'", TextView.class);
        target.tvExitNonCuredHeader = Utils.findRequiredViewAsType(source, R.id.tv_exit_non_cured_header, "field 'tvExitNonCuredHeader'", TextView.class);
        target.tvSamExitDefaulterHeader = Utils.findRequiredViewAsType(source, R.id.tv_sam_exit_defaulter_header, "field 'tvSamExitDefaulterHeader'", TextView.class);
        target.tvUnderTreatmentEndMonthHeader = Utils.findRequiredViewAsType(source, R.id.tv_under_treatment_end_month_header, "field 'tvUnderTreatmentEndMonthHeader'", TextView.class);
        target.tvExitAsNormalValue = Utils.findRequiredViewAsType(source, R.id.tv_exit_as_normal_value, "field 'tvExitAsNormalValue'", TextView.class);
        target.tvExitTransferredToOtpValue = Utils.findRequiredViewAsType(source, R.id.tv_exit_transferred_to_otp_value, "field 'tvExitTransferredToOtpValue'", TextView.class);
        target.tvExitNonCuredValue = Utils.findRequiredViewAsType(source, R.id.tv_exit_non_cured_value, "field 'tvExitNonCuredValue'", TextView.class);
        target.tvExitDefaulterValue = Utils.findRequiredViewAsType(source, R.id.tv_exit_defaulter_value, "field 'tvExitDefaulterValue'", TextView.class);
        target.tvUnderTreatmentEndMonthValue = Utils.findRequiredViewAsType(source, R.id.tv_under_treatment_end_month_value, "field 'tvUnderTreatmentEndMonthValue'", TextView.class);
        target.llSamExitReport = Utils.findRequiredViewAsType(source, R.id.ll_sam_exit_report, "field 'llSamExitReport'", LinearLayout.class);
        // Bound after llSamExitReport. The position makes no difference to the result because each
        // lookup is independent of the others.
        target.tvExitDeathScHeader = Utils.findRequiredViewAsType(source, R.id.tv_exit_death_sc_header, "field 'tvExitDeathScHeader'", TextView.class);
        target.tvExitDeathScValue = Utils.findRequiredViewAsType(source, R.id.tv_exit_death_sc_value, "field 'tvExitDeathScValue'", TextView.class);
        // Typed as ScrollView so the activity can call scroll methods on it without casting.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Last lookup; once it returns, every field assigned above is non-null.
        target.tvAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_app_info, "field 'tvAppInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportsActivity target = this.target;
        // A second call finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so any later call fails the check above, while the
        // local copy keeps the activity reachable for the clearing that follows.
        this.target = null;

        // Each bound field is set back to null in the same order it was bound. A field added to
        // the constructor needs a matching line here, or the activity keeps referencing that view
        // after unbind.
        target.toolbar = null;
        target.tvToolbar = null;
        target.tvReportForTheMonthOf = null;
        target.tvScreeningHeaderReport = null;
        target.tvTotalScreeningHeader = null;
        target.tvSamTransferredToOtpHeader = null;
        target.tvSamTransferredToScHeader = null;
        target.tvMamTransferredToOtpHeader = null;
        target.tvMamTransferredToScHeader = null;
        target.tvScreeningNormalHeader = null;
        target.tvScreeningReferToPediatricianHeader = null;
        target.tvTotalScreeningValue = null;
        target.tvSamTransferredToOtpValue = null;
        target.tvSamTransferredToScValue = null;
        target.tvMamTransferredToOtpValue = null;
        target.tvMamTransferredToScValue = null;
        target.tvScreeningNormalValue = null;
        target.tvScreeningReferToPediatricianValue = null;
        // Containers are cleared together with their child views, and clearing a field does not
        // change the view hierarchy itself, only the activity's reference to it.
        target.llScreeningValuesReport = null;
        target.tvSamAdmissionExitHeaderReport = null;
        target.tvSamAdmissionHeaderReport = null;
        target.tvUnderTreatmentStartMonthHeader = null;
        target.tvAdmissionNewAdmissionsHeader = null;
        target.tvReturnAfterDefaulterHeader = null;
        target.tvSamRelapsedHeader = null;
        target.tvUnderTreatmentStartMonthValue = null;
        target.tvAdmissionNewAdmissionsValue = null;
        target.tvReturnAfterDefaulterValue = null;
        target.tvSamRelapsedValue = null;
        target.llSamAdmissionReport = null;
        target.tvSamExistHeaderReport = null;
        target.tvExitAsNormalHeader = null;
        target.tvExitTransferredToOtpHeader = null;
        target.tvExitNonCuredHeader = null;
        target.tvSamExitDefaulterHeader = null;
        target.tvUnderTreatmentEndMonthHeader = null;
        target.tvExitAsNormalValue = null;
        target.tvExitTransferredToOtpValue = null;
        target.tvExitNonCuredValue = null;
        target.tvExitDefaulterValue = null;
        target.tvUnderTreatmentEndMonthValue = null;
        target.llSamExitReport = null;
        target.tvExitDeathScHeader = null;
        target.tvExitDeathScValue = null;
        target.scrollView = null;
        // Final field; after this line the activity holds none of the views bound above and this
        // object no longer refers to the activity.
        target.tvAppInfo = null;
    }
}
