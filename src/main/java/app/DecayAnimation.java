/*
 * Drives the shared animatedValue with exponential decay from a start value, repeating for a
 * configured number of iterations, where -1 repeats without end. Each step converts frame time to
 * milliseconds and computes the value from the time elapsed since startTime, and resetConfig
 * clears the timing so the next step starts a fresh run.
 */
package app;

import com.facebook.react.bridge.ReadableMap;

public class DecayAnimation extends AnimationDriver {
    private double currentValue;
    private long startTime;
    private double startValue;
    private double velocity;
    private double deceleration;
    private int  iterations, iterationCount;

    public DecayAnimation(ReadableMap config) {
        velocity = config.getDouble("velocity");
        resetConfig(config);
    }

    @Override
    public void resetConfig(ReadableMap config) {
        velocity = config.getDouble("velocity");
        deceleration = config.getDouble("deceleration");
        iterations = config.hasKey("iterations") ? config.getInt("iterations") : 1;
        iterationCount = 1;
        finished = iterations == 0;
        startTime = -1;
        startValue = 0;
        currentValue = 0;
    }

    @Override
    public void runAnimationStep(long frameTimeNanos) {
        final long timeFrame = frameTimeNanos / 1000000;
        if (startTime == -1) {
            // Backdating the start by 16 ms makes the first computed value already differ from the
            // start value.
            startTime = timeFrame - 16;
            // Start and current values are equal, both 0 after resetConfig, on a fresh run, which
            // then takes the value already on animatedValue. When a later iteration restarts, they
            // differ and the value snaps back to the previous start.
            if (startValue == currentValue) {
                startValue = animatedValue.value;
            } else {
                animatedValue.value = startValue;
            }
            currentValue = animatedValue.value;
        }

        // Exponential decay towards startValue + velocity / (1 - deceleration)
        final double updatedValue = startValue + (velocity / (1 - deceleration)) * (1 - Math.exp(-(1 - deceleration) * (timeFrame - startTime)));
        // A frame that moves less than 0.1 counts as settled. For example, with iterations 2 the
        // first settle restarts the decay and the second finishes; iterations 0 is marked finished
        // in resetConfig.
        if (Math.abs(currentValue - updatedValue) < .1) {
            if (iterations != -1 && iterationCount >= iterations) {
                this.finished = true;
                return;
            }
            startTime = -1;
            iterationCount++;
        }

        currentValue = updatedValue;
        animatedValue.value = updatedValue;
    }
}
