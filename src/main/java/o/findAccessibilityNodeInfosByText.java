/*
 * Abstract flowable subclass that declares type parameter K and has no members.
 */
package o;

abstract public class findAccessibilityNodeInfosByText<K, T> extends AbstractFlowable<T> {

}
