package o;

/**
 * A dependency of o/ProxyOpFactory's and o/isImportantConversation's instances; named only as a type.
 */
public interface serviceStartReceived {
}
