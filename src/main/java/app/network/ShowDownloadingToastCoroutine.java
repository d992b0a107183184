/*
 * Coroutine body that shows a short "File downloading" toast, using the owner's state activity as
 * the context, and completes without suspending.
 */
package app.network;

import android.widget.Toast;

import app.download.RemoteLoader;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ALL")
public final class ShowDownloadingToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The loader whose state supplies the activity used as the toast's context.
     */
    public final RemoteLoader owner;

    public ShowDownloadingToastCoroutine(RemoteLoader owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowDownloadingToastCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is bound to the given continuation and run at once; Unit is returned
        // whatever the body produces.
        ShowDownloadingToastCoroutine r = (ShowDownloadingToastCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        r.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Toast.makeText needs a thread with a Looper, so this body must be dispatched on one,
        // such as the main thread.
        Toast.makeText(this.owner.state.getActivity(), "File downloading", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
