package app;

/** The bindable state of app.BindingBase's layouts, named there only as a type. */
public interface BindableState {
}
