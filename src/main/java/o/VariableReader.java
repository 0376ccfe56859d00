/*
 * Reports the clock's current time in milliseconds as a double each time value is called.
 */
package o;

public class VariableReader
{
    private Clock variables;
    
    public double value() {
        return this.variables.currentTimeMs();
    }
    
    public VariableReader(final Clock variables) {
        this.variables = variables;
    }
}
