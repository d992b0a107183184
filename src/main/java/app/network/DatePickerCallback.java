/*
 * Takes the date chosen in a DatePickerDialog, writes it into a Calendar shared with the creator,
 * and reports it through the callback as a JSON object carrying a success flag, a type tag, a date
 * string and an epoch-millisecond timestamp.
 */
package app.network;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.lambda.DispatchLambda;

public final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
        public final Calendar calendar;
        public final DispatchLambda callback;

        public DatePickerCallback(Calendar calendar, DispatchLambda callback) {
            this.calendar = calendar;
            this.callback = callback;
        }

        @Override
        public final void onDateSet(DatePicker view, int y, int m, int d) {
            // Only the date fields are set, so the hour, minute, second and millisecond already in
            // the calendar carry into the timestamp.
            calendar.set(Calendar.YEAR, y);
            calendar.set(Calendar.MONTH, m);
            calendar.set(Calendar.DAY_OF_MONTH, d);
            JSONObject returnData = new JSONObject();
            try {
                returnData.put("success", true);
                returnData.put("type", "DATE_TIME_PICKER");
                // Calendar months are zero-based, so m = 0 becomes "1"; no zero padding is added,
                // so d = 5 stays "5", not "05".
                returnData.put("date", y + "-" + (m + 1) + "-" + d);
                returnData.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
                callback.invoke(returnData);
            } catch (JSONException e) {
                // The JSONException reaches the dialog's caller as an unchecked throw; the throw
                // keyword only tells the compiler the method ends here.
                throw sneakyThrow(e);
            }
        }

        /** Rethrows a checked exception without wrapping it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
}
