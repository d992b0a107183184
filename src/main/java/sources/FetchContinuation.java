/*
 * Continuation state for SourceNode.preConsumeAsync: invokeSuspend records the resumed result,
 * sets label's sign bit and calls preConsumeAsync again with a zero value and this object as
 * continuation.
 */
package sources;

import coroutine.SuspendStep;

public final class FetchContinuation extends SuspendStep {
    public long savedValue;
    public Object result;
    public int label;
    public final SourceNode node;

    public FetchContinuation(SourceNode node, SuspendStep completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.node.preConsumeAsync(0L, this);
    }
}
