package o;

/**
 * Mutable holder for a key, a timestamp and an integer value, all of them nullable.
 */
public class KeyValueRecord {
    public String key;
    public Long timestamp;
    public Integer value;
}
