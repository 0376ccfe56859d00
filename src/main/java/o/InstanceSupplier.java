package o;

/**
 * The factory form of o/ProxyOpFactory and o/isImportantConversation: {@code $values()} hands out
 * the instance that the factory builds.
 */
public interface InstanceSupplier {
    Object $values();
}
