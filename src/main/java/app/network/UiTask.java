/*
 * Pairs a MainActivity with a string so one Runnable class can be posted for either of two UI
 * actions. The kind is fixed at construction and picks the action that run performs.
 */
package app.network;

import android.graphics.Color;
import android.widget.Toast;

import com.web2native.MainActivity;

/** Runnable that shows a toast (kind 0) or sets the navigation bar color (other kinds). */
public final class UiTask implements Runnable {
        public final int kind;
        public final MainActivity activity;
        public final String text;

        public UiTask(MainActivity activity, String text, int kind) {
            this.kind = kind;
            this.activity = activity;
            this.text = text;
        }

        @Override
        public final void run() {
            switch (kind) {
                case 0: {
                    // A null text falls back to a fixed message about downloading a file to share.
                    String msg = text == null ? "Please wait, downloading file to share.." : text;
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                default: {
                    try {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws on null or malformed text; the catch logs that and leaves the bar
                        // color unchanged.
                        activity.getWindow().setNavigationBarColor(Color.parseColor(text));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }

}
