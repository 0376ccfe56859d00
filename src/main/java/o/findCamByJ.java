/*
 * Public marker interface with no methods.
 */
package o;

public interface findCamByJ {
}
