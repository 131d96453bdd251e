package pk.fenvinia.irmnch.irmnch_scapp.recyclerview;

import android.content.Context;

/** A line between the rows of a list, in the given orientation. */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
