/*
 * Turns a millisecond count into a days:hours:minutes:seconds string, dropping leftover
 * milliseconds and zero-padding each field to at least two digits.
 */
package it.galvenex.sl.usecases;

public final class DurationFormatter {
    public final String formatDuration(long durationInMillis) {
        long seconds = durationInMillis / 1000;
        final long modulo = 60;
        long minutes = seconds / modulo;
        long hours = minutes / modulo;
        long days = hours / 24;

        final StringBuilder s = new StringBuilder();
        // Days are not wrapped, so they can exceed two digits; for example, 90061000 ms gives
        // 90061 s, 1501 min and 25 h, which prints as 01:01:01:01.
        s.append(this.padValue(days));
        s.append(":");
        s.append(this.padModulo(hours, 24));
        s.append(":");
        s.append(this.padModulo(minutes, 60));
        s.append(":");
        s.append(this.padModulo(seconds, 60));

        return s.toString();
    }

    private final String padValue(long value) {
        return (value < 10) ? "0" + value : String.valueOf(value);
    }

    private final String padModulo(long x, int modulo) {
        long v = x % modulo;
        return (v < 10) ? "0" + v : String.valueOf(v);
    }
}
