/*
 * Looks up RecyclerViewActivity2's toolbar, list, search controls and labels in the layout,
 * assigns them to its fields, and routes clicks on the next button to onViewClicked through a
 * debouncing listener. unbind sets every bound field back to null and detaches that listener, and
 * it can run only once per binding.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecyclerViewActivity2_ViewBinding implements Unbinder {
  private RecyclerViewActivity2 target;

  private View viewBtnNext;

  @UiThread
  public RecyclerViewActivity2_ViewBinding(RecyclerViewActivity2 target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerViewActivity2_ViewBinding(final RecyclerViewActivity2 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails at bind time if the id is absent or the view has another
    // type, and names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvVisitNumber = Utils.findRequiredViewAsType(source, R.id.tv_visit_number, "field 'tvVisitNumber'", TextView.class);
    target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
    target.rbCnic = Utils.findRequiredViewAsType(source, R.id.rb_cnic, "field 'rbCnic'", RadioButton.class);
    target.rbPatientId = Utils.findRequiredViewAsType(source, R.id.rb_patient_id, "field 'rbPatientId'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The next button is the only view here with a click handler, so it alone is kept in
    // viewBtnNext for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // etCnic is a MaskedEditText from a separate library, and it is looked up and cast like the
    // standard widgets.
    target.etCnic = Utils.findRequiredViewAsType(source, R.id.et_cnic, "field 'etCnic'", MaskedEditText.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewActivity2 target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvVisitNumber = null;
    target.rbName = null;
    target.rbCnic = null;
    target.rbPatientId = null;
    target.rg = null;
    target.etSearch = null;
    target.btnNext = null;
    target.etCnic = null;
    target.tvNoData = null;
    target.tvToolbar = null;

    // Removing the listener stops the button from calling back into the activity after its fields
    // are null.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
