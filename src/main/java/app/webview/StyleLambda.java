/*
 * Replays a WebViewActions.styledPage call with a stored text, page and float size. A kind is
 * stored, but both branches of invoke make the same call with the same constant mask, so the kind
 * has no effect on the output.
 */
package app.webview;

import app.network.WebPageState;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyleLambda implements Function2 {
    public final int kind;
    public final String text;
    public final float size;
    public final WebPageState page;

    /**
     * The int i argument is ignored. Only i2 is kept, as kind.
     */
    public StyleLambda(String str, WebPageState webPageState, float f, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.page = webPageState;
        this.size = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        String str = this.text;
        WebPageState webPageState = this.page;
        // The Composer and Integer casts happen before the switch, so a bad argument fails
        // whatever the kind.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                WebViewActions.styledPage(str, webPageState, this.size, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                WebViewActions.styledPage(str, webPageState, this.size, composer, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
