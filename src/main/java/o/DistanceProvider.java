/*
 * Contract for anything that reports a distance as an int.
 */
package o;

public interface DistanceProvider {
    int getDistance();
}
