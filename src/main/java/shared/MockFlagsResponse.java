package shared;

/**
 * The automation mock server's answer to react.MobitoApi's feature-flag and chat mock calls (no
 * file reads its fields).
 */
public class MockFlagsResponse {
}
