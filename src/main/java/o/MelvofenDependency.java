package o;

/**
 * What the plug-in framework's module provides to its plug-ins (o/ModuleProvider); named only as a type.
 */
public interface MelvofenDependency {
}
