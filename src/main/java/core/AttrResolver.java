/*
 * Returns the Attribute for an AttributeSpec, typed by that spec's own parameter.
 */
package core;

public interface AttrResolver {
    <T> Attribute<T> attr(AttributeSpec<T> spec);
}
