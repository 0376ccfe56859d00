package o;

/**
 * Named only as a type: {@code o/ValueConsumerPre23} is made with one and keeps nothing of it.
 */
public interface EventOptions {
}
