package app;

import java.util.Optional;

public interface KeyedValueCarrier extends Carrier {
    /**
     * Returns an Optional, so callers deal with absence instead of null.
     */
    Optional<KeyedValue> getSplashScreenViewProvider();
}
