package o;

/**
 * Several levels of an MQTT topic in one array (HiveMQ's MqttTopicLevels): the first level ends
 * at endIndex(), the rest follow after '/'.
 */
public class MathUtils extends BytePath {
    private final int firstEnd;

    MathUtils(byte[] bytes, int firstEnd) {
        super(bytes);
        this.firstEnd = firstEnd;
    }

    @Override
    protected int endIndex() {
        return firstEnd;
    }
}
