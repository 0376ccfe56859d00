package o;

/** What o/DocumentFile's store holds; named only as a type. */
public interface LayoutIdLookup {
}
