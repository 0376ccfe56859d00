/*
 * Marker interface that adds nothing to SubtitleBase.
 */
package o;

public interface ProgressUpdate extends SubtitleBase
{
}
