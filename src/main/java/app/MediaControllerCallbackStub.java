package app;

/**
 * Base of the media controller's callbacks.
 */
public interface MediaControllerCallbackStub {
}
