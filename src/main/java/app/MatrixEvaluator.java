/*
 * Interpolates between two Matrix values for property animation by blending each of their nine
 * entries linearly.
 */
package app;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {
    /**
     * Scratch arrays reused on every call, so no new arrays are allocated per frame.
     */
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    /**
     * The same Matrix is returned on every call, so callers that keep a result must copy it before
     * the next evaluate, and one evaluator must not be shared across threads.
     */
    private final Matrix result = new Matrix();

    @Override // android.animation.TypeEvaluator
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluateMatrix(fraction, (Matrix) startValue, (Matrix) endValue);
    }

    public Matrix evaluateMatrix(float fraction, Matrix startMatrix, Matrix endMatrix) {
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] end = this.endValues;
            float endValue = end[i];
            float[] start = this.startValues;
            // Each entry becomes start + (end - start) * fraction and is written back into
            // endValues. For example, start 2, end 6 and fraction 0.25 give 3.
            end[i] = start[i] + ((endValue - start[i]) * fraction);
        }
        // Only the copied values are overwritten; the caller's endMatrix is left unchanged.
        this.result.setValues(this.endValues);
        return this.result;
    }
}
