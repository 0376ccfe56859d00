package shared;

/**
 * A holder whose current value shared/StateValueFunction yields; only that read is named.
 */
public interface StateHolder {
    Object currentValue();
}
