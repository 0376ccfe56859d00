package o;

/**
 * A row of the plug-in's attributes table: one user attribute by name, written and read by
 * AttributeDaoImpl.
 */
public class Attribute {
    public String attributeName;
    public String attributeValue;
}
