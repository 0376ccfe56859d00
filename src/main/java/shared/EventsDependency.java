package shared;

/**
 * What the events plug-in's module provides as its dependency (shared/EventsDependencyFactory);
 * named only as a type.
 */
public interface EventsDependency {
}
