/*
 * Continuation state for SourceNode.postConsumeAsync: invokeSuspend records the resumed result,
 * sets label's sign bit and re-enters postConsumeAsync with two zeros and itself; firstValue and
 * secondValue are not touched here.
 */
package sources;

import coroutine.SuspendStep;

public final class ProduceLongContinuation extends SuspendStep {
    public long firstValue;
    public long secondValue;
    public Object result;
    public int label;
    public final SourceNode node;

    public ProduceLongContinuation(SourceNode node, SuspendStep completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.node.postConsumeAsync(0L, 0L, this);
    }
}
