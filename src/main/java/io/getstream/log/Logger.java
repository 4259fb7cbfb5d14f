package io.getstream.log;

/**
 * A interface for writing log messages.
 */
public interface Logger {
    /**
     * Write a log message to its destination.
     *
     * @param priority Log level.
     * @param tag      Log tag.
     * @param message  Log message.
     * @param t        Accompanying exception, or {@code null}.
     */
    void log(Priority priority, String tag, String message, Throwable t);

    /**
     * Static helper used when log is called with some arguments left out.
     */
    abstract class LoggerDefaults {
        // Bit 8 of the mask means the throwable was left out and defaults to null.
        public static void log$default(
            Logger logger,
            Priority priority,
            String tag,
            String message,
            Throwable throwable,
            int mask,
            Object marker
        ) {
            // A non-null marker means a super call with default arguments, which this helper
            // refuses.
            if (marker != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: log"
                );
            } else {
                // Only the throwable has a default; priority, tag and message are always passed on
                // as given.
                logger.log(priority, tag, message, (mask & 8) != 0 ? null : throwable);
            }
        }
    }
}
