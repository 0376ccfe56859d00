package o;

/**
 * Named only as a type, with no member called (the second argument of setKeyAttribute.apply).
 */
public interface getFrame {
}
