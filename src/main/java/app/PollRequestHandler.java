/*
 * Single-method callback that receives a poll request to handle.
 */
package app;

public interface PollRequestHandler {
    void handle(PollRequest pixelImpactPollRequest);
}
