package app;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The event transport's clock (datatransport's Clock).
 */
public interface LightColor extends Clock {
}
