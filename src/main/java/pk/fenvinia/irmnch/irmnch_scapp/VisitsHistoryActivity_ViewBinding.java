/*
 * Binds the visit-history activity's toolbar field from its layout and clears it again in unbind.
 * The constructor without a source view searches the activity's decor view. unbind nulls the field
 * and throws if it is called a second time.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VisitsHistoryActivity_ViewBinding implements Unbinder {
  private VisitsHistoryActivity target;

  @UiThread
  public VisitsHistoryActivity_ViewBinding(VisitsHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitsHistoryActivity_ViewBinding(VisitsHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
