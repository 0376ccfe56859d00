package app;

/**
 * The payload that ContextActionHandler.handle acts on; no member of it is called.
 */
public class ActionPayload {
}
