/*
 * Callback interface whose onProgress takes a string and two longs, plus a granularity percentage
 * getter.
 */
package o;

public interface ProgressListener {

    void onProgress(String str, long j, long j2);

    float getGranularityPercentage();
}
