package app;

/** A delegated property's reader and writer (FragmentArgument keeps a fragment argument under a key). */
public interface PropertyDelegate {
    Object getValue(Object thisRef, PropertyReference property);

    void setValue(Object thisRef, PropertyReference property, Object value);
}
