/*
 * The constructor splits raw by ten, quotient into seconds and remainder into nanos, both
 * truncating toward zero: raw 25 gives 2 and 5, -25 gives -2 and -5.
 */
package time;

public final class TimeValue {
    public static final TimeValue BOUNDED = new TimeValue(4611686018427387903L, true);
    public final long raw;
    public final boolean negative;
    public final long seconds;
    public final long nanos;

    static {
        new TimeValue(Long.MAX_VALUE, false);
    }

    public TimeValue(long raw, boolean negative) {
        this.raw = raw;
        this.negative = negative;
        long divisor = 10;
        this.seconds = raw / divisor;
        this.nanos = raw % divisor;
    }
}
