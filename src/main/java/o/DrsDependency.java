package o;

/**
 * The experiments plug-in's dependency that its module provides (o/DrsComponent); named only as a type.
 */
public interface DrsDependency {
}
