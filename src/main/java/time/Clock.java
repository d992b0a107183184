/*
 * Records System.nanoTime() once at class initialization as a fixed startNanos reference.
 */
package time;

public abstract class Clock {
    public static final int zero;
    public static final long startNanos;

    static {
        zero = 0;
        startNanos = System.nanoTime();
    }
}
