package o;

public final class NumericValue extends BaseResult {
    
    /**
     * The float and int are separate fields; neither is converted from the other.
     */
    private float floatValue;
    
    private int intValue;
    
    /**
     * The value of this result as a float.
     */
    public float floatValue() {
        return floatValue;
    }
    
    /**
     * The value of this result as an int.
     */
    public int intValue() {
        return intValue;
    }

}
