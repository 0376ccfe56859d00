package o;

/**
 * Named only as a type, with no member called (ViewBindingProvider.getBinding).
 */
public interface ViewDataBinding$8 {
}
