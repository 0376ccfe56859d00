package o;

import common.CoreComponent;

/**
 * Implemented by objects that can supply a CoreComponent.
 */
public interface AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl {
    CoreComponent provideCoreComponent();
}
