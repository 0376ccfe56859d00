/*
 * Marker type that adds nothing to KeyedValue.
 */
package common;

import o.KeyedValue;

public interface ExitAnimationListener extends KeyedValue {
}
