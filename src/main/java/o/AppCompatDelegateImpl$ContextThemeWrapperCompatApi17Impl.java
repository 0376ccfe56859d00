package o;

/**
 * Implemented by objects that can supply a CoreComponent.
 */
public interface AppCompatDelegateImpl$ContextThemeWrapperCompatApi17Impl {
    CoreComponent provideCoreComponent();
}
