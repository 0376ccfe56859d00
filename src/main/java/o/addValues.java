package o;

/**
 * What the plug-in base's network module provides first (o/NetworkModuleRetrofitInputFactory); named only as a type.
 */
public interface addValues {
}
