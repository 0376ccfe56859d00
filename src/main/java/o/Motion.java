package o;

/**
 * The auth plug-in's value that its module provides (o/MotionProvider) and the events module takes; named only as a type.
 */
public interface Motion {
}
