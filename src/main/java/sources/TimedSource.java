/*
 * Every method has a default that ignores its arguments: the synchronous hooks return 0L, the
 * async hooks a new PackedValue(0L) without using the continuation.
 */
package sources;

import async.Resumable;

import units.PackedValue;

public interface TimedSource {
    default long preConsume(int mode, long value) {
        return 0L;
    }

    default Object postConsumeAsync(long first, long second, Resumable continuation) {
        return new PackedValue(0L);
    }

    default long postConsume(int mode, long first, long second) {
        return 0L;
    }

    default Object preConsumeAsync(long value, Resumable continuation) {
        return new PackedValue(0L);
    }
}
