package o;

/**
 * The base that o.SetOperations (Kotlin's set plus and minus) extends, as Kotlin's set functions
 * stand on a chain of facade classes; it adds nothing.
 */
public class TintableCheckedTextView {
}
