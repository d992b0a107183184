/*
 * Cancellation exception whose stack trace is never captured from the thread: fillInStackTrace,
 * which subclasses cannot override, installs a preset trace array chosen by the kind code fixed at
 * construction.
 */
package cancel;

import frames.FrameTraces;

import jobs.JobTraces;

import java.util.concurrent.CancellationException;

public abstract class TypedCancellationException extends CancellationException {
    public final int kind;

    public TypedCancellationException(String s, int i) {
        super(s);
        // Set after super(), whose Throwable constructor calls fillInStackTrace() before kind is set: so again here.
        this.kind = i;
        // While super() runs, kind still reads 0, so CancelTraces.EMPTY goes in first; this call
        // replaces it for any kind other than 0.
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Kinds 0 and 1 each have their own array; any other value, negative included, falls to
        // FrameTraces.EMPTY.
        switch (this.kind) {
            case 0:
                setStackTrace(CancelTraces.EMPTY);
                break;
            case 1:
                setStackTrace(JobTraces.EMPTY);
                break;
            default:
                setStackTrace(FrameTraces.EMPTY);
                break;
        }
        return this;
    }
}
