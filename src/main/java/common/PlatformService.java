package common;

/**
 * What the platform the app runs on offers to the services.
 */
public interface PlatformService {
}
