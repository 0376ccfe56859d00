package o;

/**
 * Package-private contract where store writes strings but load returns raw bytes.
 */
interface Storage {
    String key();

    void flush();

    void store(long timestamp, String data);

    byte[] load();

    void clear();
}
