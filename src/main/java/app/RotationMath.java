/*
 * Inverts 4x4 float matrices through android.opengl.Matrix, both starting at offset 0.
 */
package app;

import android.opengl.Matrix;

/**
 * 4x4 rotation matrix helpers.
 */
final class RotationMath {
    private RotationMath() {
    }

    /**
     * Returns false for a singular matrix; inverse is then not written.
     */
    static boolean invert(float[] inverse, float[] matrix) {
        return Matrix.invertM(inverse, 0, matrix, 0);
    }
}
