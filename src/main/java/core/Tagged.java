/*
 * Empty marker interface with no methods; implementing it adds no behavior by itself.
 */
package core;

public interface Tagged {
}
