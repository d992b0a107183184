/*
 * Runnable that drives a boolean state. Kind 0 sets it true and schedules a kind-1 instance on the
 * main looper to set it false 10000 ms later. Kinds 1, 2 and any other value set it false
 * immediately.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final MutableState state;

    public TimeoutRunnable(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                // The follow-up is a new instance posted to the main thread, so the reset runs
                // there whatever thread ran this one.
                new Handler(Looper.getMainLooper()).postDelayed(new TimeoutRunnable(state, 1), 10000L);
                return;
            case 1:
                state.setValue(Boolean.FALSE);
                return;
            case 2:
                state.setValue(Boolean.FALSE);
                return;
            default:
                state.setValue(Boolean.FALSE);
                return;
        }
    }
}
