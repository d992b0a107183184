/*
 * Completes the date-then-time flow by adding the picked hour and minute to the Calendar, which
 * already holds the chosen date, then sending a JSON result with date, time and timestamp to the
 * callback.
 */
package app.network;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.lambda.DispatchLambda;

public final class DateTimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public final Calendar calendar;
        public final DispatchLambda callback;
        /**
         * These are the values the DatePicker passed, so month is zero-based here and is shifted
         * only when the date string is built.
         */
        public final int year;
        public final int month;
        public final int day;

        public DateTimeSetListener(Calendar calendar, DispatchLambda callback, int year, int month, int day) {
            this.calendar = calendar;
            this.callback = callback;
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute are set; the calendar's previous seconds and milliseconds
            // remain and are included in the timestamp.
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            Date date = calendar.getTime();
            System.out.println(date);

            JSONObject returnData = new JSONObject();
            try {
                returnData.put("success", true);
                returnData.put("type", "DATE_TIME_PICKER");
                returnData.put("date", year + "-" + (month + 1) + "-" + day);
                // Neither part is zero-padded and the hour is 0–23 even though the dialog shows a
                // 12-hour clock, so 9:05 PM becomes "21:5".
                returnData.put("time", hourOfDay + ":" + minute);
                returnData.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
                callback.invoke(returnData);
            } catch (JSONException e) {
                // The JSONException is rethrown unchecked to whoever called onTimeSet, without
                // being wrapped.
                throw sneakyThrow(e);
            }
        }

        /** Rethrows a checked exception without wrapping it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
}
