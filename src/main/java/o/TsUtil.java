/*
 * Helpers for an MPEG transport stream of 188-byte packets. They find the 0x47 sync byte, confirm
 * packet alignment around a position, and read a packet's PCR value for a given PID.
 */
package o;

import androidx.media3.common.C;

public final class TsUtil
{
  // Checks for the 0x47 sync byte at 188-byte packet intervals around the position.
  public static boolean hasRepeatedSyncBytes(byte[] data, int start, int limit, int position) {
    int syncCount = 0;
    // Probes nine positions, from four packets before to four after. Position 1000 checks 248,
    // 436, up to 1752; positions out of range count as misses.
    for (int i = -4; i <= 4; i++) {
      int index = position + i * 188;
      if (index >= start && index < limit && data[index] == 71) {
        // Needs five hits in a row, since any miss resets the count: four hits, a miss, then four
        // hits returns false.
        if (++syncCount == 5)
          return true;
      } else {
        syncCount = 0;
      } 
    } 
    return false;
  }
  
  public static int findSyncByte(byte[] data, int start, int limit) {
    // Returns limit when no sync byte lies in [start, limit).
    while (start < limit && data[start] != 71)
      start++;
    return start;
  }
  
  private static long parsePcrBytes(byte[] pcrBytes) {
    // Joins bytes 0 to 3 and the top bit of byte 4 into a 33-bit value; the rest of byte 4 and all
    // of byte 5 are ignored.
    return (pcrBytes[0] & 0xFFL) << 25L | (pcrBytes[1] & 0xFFL) << 17L | (pcrBytes[2] & 0xFFL) << 9L | (pcrBytes[3] & 0xFFL) << 1L | (0xFFL & pcrBytes[4]) >> 7L;
  }
  
  public static long readPcrTimestamp(androidx.media3.common.util.ParsableByteArray packet, int packetStart, int pid) {
    packet.setPosition(packetStart);
    if (packet.bytesLeft() < 5)
      return C.TIME_UNSET; 
    // Reads the 4-byte header big-endian. Packets with bit 0x800000 set are rejected, bits masked
    // by 0x1FFF00 give the 13-bit PID, and bit 0x20 marks an adaptation field.
    int header = packet.readInt();
    boolean noAdaptationField = false;
    if ((0x800000 & header) != 0)
      return C.TIME_UNSET; 
    if ((0x1FFF00 & header) >> 8 != pid)
      return C.TIME_UNSET; 
    boolean hasAdaptationField = noAdaptationField;
    if ((header & 0x20) != 0)
      hasAdaptationField = true; 
    // Goes on only if the adaptation length byte is at least 7, seven bytes remain and the flags
    // byte has 0x10 set. Each readUnsignedByte advances the position, so after the flags byte at
    // least six bytes remain for the read below.
    if (hasAdaptationField && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() & 0x10) == 16) {
      byte[] pcrBytes = new byte[6];
      packet.readBytes(pcrBytes, 0, pcrBytes.length);
      return parsePcrBytes(pcrBytes);
    } 
    return C.TIME_UNSET;
  }
}
