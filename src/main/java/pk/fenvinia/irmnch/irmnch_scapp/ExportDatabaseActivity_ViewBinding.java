/*
 * Binds three views of ExportDatabaseActivity (its toolbar, a no-data label and a list) to the
 * activity's fields by looking each one up in a source view, and sets them back to null on unbind.
 * The one-argument constructor searches the window's decor view, so the activity's layout must
 * already be set. unbind works once: it clears the stored target, so a second call throws
 * IllegalStateException.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExportDatabaseActivity_ViewBinding implements Unbinder {
  private ExportDatabaseActivity target;

  @UiThread
  public ExportDatabaseActivity_ViewBinding(ExportDatabaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportDatabaseActivity_ViewBinding(ExportDatabaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportDatabaseActivity target = this.target;
    // A null target means unbind already ran, so the fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNoData = null;
    target.recyclerView = null;
  }
}
