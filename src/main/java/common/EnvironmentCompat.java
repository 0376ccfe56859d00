package common;

/**
 * What common/EnvironmentCompatFactory makes with no argument; named only as a type.
 */
public final class EnvironmentCompat {
}
