/*
 * Turns rotation-vector sensor events into a rotation matrix relative to the first reading, and
 * passes it with a roll angle to every listener. Each event runs a fixed sequence on
 * rotationMatrix: build it from the vector, remap the axes for the display rotation, read the
 * roll, rotate 90 degrees about X, then multiply by the inverse stored from the first event.
 * remappedMatrix serves as scratch space for several of these steps. Listeners receive the same
 * array instance on every event, and the next event overwrites it.
 */
package app;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener implements SensorEventListener {
    private final Display display;
    private final float[] initialInverse = new float[16];
    private final Listener[] listeners;
    /**
     * False until the first event arrives; that event's matrix becomes the reference whose inverse
     * is kept in initialInverse.
     */
    private boolean matrixReady;
    private final float[] orientation = new float[3];
    private final float[] remappedMatrix = new float[16];
    private final float[] rotationMatrix = new float[16];

    public interface Listener {
        void onOrientationChanged(float[] matrix, float roll);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public OrientationSensorListener(Display display, Listener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
        remapForRotation(this.rotationMatrix, this.display.getRotation());
        // Roll is read after the display remap but before the X rotation and the reference
        // multiply, so it is not relative to the first reading.
        float computeRoll = computeRoll(this.rotationMatrix);
        rotateAboutX(this.rotationMatrix);
        multiplyByInitialInverse(this.rotationMatrix);
        notifyListeners(this.rotationMatrix, computeRoll);
    }

    private void notifyListeners(float[] matrix, float roll) {
        for (Listener listener : this.listeners) {
            listener.onOrientationChanged(matrix, roll);
        }
    }

    private void multiplyByInitialInverse(float[] matrix) {
        if (!this.matrixReady) {
            // Only the first event fills initialInverse; every later matrix is multiplied by that
            // stored matrix.
            RotationMath.invert(this.initialInverse, matrix);
            this.matrixReady = true;
        }
        // The Matrix.multiplyMM result must not overlap an input, so the current matrix is copied
        // to remappedMatrix first and the product is written back into matrix.
        System.arraycopy(matrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        Matrix.multiplyMM(matrix, 0, this.remappedMatrix, 0, this.initialInverse, 0);
    }

    private float computeRoll(float[] matrix) {
        // Axis codes 1 and 131 are AXIS_X and AXIS_MINUS_Z. Element 2 of the getOrientation output
        // is the roll in radians.
        SensorManager.remapCoordinateSystem(matrix, 1, 131, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientation);
        return this.orientation[2];
    }

    // Remaps the axes of the matrix to match the display rotation.
    private void remapForRotation(float[] matrix, int rotation) {
        // Rotation 0 leaves the matrix unchanged. Rotation 1 uses (AXIS_Y, AXIS_MINUS_X), 2 uses
        // (AXIS_MINUS_X, AXIS_MINUS_Y) and 3 uses (AXIS_MINUS_Y, AXIS_X); any other value throws.
        if (rotation != 0) {
            int xAxis = 130;
            int yAxis;
            if (rotation == 1) {
                xAxis = 2;
                yAxis = 129;
            } else if (rotation == 2) {
                xAxis = 129;
                yAxis = 130;
            } else if (rotation == 3) {
                yAxis = 1;
            } else {
                throw new IllegalStateException();
            }
            // remapCoordinateSystem needs separate input and output arrays, so the source is
            // copied first and the result lands back in matrix.
            System.arraycopy(matrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, xAxis, yAxis, matrix);
        }
    }

    private static void rotateAboutX(float[] matrix) {
        Matrix.rotateM(matrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
    }
}
