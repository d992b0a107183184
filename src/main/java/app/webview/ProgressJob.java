/*
 * A one-shot coroutine body that, when the page has a progress host, creates a ProgressRequest for
 * that host. The request carries a ProgressBlock built from two captured MutableStates. invoke
 * makes a fresh copy through create and runs invokeSuspend once. The body never suspends and
 * always returns Unit, unless a failed resume is rethrown.
 */
package app.webview;

import app.layout.ProgressBlock;
import app.network.WebPageState;
import app.runtime.MutableState;
import app.util.ResultUtils;
import app.webview2.ProgressHost;
import app.webview2.ProgressRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressJob extends SuspendLambda implements Function2 {
    public final MutableState first;
    public final MutableState second;
    public final WebPageState page;

    public ProgressJob(WebPageState webPageState, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressJob(this.page, this.first, this.second, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here, before the host is read.
        ResultUtils.throwOnFailure(obj);
        ProgressHost progressHost = this.page.progressHost;
        // If progressHost is null, no request is built and the job simply completes.
        if (progressHost != null) {
            // The request object is not stored; any effect comes from constructing it.
            new ProgressRequest(progressHost, new ProgressBlock(13, this.first, this.second));
        }
        return Unit.INSTANCE;
    }
}
