package app;

/**
 * The request that PollRequestHandler handles; no member of it is called.
 */
public class PollRequest {
}
