package o;

/**
 * Dagger's Factory (o.ObjectFactory) under the name that the factories of the app's NetworkModule
 * (o/AppCompatDelegateImpl$PanelFeatureState$SavedState ...) give it.
 */
public interface ProvisionFactory<T> extends ObjectFactory<T> {
}
