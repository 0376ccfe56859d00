package o;

/** The action that a click on a bound view runs (o.ClickListenerAdapter hands it to BindingAdapters.performClick). */
public interface ClickDelegate {
    void onClick();
}
