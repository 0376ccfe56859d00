package o;

/**
 * The time picker's model as o/TimeInputController uses it (Material keeps its TimeModel to its package): which
 * field is selected, Calendar.HOUR or Calendar.MINUTE.
 */
public class TimeModel {
    public int valueOf;
}
