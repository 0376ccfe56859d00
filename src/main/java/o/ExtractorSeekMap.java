package o;

import androidx.media3.extractor.SeekMap;

/**
 * media3's SeekMap, as the copy of its ExtractorOutput (o/LegacyExtractorOutput, whose
 * setVisibility is media3's seekMap) takes.
 */
public interface ExtractorSeekMap extends SeekMap {
}
