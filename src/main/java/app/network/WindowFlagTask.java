package app.network;

import android.app.Activity;
import android.view.WindowManager;

import com.web2native.MainActivity;

import lib.core.Controller;
import lib.core.ControllerState;
import lib.core.ToggleEvent;
import lib.host.ToggleHost;
import lib.util.DeviceInfo;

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
                        activity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                        );
                    } else {
                        activity.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_SECURE
                        );
                    }
                    return;
                }
                default: {
                    Controller controller = ((ToggleHost) target).controller;
                    String info = DeviceInfo.summary;
                    ControllerState state = controller.state;
                    if (state.toggled != enabled) {
                        state.toggled = enabled;
                        state.listeners.send(23, new ToggleEvent(enabled));
                    }
                    return;
                }
            }
        }

        public WindowFlagTask(ToggleHost host, boolean enabled) {
            this.kind = 1;
            this.target = host;
            this.enabled = enabled;
        }
}
