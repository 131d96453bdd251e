/*
 * Connects the annotated fields of DailyProgressActivity to views found under a root view, and
 * forwards clicks on four of them to its handler methods. The constructor looks up each id, casts
 * the view to the field's type, keeps the clickable views and attaches debounced listeners. unbind
 * reverses this once by nulling the fields and detaching the listeners.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DailyProgressActivity_ViewBinding implements Unbinder {
  private DailyProgressActivity target;

  private View etDayView;

  private View etWeightHeightZScoreView;

  private View imgChildImageView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public DailyProgressActivity_ViewBinding(DailyProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyProgressActivity_ViewBinding(final DailyProgressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, kept in a field for
    // unbind, then given its listener.
    View view;
    // The quoted descriptions name the field and method, so a missing or wrongly typed view can be
    // reported by name.
    target.toolbarDailyProgress = Utils.findRequiredViewAsType(source, R.id.toolbar_daily_progress, "field 'toolbarDailyProgress'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_day, "field 'etDay' and method 'onEtDayClicked'");
    target.etDay = Utils.castView(view, R.id.et_day, "field 'etDay'", EditText.class);
    etDayView = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_weight_height_z_score, "field 'etWeightHeightZScore' and method 'onEtWeightHeightZScoreClicked'");
    target.etWeightHeightZScore = Utils.castView(view, R.id.et_weight_height_z_score, "field 'etWeightHeightZScore'", EditText.class);
    etWeightHeightZScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtWeightHeightZScoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_child_image, "field 'imgChildImage' and method 'onImgChildImageClicked'");
    target.imgChildImage = Utils.castView(view, R.id.img_child_image, "field 'imgChildImage'", ImageView.class);
    imgChildImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgChildImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
  }

  /**
   * May run only once: target is nulled first, so a second call throws. Clearing the fields and
   * detaching the listeners drops the references this binding and its listeners hold to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDailyProgress = null;
    target.etDay = null;
    target.etWeightHeightZScore = null;
    target.imgChildImage = null;
    target.btnSubmit = null;

    // The toolbar never got a listener, so only the four clickable views need detaching.
    etDayView.setOnClickListener(null);
    etDayView = null;
    etWeightHeightZScoreView.setOnClickListener(null);
    etWeightHeightZScoreView = null;
    imgChildImageView.setOnClickListener(null);
    imgChildImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
