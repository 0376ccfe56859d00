/*
 * Joins StateHolder and LabelHolder into one type and adds no members.
 */
package o;

public interface StateLabel extends StateHolder, LabelHolder {
}
