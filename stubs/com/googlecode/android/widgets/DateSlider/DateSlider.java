// Stand-in for DateSlider's com.googlecode.android.widgets.DateSlider.DateSlider (not served): a
// platform AlertDialog that reports the picked date to its listener when "Set" is pressed.
package com.googlecode.android.widgets.DateSlider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

public abstract class DateSlider extends AlertDialog {
    private final OnDateSetListener listener;

    protected DateSlider(Context context, OnDateSetListener listener) {
        super(context);
        this.listener = listener;
        setButton(BUTTON_POSITIVE, "Set", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DateSlider.this.listener.onDateSet(DateSlider.this, getTime());
            }
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (OnClickListener) null);
    }

    /** The date the pickers show. */
    protected abstract Calendar getTime();

    public interface OnDateSetListener {
        void onDateSet(DateSlider view, Calendar selectedDate);
    }
}
