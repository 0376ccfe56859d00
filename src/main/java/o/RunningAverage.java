package o;

public class RunningAverage {

    private float sum;
    private int count;

    public void add(float datum) {
        sum += datum;
        // Halving both leaves sum/count nearly unchanged, so the mean roughly survives.
        if (++count == Integer.MAX_VALUE) {
            // Halve both so the count cannot overflow
            sum /= 2.0f;
            count /= 2;
        }
    }
}
