package o;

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
    
    public static AvcDecoderConfig parse(final ParsableBytes data) throws ParserException {
        try {
            data.skipBytes(4);
            final int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x3) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            final ArrayList<byte[]> list = new ArrayList<byte[]>();
            final int numSps = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < numSps; ++i) {
                list.add(readNalUnit(data));
            }
            for (int numPps = data.readUnsignedByte(), j = 0; j < numPps; ++j) {
                list.add(readNalUnit(data));
            }
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            if (numSps > 0) {
                final byte[] sps = list.get(0);
                final SpsParser.SpsInfo spsInfo = SpsParser.parseSps(list.get(0), nalUnitLengthFieldLength, sps.length);
                width = spsInfo.width;
                height = spsInfo.height;
                pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
                codecs = CodecDataUtil.buildAvcCodecString(spsInfo.profileIdc, spsInfo.constraintFlags, spsInfo.levelIdc);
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
    
    private static byte[] readNalUnit(final ParsableBytes data) {
        final int length = data.readUnsignedShort();
        final int offset = data.getPosition();
        data.skipBytes(length);
        return CodecDataUtil.buildNalUnit(data.getData(), offset, length);
    }
}
