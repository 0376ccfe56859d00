/*
 * Computes retry waits that double with each attempt, plus 1 to 5000 ms of random jitter so that
 * clients retrying together spread out.
 */
package core;

import javax.inject.Inject;

import java.util.Random;

public final class ExponentialRetryDelay implements RetryDelayStrategy {
    private final Random random = new Random();

    @Inject
    public ExponentialRetryDelay() {
    }

    @Override
    public long getDelayMillis(int numberOfRetry) {
        double base = 1000;
        // Base wait is 1000 + 2^n × 1000 ms plus jitter; retry 3 gives 9000 ms plus 1–5000, so
        // 9001–14000 ms.
        return ((long) (base + Math.pow(2.0d, numberOfRetry) * base)) + nextDelay();
    }

    private final long nextDelay() {
        // nextInt(5000) yields 0–4999, so adding 1 gives 1–5000 ms.
        return this.random.nextInt(5000) + 1;
    }
}
