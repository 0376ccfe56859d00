package o;

/**
 * What the events plug-in's module provides from a Motion (o/EventsFactory); named only as a type.
 */
public interface Events {
}
