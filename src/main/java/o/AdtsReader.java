package o;

import androidx.media3.common.ParserException;

import java.util.Collections;

/**
 * Parses and extracts samples from an AAC LATM byte stream.
 */
public final class AdtsReader implements setBounds {

  /**
   * Marks an unknown timestamp; a PES time equal to it leaves the running timeUs as it was.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Parse states: find the first sync byte, then the second, then one length byte, then the sample
   * bytes.
   */
  private static final int STATE_FINDING_SYNC_1 = 0;
  private static final int STATE_FINDING_SYNC_2 = 1;
  private static final int STATE_READING_HEADER = 2;
  private static final int STATE_READING_SAMPLE = 3;

  /**
   * The first byte must equal this exactly; the second byte needs only its top three bits set.
   */
  private static final int SYNC_BYTE_FIRST = 0x56;
  private static final int SYNC_BYTE_SECOND = 0xE0;

  private final String language;
  private final setImageDrawable sampleDataBuffer;
  private final setImageResource sampleBitArray;

  private long sampleDurationUs;
  private String formatId;
  private forceUniformWidth format;

  private updateSubmitArea output;

  private int state;

  // Set once a stream mux configuration has been parsed.
  private boolean streamMuxRead;

  // Values taken from the stream mux configuration.
  private long otherDataLenBits;
  private int audioMuxVersionA;
  private int numSubframes;
  private int frameLengthType;
  private boolean otherDataPresent;

  private int sampleSize;
  private long timeUs;
  private int secondHeaderByte;
  private int sampleRateHz;
  private int channelCount;
  private String codecs;

  private int bytesRead;


  /** @param language Track language. */
  public AdtsReader(String language) {
    this.language = language;
    // Starts at 1024 bytes and grows when a longer sample arrives; the bit reader is always bound
    // to the same array.
    sampleDataBuffer = new setImageDrawable(1024);
    sampleBitArray = new setImageResource(sampleDataBuffer.InstrumentAction());
    timeUs = TIME_UNSET;
  }

  /**
   * Resets after a seek: any partial sample is dropped, and a fresh stream mux configuration is
   * needed before payloads are emitted again.
   */
  @Override
  public void valueOf() {
    state = STATE_FINDING_SYNC_1;
    timeUs = TIME_UNSET;
    streamMuxRead = false;
  }

  @Override
  public void $values(
      hasVoiceSearch extractorOutput, storeInIconCache.values idGenerator) {
    idGenerator.values();
    output = extractorOutput.values(idGenerator.Instrument(), 1);
    formatId = idGenerator.$values();
  }

  /**
   * An unset PES time keeps the previous timestamp, so the frames that follow carry on from it.
   */
  @Override
  public void Instrument(long pesTimeUs, int flags) {
    if (pesTimeUs != TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void valueOf(setImageDrawable data) throws ParserException {
    createColoredButtonColorStateList.$values(output);
    // Each state consumes at least one byte or completes a sample, so the loop always moves
    // forward.
    while (data.$values() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC_1:
          if (data.ak$b() == SYNC_BYTE_FIRST) {
            state = STATE_FINDING_SYNC_2;
          }
          break;
        case STATE_FINDING_SYNC_2:
          int secondByte = data.ak$b();
          // A repeated first sync byte keeps the search in this state, because it may start the
          // real sync word.
          if ((secondByte & SYNC_BYTE_SECOND) == SYNC_BYTE_SECOND) {
            secondHeaderByte = secondByte;
            state = STATE_READING_HEADER;
          } else if (secondByte != SYNC_BYTE_FIRST) {
            state = STATE_FINDING_SYNC_1;
          }
          break;
        case STATE_READING_HEADER:
          // The sample length is split between the low bits of the second sync byte and the next byte.
          sampleSize = ((secondHeaderByte & ~SYNC_BYTE_SECOND) << 8) | data.ak$b();
          // Growing the buffer rebinds the bit reader to the new array, so both must be reset
          // together.
          if (sampleSize > sampleDataBuffer.InstrumentAction().length) {
            resetBufferForSize(sampleSize);
          }
          bytesRead = 0;
          state = STATE_READING_SAMPLE;
          break;
        case STATE_READING_SAMPLE:
          // A sample can span several input chunks; bytesRead keeps the progress between calls.
          int bytesToRead = Math.min(data.$values(), sampleSize - bytesRead);
          data.valueOf(sampleBitArray.Instrument, bytesRead, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == sampleSize) {
            // Rewinds the reader to the sample's first bit before parsing.
            sampleBitArray.InstrumentAction(0);
            parseAudioMuxElement(sampleBitArray);
            state = STATE_FINDING_SYNC_1;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  /**
   * A clear first bit means a new stream mux configuration follows. A set bit reuses the last one,
   * and frames are dropped until one has been read.
   */
  private void parseAudioMuxElement(setImageResource data) throws ParserException {
    if (!data.values()) {
      streamMuxRead = true;
      parseHeader(data);
    } else if (!streamMuxRead) {
      // No stream mux configuration has been read yet.
      return;
    }

    // Only version A 0 with a single subframe is handled; anything else is reported as malformed.
    if (audioMuxVersionA != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (numSubframes != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    parsePayloadMux(data, parsePayloadLengthInfo(data));
    if (otherDataPresent) {
      // Skips the trailing other data, whose length was read with the configuration.
      data.values((int) otherDataLenBits);
    }
  }

  private void parseHeader(setImageResource data) throws ParserException {
    int audioMuxVersion = data.Instrument(1);
    // The second version bit is present only when the first is 1.
    audioMuxVersionA = audioMuxVersion == 1 ? data.Instrument(1) : 0;

    if (audioMuxVersionA != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (audioMuxVersion == 1) {
      // The value is read only to move past it.
      latmGetValue(data);
    }

    // This flag must be set; streams without it are rejected.
    if (!data.values()) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    numSubframes = data.Instrument(6);
    int numProgram = data.Instrument(4);
    int numLayer = data.Instrument(3);
    // Only one program and one layer are handled.
    if (numProgram != 0 || numLayer != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (audioMuxVersion == 0) {
      // The config is parsed once to measure its length in bits, then the reader is rewound and
      // the same bits are copied out raw.
      int startPosition = data.valueOf();
      int configBits = parseAudioSpecificConfig(data);
      data.InstrumentAction(startPosition);
      // Rounds up to whole bytes, e.g. 21 bits give 3 bytes.
      byte[] specificConfig = new byte[(configBits + 7) / 8];
      data.$values(specificConfig, 0, configBits);
      forceUniformWidth mediaFormat = new forceUniformWidth.values()
              .values(formatId)
              .HaptikSDK$a("audio/mp4a-latm")
              .valueOf(codecs)
              .Instrument(channelCount)
              .HaptikSDK$c(sampleRateHz)
              .Instrument(Collections.singletonList(specificConfig))
              .$values(language)
              .valueOf();
      // Only a changed format is sent to the output and resets the frame duration.
      if (!mediaFormat.equals(format)) {
        format = mediaFormat;
        // Each frame holds 1024 samples.
        sampleDurationUs = 1024000000L / mediaFormat.ICustomTabsCallback;
        output.InstrumentAction(mediaFormat);
      }
    } else {
      // Skips whatever the declared length holds beyond the bits the config parser consumed.
      data.values((int) latmGetValue(data) - parseAudioSpecificConfig(data));
    }

    parseFrameLength(data);

    otherDataPresent = data.values();

    otherDataLenBits = 0;
    if (otherDataPresent) {
      if (audioMuxVersion == 1) {
        otherDataLenBits = latmGetValue(data);
      } else {
        boolean otherDataLenEsc;
        // Each round reads an escape bit and 8 more bits; e.g. (1, 0x01) then (0, 0x10) give
        // 0x0110 = 272 bits.
        do {
          otherDataLenEsc = data.values();
          otherDataLenBits = (otherDataLenBits << 8) + data.Instrument(8);
        } while (otherDataLenEsc);
      }
    }
    // A set flag means an 8-bit checksum follows, which is skipped unchecked.
    if (data.values()) {
      // Skip the checksum.
      data.values(8);
    }
  }

  /**
   * Each frame length type skips a fixed number of bits; type 2 and unknown types throw.
   */
  private void parseFrameLength(setImageResource data) {
    frameLengthType = data.Instrument(3);
    switch (frameLengthType) {
      case 0:
        data.values(8);
        break;
      case 1:
        data.values(9);
        break;
      case 3:
      case 4:
      case 5:
        data.values(6);
        break;
      case 6:
      case 7:
        data.values(1);
        break;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Returns the bits the config used, measured from the bits left before and after, and updates
   * codecs, sample rate and channel count.
   */
  private int parseAudioSpecificConfig(setImageResource data) throws ParserException {
    int bitsLeftBefore = data.InstrumentAction();
    performExpand.InstrumentAction config = performExpand.values(data, true);
    codecs = config.Instrument;
    sampleRateHz = config.$values;
    channelCount = config.valueOf;
    return bitsLeftBefore - data.InstrumentAction();
  }

  private int parsePayloadLengthInfo(setImageResource data) throws ParserException {
    // A payload length is read only for frame length type 0.
    if (frameLengthType != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    int totalBytes = 0;
    int nextByte;
    // Bytes are summed while each equals 255, e.g. 255, 255, 10 gives 520.
    do {
      nextByte = data.Instrument(8);
      totalBytes += nextByte;
    } while (nextByte == 255);

    return totalBytes;
  }

  private void parsePayloadMux(setImageResource data, int payloadLength) {
    int bitPosition = data.valueOf();
    // On a byte boundary the buffer is pointed at the payload in place; otherwise the bits are
    // first copied to the array start.
    if ((bitPosition & 0x07) == 0) {
      // The payload is byte aligned and can be read from the buffer directly.
      sampleDataBuffer.toString(bitPosition >> 3);
    } else {
      data.$values(sampleDataBuffer.InstrumentAction(), 0, payloadLength * 8);
      sampleDataBuffer.toString(0);
    }
    output.InstrumentAction(sampleDataBuffer, payloadLength);
    // Sample metadata is written only once a timestamp is known; each frame then moves the time on
    // by one frame duration.
    if (timeUs != TIME_UNSET) {
      output.values(
          timeUs, 1, payloadLength, 0, null);
      timeUs += sampleDurationUs;
    }
  }

  private void resetBufferForSize(int size) {
    sampleDataBuffer.$values(size);
    sampleBitArray.values(sampleDataBuffer.InstrumentAction());
  }

  private static long latmGetValue(setImageResource data) {
    // Two bits give the byte count minus one, so the value is 8 to 32 bits wide.
    int numBytes = data.Instrument(2) + 1;
    return data.Instrument(8 * numBytes);
  }

  /**
   * No work is done here.
   */
  @Override
  public void Instrument() {}

}
