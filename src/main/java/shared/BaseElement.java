package shared;

/**
 * The base class of TimedElement.
 */
public abstract class BaseElement {
}
