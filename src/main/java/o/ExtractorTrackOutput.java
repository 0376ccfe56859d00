package o;

import androidx.media3.extractor.TrackOutput;

/**
 * media3's TrackOutput, as the copy of its ExtractorOutput (o/LegacyExtractorOutput, whose
 * getSubmitArea is media3's track) hands out.
 */
public interface ExtractorTrackOutput extends TrackOutput {
}
