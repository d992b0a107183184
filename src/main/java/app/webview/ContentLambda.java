/*
 * Wraps one of two composable calls, chosen by kind. Kind 0 renders WebViewActions.textContent
 * from a stored String. Kind 1 forwards a stored Function2 to ContentHelpers.conditionalContent,
 * gated by the enabled flag. The content field is typed Object so that it can hold either payload.
 */
package app.webview;

import app.content.ContentHelpers;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Object content;

    /**
     * Sets kind 0. The String goes into content, and the int argument is not kept.
     */
    public ContentLambda(String str, boolean z, int i) {
        this.kind = 0;
        this.content = str;
        this.enabled = z;
    }

    /**
     * Sets kind 1. The Function2 goes into content, and the int argument is not kept.
     */
    public ContentLambda(boolean z, Function2 function2, int i) {
        this.kind = 1;
        this.enabled = z;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch, which casts content to Function2.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WebViewActions.textContent((String) this.content, this.enabled, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentHelpers.conditionalContent(this.enabled, (Function2) this.content, composer2, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
