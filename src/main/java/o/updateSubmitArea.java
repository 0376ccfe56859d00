package o;

import androidx.media3.extractor.TrackOutput;

/**
 * media3's TrackOutput under the name the tree's copy of its ExtractorOutput (o/hasVoiceSearch, whose
 * getSubmitArea is media3's track) hands out.
 */
public interface updateSubmitArea extends TrackOutput {
}
