/*
 * Turns screen-capture protection on or off for a MainActivity by setting or clearing FLAG_SECURE
 * on its window. The only constructor sets kind to 0 and stores the activity as target, so run
 * always takes the FLAG_SECURE branch.
 */
package app.network;

import android.app.Activity;
import android.view.WindowManager;

import com.web2native.MainActivity;

/**
 * Toggles FLAG_SECURE on the activity window (kind 0) or a controller's toggle flag (kind 1).
 */
public final class WindowFlagTask implements Runnable {
        public final int kind;
        public final boolean enabled;
        public final Object target;

        public WindowFlagTask(MainActivity activity, boolean enabled) {
            this.kind = 0;
            this.enabled = enabled;
            this.target = activity;
        }

        @Override
        public final void run() {
            switch (kind) {
                case 0: {
                    Activity activity = (MainActivity) target;
                    if (enabled) {
                        // Passing FLAG_SECURE as both value and mask sets that one flag and leaves
                        // the other window flags alone. While it is set, the window content is
                        // kept out of screenshots and non-secure displays.
                        activity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                        );
                    } else {
                        // clearFlags removes only FLAG_SECURE, and the other window flags stay as
                        // they were.
                        activity.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_SECURE
                        );
                    }
                    return;
                }
            }
        }
}
