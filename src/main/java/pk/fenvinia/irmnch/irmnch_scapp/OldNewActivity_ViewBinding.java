/*
 * Binds OldNewActivity's toolbar and two buttons to fields and attaches debounced click listeners
 * to three buttons, each forwarding to the matching activity handler. unbind nulls the three
 * activity fields and detaches the three listeners through the ClickTarget fields. It throws
 * IllegalStateException if the bindings were already cleared.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OldNewActivity_ViewBinding implements Unbinder {
  private OldNewActivity target;

  /**
   * Views with listeners are kept here for unbind. For btn_incomplete_records,
   * btnIncompleteRecordsClickTarget is the only reference held, since the activity has no field
   * for it.
   */
  private View btnNewAdmissionClickTarget;

  private View btnOldPatientsClickTarget;

  private View btnIncompleteRecordsClickTarget;

  @UiThread
  public OldNewActivity_ViewBinding(OldNewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldNewActivity_ViewBinding(final OldNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if R.id.toolbar is missing or is not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_new_admission, "field 'btnNewAdmission' and method 'onBtnNewAdmissionClicked'");
    target.btnNewAdmission = Utils.castView(view, R.id.btn_new_admission, "field 'btnNewAdmission'", Button.class);
    btnNewAdmissionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNewAdmissionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_old_patients, "field 'btnOldPatients' and method 'onBtnOldPatientsClicked'");
    target.btnOldPatients = Utils.castView(view, R.id.btn_old_patients, "field 'btnOldPatients'", Button.class);
    btnOldPatientsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOldPatientsClicked();
      }
    });
    // Only a method is bound for this id, so no activity field is assigned. The view is still kept
    // in btnIncompleteRecordsClickTarget so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_incomplete_records, "method 'onBtnInCompleteRecordsClicked'");
    btnIncompleteRecordsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnInCompleteRecordsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OldNewActivity target = this.target;
    // Prevents a second unbind from running, because this.target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only three activity fields are nulled, because btn_incomplete_records was never assigned to
    // an activity field.
    target.toolbar = null;
    target.btnNewAdmission = null;
    target.btnOldPatients = null;

    btnNewAdmissionClickTarget.setOnClickListener(null);
    btnNewAdmissionClickTarget = null;
    btnOldPatientsClickTarget.setOnClickListener(null);
    btnOldPatientsClickTarget = null;
    btnIncompleteRecordsClickTarget.setOnClickListener(null);
    btnIncompleteRecordsClickTarget = null;
  }
}
