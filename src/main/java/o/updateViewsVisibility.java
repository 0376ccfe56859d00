package o;

import androidx.media3.extractor.SeekMap;

/**
 * media3's SeekMap under the name the tree's copy of its ExtractorOutput (o/hasVoiceSearch, whose
 * setVisibility is media3's seekMap) takes.
 */
public interface updateViewsVisibility extends SeekMap {
}
