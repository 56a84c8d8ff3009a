package com.belriro.attendancemanager.presentation.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belriro.attendancemanager.interfaces.IDateSelectorListener;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

    IDateSelectorListener mListener;
    // held in seconds; converted to milliseconds when the dialog is built
    long selectedSeconds = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT")).getTimeInMillis() / 1000;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Multiplied by 1000 to get milliseconds; for example, 86400 seconds gives 2 January 1970
        // in GMT.
        calendar.setTimeInMillis(selectedSeconds * 1000);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is what DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(),this,year,month,day);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month passed on is also zero-based; mListener is not set after the fragment is
        // recreated, and then the date is not passed on.
        if (mListener != null) {
            mListener.onDateSelected(datePicker,year,month,day);
        }
    }

    /**
     * The value must be in seconds, not milliseconds.
     */
    public void setSelectedSeconds(long selectedSeconds) {
        this.selectedSeconds = selectedSeconds;
    }

    public void setListener(IDateSelectorListener mListener){
        this.mListener = mListener;
    }
}
