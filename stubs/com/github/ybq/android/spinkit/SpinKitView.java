// Stand-in for spinkit's com.github.ybq.android.spinkit.SpinKitView (not served): a platform
// indeterminate ProgressBar; the app gives it its animated drawable (style.Wave).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
