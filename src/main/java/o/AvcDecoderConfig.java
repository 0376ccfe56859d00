/*
 * Parses an AVC decoder configuration record from a byte buffer into SPS and PPS NAL units, plus
 * stream facts taken from the first SPS. The static parse method reads the record in order and
 * builds each unit through readNalUnit. It then hands the units and the derived values to the
 * private constructor. Input that ends too early is reported as a ParserException.
 */
package o;

import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.List;

public final class AvcDecoderConfig
{
    public final int height;
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    
    public final int width;
    public final String codecs;
    
    /**
     * Reads from the buffer's current position and advances it. When there is no SPS, width and
     * height stay -1, the ratio stays 1.0 and codecs stays null.
     */
    public static AvcDecoderConfig parse(final ParsableByteArray data) throws ParserException {
        try {
            data.skipBytes(4);
            // The low two bits hold the length field size minus one, so 0xFF gives 4 and 0xFC
            // gives 1. A result of 3 throws IllegalStateException, which the catch below does not
            // turn into a ParserException.
            final int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x3) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            final ArrayList<byte[]> list = new ArrayList<byte[]>();
            // The SPS count sits in the low five bits, so 0xE1 gives 1. SPS units go into the list
            // before PPS units, so index 0 is the first SPS when any exist.
            final int numSps = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < numSps; ++i) {
                list.add(readNalUnit(data));
            }
            // Unlike the SPS count, the PPS count uses the whole byte.
            for (int numPps = data.readUnsignedByte(), j = 0; j < numPps; ++j) {
                list.add(readNalUnit(data));
            }
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            if (numSps > 0) {
                final byte[] sps = list.get(0);
                final NalUnitUtil.SpsData spsInfo = NalUnitUtil.parseSpsNalUnit(list.get(0), nalUnitLengthFieldLength, sps.length);
                width = spsInfo.width;
                height = spsInfo.height;
                pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
                codecs = CodecSpecificDataUtil.buildAvcCodecString(spsInfo.profileIdc, spsInfo.constraintsFlagsAndReservedZero2Bits, spsInfo.levelIdc);
            }
            return new AvcDecoderConfig(list, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
        }
        catch (ArrayIndexOutOfBoundsException cause) {
            throw ParserException.createForMalformedContainer("Error parsing AVC config", cause);
        }
    }
    
    private AvcDecoderConfig(final List<byte[]> initializationData, final int nalUnitLengthFieldLength, final int width, final int height, final float pixelWidthHeightRatio, final String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }
    
    /**
     * Each unit is a 16-bit length followed by that many bytes. The buffer is advanced past them,
     * and their offset and length are passed to buildNalUnit.
     */
    private static byte[] readNalUnit(final ParsableByteArray data) {
        final int length = data.readUnsignedShort();
        final int offset = data.getPosition();
        data.skipBytes(length);
        return CodecSpecificDataUtil.buildNalUnit(data.getData(), offset, length);
    }
}
