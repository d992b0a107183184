/*
 * Holds the suspended state of a RemoteLoader download call; when resumed it stores the incoming
 * result, sets the top bit of label, and re-enters download with itself as the continuation.
 */
package app.network;

import app.download.RemoteLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class DownloadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteLoader owner;

    public DownloadContinuation(RemoteLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.download(null, null, false, null, this);
    }
}
