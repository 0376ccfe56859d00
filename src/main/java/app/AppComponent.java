package app;

/**
 * The component that {@code app/AppComponentBuilder} builds; no member of it is called.
 */
public interface AppComponent {
}
