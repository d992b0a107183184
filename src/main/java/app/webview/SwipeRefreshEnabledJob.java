package app.webview;

import app.network.RefreshAction;
import app.network.ScrollUpAwareRefreshLayout;
import app.network.ScrollChildCallback;
import app.network.WebPageState;
import app.refresh.SwipeRefreshHandler;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SwipeRefreshEnabledJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebPageState page;
    public final MutableState enabledState;

    public SwipeRefreshEnabledJob(WebPageState webPageState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
        this.enabledState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwipeRefreshEnabledJob(this.page, this.enabledState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SwipeRefreshEnabledJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebPageState webPageState = this.page;
        ScrollUpAwareRefreshLayout pullRefreshLayout = webPageState.getRefreshLayout();
        MutableState mutableState = this.enabledState;
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setEnabled(((Boolean) mutableState.getValue()).booleanValue());
        }
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            ScrollUpAwareRefreshLayout pullRefreshLayout2 = webPageState.getRefreshLayout();
            if (pullRefreshLayout2 != null) {
                pullRefreshLayout2.setEnabled(true);
                pullRefreshLayout2.setOnRefreshListener(null);
                pullRefreshLayout2.setOnRefreshListener(new SwipeRefreshHandler(webPageState, pullRefreshLayout2));
                pullRefreshLayout2.setCanChildScrollUpCallback(new ScrollChildCallback(webPageState, 1));
            }
        } else {
            ScrollUpAwareRefreshLayout pullRefreshLayout3 = webPageState.getRefreshLayout();
            if (pullRefreshLayout3 != null) {
                pullRefreshLayout3.setEnabled(false);
                pullRefreshLayout3.setOnRefreshListener(new RefreshAction(6, pullRefreshLayout3));
            }
        }
        return Unit.INSTANCE;
    }
}
