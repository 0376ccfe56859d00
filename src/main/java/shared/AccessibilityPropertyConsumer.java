/*
 * Passes its first argument, cast to ConsumedProperty, to PropertyHost along with the stored
 * target, and ignores the second argument.
 */
package shared;

import java.util.function.BiConsumer;

public final class AccessibilityPropertyConsumer implements BiConsumer {
    public final PropertyTarget target;

    public AccessibilityPropertyConsumer(PropertyTarget propertyTarget) {
        this.target = propertyTarget;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        PropertyHost.access$6300(this.target, (ConsumedProperty) obj);
    }
}
