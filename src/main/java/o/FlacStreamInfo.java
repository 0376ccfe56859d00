/*
 * Holds the fields of a FLAC stream info block and derives playback figures from them. The public
 * constructor reads the fields from raw bytes; withSeekTable, withVorbisComments and withPictures
 * each return a new instance through the private constructor, carrying every field over and
 * replacing only the seek table or the accumulated metadata. createFormat turns the fields and
 * merged metadata into a media Format whose initialization data is the caller's header bytes.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.VorbisUtil;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.flac.PictureFrame;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {
    public final int bitsPerSample;
    public final int bitsPerSampleCode;
    public final int channels;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final int minBlockSize;
    public final int minFrameSize;
    public final int sampleRate;
    public final int sampleRateCode;
    public final SeekTable seekTable;
    public final long totalSamples;
    private final Metadata metadata;

    /**
     * timesUs and offsets are parallel arrays: entry i of each describes the same seek point.
     */
    public static class SeekTable {
        public final long[] offsets;
        public final long[] timesUs;

        public SeekTable(long[] timesUs, long[] offsets) {
            this.timesUs = timesUs;
            this.offsets = offsets;
        }
    }

    public FlacStreamInfo(byte[] data, int streamMarkerAndInfoBlockLength) {
        ParsableBitArray scratch = new ParsableBitArray(data);
        // Skips the leading bytes before the info fields; the reads below follow fixed widths of
        // 16, 16, 24, 24, 20, 3, 5 and 36 bits.
        scratch.skipBits(streamMarkerAndInfoBlockLength * 8);
        this.minBlockSize = scratch.readBits(16);
        this.maxBlockSize = scratch.readBits(16);
        this.minFrameSize = scratch.readBits(24);
        this.maxFrameSize = scratch.readBits(24);
        this.sampleRate = scratch.readBits(20);
        this.sampleRateCode = sampleRateToCode(this.sampleRate);
        // Channel count and sample size are stored minus one, so a raw 1 means two channels and a
        // raw 15 means 16 bits.
        this.channels = scratch.readBits(3) + 1;
        this.bitsPerSample = scratch.readBits(5) + 1;
        this.bitsPerSampleCode = bitsPerSampleToCode(this.bitsPerSample);
        this.totalSamples = scratch.readBitsToLong(36);
        this.seekTable = null;
        this.metadata = null;
    }

    private FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekTable seekTable, Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = sampleRateToCode(this.sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = bitsPerSampleToCode(this.bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    public long getDurationUs() {
        // Zero total samples means the length is unknown; otherwise, for example, 441000 samples
        // at 44100 Hz give 1,000,000 * 441000 / 44100 = 10,000,000 us.
        return this.totalSamples == 0 ? C.TIME_UNSET : (1000000 * this.totalSamples) / this.sampleRate;
    }

    public long getSampleIndex(long timeUs) {
        // Clamped to valid indices: at 44100 Hz a time of 500,000 us maps to sample 22050,
        // negative times map to 0 and times past the end map to the last sample.
        return Util.constrainValue((this.sampleRate * timeUs) / 1000000, 0, this.totalSamples - 1);
    }

    public long getApproxBytesPerFrame() {
        // Without a known maximum frame size, estimates an uncompressed block plus 64 bytes, using
        // the block size if min and max agree and 4096 otherwise; for example 4096 * 2 channels *
        // 16 bits / 8 + 64 = 16448.
        if (this.maxFrameSize <= 0) {
            return ((this.minBlockSize == this.maxBlockSize && this.minBlockSize > 0 ? this.minBlockSize : 4096L) * this.channels * this.bitsPerSample) / 8 + 64;
        }
        // Otherwise takes the midpoint of the min and max frame sizes plus one, so 1000 and 3000
        // give 2001; the long cast keeps the sum from overflowing int.
        long frameSize = ((long) this.maxFrameSize + this.minFrameSize) / 2;
        return 1 + frameSize;
    }

    /**
     * Changes the caller's array in place before storing it as the format's initialization data,
     * so the caller sees the altered byte afterwards.
     */
    public Format createFormat(byte[] streamMarkerAndInfoBlockBytes, Metadata parsedMetadata) {
        // Flags the info block as the last metadata block.
        streamMarkerAndInfoBlockBytes[4] = -128;
        // A maximum frame size of zero or less counts as unknown and is passed on as -1.
        int maxInputSize = this.maxFrameSize > 0 ? this.maxFrameSize : -1;
        Metadata mergedMetadata = mergeMetadata(parsedMetadata);
        return new Format.Builder().setSampleMimeType("audio/flac").setMaxInputSize(maxInputSize).setChannelCount(this.channels).setSampleRate(this.sampleRate).setInitializationData(Collections.singletonList(streamMarkerAndInfoBlockBytes)).setMetadata(mergedMetadata).build();
    }

    public Metadata mergeMetadata(Metadata parsedMetadata) {
        // With no stored metadata the parsed value is returned as is; otherwise the stored entries
        // come first, followed by the parsed ones, so repeated with-calls accumulate.
        return this.metadata == null ? parsedMetadata : this.metadata.copyWithAppendedEntriesFrom(parsedMetadata);
    }

    public FlacStreamInfo withSeekTable(SeekTable seekTable) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, seekTable, this.metadata);
    }

    public FlacStreamInfo withVorbisComments(List<String> vorbisComments) {
        Metadata newMetadata = mergeMetadata(VorbisUtil.parseVorbisComments(vorbisComments));
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, newMetadata);
    }

    public FlacStreamInfo withPictures(List<PictureFrame> pictureFrames) {
        Metadata newMetadata = mergeMetadata(new Metadata(pictureFrames));
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, newMetadata);
    }

    private static int sampleRateToCode(int sampleRate) {
        // Maps the listed rates to a small code; any rate not listed here yields -1.
        switch (sampleRate) {
            case 8000:
                return 4;
            case 16000:
                return 5;
            case 22050:
                return 6;
            case 24000:
                return 7;
            case 32000:
                return 8;
            case 44100:
                return 9;
            case 48000:
                return 10;
            case 88200:
                return 1;
            case 96000:
                return 11;
            case 176400:
                return 2;
            case 192000:
                return 3;
            default:
                return -1;
        }
    }

    private static int bitsPerSampleToCode(int bitsPerSample) {
        // Only 8, 12, 16, 20 and 24 bits have codes; every other size gives -1.
        switch (bitsPerSample) {
            case 8:
                return 1;
            case 12:
                return 2;
            case 16:
                return 4;
            case 20:
                return 5;
            case 24:
                return 6;
            default:
                return -1;
        }
    }
}
