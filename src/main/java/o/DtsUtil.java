/*
 * Reads header fields from DTS audio frames in four layouts, told apart by the first byte. Frame
 * size and sample count are taken straight from fixed byte offsets. parseDtsFormat first
 * normalizes the frame through createBitReader, which byte-swaps or repacks 14-bit words, and then
 * reads channel, rate and bitrate fields into a media3 Format.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableBitArray;

import androidx.media3.common.DrmInitData;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class DtsUtil
{
  /**
   * Indexed by the 5-bit rate field. Indexes 29 to 31 fall past the end and give a bitrate of -1
   * in parseDtsFormat.
   */
  private static final int[] BITRATES = new int[] { 
      64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 
      768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 
      2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680 };
  
  private static final int[] CHANNEL_COUNTS;
  
  /**
   * Indexed by a 4-bit field, so all 16 values are covered; -1 entries pass through unchanged as
   * the Format's sample rate.
   */
  private static final int[] SAMPLE_RATES = new int[] { 
      -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, 
      -1, 12000, 24000, 48000, -1, -1 };
  
  static {
    CHANNEL_COUNTS = new int[] { 1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8 };
  }
  
  private static ParsableBitArray createBitReader(byte[] frame) {
    if (frame[0] == Byte.MAX_VALUE)
      return new ParsableBitArray(frame); 
    // The copy keeps the caller's array unchanged by swapping or repacking; the first-byte-127
    // case needs neither and wraps the array directly.
    frame = Arrays.copyOf(frame, frame.length);
    // First bytes -2 and -1 take the swap.
    if (needsByteSwap(frame))
      for (int i = 0;; i += 2) {
        // Swaps each byte pair; with an odd length the last byte stays in place.
        if (i >= frame.length - 1)
          break; 
        byte b = frame[i];
        frame[i] = frame[i + 1];
        frame[i + 1] = b;
      }  
    ParsableBitArray reader = new ParsableBitArray(frame);
    if (frame[0] == 31) {
      // 14-bit words: drop the two padding bits of every 16-bit word
      ParsableBitArray source = new ParsableBitArray(frame);
      // reader and source share one array. Each 14 bits written follow 16 bits already read, so
      // writes never overtake unread data.
      while (source.bitsLeft() >= 16) {
        source.skipBits(2);
        reader.putInt(source.readBits(14), 14);
      } 
    } 
    // Rewinds to bit 0, because the repack writes moved the position.
    reader.reset(frame);
    return reader;
  }
  
  public static int getFrameSize(ByteBuffer buffer) {
    // Uses absolute gets from the current position, so the buffer's position is left unchanged;
    // the branches match the byte[] overload.
    int i = buffer.position();
    byte b = buffer.get(i);
    if (b != -2) {
      if (b != -1) {
        if (b != 31)
          return ((buffer.get(i + 4) & 0x1) << 6 | (buffer.get(i + 5) & 0xFC) >> 2) + 1 << 5; 
        return ((buffer.get(i + 5) & 0x7) << 4 | (buffer.get(i + 6) & 0x3C) >> 2) + 1 << 5;
      } 
      return ((buffer.get(i + 4) & 0x7) << 4 | (buffer.get(i + 7) & 0x3C) >> 2) + 1 << 5;
    } 
    return ((buffer.get(i + 5) & 0x1) << 6 | (buffer.get(i + 4) & 0xFC) >> 2) + 1 << 5;
  }
  
  public static int getFrameSize(byte[] frame) {
    byte b = frame[0];
    if (b != -2) {
      if (b != -1) {
        if (b != 31)
          return ((frame[4] & 0x1) << 6 | (frame[5] & 0xFC) >> 2) + 1 << 5; 
        return ((frame[5] & 0x7) << 4 | (frame[6] & 0x3C) >> 2) + 1 << 5;
      } 
      return ((frame[4] & 0x7) << 4 | (frame[7] & 0x3C) >> 2) + 1 << 5;
    } 
    return ((frame[5] & 0x1) << 6 | (frame[4] & 0xFC) >> 2) + 1 << 5;
  }
  
  public static int getSampleCount(byte[] frame) {
    byte b = frame[0];
    boolean fourteenBit = false;
    int i;
    if (b != -2) {
      if (b != -1) {
        if (b != 31) {
          i = ((frame[5] & 0x3) << 12 | (frame[6] & 0xFF) << 4 | (frame[7] & 0xF0) >> 4) + 1;
        } else {
          i = ((frame[6] & 0x3) << 12 | (frame[7] & 0xFF) << 4 | (frame[8] & 0x3C) >> 2) + 1;
          fourteenBit = true;
        } 
      } else {
        i = ((frame[7] & 0x3) << 12 | (frame[6] & 0xFF) << 4 | (frame[9] & 0x3C) >> 2) + 1;
        fourteenBit = true;
      } 
    } else {
      i = ((frame[4] & 0x3) << 12 | (frame[7] & 0xFF) << 4 | (frame[6] & 0xF0) >> 4) + 1;
    } 
    // 14-bit layouts scale by 16/14 with integer division: 512 becomes 585.
    return fourteenBit ? i * 16 / 14 : i;
  }
  
  public static boolean isSyncWord(int word) {
    return (word == 2147385345 || word == -25230976 || word == 536864768 || word == -14745368);
  }
  
  private static boolean needsByteSwap(byte[] frame) {
    byte b = frame[0];
    return (b == -2 || b == -1);
  }
  
  public static Format parseDtsFormat(byte[] frame, String trackId, String language, DrmInitData drmInitData) {
    ParsableBitArray reader = createBitReader(frame);
    reader.skipBits(60);
    int amode = reader.readBits(6);
    // A 6-bit value can reach 63 but the table holds 16 entries, so values 16 and up throw
    // ArrayIndexOutOfBoundsException.
    int channelCount = CHANNEL_COUNTS[amode];
    int sampleRateIndex = reader.readBits(4);
    int sampleRate = SAMPLE_RATES[sampleRateIndex];
    int rateIndex = reader.readBits(5);
    // Index 2 gives 128 * 1000 / 2 = 64000.
    int bitrate = rateIndex >= BITRATES.length ? -1 : BITRATES[rateIndex] * 1000 / 2;
    reader.skipBits(10);
    // a non-zero flag adds one channel
    int extraChannel = reader.readBits(2) > 0 ? 1 : 0;
    return new Format.Builder().setId(trackId).setSampleMimeType("audio/vnd.dts").setAverageBitrate(bitrate).setChannelCount(channelCount + extraChannel)
        .setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).build();
  }
}
