/*
 * Replays one of three composable calls for a page, chosen by kind. Each constructor fixes the
 * kind: kind 0 calls pageHeader, kind 1 calls pageBody and kind 2 calls StatusHelpers.statusBar.
 * Kinds 0 and 2 pass value as a separate first argument and use a constant mask of 1. Kind 1 folds
 * value into the mask.
 */
package app.webview;

import app.network.WebPageState;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.status.StatusHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageActionLambda implements Function2 {
    public final int kind;
    public final int value;
    public final WebPageState page;

    /**
     * Kind 0. The int third argument is not stored.
     */
    public PageActionLambda(int i, WebPageState webPageState, int i2) {
        this.kind = 0;
        this.value = i;
        this.page = webPageState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WebViewActions.pageHeader(this.value, ComposerKt.updateChangedFlags(1), this.page, composer);
                break;
            case 1:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this branch value is treated as a changed mask; a stored value of 6 is passed
                // as 7.
                WebViewActions.pageBody(this.page, composer1, ComposerKt.updateChangedFlags(this.value | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StatusHelpers.statusBar(this.value, ComposerKt.updateChangedFlags(1), this.page, composer2);
                break;
        }
        return Unit.INSTANCE;
    }

    public PageActionLambda(WebPageState webPageState, int i) {
        this.kind = 1;
        this.page = webPageState;
        this.value = i;
    }

    /**
     * Kind 2, which reaches the default branch. The final int argument is ignored.
     */
    public PageActionLambda(WebPageState webPageState, int i, int i2) {
        this.kind = 2;
        this.page = webPageState;
        this.value = i;
    }
}
