/*
 * Binds ProfileActivity's toolbar and child image view from the layout and routes taps on the
 * image to imgChildImageClicked through a debouncing listener. unbind clears those fields and
 * removes the listener.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View viewImgChildImage;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root to search, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarProfile = Utils.findRequiredViewAsType(source, R.id.toolbar_profile, "field 'toolbarProfile'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_child_image, "field 'imgChildImage' and method 'imgChildImageClicked'");
    target.imgChildImage = Utils.castView(view, R.id.img_child_image, "field 'imgChildImage'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    viewImgChildImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChildImageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarProfile = null;
    target.imgChildImage = null;

    viewImgChildImage.setOnClickListener(null);
    viewImgChildImage = null;
  }
}
