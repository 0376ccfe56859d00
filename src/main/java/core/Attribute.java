package core;

/** What core.AttrResolver gives for a spec, named there only as a type. */
public interface Attribute<T> {
}
