/*
 * Handles the date half of a two-step picker: it stores the chosen date in a shared Calendar, then
 * opens a TimePickerDialog on the referenced activity, and that dialog's listener finishes the
 * flow and fires the callback.
 */
package app.network;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import app.lambda.DispatchLambda;

import com.web2native.R;

/**
 * Chains a TimePickerDialog after the DatePicker so the user picks both
 * date and time in one flow.
 */
public final class DateThenTimePicker implements DatePickerDialog.OnDateSetListener {
        public final Calendar calendar;
        public final ActivityRef activityRef;
        public final DispatchLambda callback;

        public DateThenTimePicker(Calendar calendar, ActivityRef activityRef, DispatchLambda callback) {
            this.calendar = calendar;
            this.activityRef = activityRef;
            this.callback = callback;
        }

        @Override
        public final void onDateSet(DatePicker view, int year, int month, int day) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            // The time dialog opens on the calendar's current hour (0–23) and minute, which the
            // date step above leaves unchanged.
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            // The false flag turns off 24-hour view, so the dialog shows a 12-hour clock; the same
            // calendar is handed on so the picked time lands on the chosen date, and the raw date
            // parts go along for the date string.
            new TimePickerDialog(
                    activityRef.activity,
                    R.style.TimePickerDialogTheme,
                    new DateTimeSetListener(calendar, callback, year, month, day),
                    hours,
                    minutes,
                    false
            ).show();
        }
}
