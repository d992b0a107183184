package app.webview;

import android.webkit.WebView;

import app.network.WebPageState;
import app.runtime.MutableState;
import app.util.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A one-shot coroutine body that pushes a page's pending content into a WebView and then raises a
 * loaded flag. Each call to invoke goes through create to build a fresh copy bound to the new
 * continuation. That copy then runs invokeSuspend once. The job never suspends, so it finishes in
 * a single step and returns Unit.
 */
public final class LoadedFlagJob extends SuspendLambda implements Function2 {
    public final MutableState webViewState;
    public final MutableState loadedState;
    public final WebPageState page;

    public LoadedFlagJob(WebPageState webPageState, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
        this.webViewState = mutableState;
        this.loadedState = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadedFlagJob(this.page, this.webViewState, this.loadedState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadedFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure. This stops a failed resume from going on
        // to load content.
        ResultUtils.throwOnFailure(obj);
        String str = this.page.pendingContent;
        // If no content is pending, nothing is loaded and loadedState keeps whatever value it
        // already had.
        if (str != null) {
            WebViewActions.loadContent((WebView) this.webViewState.getValue(), str);
            // This is set only after loadContent returns. If that call throws, the flag stays
            // unchanged.
            this.loadedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
