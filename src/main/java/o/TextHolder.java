/*
 * Holds one public, mutable text field that starts out non-null.
 */
package o;

public class TextHolder {

    public String text = "";

}
