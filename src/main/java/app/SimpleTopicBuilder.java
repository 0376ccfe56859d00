/*
 * Marker subtype of TopicBuilder that adds no methods and extends it raw.
 */
package app;

public interface SimpleTopicBuilder extends TopicBuilder {
}
