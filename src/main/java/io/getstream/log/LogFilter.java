/*
 * Answers, per log priority and tag, whether a message should be logged.
 */
package io.getstream.log;

public interface LogFilter {
    boolean isLoggable(Priority priority, String tag);
}
