package shared;

/**
 * The automation mock server's answer to react.MobitoApi's experiment mock call.
 */
public class DrsExperimentMocks {
}
