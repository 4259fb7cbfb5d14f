/*
 * Decides, per attempt and error, whether to retry and the delay before it.
 */
package io.getstream.result.call.retry;

public interface RetryPolicy {
  boolean shouldRetry(int attempt, io.getstream.result.Error error);

  int computeDelay(int attempt, io.getstream.result.Error error);
}
