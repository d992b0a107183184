/*
 * One callback class serves two targets chosen by kind. For kind 0 the target is a Chip, and n0
 * resets its text, then requests layout and redraw, while m0 does nothing. For any other kind the
 * target is an i_2: both callbacks set its d flag and, if e.get() yields a delegate, call A() and
 * invalidateSelf() on it. Targets are cast unchecked, so the target's type must match kind.
 */
package app.chip.internal;

import K5.f_2;

import P5.h_2;
import P5.i_2;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import s4.g;

public final class ChipTypefaceCallback extends g {
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int kind, Object obj) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    private final void reserveSlot(int key) {
    }

    @Override
    public final void m0(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                i_2 textHelper = (i_2) this.target;
                textHelper.d = true;
                h_2 delegate = (h_2) textHelper.e.get();
                if (delegate != null) {
                    // The delegate is cast to f_2, so any other h_2 implementation fails here with
                    // ClassCastException.
                    f_2 chipDrawable = (f_2) delegate;
                    chipDrawable.A();
                    chipDrawable.invalidateSelf();
                    break;
                }
                break;
        }
    }

    @Override
    public final void n0(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                f_2 chipDrawable = chip.p;
                // When W0 is set the text comes from the drawable's Y; otherwise the current text
                // is set again.
                chip.setText(chipDrawable.W0 ? chipDrawable.Y : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // This path runs only when the boolean is false; when it is true, n0 returns
                // without touching the target.
                if (!fontResolvedSynchronously) {
                    i_2 textHelper = (i_2) this.target;
                    textHelper.d = true;
                    h_2 delegate = (h_2) textHelper.e.get();
                    if (delegate != null) {
                        f_2 drawable = (f_2) delegate;
                        drawable.A();
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
