/*
 * Single-method contract for conversion to Timestamp, implemented by EpochTime.
 */
package time;

public interface InstantConvertible {
    Timestamp toInstant();
}
