package o;

/** An MQTT topic as o.PathIterator reads it: its UTF-8 bytes. */
public interface PathName {
    byte[] getBytes();
}
