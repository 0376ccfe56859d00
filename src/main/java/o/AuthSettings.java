package o;

/**
 * The auth plug-in's settings that its auth service is made from (o/AuthModuleFactory); named only as a type.
 */
public interface AuthSettings {
}
