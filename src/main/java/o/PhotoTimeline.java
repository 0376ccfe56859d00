package o;

import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

/** Description of the photo and motion photo video segments of a file. */
final class PhotoTimeline {

  /** Passed on as the photo's presentation timestamp of the built metadata. */
  public final long durationUs;

  /** The segments in the photo timeline. */
  public final List<Segment> segments;

  /** Creates a new instance. */
  public PhotoTimeline(long durationUs, List<Segment> segments) {
    this.durationUs = durationUs;
    this.segments = segments;
  }

  /**
   * Builds a {@link MotionPhotoMetadata} instance from this motion photo description.
   *
   * @param presentationTimestampUs The position the segments are walked back from.
   * @return A {@link MotionPhotoMetadata} instance describing the photo and motion photo video,
   *     or {@code null} if they cannot be extracted from this timeline.
   */
  public MotionPhotoMetadata buildMetadata(long presentationTimestampUs) {
    // Return null if there are fewer than two segments.
    int numberOfSegments = segments.size();
    if (numberOfSegments < 2) {
      return null;
    }

    boolean foundVideoSegment = false;
    long photoStartPosition = -1;
    long photoSize = -1;
    long videoStartPosition = -1;
    long videoSize = -1;

    // Walk the segments from last to first
    for (int idx = numberOfSegments - 1; idx >= 0; idx--) {
      Segment segment = this.segments.get(idx);
      foundVideoSegment |= "video/mp4".equals(segment.mimeType);

      long segmentStartPosition;
      if (idx == 0) {
        presentationTimestampUs -= segment.length;
        segmentStartPosition = 0;
      } else {
        segmentStartPosition = presentationTimestampUs - segment.startOffset;
      }
      long segmentEndPosition = presentationTimestampUs;

      // Record the video positions once a video segment has been seen
      if (foundVideoSegment && (segmentStartPosition != segmentEndPosition)) {
        videoStartPosition = segmentStartPosition;
        videoSize = segmentEndPosition - segmentStartPosition;
        // Unset the video flag because we've processed the segment now
        foundVideoSegment = false;
      }

      if (idx == 0) {
        photoStartPosition = segmentStartPosition;
        photoSize = segmentEndPosition - segmentStartPosition;
      }

      presentationTimestampUs = segmentStartPosition;
    }

    // Null unless both a video and the photo were recorded.
    if (videoStartPosition == -1 || videoSize == -1 || photoStartPosition == -1 || photoSize == -1) {
      return null;
    } else {
      return new MotionPhotoMetadata(
          photoStartPosition,
          photoSize,
          durationUs,
          videoStartPosition,
          videoSize);
    }
  }

  /** A single segment of the timeline of a motion photo. */
  public static final class Segment {
    /** The mime type of the data in this segment. */
    public final String mimeType;
    /** Subtracted from the position for every segment but the first. */
    public final long startOffset;
    /** Subtracted from the position for the first segment. */
    public final long length;

    /** Creates a new instance. */
    public Segment(String mimeType, long startOffset, long length) {
      this.mimeType = mimeType;
      this.startOffset = startOffset;
      this.length = length;
    }
  }
}
