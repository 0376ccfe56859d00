package common;

/**
 * REST model of HttpInterface.getDRSExperiments; its callers in the build read no field yet.
 */
public class DRSExperimentsResponse {
}
