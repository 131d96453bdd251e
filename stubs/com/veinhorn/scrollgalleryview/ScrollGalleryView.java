// Stand-in for scrollgalleryview's com.veinhorn.scrollgalleryview.ScrollGalleryView (not served):
// a platform LinearLayout with the image area above a horizontal strip of thumbnails. Only the
// settings the app makes are here; the app adds no images, so the gallery shows none.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {
    private final FrameLayout imageArea;
    private final HorizontalScrollView thumbnails;
    private final List<OnImageClickListener> listeners = new ArrayList<>();
    private boolean hideThumbnailsOnClick;
    private int currentPosition;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageArea = new FrameLayout(context);
        thumbnails = new HorizontalScrollView(context);
        thumbnails.addView(new LinearLayout(context));
        addView(imageArea, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(thumbnails, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hideThumbnailsOnClick) {
                    thumbnails.setVisibility(thumbnails.getVisibility() == VISIBLE ? GONE : VISIBLE);
                }
                for (OnImageClickListener listener : listeners) {
                    listener.onClick(currentPosition);
                }
            }
        });
    }

    /** The height of the thumbnail strip, in pixels. */
    public ScrollGalleryView setThumbnailSize(int size) {
        thumbnails.getLayoutParams().height = size;
        thumbnails.requestLayout();
        return this;
    }

    /** With no images there is nothing to zoom. */
    public ScrollGalleryView setZoom(boolean zoom) {
        return this;
    }

    public ScrollGalleryView withHiddenThumbnails(boolean hidden) {
        thumbnails.setVisibility(hidden ? GONE : VISIBLE);
        return this;
    }

    /** A click on the image area shows or hides the thumbnails. */
    public ScrollGalleryView hideThumbnailsOnClick(boolean hide) {
        hideThumbnailsOnClick = hide;
        return this;
    }

    public ScrollGalleryView hideThumbnailsAfter(int milliseconds) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                thumbnails.setVisibility(GONE);
            }
        }, milliseconds);
        return this;
    }

    public ScrollGalleryView addOnImageClickListener(OnImageClickListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Image pages would live in fragments; with no images none is made. */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        return this;
    }

    public interface OnImageClickListener {
        void onClick(int position);
    }
}
