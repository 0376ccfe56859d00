package app;

/**
 * The value that PropertyKeys.PROPERTY_VALUE holds; no member of it is called.
 */
public class PropertyValue {
}
