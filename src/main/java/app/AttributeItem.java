package app;

/**
 * One item of the list that {@code app/ItemList} reads under "data"; named only as a type.
 */
public class AttributeItem {
}
