/*
 * Reports a pan Y offset and accepts a setMatrix through apply.
 */
package o;

public interface PanYProvider {
    public int getPanY();

    public void apply(setMatrix matrix);
}
