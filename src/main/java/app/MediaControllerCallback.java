/*
 * Interface that adds no members to MediaControllerCallbackStub.
 */
package app;

public interface MediaControllerCallback extends MediaControllerCallbackStub {
}
