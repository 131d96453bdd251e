/*
 * Dialog fragment that shows a DatePickerDialog preset to a given day, optionally limited by
 * minimum and maximum dates. setArguments copies year, month, day, min_date and max_date into
 * fields, and onCreateDialog reads them. Both setArguments and setCallBack must therefore be
 * called before the dialog is shown. The chosen date goes to the OnDateSetListener passed to
 * setCallBack.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

public class DatePickerDialogHelper extends DialogFragment {

    private static final String TAG = "DatePickerDialogHelper";
    private int day, month, year;
    private long minDate,maxDate;
    private boolean aBoolean = true;

    public void setOnClickListenerCallBack(DialogInterface.OnClickListener listener) {
    }

    public void setCallBack(DatePickerDialog.OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        DatePickerDialog mDialog = new DatePickerDialog(
                getActivity(),
                dateSetListener,
                year, month, day);

        Log.d(TAG, "onCreateDialog: maxDate: "+System.currentTimeMillis());
        Log.d(TAG, "onCreateDialog: minDate: "+minDate);

        // A value of 0 means no limit, so a bound at exactly epoch millisecond 0 cannot be set.
        if(minDate != 0){
            Log.d(TAG, "onCreateDialog: in limit");
            mDialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != 0)
            mDialog.getDatePicker().setMaxDate(maxDate);


        return mDialog;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null, since it is read without a check. Missing min_date and max_date
        // default to 0, which means no limit.
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");
        minDate = args.getLong("min_date",0);
        maxDate = args.getLong("max_date",0);

    }
}
