/*
 * Binds the three views ImageGalleryActivity marks with @BindView (gallery, spinner and toolbar)
 * by looking each up in the given view tree, and clears them again on unbind. No listeners are
 * attached, so unbind only has to null the fields.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
    private ImageGalleryActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from source or the view found is not of the expected
     * class.
     */
    @UiThread
    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
        this.target = target;

        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'progressBar'", SpinKitView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Nulling target first makes a second call throw instead of silently repeating.
     */
    @Override
    @CallSuper
    public void unbind() {
        ImageGalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.progressBar = null;
        target.toolbar = null;
    }
}
