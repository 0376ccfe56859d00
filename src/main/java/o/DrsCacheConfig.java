package o;

/**
 * The experiments plug-in's cache settings (o/DrsModuleFactory); named only as a type.
 */
public interface DrsCacheConfig {
}
