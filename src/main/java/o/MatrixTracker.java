/*
 * Turns timestamped rotation vectors into view matrices. getMatrix takes the latest queued vector
 * at or before a timestamp, converts it to a rotation, and multiplies it by a view matrix computed
 * once from the first rotation after creation or reset.
 */
package o;

import android.opengl.Matrix;
import androidx.media3.common.util.TimedValueQueue;

final class MatrixTracker {
    private final float[] viewMatrix = new float[16];
    private final float[] rotationMatrix = new float[16];
    private final TimedValueQueue<float[]> matrixQueue = new TimedValueQueue<float[]>();
    private boolean hasCachedRotation;

    public void addMatrix(long timestamp, float[] matrix) {
        this.matrixQueue.add(timestamp, matrix);
    }

    public void reset() {
        this.matrixQueue.clear();
        this.hasCachedRotation = false;
    }

    public boolean getMatrix(float[] matrix, long timestamp) {
        // pollFloor also removes older entries, so asking for an earlier timestamp afterwards
        // finds nothing; false means no queued vector is old enough.
        float[] rotation = this.matrixQueue.pollFloor(timestamp);
        if (rotation == null) {
            return false;
        }
        MatrixTracker.setAxisRotation(this.rotationMatrix, rotation);
        if (!this.hasCachedRotation) {
            MatrixTracker.computeRotation(this.viewMatrix, this.rotationMatrix);
            this.hasCachedRotation = true;
        }
        Matrix.multiplyMM(matrix, 0, this.viewMatrix, 0, this.rotationMatrix, 0);
        return true;
    }

    /**
     * Builds a rotation about the Y axis from elements 10 and 8 of rotation, normalized by their
     * length; the values 1 and 0 give the identity.
     */
    public static void computeRotation(float[] matrix, float[] rotation) {
        Matrix.setIdentityM(matrix, 0);
        float axisOfRotationX = rotation[10];
        float axisOfRotationY = rotation[8];
        float magnitude = (float)Math.sqrt(axisOfRotationX * axisOfRotationX + axisOfRotationY * axisOfRotationY);
        matrix[0] = axisOfRotationX / magnitude;
        matrix[2] = axisOfRotationY / magnitude;
        matrix[8] = -axisOfRotationY / magnitude;
        matrix[10] = axisOfRotationX / magnitude;
    }

    /**
     * Treats (x, -y, -z) as an axis scaled by an angle in radians; for example (0, 0, π/2) gives
     * 90 degrees about (0, 0, -1), and a zero vector gives the identity.
     */
    private static void setAxisRotation(float[] rotationMatrix, float[] axisOfRotation) {
        float x = axisOfRotation[0];
        float y = -axisOfRotation[1];
        float z = -axisOfRotation[2];
        float magnitude = Matrix.length(x, y, z);
        if (magnitude != 0.0f) {
            Matrix.setRotateM(rotationMatrix, 0, (float)Math.toDegrees(magnitude), x / magnitude, y / magnitude, z / magnitude);
        } else {
            Matrix.setIdentityM(rotationMatrix, 0);
        }
    }

    public MatrixTracker() {
    }
}
