/*
 * Contract for an object that can supply a CoreComponent on request.
 */
package o;

import common.CoreComponent;

public interface CoreComponentSupplier {
    CoreComponent provideCoreComponent();
}
