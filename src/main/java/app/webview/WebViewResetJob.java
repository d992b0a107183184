/*
 * A one-shot coroutine body that calls WebViewActions.resetWebView for the captured page. invoke
 * builds a fresh instance through create and runs invokeSuspend once. The body never suspends and
 * returns Unit after the reset, so callers see the job complete as soon as the reset call returns.
 */
package app.webview;

import app.network.WebPageState;
import app.util.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewResetJob extends SuspendLambda implements Function2 {
    public final WebPageState page;

    public WebViewResetJob(WebPageState webPageState, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewResetJob(this.page, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewResetJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so the reset does not run in that case.
        ResultUtils.throwOnFailure(obj);
        WebViewActions.resetWebView(this.page);
        return Unit.INSTANCE;
    }
}
