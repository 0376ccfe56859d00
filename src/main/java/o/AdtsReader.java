/*
 * Splits an AAC LATM stream carried in transport-stream payloads into audio samples for a single
 * track. consume runs a byte-level state machine that finds a two-byte sync, reads a 13-bit length
 * and gathers that many bytes. The finished element is then parsed bit by bit: a stream mux
 * configuration sets the track format and the per-frame fields, and the payload is written to the
 * track output. createTracks must run before consume, because output is assigned only there.
 * packetStarted supplies the timestamps, and each emitted sample advances them.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.AacUtil;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.util.Collections;

/**
 * Parses and extracts samples from an AAC LATM byte stream.
 */
public final class AdtsReader implements ElementaryStreamReader {

  /**
   * Equals Long.MIN_VALUE + 1 and marks that no timestamp is known; samples get no metadata until
   * packetStarted supplies one.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  private static final int STATE_FINDING_SYNC_1 = 0;
  private static final int STATE_FINDING_SYNC_2 = 1;
  private static final int STATE_READING_HEADER = 2;
  private static final int STATE_READING_SAMPLE = 3;

  private static final int SYNC_BYTE_FIRST = 0x56;
  private static final int SYNC_BYTE_SECOND = 0xE0;

  private final String language;
  private final ParsableByteArray sampleDataBuffer;
  /**
   * Wraps the same backing array as sampleDataBuffer; resetBufferForSize replaces both together so
   * they keep sharing it, which parsePayloadMux relies on.
   */
  private final ParsableBitArray sampleBitArray;

  private long sampleDurationUs;
  private String formatId;
  private Format format;

  private TrackOutput output;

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
  /**
   * Second sync byte as read; its low five bits are the high part of the element length.
   */
  private int secondHeaderByte;
  private int sampleRateHz;
  private int channelCount;
  private String codecs;

  /**
   * Bytes of the current element copied so far; reaching sampleSize marks the element complete.
   */
  private int bytesRead;


  /** @param language Track language. */
  public AdtsReader(String language) {
    this.language = language;
    sampleDataBuffer = new ParsableByteArray(1024);
    sampleBitArray = new ParsableBitArray(sampleDataBuffer.getData());
    timeUs = TIME_UNSET;
  }

  @Override
  public void seek() {
    // Drops any partial element and requires a fresh mux configuration; format is kept, so an
    // unchanged configuration after the seek does not re-send the format.
    state = STATE_FINDING_SYNC_1;
    timeUs = TIME_UNSET;
    streamMuxRead = false;
  }

  @Override
  public void createTracks(
      ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    output = extractorOutput.track(idGenerator.getTrackId(), 1);
    formatId = idGenerator.getFormatId();
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // An unset PES time keeps the running timestamp, so samples continue from the last one plus
    // their durations.
    if (pesTimeUs != TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void consume(ParsableByteArray data) throws ParserException {
    MediaAssertions.$values(output);
    // A partial element survives across calls through state, bytesRead and sampleDataBuffer, so an
    // element may span several payloads.
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC_1:
          if (data.readUnsignedByte() == SYNC_BYTE_FIRST) {
            state = STATE_FINDING_SYNC_2;
          }
          break;
        case STATE_FINDING_SYNC_2:
          int secondByte = data.readUnsignedByte();
          // Only the top three bits must be set; the low five bits carry the length.
          if ((secondByte & SYNC_BYTE_SECOND) == SYNC_BYTE_SECOND) {
            secondHeaderByte = secondByte;
            state = STATE_READING_HEADER;
          } else if (secondByte != SYNC_BYTE_FIRST) {
            state = STATE_FINDING_SYNC_1;
          }
          break;
        case STATE_READING_HEADER:
          // The sample length is split between the low bits of the second sync byte and the next byte.
          sampleSize = ((secondHeaderByte & ~SYNC_BYTE_SECOND) << 8) | data.readUnsignedByte();
          // Example: second byte 0xE1 and next byte 0x20 give (0x01 << 8) | 0x20 = 288 bytes, at
          // most 8191; sizes above the 1024-byte starting buffer grow it.
          if (sampleSize > sampleDataBuffer.getData().length) {
            resetBufferForSize(sampleSize);
          }
          bytesRead = 0;
          state = STATE_READING_SAMPLE;
          break;
        case STATE_READING_SAMPLE:
          // Copies only what this payload holds, so later consume calls finish an element split
          // across packets.
          int bytesToRead = Math.min(data.bytesLeft(), sampleSize - bytesRead);
          data.readBytes(sampleBitArray.data, bytesRead, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == sampleSize) {
            // Parsing starts at bit 0 of the shared backing array, where the element was copied.
            sampleBitArray.setPosition(0);
            parseAudioMuxElement(sampleBitArray);
            state = STATE_FINDING_SYNC_1;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  private void parseAudioMuxElement(ParsableBitArray data) throws ParserException {
    // A cleared first bit means a new stream mux configuration follows; a set bit reuses the last
    // one, and elements are dropped until one has been read.
    if (!data.readBit()) {
      streamMuxRead = true;
      parseHeader(data);
    } else if (!streamMuxRead) {
      // No stream mux configuration has been read yet.
      return;
    }

    // Only version A 0 and a single subframe are accepted; anything else fails with a
    // ParserException.
    if (audioMuxVersionA != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (numSubframes != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    // Length info is read first and gives the byte count that parsePayloadMux writes out.
    parsePayloadMux(data, parsePayloadLengthInfo(data));
    if (otherDataPresent) {
      // Trailing other data declared by the configuration is stepped over after the payload.
      data.skipBits((int) otherDataLenBits);
    }
  }

  private void parseHeader(ParsableBitArray data) throws ParserException {
    int audioMuxVersion = data.readBits(1);
    // Version A is read only for version 1; any nonzero value is rejected.
    audioMuxVersionA = audioMuxVersion == 1 ? data.readBits(1) : 0;

    if (audioMuxVersionA != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (audioMuxVersion == 1) {
      // For version 1 this value is read and discarded.
      latmGetValue(data);
    }

    // This flag must be set; a cleared flag is rejected.
    if (!data.readBit()) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    // Field widths are 6, 4 and 3 bits; only single-program, single-layer streams pass.
    numSubframes = data.readBits(6);
    int numProgram = data.readBits(4);
    int numLayer = data.readBits(3);
    if (numProgram != 0 || numLayer != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (audioMuxVersion == 0) {
      // The config is parsed once to learn its bit length, then the position is rewound and the
      // same bits are copied out as initialization data; for example, 13 bits become (13 + 7) / 8
      // = 2 bytes.
      int startPosition = data.getPosition();
      int configBits = parseAudioSpecificConfig(data);
      data.setPosition(startPosition);
      byte[] specificConfig = new byte[(configBits + 7) / 8];
      data.readBits(specificConfig, 0, configBits);
      Format mediaFormat = new Format.Builder()
              .setId(formatId)
              .setSampleMimeType("audio/mp4a-latm")
              .setCodecs(codecs)
              .setChannelCount(channelCount)
              .setSampleRate(sampleRateHz)
              .setInitializationData(Collections.singletonList(specificConfig))
              .setLanguage(language)
              .build();
      // An equal format is not re-sent; when it changes, the frame duration is recomputed, e.g.
      // 48000 Hz gives 1024000000 / 48000 = 21333 µs.
      if (!mediaFormat.equals(format)) {
        format = mediaFormat;
        // Each frame holds 1024 samples.
        sampleDurationUs = 1024000000L / mediaFormat.sampleRate;
        output.format(mediaFormat);
      }
    } else {
      // The first value read is the config length in bits; subtracting the bits the parse consumed
      // skips the rest of the config.
      data.skipBits((int) latmGetValue(data) - parseAudioSpecificConfig(data));
    }

    parseFrameLength(data);

    otherDataPresent = data.readBit();

    // Reset here so a config without other data does not keep a length from an earlier config.
    otherDataLenBits = 0;
    if (otherDataPresent) {
      if (audioMuxVersion == 1) {
        otherDataLenBits = latmGetValue(data);
      } else {
        boolean otherDataLenEsc;
        // Each round reads an escape bit and eight length bits, shifting earlier bits up: escape 1
        // with 0x01, then escape 0 with 0x00, gives 256.
        do {
          otherDataLenEsc = data.readBit();
          otherDataLenBits = (otherDataLenBits << 8) + data.readBits(8);
        } while (otherDataLenEsc);
      }
    }
    if (data.readBit()) {
      // Skip the checksum.
      data.skipBits(8);
    }
  }

  private void parseFrameLength(ParsableBitArray data) {
    // Type 2 throws IllegalStateException here, and any type but 0 is later rejected by
    // parsePayloadLengthInfo.
    frameLengthType = data.readBits(3);
    switch (frameLengthType) {
      case 0:
        data.skipBits(8);
        break;
      case 1:
        data.skipBits(9);
        break;
      case 3:
      case 4:
      case 5:
        data.skipBits(6);
        break;
      case 6:
      case 7:
        data.skipBits(1);
        break;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Returns how many bits the config took, and stores codecs, sample rate and channel count for
   * the format built in parseHeader.
   */
  private int parseAudioSpecificConfig(ParsableBitArray data) throws ParserException {
    int bitsLeftBefore = data.bitsLeft();
    AacUtil.Config config = AacUtil.parseAudioSpecificConfig(data, true);
    codecs = config.codecs;
    sampleRateHz = config.sampleRateHz;
    channelCount = config.channelCount;
    return bitsLeftBefore - data.bitsLeft();
  }

  private int parsePayloadLengthInfo(ParsableBitArray data) throws ParserException {
    if (frameLengthType != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    int totalBytes = 0;
    int nextByte;
    // Each 255 byte adds 255 and continues; the first smaller byte ends the sum, so 255 then 10
    // gives 265.
    do {
      nextByte = data.readBits(8);
      totalBytes += nextByte;
    } while (nextByte == 255);

    return totalBytes;
  }

  private void parsePayloadMux(ParsableBitArray data, int payloadLength) {
    int bitPosition = data.getPosition();
    // Because the buffer and the bit array share one array, an aligned payload is read in place
    // from byte bitPosition / 8; otherwise its bits are first copied to the start of the array.
    if ((bitPosition & 0x07) == 0) {
      // The payload is byte aligned and can be read from the buffer directly.
      sampleDataBuffer.setPosition(bitPosition >> 3);
    } else {
      data.readBits(sampleDataBuffer.getData(), 0, payloadLength * 8);
      sampleDataBuffer.setPosition(0);
    }
    output.sampleData(sampleDataBuffer, payloadLength);
    if (timeUs != TIME_UNSET) {
      // Flag value 1 marks each sample as a key frame; without a known time, the data is written
      // with no metadata and the time is not advanced.
      output.sampleMetadata(
          timeUs, 1, payloadLength, 0, null);
      timeUs += sampleDurationUs;
    }
  }

  private void resetBufferForSize(int size) {
    sampleDataBuffer.reset(size);
    // The bit array must be pointed at the new array too, or the two would stop sharing data.
    sampleBitArray.reset(sampleDataBuffer.getData());
  }

  private static long latmGetValue(ParsableBitArray data) {
    // Two bits give a byte count of 1 to 4, so up to 32 bits are read.
    int numBytes = data.readBits(2) + 1;
    return data.readBits(8 * numBytes);
  }

  /**
   * Nothing is held back: consume writes each element as soon as it completes.
   */
  @Override
  public void packetFinished(boolean isEndOfInput) {}

}
