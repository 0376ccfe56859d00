package o;

/**
 * The experiments plug-in's cache that its module provides (o/DrsModuleFactory); named only as a type.
 */
public interface DrsCache {
}
