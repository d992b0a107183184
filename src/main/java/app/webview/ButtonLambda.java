/*
 * Captures one WebViewActions.labeledButton call so it can be replayed later with a fresh
 * Composer. invoke passes the stored value, label, enabled flag and defaults, plus the captured
 * changed mask with bit 0 set.
 */
package app.webview;

import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final boolean enabled;
    public final int value;
    public final int defaults;
    public final int changed;
    public final String label;

    /**
     * The parameter order differs from the field order: value and label come first, then enabled,
     * changed and defaults.
     */
    public ButtonLambda(int i, String str, boolean z, int i2, int i3) {
        this.enabled = z;
        this.value = i;
        this.changed = i2;
        this.label = str;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A captured changed value of 2 reaches updateChangedFlags as 3.
        WebViewActions.labeledButton(this.value, this.label, this.enabled, composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
