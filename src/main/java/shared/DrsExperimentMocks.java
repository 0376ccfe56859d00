package shared;

/**
 * The automation mock server's answer to react.MobitoApi's experiment mock call (no file reads
 * its fields).
 */
public class DrsExperimentMocks {
}
