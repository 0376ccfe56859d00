package o;

/**
 * Dagger's Factory (o.ObjectFactory), for the factories of the app's NetworkModule
 * (o/AppCompatDelegateImpl$PanelFeatureState$SavedState ...).
 */
public interface ProvisionFactory<T> extends ObjectFactory<T> {
}
