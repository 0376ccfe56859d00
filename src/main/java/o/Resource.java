package o;

/**
 * A resource that ResourceRegistry keeps under its id; no member of it is called.
 */
public class Resource {
}
