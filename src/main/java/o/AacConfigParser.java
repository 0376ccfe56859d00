/*
 * Reads an AAC AudioSpecificConfig bit stream into sample rate, channel count and an "mp4a.40.N"
 * codecs string, and can also build the two-byte form of such a config. parse reads object type,
 * frequency and channel configuration in that order from one shared ParsableBitArray, so each
 * helper moves the same cursor and the call order must match the bit layout. When
 * readGaSpecificConfig is set, it checks the object type, skips the type-specific trailing fields
 * and rejects some epConfig values. The result comes back as an immutable AudioConfig.
 */
package o;

import android.util.Log;
import androidx.media3.common.util.ParsableBitArray;

import androidx.media3.common.ParserException;

public final class AacConfigParser {

    /**
     * Indexed by the 4-bit frequency index, so index 3 gives 48000; indices 13 and 14 have no
     * entry, and 15 means an explicit rate follows.
     */
    private static final int[] SAMPLING_FREQUENCY_TABLE = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Indexed by the 4-bit channel configuration, so any value 0..15 is in range; -1 marks
     * configurations that parse rejects as malformed, and configuration 7 maps to 8 channels.
     */
    private static final int[] CHANNEL_COUNT_TABLE = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    /**
     * Parses a standalone config from the start of the array without reading the type-specific
     * section.
     */
    public static AudioConfig parse(byte[] bytes) throws ParserException {
        return parse(new ParsableBitArray(bytes), false);
    }

    public static AudioConfig parse(ParsableBitArray bitReader, boolean readGaSpecificConfig) throws ParserException {
        int audioObjectType = readAudioObjectType(bitReader);
        int samplingFrequency = readSamplingFrequency(bitReader);
        int channelConfiguration = bitReader.readBits(4);
        // Built from the first object type read, before any override below, so a type-5 stream
        // reports "mp4a.40.5" even though the later type drives the rest of parsing.
        String codecs = "mp4a.40." + audioObjectType;
        // For types 5 and 29 an extension rate and a second object type follow; the new rate
        // replaces the first, and only a second type of 22 carries its own channel configuration.
        if (audioObjectType == 5 || audioObjectType == 29) {
            samplingFrequency = readSamplingFrequency(bitReader);
            audioObjectType = readAudioObjectType(bitReader);
            if (audioObjectType == 22) {
                channelConfiguration = bitReader.readBits(4);
            }
        }
        if (readGaSpecificConfig) {
            // Accepted types are 1–4, 6, 7, 17 and 19–23; any other type fails before its fields
            // are skipped.
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4 && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported audio object type: " + audioObjectType);
                }
            }
            // Must run before the epConfig read, because it advances past the fields that come
            // before it.
            skipGaSpecificConfig(bitReader, audioObjectType, channelConfiguration);
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = bitReader.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported epConfig: " + epConfig);
                    }
                    break;
            }
        }
        int channelCount = CHANNEL_COUNT_TABLE[channelConfiguration];
        if (channelCount == -1) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        return new AudioConfig(samplingFrequency, channelCount, codecs);
    }

    private static int readAudioObjectType(ParsableBitArray bitReader) {
        int audioObjectType = bitReader.readBits(5);
        // Value 31 escapes to six more bits offset by 32, so an escape followed by 3 yields type
        // 35.
        return audioObjectType == 31 ? bitReader.readBits(6) + 32 : audioObjectType;
    }

    private static int readSamplingFrequency(ParsableBitArray bitReader) throws ParserException {
        int frequencyIndex = bitReader.readBits(4);
        // An index of 15 means the rate itself is stored in the next 24 bits.
        if (frequencyIndex == 15) {
            return bitReader.readBits(24);
        }
        if (frequencyIndex < 13) {
            return SAMPLING_FREQUENCY_TABLE[frequencyIndex];
        }
        throw ParserException.createForMalformedContainer(null, null);
    }

    private static void skipGaSpecificConfig(ParsableBitArray bitReader, int audioObjectType, int channelConfiguration) {
        if (bitReader.readBit()) {
            Log.w("AacConfigParser", "Unexpected frameLengthFlag = 1");
        }
        if (bitReader.readBit()) {
            bitReader.skipBits(14);
        }
        boolean hasExtension = bitReader.readBit();
        // Configuration 0 is refused here after the three flag bits are consumed, so on this path
        // parse never reaches its table lookup for it.
        if (channelConfiguration == 0) {
            throw new UnsupportedOperationException();
        }
        if (audioObjectType == 6 || audioObjectType == 20) {
            bitReader.skipBits(3);
        }
        // Extension fields: 16 bits for type 22, 3 bits for types 17, 19, 20 and 23, then one more
        // bit for every type.
        if (hasExtension) {
            if (audioObjectType == 22) {
                bitReader.skipBits(16);
            }
            if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                bitReader.skipBits(3);
            }
            bitReader.skipBits(1);
        }
    }

    /**
     * Packs 5 bits of object type, 4 bits of rate index and 4 bits of channel config into two
     * bytes, high bits first; inputs are masked, not checked. Type 2, index 4, channels 2 give
     * 0x12, 0x10.
     */
    public static byte[] buildAudioSpecificConfig(int audioObjectType, int sampleRateIndex, int channelConfig) {
        return new byte[]{(byte) (((audioObjectType << 3) & 248) | ((sampleRateIndex >> 1) & 7)), (byte) (((sampleRateIndex << 7) & 128) | ((channelConfig << 3) & 120))};
    }

    /**
     * Immutable result; its constructor is private, so parse is what creates it.
     */
    public static final class AudioConfig {

        public final int channelCount;

        public final String codecs;

        public final int sampleRate;

        private AudioConfig(int sampleRate, int channelCount, String codecs) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.codecs = codecs;
        }
    }
}
