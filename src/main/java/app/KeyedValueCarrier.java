/*
 * Carrier that can also supply an optional splash screen view provider.
 */
package app;

import java.util.Optional;
import o.KeyedValue;

public interface KeyedValueCarrier extends Carrier {
    Optional<KeyedValue> getSplashScreenViewProvider();
}
