package o;

import androidx.media3.extractor.SeekMap;

/** A seek map that also turns a byte position into a time, for the MP3 seekers. */
interface Seeker extends SeekMap {
    long getTimeUs(long position);

    /** The position just after the last byte of the stream's data, or -1 when unknown. */
    long getDataEndPosition();
}
