// Stand-in for DateSlider's com.googlecode.android.widgets.DateSlider.MonthYearDateSlider (not
// served): a month and a year picked on two platform NumberPickers, from minTime to maxTime. The
// day of the initial date is kept, cut to the last day of a shorter month.
package com.googlecode.android.widgets.DateSlider;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthYearDateSlider extends DateSlider {
    private final Calendar initialTime;
    private final Calendar minTime;
    private final Calendar maxTime;
    private final String[] months = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public MonthYearDateSlider(Context context, OnDateSetListener listener, Calendar initialTime, Calendar minTime, Calendar maxTime) {
        super(context, listener);
        this.initialTime = initialTime;
        this.minTime = minTime;
        this.maxTime = maxTime;
        monthPicker = new NumberPicker(context);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minTime.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxTime.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(initialTime.get(Calendar.YEAR));
        limitMonths(initialTime.get(Calendar.MONTH));
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitMonths(monthPicker.getValue());
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);
    }

    // Months before minTime's or after maxTime's cannot be picked in those years. The picker's
    // value is the month (0 to 11); its shown names start at its minimum.
    private void limitMonths(int month) {
        int year = yearPicker.getValue();
        int first = year == minTime.get(Calendar.YEAR) ? minTime.get(Calendar.MONTH) : 0;
        int last = year == maxTime.get(Calendar.YEAR) ? maxTime.get(Calendar.MONTH) : 11;
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(first);
        monthPicker.setMaxValue(last);
        monthPicker.setDisplayedValues(Arrays.copyOfRange(months, first, last + 1));
        monthPicker.setValue(Math.min(Math.max(month, first), last));
    }

    @Override
    protected Calendar getTime() {
        Calendar time = (Calendar) initialTime.clone();
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.YEAR, yearPicker.getValue());
        time.set(Calendar.MONTH, monthPicker.getValue());
        time.set(Calendar.DAY_OF_MONTH, Math.min(initialTime.get(Calendar.DAY_OF_MONTH), time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return time;
    }
}
