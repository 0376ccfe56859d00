package o;

/**
 * Service that app metadata is reported to.
 */
public interface AppMetadataService {
}
