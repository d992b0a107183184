/*
 * Continuation state for SourceDispatcher.dispatchPreConsume: invokeSuspend records the resumed
 * result, sets label's sign bit and calls dispatchPreConsume again with a zero value and this
 * object as continuation.
 */
package sources;

import coroutine.SuspendStep;

public final class SampleContinuation extends SuspendStep {
    public Object result;
    public int label;
    public final SourceDispatcher dispatcher;

    public SampleContinuation(SourceDispatcher dispatcher, SuspendStep completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchPreConsume(0L, this);
    }
}
