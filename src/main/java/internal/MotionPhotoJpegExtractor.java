/*
 * Parses a JPEG far enough to find motion-photo XMP metadata, then hands the embedded MP4 data to
 * an Mp4Reader. sniff only peeks: it needs a start-of-image marker, an optional APP0 segment, then
 * an APP1 segment with a fixed six-byte header. read is a state machine driven by repeated calls:
 * it walks marker, length and payload steps until start of scan, then seeks to the offset found in
 * the XMP and delegates through offset-shifted input and output. Without usable metadata or MP4
 * data it emits only an image track and ends.
 */
package internal;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;
import common.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/** Peeks into JPEG data to identify and extract motion photo slices. */
public final class MotionPhotoJpegExtractor implements ContainerExtractor {

  /**
   * State 0 reads a marker, 1 reads a segment length, 2 consumes the payload, 4 seeks to and
   * sniffs the MP4 data, 5 delegates to the MP4 reader, 6 means reading has ended.
   */
  private static final int STATE_READ_MARKER = 0,
          STATE_READ_MARKER_SEGMENT = 1,
          STATE_READ_SEGMENT_LENGTH = 2,
          STATE_READ_MOTION_PHOTO = 4,
          STATE_FINISHED_READING_MOTION_PHOTO = 5,
          STATE_INVALID = 6;

  private final ByteReader scratch;

  private MediaOutput extractorOutput;
  private MotionPhotoMetadata motionPhotoMetadata;
  /**
   * Byte position where the MP4 data starts, taken from the XMP metadata; -1 while unknown.
   */
  private long motionPhotoTimestamp;
  private int state;
  private int segmentLength;
  private int lastMarker;
  /**
   * Makes the MP4 reader see positions relative to motionPhotoTimestamp; rebuilt when read gets a
   * different input object.
   */
  private OffsetMediaInput positionHolder;
  private MediaInput input;
  private Mp4Reader mp4Reader;

  public MotionPhotoJpegExtractor() {
    scratch = new ByteReader(6);
    motionPhotoTimestamp = -1L;
  }

  @Override
  public boolean sniff(MediaInput input) throws IOException {
    if (readUnsignedShort(input) != 0xFFD8) {
      return false;
    }

    lastMarker = readUnsignedShort(input);
    // One APP0 segment may come before APP1; it is skipped by peeking only.
    if (lastMarker == 0xFFE0) {
      skipSegmentPayload(input);
      lastMarker = readUnsignedShort(input);
    }

    if (lastMarker != 0xFFE1) {
      return false;
    }

    // Skip the APP1 segment length.
    input.advancePeekPosition(2);
    scratch.reset(6);
    input.peekFully(scratch.getData(), 0, 6);
    return scratch.readUnsignedInt() == 0x45786966
            && scratch.readUnsignedShort() == 0;
  }

  @Override
  public void init(MediaOutput extractorOutput) {
    this.extractorOutput = extractorOutput;
  }

  @Override
  public int read(MediaInput input, SeekPosition seekPosition)
          throws IOException {
    // Results: 0 continue, 1 seek to seekPosition, -1 end of input.
    switch (state) {
      case STATE_READ_MARKER:
        readMarkerSegment(input);
        return 0;
      case STATE_READ_MARKER_SEGMENT:
        readSegmentLength(input);
        return 0;
      case STATE_READ_SEGMENT_LENGTH:
        readMarker(input);
        return 0;
      case STATE_READ_MOTION_PHOTO:
        // Seek to the start of the motion photo data if the input isn't there yet.
        if (input.getPosition() != motionPhotoTimestamp) {
          // Returning 1 asks the caller to move the input here and call read again, which then
          // lands at the right offset.
          seekPosition.position = motionPhotoTimestamp;
          return 1;
        }
        readMotionPhotoSegment(input);
        return 0;
      case STATE_FINISHED_READING_MOTION_PHOTO:
        if (positionHolder == null || input != this.input) {
          this.input = input;
          positionHolder = new OffsetMediaInput(input, motionPhotoTimestamp);
        }
        int readResult =
                Preconditions.checkNotNull(mp4Reader)
                        .read(positionHolder, seekPosition);
        // The MP4 reader's seek positions are relative to the offset input, so they are shifted
        // back: a request for 200 with the data at 1000 becomes 1200.
        if (readResult == 1) {
          seekPosition.position += motionPhotoTimestamp;
        }
        return readResult;
      case STATE_INVALID:
        return -1;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void seek(long position, long timestamp) {
    // Seeking to 0 restarts JPEG parsing and drops the MP4 reader; other positions are forwarded
    // only while the MP4 data is being read.
    if (position == 0) {
      state = STATE_READ_MARKER;
      mp4Reader = null;
    } else if (state == STATE_FINISHED_READING_MOTION_PHOTO) {
      Intrinsics.checkNotNull(mp4Reader).seek(position, timestamp);
    }
  }

  @Override
  public void release() {
    if (mp4Reader != null) {
      mp4Reader.release();
    }
  }


  private int readUnsignedShort(MediaInput input) throws IOException {
    scratch.reset(2);
    input.peekFully(scratch.getData(), 0, 2);
    return scratch.readUnsignedShort();
  }

  private void skipSegmentPayload(MediaInput input) throws IOException {
    scratch.reset(2);
    input.peekFully(scratch.getData(), 0, 2);
    // The length counts its own two bytes, already passed by the peek, so a length of 16 advances
    // 14 more and leaves the peek at the next marker.
    input.advancePeekPosition(scratch.readUnsignedShort() - 2);
  }


  private void readMarkerSegment(MediaInput input) throws IOException {
    scratch.reset(2);
    input.readFully(scratch.getData(), 0, 2);
    lastMarker = scratch.readUnsignedShort();
    if (lastMarker == 0xFFDA) {
      // At the start of scan, read the motion photo if its position is known, otherwise stop.
      if (motionPhotoTimestamp != -1L) {
        state = STATE_READ_MOTION_PHOTO;
      } else {
        finishReading();
      }
    } else if ((lastMarker < 0xFFD0 || lastMarker > 0xFFD9) && lastMarker != 0xFF01) {
      // Markers 0xFFD0 to 0xFFD9 and 0xFF01 carry no length, so the state stays on reading
      // markers; all others go on to read one.
      state = STATE_READ_MARKER_SEGMENT;
    }
  }

  private void readSegmentLength(MediaInput input) throws IOException {
    scratch.reset(2);
    input.readFully(scratch.getData(), 0, 2);
    segmentLength = scratch.readUnsignedShort() - 2;
    state = STATE_READ_SEGMENT_LENGTH;
  }


  private void readMarker(MediaInput input) throws IOException {
    if (lastMarker == 0xFFE1) {
      // We need to parse this one fully.
      ByteReader segment = new ByteReader(segmentLength);
      input.readFully(segment.getData(), 0, segmentLength);
      // Only the first APP1 segment led by the XMP namespace string is parsed; once metadata is
      // found, later ones are read and discarded.
      if (motionPhotoMetadata == null && "http://ns.adobe.com/xap/1.0/".equals(segment.readString())) {
        String xmpString = segment.readString();
        if (xmpString != null) {
          motionPhotoMetadata = findMotionPhotoMetadata(xmpString, input.getLength());
          if (motionPhotoMetadata != null) {
            motionPhotoTimestamp = motionPhotoMetadata.$values;
          }
        }
      }
    } else {
      input.skipFully(segmentLength);
    }
    state = STATE_READ_MARKER;
  }

  private void readMotionPhotoSegment(MediaInput input) throws IOException {
    // Peeking one byte with end of input allowed checks that data exists at the motion photo
    // offset; none means no MP4 to read.
    if (!input.tryPeekFully(scratch.getData(), 0, 1, true)) {
      finishReading();
      return;
    }
    input.resetPeekPosition();
    if (mp4Reader == null) {
      mp4Reader = new Mp4Reader();
    }
    positionHolder = new OffsetMediaInput(input, motionPhotoTimestamp);
    if (mp4Reader.sniff(positionHolder)) {
      // The output is wrapped with the same offset as the input.
      mp4Reader.init(
              new OffsetMediaOutput(
                      motionPhotoTimestamp, Preconditions.checkNotNull(extractorOutput)));
      startMetadataOutput();
    } else {
      finishReading();
    }
  }

  private void startMetadataOutput() {
    writeMetadataEntries(Preconditions.checkNotNull(motionPhotoMetadata));
    state = STATE_FINISHED_READING_MOTION_PHOTO;
  }

  private void finishReading() {
    writeMetadataEntries();
    Intrinsics.checkNotNull(extractorOutput).endTracks();
    extractorOutput.seekMap(new SeekInfo.Unseekable(-9223372036854775807L));
    // From here every later read returns -1.
    state = STATE_INVALID;
  }

  private void writeMetadataEntries(Metadata.Entry... entries) {
    // Registers the image track with the given metadata entries, or with none when finishReading
    // calls it without arguments.
    Intrinsics.checkNotNull(extractorOutput)
            .track(1024, 4)
            .format(
                    new TrackFormat.Builder()
                            .setSampleMimeType("image/jpeg")
                            .setMetadata(new Metadata(entries))
                            .build());
  }

  /** Returns {@link MotionPhotoMetadata} obtained from the given XMP string. */
  private static MotionPhotoMetadata findMotionPhotoMetadata(String xmpString, long dataEndPosition)
          throws IOException {
    // Without a known input length, the end position the metadata needs is missing, so no metadata
    // is returned.
    if (dataEndPosition == -1L) {
      return null;
    }
    MotionPhotoDescription xmpMeta = MotionPhotoXmpParser.parse(xmpString);
    if (xmpMeta == null) {
      return null;
    }
    return xmpMeta.toMetadata(dataEndPosition);
  }
}
