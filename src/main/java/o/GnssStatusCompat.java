/*
 * Wraps an input stream and transforms its bytes in 8-byte blocks, running each block through
 * BlockCipher.crypt with the subkeys and sboxes of a SupportSubMenu built from the key. The read
 * methods take bytes from one shared buffer, and ensureBlock refills that buffer whenever readPos
 * reaches 8. In mode 2, each transformed block is XORed with the raw input block before it,
 * starting from the 8-byte IV. One byte of lookahead tells ensureBlock which block is last, and
 * that block's final byte sets how many of its bytes are returned.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GnssStatusCompat extends FilterInputStream {
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; otherwise this holds the next
     * input byte, or -1 at end of input.
     */
    private int peekedByte = Integer.MAX_VALUE;
    private final int rounds;

    private byte[] buffer;
    private byte[] chain;
    private byte[] nextChain;
    private int[] decryptedWords;
    private int readPos;
    private int limit;

    private int mode;

    private SupportSubMenu cipher;

    public GnssStatusCompat(InputStream in, int[] keyData, byte[] iv, int rounds, boolean nativeLittleEndian, int mode) throws IOException {
        super(in);
        // Rounds are clamped to 3..16, so 1 becomes 3 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.buffer = new byte[8];
        this.chain = new byte[8];
        this.nextChain = new byte[8];
        this.decryptedWords = new int[2];
        // Starting at 8 makes the first read load a block, so an empty input stream raises
        // IllegalStateException.
        this.readPos = 8;
        this.limit = 8;
        this.mode = mode;
        if (mode == 2) {
            // In mode 2 the IV must hold at least 8 bytes; other modes ignore it.
            System.arraycopy(iv, 0, chain, 0, 8);
        }
        this.cipher = new SupportSubMenu(keyData, this.rounds, true, nativeLittleEndian);
    }

    @Override
    public int read() throws IOException {
        int n = ensureBlock();
        int pos = readPos;
        if (pos >= n) {
            return -1;
        }
        byte[] buf = buffer;
        readPos = pos + 1;
        return buf[pos] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            int n = ensureBlock();
            int pos = readPos;
            if (pos >= n) {
                // Returns the count copied so far, i - off: with off 2 and the input ending at i
                // 5, it returns 3. It returns -1 only when nothing was copied.
                return i == off ? -1 : len - (end - i);
            }
            byte[] buf = buffer;
            readPos = pos + 1;
            b[i] = buf[pos];
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long count = 0;
        // Skips byte by byte through read(), so skipped bytes still pass through the block
        // transform.
        while (count < n && read() != -1) {
            count++;
        }
        return count;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int available() throws IOException {
        // May read and transform the next block from the underlying stream before answering.
        return ensureBlock() - readPos;
    }

    private void processBlock() {
        if (mode == 2) {
            // Keeps the raw input block, which becomes the chain value for the next block once
            // this one is done.
            System.arraycopy(buffer, 0, nextChain, 0, buffer.length);
        }
        // Packs bytes 0-3 and 4-7 into two ints, with the lower index as the most significant
        // byte; the unpacking below uses the same order.
        int leftLE =
                ((buffer[0] & 0xFF) << 24) +
                        ((buffer[1] & 0xFF) << 16) +
                        ((buffer[2] & 0xFF) << 8) +
                        ((buffer[3] & 0xFF));
        int rightLE =
                ((buffer[4] & 0xFF) << 24) +
                        ((buffer[5] & 0xFF) << 16) +
                        ((buffer[6] & 0xFF) << 8) +
                        ((buffer[7] & 0xFF));
        BlockCipher.crypt(
                leftLE,
                rightLE,
                false,
                rounds,
                cipher.subkeys,
                cipher.sboxes,
                decryptedWords);
        int decLeft = decryptedWords[0];
        int decRight = decryptedWords[1];
        buffer[0] = (byte) (decLeft >> 24);
        buffer[1] = (byte) (decLeft >> 16);
        buffer[2] = (byte) (decLeft >> 8);
        buffer[3] = (byte) decLeft;
        buffer[4] = (byte) (decRight >> 24);
        buffer[5] = (byte) (decRight >> 16);
        buffer[6] = (byte) (decRight >> 8);
        buffer[7] = (byte) decRight;
        if (mode == 2) {
            // The XOR must use the old chain value before the chain is replaced by this block's
            // raw bytes.
            xorChain();
            System.arraycopy(nextChain, 0, chain, 0, nextChain.length);
        }
    }

    private void xorChain() {
        for (int i = 0; i < 8; i++) {
            buffer[i] = (byte) (buffer[i] ^ chain[i]);
        }
    }

    private int ensureBlock() throws IOException {
        if (peekedByte == Integer.MAX_VALUE) {
            peekedByte = in.read();
        }
        // A new block is read only after all 8 bytes of the previous one are consumed; the
        // lookahead byte becomes its first byte.
        if (readPos == 8) {
            buffer[0] = (byte) peekedByte;
            if (peekedByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int pos = 1;
            int n = 0;
            do {
                n = in.read(buffer, pos, 8 - pos);
                if (n <= 0) {
                    break;
                }
                pos += n;
            } while (pos < 8);
            // Input whose length is not a multiple of 8 fails here.
            if (pos < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            processBlock();
            // Reading one byte ahead shows whether this block is the last one.
            peekedByte = in.read();
            readPos = 0;
            // On the last block, the final byte gives the padding length.
            limit = peekedByte < 0 ? 8 - (buffer[7] & 0xFF) : 8;
        }
        return limit;
    }
}
