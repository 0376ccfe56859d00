package app;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The event transport's clock (datatransport's Clock) under the name that the time module's
 * factories give it.
 */
public interface LightColor extends Clock {
}
