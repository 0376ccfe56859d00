/*
 * Reads values bit by bit from a byte array, lowest bit of each byte first. Every read shares one
 * cursor, a byte index plus a bit offset from 0 to 7, and advances it through skipBits, which
 * checks that the cursor stays inside the array and sits at the exact end only at bit offset zero.
 */
package internal;

import com.google.common.base.Preconditions;

public final class BitArrayReader {
    private int bitPos;
    private int bytePos;
    private final byte[] data;
    private final int limit;

    public BitArrayReader(byte[] bytes) {
        this.data = bytes;
        this.limit = bytes.length;
    }

    public boolean readBoolean() {
        boolean z;
        if (((this.data[this.bytePos] & 255) >> this.bitPos & 1) == 1) {
            z = true;
        } else {
            z = false;
        }
        skipBits(1);
        return z;
    }

    public int readBits(int bits) {
        int bitsLeftOfFirstByte = this.bytePos;
        int bytesOffset = bitsLeftOfFirstByte;
        int bitsLeftOfFirstByte2 = Math.min(bits, 8 - this.bitPos);
        byte[] bArr = this.data;
        int bytesOffset2 = bytesOffset + 1;
        // Keeps at most bits of the bits above bitPos in the current byte; for example bitPos 6
        // and bits 4 keeps its top two bits, and the loop then shifts the next byte left by 2 to
        // supply the rest.
        int result = (((bArr[bytesOffset] & 255) >> this.bitPos) & (255 >> (8 - bitsLeftOfFirstByte2)));
        int readBits = bitsLeftOfFirstByte2;
        while (readBits < bits) {
            result |= (this.data[bytesOffset2] & 255) << readBits;
            readBits += 8;
            bytesOffset2++;
        }
        skipBits(bits);
        // The mask drops the high bits the last whole byte brought in beyond the requested count.
        return ((-1) >>> (32 - bits)) & result;
    }

    public void skipBits(int bits) {
        int numBytes = bits / 8;
        int bytePos = this.bytePos + numBytes;
        this.bytePos = bytePos;
        this.bitPos += bits - (numBytes * 8);
        int bytePos2 = this.bitPos;
        if (bytePos2 > 7) {
            this.bytePos = bytePos + 1;
            this.bitPos = bytePos2 - 8;
        }
        checkInvariants();
    }

    public int getPosition() {
        return (this.bytePos * 8) + this.bitPos;
    }

    private void checkInvariants() {
        boolean inRange = true;
        int i = this.bytePos;
        if (i < 0 || (i >= this.limit && (i != this.limit || this.bitPos != 0))) {
            inRange = false;
        }
        Preconditions.checkState(inRange);
    }
}
