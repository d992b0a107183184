/*
 * Receives a time from a TimePickerDialog, writes the hour and minute into the shared Calendar,
 * and passes a JSON result to the DispatchLambda. The Calendar's date, seconds and milliseconds
 * are left as they were, so the timestamp joins the earlier date with the picked time.
 */
package app.network;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.lambda.DispatchLambda;

public final class TimePickerCallback implements TimePickerDialog.OnTimeSetListener {
        public final Calendar calendar;
        public final DispatchLambda callback;

        public TimePickerCallback(Calendar calendar, DispatchLambda callback) {
            this.calendar = calendar;
            this.callback = callback;
        }

        @Override
        public final void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minuteOfHour);
            JSONObject returnData = new JSONObject();
            try {
                returnData.put("success", true);
                returnData.put("type", "DATE_TIME_PICKER");
                // The parts are not zero-padded: 9:05 is sent as "9:5".
                returnData.put("time", hourOfDay + ":" + minuteOfHour);
                // The timestamp is sent as a string of epoch milliseconds, not a number.
                returnData.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
                callback.invoke(returnData);
            } catch (JSONException e) {
                // The JSONException is rethrown unchanged as an unchecked throw, so it escapes
                // onTimeSet without being wrapped.
                throw sneakyThrow(e);
            }
        }

        /** Rethrows a checked exception without wrapping it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
}
