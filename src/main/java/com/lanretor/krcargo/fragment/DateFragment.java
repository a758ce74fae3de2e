/*
 * Shows a date-picker dialog that opens on a date chosen by the caller and passes the picked date
 * to a callback. Before show, the caller must call setArguments with "year", "month" (0-based) and
 * "day", and must call setCallBack, because onCreateDialog reads those fields; a missing key reads
 * as 0. The picker's maximum is set to the current moment, so future dates cannot be chosen.
 */
package com.lanretor.krcargo.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import com.lanretor.krcargo.R;

import java.util.Calendar;

public class DateFragment extends DialogFragment {
    private int year,month,day;
    private Calendar calendar;
    private DatePicker datePicker;
    DatePickerDialog.OnDateSetListener ondateSet;

    public DateFragment(){

    }
    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }
    @Override
    @SuppressLint("NewApi")
    public void setArguments(Bundle args) {
        super.setArguments(args);
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");

    }
    @Override
    public Dialog onCreateDialog(Bundle saveInstanceState) {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        // Versions newer than KitKat get the app's dialog theme and an empty title, while older
        // ones use the default dialog; both get the same maximum date.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
            DatePickerDialog dpDialog=new DatePickerDialog(getActivity(), R.style.MyDialogThemepop,ondateSet, year, month, day);
            datePicker=dpDialog.getDatePicker();
            datePicker.setMaxDate(calendar.getTimeInMillis());
            dpDialog.setTitle("");
            return dpDialog;
        } else{
            DatePickerDialog dpDialog1=new DatePickerDialog(getActivity(), ondateSet, year, month, day);
            datePicker=dpDialog1.getDatePicker();
            datePicker.setMaxDate(calendar.getTimeInMillis());
            return dpDialog1;
        }
    }
}
