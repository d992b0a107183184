/*
 * Replays a WebViewActions.textBlock call with two stored strings, a flag and a size. It always
 * passes the fixed mask 3079 through updateChangedFlags.
 */
package app.webview;

import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;
    public final boolean flag;
    public final String secondText;
    public final float size;

    /**
     * The trailing int argument is not stored.
     */
    public TextLambda(String str, boolean z, String str2, float f, int i) {
        this.text = str;
        this.flag = z;
        this.secondText = str2;
        this.size = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        WebViewActions.textBlock(this.text, this.flag, this.secondText, this.size, composer, ComposerKt.updateChangedFlags(3079));
        return Unit.INSTANCE;
    }
}
