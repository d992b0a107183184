/*
 * Pairs a long and an int whose meaning depends on the producer: parseDigits stores a parsed
 * number and its end index, read stores an unsigned int and a header int, and toInstant treats
 * them as epoch seconds plus nanoseconds.
 */
package time;

import media.ByteSource;

import bytes.ScratchBuffer;

public final class EpochTime implements InstantConvertible {
    public final long longValue;
    public final int intValue;

    public EpochTime(long longValue, int intValue) {
        this.longValue = longValue;
        this.intValue = intValue;
    }

    public EpochTime(int intValue, long longValue) {
        this.intValue = intValue;
        this.longValue = longValue;
    }

    // Reads decimal digits from start; returns the value and the end index, or null if none or too large.
    public static EpochTime parseDigits(int start, String input, int end) {
        if (start >= end) {
            return null;
        }
        int i = start;
        long value = 0;
        while (i < end) {
            // Stops at the first character outside '0' to '9'; for "12a" from 0 to 3 the result is
            // value 12, end index 2.
            int charAt = input.charAt(i);
            if (charAt < 48 || charAt > 57) {
                break;
            }
            value = (value * 10) + (charAt - 48);
            // Checked after each digit, so anything above Integer.MAX_VALUE fails early and the
            // long cannot overflow.
            if (value > 2147483647L) {
                return null;
            }
            i += 1;
        }
        if (i == start) {
            return null;
        }
        return new EpochTime(value, i);
    }

    public static EpochTime read(ByteSource extractorInput, ScratchBuffer buffer) {
        // Peeks eight bytes into the scratch buffer and rewinds it, so the signed int comes from
        // bytes 0-3 and the unsigned int from bytes 4-7.
        extractorInput.peekFully(buffer.data, 0, 8);
        buffer.setPosition(0);
        int header = buffer.readInt();
        return new EpochTime(buffer.readUnsignedInt(), header);
    }

    @Override
    public Timestamp toInstant() {
        long seconds = this.longValue;
        Timestamp min = Timestamp.MIN;
        if (seconds < min.epochSeconds || seconds > Timestamp.MAX.epochSeconds) {
            throw new TimeRangeException("The parsed date is outside the range representable by Instant (Unix epoch second " + seconds + ")");
        }
        long nanos = this.intValue;
        // Floor division by one billion: intValue -1 gives 0 here, then the negative, inexact case
        // lowers it to -1.
        long extraSeconds = nanos / 1000000000;
        if (((nanos ^ 1000000000) < 0) && extraSeconds * 1000000000 != nanos) {
            extraSeconds--;
        }
        long total = seconds + extraSeconds;
        if ((seconds ^ total) < 0 && (extraSeconds ^ seconds) >= 0) {
            // The sum overflowed: clamp towards the sign of the seconds.
            return seconds > 0 ? Timestamp.MAX : min;
        }
        if (total < -31557014167219200L) {
            return min;
        }
        if (total > 31556889864403199L) {
            return Timestamp.MAX;
        }
        // With intValue -1 the remainder -1 becomes 999999999, matching the -1 extra second;
        // 1500000000 gives one extra second and 500000000.
        long remainder = nanos % 1000000000;
        // Floor modulo, so the nanosecond part is never negative.
        return new Timestamp(total, (int) (remainder + (((remainder ^ 1000000000L) & (-remainder | remainder)) >> 63 & 1000000000L)));
    }
}
