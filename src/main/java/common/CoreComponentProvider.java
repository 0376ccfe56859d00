package common;

/**
 * Implemented by the Application, which holds the process-wide CoreComponent.
 */
public interface CoreComponentProvider {
    CoreComponent provideCoreComponent();
}
