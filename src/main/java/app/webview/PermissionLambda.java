/*
 * Replays one of three dialog composables for a page. The caller-supplied kind selects which one
 * runs: kind 0 calls permissionDialog with a PermissionHandler, kind 1 calls
 * ActivityHelpers.configDialog with a ConfigSource, and any other kind calls messageDialog with
 * three Strings. The three untyped slots are cast according to the kind. A mismatch between kind
 * and the stored objects throws ClassCastException on invoke.
 */
package app.webview;

import app.activity.ActivityHelpers;
import app.config.ConfigSource;
import app.config.PermissionHandler;
import app.effects.CompositionEffects;
import app.network.WebPageState;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import com.web2native.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionLambda implements Function2 {
    public final int kind;
    public final WebPageState page;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int i argument is not stored. Only i2 matters here, and it becomes the kind.
     */
    public PermissionLambda(WebPageState webPageState, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.page = webPageState;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 expect a MainActivity in second and a Function0 in third. Any other kind
        // expects a String in all three slots.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WebViewActions.permissionDialog(this.page, (PermissionHandler) this.first, (MainActivity) this.second, (Function0) this.third, composer, ComposerKt.updateChangedFlags(65));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActivityHelpers.configDialog(this.page, (ConfigSource) this.first, (MainActivity) this.second, (Function0) this.third, composer2, ComposerKt.updateChangedFlags(65));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes 1 to updateChangedFlags, while the other two pass 65.
                CompositionEffects.messageDialog(this.page, (String) this.first, (String) this.second, (String) this.third, composer3, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
