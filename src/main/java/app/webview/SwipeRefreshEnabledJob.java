/*
 * Coroutine body that applies the enabledState flag to the page's pull-to-refresh layout. When the
 * flag is true it installs a SwipeRefreshHandler bound to the layout as refresh listener and a
 * ScrollChildCallback with mode 1 as the can-child-scroll-up callback. When false it disables the
 * layout and installs a RefreshAction with code 6 as listener. create and invoke rebuild the job
 * around the captured page and state and run it once without suspending.
 */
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

    public SwipeRefreshEnabledJob(WebPageState webPageState, MutableState enabledState, Continuation continuation) {
        super(2, continuation);
        this.page = webPageState;
        this.enabledState = enabledState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new SwipeRefreshEnabledJob(this.page, this.enabledState, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SwipeRefreshEnabledJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        WebPageState webPageState = this.page;
        // The layout is fetched again in each branch below, so a null layout is skipped at every
        // step.
        ScrollUpAwareRefreshLayout refreshLayout = webPageState.getRefreshLayout();
        if (refreshLayout != null) {
            // Sets enabled from the current flag before the listeners are swapped; the branches
            // below set it again.
            refreshLayout.setEnabled(((Boolean) enabledState.getValue()).booleanValue());
        }
        if (((Boolean) enabledState.getValue()).booleanValue()) {
            ScrollUpAwareRefreshLayout layout = webPageState.getRefreshLayout();
            if (layout != null) {
                layout.setEnabled(true);
                // Clearing first drops the previous listener before a fresh handler bound to this
                // layout takes its place.
                layout.setOnRefreshListener(null);
                layout.setOnRefreshListener(new SwipeRefreshHandler(webPageState, layout));
                layout.setCanChildScrollUpCallback(new ScrollChildCallback(webPageState, 1));
            }
        } else {
            ScrollUpAwareRefreshLayout layout = webPageState.getRefreshLayout();
            if (layout != null) {
                layout.setEnabled(false);
                // Even when disabled a listener stays attached, replacing any SwipeRefreshHandler
                // left by the enabled branch.
                layout.setOnRefreshListener(new RefreshAction(6, layout));
            }
        }
        return Unit.INSTANCE;
    }
}
