package app;

/**
 * A float tensor of app/TensorOps: its shape and its data, row-major (the shape's product of
 * floats).
 */
public final class Tensor {
    private int[] shape;
    private float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        this.data = new float[sizeOf(shape)];
    }

    public int rank() {
        return shape.length;
    }

    public int dim(int i) {
        return shape[i];
    }

    public float[] data() {
        return data;
    }

    /** Takes the new shape; the data is kept as far as it fits the new size, the rest is zero. */
    public void reshape(int[] newShape) {
        float[] newData = new float[sizeOf(newShape)];
        System.arraycopy(data, 0, newData, 0, Math.min(data.length, newData.length));
        shape = newShape;
        data = newData;
    }

    private static int sizeOf(int[] shape) {
        int size = 1;
        for (int d : shape) {
            size *= d;
        }
        return size;
    }
}
