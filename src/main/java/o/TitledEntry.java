/*
 * Mutable holder of a title, a subtitle and a timestamp that may be null.
 */
package o;

public class TitledEntry {
    public String title;

    public String subtitle;

    public Long timestamp;
}
