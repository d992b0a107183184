package app.webview;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final MutableState state;

    public TimeoutRunnable(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                new Handler(Looper.getMainLooper()).postDelayed(new TimeoutRunnable(mutableState, 1), 10000L);
                return;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return;
            default:
                mutableState.setValue(Boolean.FALSE);
                return;
        }
    }
}
