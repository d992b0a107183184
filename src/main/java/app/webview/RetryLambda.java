/*
 * Replays one of three composables, selected by kind. Kind 0 calls retryScreen and kind 1 calls
 * errorScreen, each with a WebPageState target. Any other kind calls ButtonHelpers.iconButton with
 * an Icon target. The meaning of value and changed shifts with kind: for the screens, changed is
 * the mask that gets bit 0 set; for the icon button, value is that mask and changed passes through
 * unchanged as the last argument.
 */
package app.webview;

import app.buttons.ButtonHelpers;
import app.icons.Icon;
import app.network.WebPageState;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryLambda implements Function2 {
    public final int kind;
    public final int value;
    public final Object target;
    public final int changed;

    /**
     * The kind comes from the caller. Passing a kind other than 0 or 1 with a WebPageState target
     * makes the default branch throw on its Icon cast.
     */
    public RetryLambda(int i, WebPageState webPageState, int i2, int i3) {
        this.kind = i3;
        this.value = i;
        this.target = webPageState;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WebPageState webPageState = (WebPageState) this.target;
                // A captured changed value of 0 reaches updateChangedFlags as 1.
                WebViewActions.retryScreen(this.value, ComposerKt.updateChangedFlags(this.changed | 1), webPageState, composer);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebPageState webPageState2 = (WebPageState) this.target;
                WebViewActions.errorScreen(this.value, ComposerKt.updateChangedFlags(this.changed | 1), webPageState2, composer2);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here value supplies the mask: value 2 goes in as 3. The changed field is
                // forwarded as it stands.
                ButtonHelpers.iconButton((Icon) this.target, composer3, ComposerKt.updateChangedFlags(this.value | 1), this.changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 2, so invoke always takes the icon button branch.
     */
    public RetryLambda(Icon icon, int i, int i2) {
        this.kind = 2;
        this.target = icon;
        this.value = i;
        this.changed = i2;
    }
}
