package app.network;

import lib.core.Controller;
import lib.core.ControllerState;
import lib.core.ToggleEvent;
import lib.host.ToggleHost;
import lib.util.DeviceInfo;

// Library branch of WindowFlagTask, kept apart from the app's kind: a
// controller's toggle flag (lib.* internals). It stays outside the build; the app's kind 0 (FLAG_SECURE,
// the JS bridge's screenshot blocking) is in WindowFlagTask.java.
public final class WindowFlagTask implements Runnable {
        public final int kind;
        public final boolean enabled;
        public final Object target;

        @Override
        public final void run() {
            switch (kind) {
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
