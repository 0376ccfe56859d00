package core;

/** What core.AttrResolver resolves, named there only as a type. */
public interface AttributeSpec<T> {
}
