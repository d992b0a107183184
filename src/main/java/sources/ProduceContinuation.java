/*
 * Continuation state for SourceDispatcher.dispatchPostConsume: invokeSuspend records the resumed
 * result, sets label's sign bit and calls dispatchPostConsume again with two zero values and this
 * object as continuation.
 */
package sources;

import coroutine.SuspendStep;

public final class ProduceContinuation extends SuspendStep {
    public Object result;
    public int label;
    public final SourceDispatcher dispatcher;

    public ProduceContinuation(SourceDispatcher dispatcher, SuspendStep completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchPostConsume(0L, 0L, this);
    }
}
