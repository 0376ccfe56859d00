package common;

/**
 * The process-wide component that the service components depend on; the Application builds it
 * once in initCore.
 */
public interface CoreComponent {
    Infrastructure getInfrastructure();
}
