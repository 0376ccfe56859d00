/*
 * Holds mutable measurement fields with package access and no behaviour.
 */
package o;

class MeasureState {
    boolean mHasFlag;
    int mMaxValue;
    int mMode;
    int mCount;
    int[] mOffsets;
    int mFlags;
    int mStart;
    int mMeasuredWidth;
    int mMeasuredHeight;
    int mEnd;
    boolean mIsEnabled;
}
