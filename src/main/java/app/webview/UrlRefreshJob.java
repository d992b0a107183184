/*
 * Coroutine body that enables or disables the page's pull-to-refresh layout using
 * CompositionEffects.canRefresh for the page and its WebView's current URL. create and invoke
 * rebuild the job around the captured page and run it once; it never suspends and returns Unit.
 */
package app.webview;

import android.webkit.WebView;

import app.effects.CompositionEffects;
import app.network.ScrollUpAwareRefreshLayout;
import app.network.WebPageState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UrlRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebPageState page;

    public UrlRefreshJob(WebPageState webPageState, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new UrlRefreshJob(this.page, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((UrlRefreshJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        WebPageState webPageState = this.page;
        ScrollUpAwareRefreshLayout refreshLayout = webPageState.getRefreshLayout();
        // Without a refresh layout there is nothing to toggle, so the URL is not read.
        if (refreshLayout != null) {
            WebView webView = webPageState.getWebView();
            // When the WebView is missing, canRefresh receives a null URL.
            refreshLayout.setEnabled(CompositionEffects.canRefresh(webPageState, webView != null ? webView.getUrl() : null));
        }
        return Unit.INSTANCE;
    }
}
