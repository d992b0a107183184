/*
 * Runnable that packages one of three deferred calls: the constructor used sets kind, and run
 * dispatches on it. Kind 0 gets a VisionClearcutLogger from DynamiteClearcutLogger.zza and passes
 * it the stored int and E_2; kind 1 calls BottomSheetBehavior.E with the view, the int and false;
 * any other kind, here only 2, sets the TextView's typeface with the int as style.
 */
package tasks;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.vision.E_2;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;
import com.google.android.gms.vision.clearcut.VisionClearcutLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final Object receiver;
    /**
     * Style for kind 2, the size passed to the logger for kind 0, and the int argument of E for
     * kind 1.
     */
    public final int argument;

    public DeferredCall(TextView textView, Typeface typeface, int i) {
        this.kind = 2;
        this.target = textView;
        this.receiver = typeface;
        this.argument = i;
    }

    public DeferredCall(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 1;
        this.receiver = bottomSheetBehavior;
        this.target = view;
        this.argument = i;
    }

    public DeferredCall(DynamiteClearcutLogger clearcutLogger, int size, E_2 e_2) {
        this.kind = 0;
        this.receiver = clearcutLogger;
        this.argument = size;
        this.target = e_2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VisionClearcutLogger clearcutLogger = DynamiteClearcutLogger.zza((DynamiteClearcutLogger) this.receiver);
                E_2 e_2 = (E_2) this.target;
                clearcutLogger.zza(this.argument, e_2);
                break;
            case 1:
                ((BottomSheetBehavior) this.receiver).E((View) this.target, this.argument, false);
                break;
            default:
                ((TextView) this.target).setTypeface((Typeface) this.receiver, this.argument);
                break;
        }
    }
}
