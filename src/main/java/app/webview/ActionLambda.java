/*
 * Stores the arguments of one WebViewActions.pageView call so the composition runtime can replay
 * it later. When invoke is called with a Composer and an Integer, it forwards the stored page,
 * index and modifier together with a derived changed mask.
 */
package app.webview;

import app.network.WebPageState;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final WebPageState page;
    public final int index;
    public final Modifier modifier;
    public final int changed;

    public ActionLambda(WebPageState webPageState, int i, Modifier modifier, int i2) {
        this.page = webPageState;
        this.index = i;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer: the cast below throws on any other type, and
        // getClass throws on null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into the captured mask before updateChangedFlags, so a stored 4 is passed on as 5.
        WebViewActions.pageView(this.page, this.index, this.modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
