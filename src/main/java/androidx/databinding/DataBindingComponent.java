package androidx.databinding;

/**
 * The component that the data binding build writes for an app: the bindings and DataBindingUtil
 * take it as the holder of binding-adapter instances. Every adapter of this app is static, so it
 * hands none out.
 */
public interface DataBindingComponent {
}
