package o;

import java.util.Arrays;

/**
 * One level of an MQTT topic as bytes (HiveMQ's MqttTopicLevel, whose constructor HiveMQ keeps
 * package-private): the whole array, from 0 to its length; o.PathIterator walks the levels of
 * a topic with it.
 */
public class BytePath {
    protected final byte[] bytes;

    BytePath(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    protected int startIndex() {
        return 0;
    }

    protected int endIndex() {
        return bytes.length;
    }

    public BytePath remainder() {
        return this;
    }

    static BytePath slice(byte[] array, int start, int end) {
        return new BytePath(Arrays.copyOfRange(array, start, end));
    }
}
