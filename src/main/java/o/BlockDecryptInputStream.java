/*
 * Decrypts a stream of 16-byte cipher blocks on demand and serves the plaintext through the usual
 * InputStream calls. Every read path goes through fillBuffer, which pulls the next whole block
 * from the wrapped stream, runs decryptBlock on it into outputBlock, and then reads one byte ahead
 * to tell whether that block was the last. The last block is trimmed by the padding count stored
 * in its final plaintext byte. Round keys come from CipherTables.expandKey. The caller's byte
 * tables are inverted once in the constructor and choose which state word feeds each byte position
 * in every round.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptInputStream extends FilterInputStream {

    private final int rounds;

    /**
     * Needs at least 4 * (rounds + 1) words: four for the initial XOR, four for each of the rounds
     * - 1 middle rounds and four for the final round.
     */
    private final int[] roundKeys;

    /**
     * Inverse of each caller table: invKeyTables[k][c] is the state word whose byte k (0 being the
     * top byte) feeds output word c.
     */
    private final byte[][] invKeyTables;

    /**
     * Scratch space for the four 32-bit words of the block being decrypted, shared by every call
     * to decryptBlock.
     */
    private final int[] state = new int[4];

    private final byte[] inputBlock = new byte[16];

    private final byte[] outputBlock = new byte[16];

    /**
     * Byte read ahead of the current block; Integer.MAX_VALUE means nothing has been read yet, and
     * a negative value means the wrapped stream has ended.
     */
    private int lookahead = Integer.MAX_VALUE;

    /**
     * Starting at 16 marks the buffer as fully consumed, so the first fillBuffer call reads a
     * block.
     */
    private int bufferPos = 16;

    /**
     * End of usable plaintext in outputBlock; it is below 16 only for the padded last block.
     */
    private int bufferLimit = 16;

    public BlockDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] invKeyTables) {
        super(in);
        this.rounds = rounds;
        this.roundKeys = CipherTables.expandKey(key, rounds);
        this.invKeyTables = invertTables(invKeyTables);
    }

    public int read() throws IOException {
        fillBuffer();
        // Masking with 0xff turns the signed byte into 0..255, so only the end of data returns -1.
        return bufferPos >= bufferLimit ? -1 : outputBlock[bufferPos++] & 0xff;
    }

    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int i, limit = off + len;
        for (i = off; i < limit; i++) {
            fillBuffer();
            if (bufferPos >= bufferLimit) {
                // len - (limit - i) equals i - off, the number of bytes copied; for example off 0,
                // len 10, stopping at i 4 returns 4.
                return i == off ? -1 : len - (limit - i);
            }
            b[i] = (byte) outputBlock[bufferPos++];
        }
        return len;
    }

    public long skip(long n) throws IOException {
        long i = 0;
        // Skips by decrypting and discarding one byte at a time.
        while (i < n && read() != -1) {
            ++i;
        }
        return i;
    }

    public int available() throws IOException {
        // May block while it reads and decrypts a whole block; the result counts only the
        // plaintext left in the current block.
        fillBuffer();
        return bufferLimit - bufferPos;
    }

    public void close() throws IOException {
        super.close();
    }

    public synchronized void mark(int readlimit) {
        /* mark not supported */
    }

    public synchronized void reset() throws IOException {
        /* reset not supported */
    }

    public boolean markSupported() {
        /* mark not supported */
        return false;
    }

    /**
     * Builds the inverse permutation of each row: if tables[k][j] is v, the result row holds j at
     * index v. Each row has to be a permutation of 0..length-1 for every slot to be filled.
     */
    private static byte[][] invertTables(byte[][] tables) {
        byte[][] invTables = new byte[tables.length][];
        for (int i = 0; i < tables.length; i++) {
            invTables[i] = new byte[tables[i].length];
            for (int j = 0; j < tables[i].length; j++) {
                invTables[i][tables[i][j]] = (byte) j;
            }
        }
        return invTables;
    }

    private int fillBuffer() throws IOException {
        // The first call primes the lookahead byte.
        if (lookahead == Integer.MAX_VALUE) {
            lookahead = in.read();
        }
        if (bufferPos == 16) {
            inputBlock[0] = (byte) lookahead;

            // A block is due but no byte is left, so the input was empty or ended on a block
            // boundary; this surfaces as IllegalStateException rather than IOException.
            if (lookahead < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int n = 1;
            do {
                // Loops because a single read may return fewer bytes than asked.
                int read = in.read(inputBlock, n, 16 - n);
                if (read <= 0) {
                    break;
                }
                n += read;
            } while (n < 16);
            if (n < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            decryptBlock(inputBlock, 0, outputBlock, 0);

            // Reading one byte past the block shows whether this was the final block.
            lookahead = in.read();

            // Example: if the last block decrypts with a final byte of 4, bufferLimit becomes 12
            // and only 12 bytes are served.
            bufferPos = 0;
            /* on the last block, the final byte holds the padding length */
            bufferLimit = lookahead < 0 ? 16 - (outputBlock[15] & 0xff) : 16;
        }
        return bufferLimit;
    }


    private void decryptBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        int r, i;

        // Loads the 16 input bytes as four big-endian words and XORs in round keys 0 to 3; the top
        // byte needs no mask because the shift pushes its sign extension out of the int.
        state[0] = (in[inOffset++] << 24 |
                (in[inOffset++] & 0xff) << 16 |
                (in[inOffset++] & 0xff) << 8 |
                in[inOffset++] & 0xff) ^ roundKeys[0];

        state[1] = (in[inOffset++] << 24 |
                (in[inOffset++] & 0xff) << 16 |
                (in[inOffset++] & 0xff) << 8 |
                (in[inOffset++] & 0xff)) ^ roundKeys[1];

        state[2] = (in[inOffset++] << 24 |
                (in[inOffset++] & 0xff) << 16 |
                (in[inOffset++] & 0xff) << 8 |
                (in[inOffset++] & 0xff)) ^ roundKeys[2];

        state[3] = (in[inOffset++] << 24 |
                (in[inOffset++] & 0xff) << 16 |
                (in[inOffset++] & 0xff) << 8 |
                (in[inOffset++] & 0xff)) ^ roundKeys[3];

        // Each middle round uses four round keys, so i runs from 4 up to 4 * rounds.
        for (i = 4, r = 1; r < rounds; r++) {
            int t0 = TABLE0[state[invKeyTables[0][0]] >>> 24] ^
                    TABLE1[(state[invKeyTables[1][0]] >>> 16) & 0xff] ^
                    TABLE2[(state[invKeyTables[2][0]] >>> 8) & 0xff] ^
                    TABLE3[state[invKeyTables[3][0]] & 0xff] ^
                    roundKeys[i++];
            int t1 = TABLE0[state[invKeyTables[0][1]] >>> 24] ^
                    TABLE1[(state[invKeyTables[1][1]] >>> 16) & 0xff] ^
                    TABLE2[(state[invKeyTables[2][1]] >>> 8) & 0xff] ^
                    TABLE3[state[invKeyTables[3][1]] & 0xff] ^
                    roundKeys[i++];
            int t2 = TABLE0[state[invKeyTables[0][2]] >>> 24] ^
                    TABLE1[(state[invKeyTables[1][2]] >>> 16) & 0xff] ^
                    TABLE2[(state[invKeyTables[2][2]] >>> 8) & 0xff] ^
                    TABLE3[state[invKeyTables[3][2]] & 0xff] ^
                    roundKeys[i++];
            int t3 = TABLE0[state[invKeyTables[0][3]] >>> 24] ^
                    TABLE1[(state[invKeyTables[1][3]] >>> 16) & 0xff] ^
                    TABLE2[(state[invKeyTables[2][3]] >>> 8) & 0xff] ^
                    TABLE3[state[invKeyTables[3][3]] & 0xff] ^
                    roundKeys[i++];

            // The new words are staged in t0 to t3 because each one reads bytes from several old
            // words, and those must not change in the middle of a round.
            state[0] = t0;
            state[1] = t1;
            state[2] = t2;
            state[3] = t3;
        }

        // Final round: the inverse S-box is applied to single bytes, each is XORed with the
        // matching byte of the last four round keys, and the result is written out big-endian.
        int key = roundKeys[i];
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[0][0]] >>> 24] ^ (key >>> 24));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[1][0]] >>> 16) & 0xff] ^ (key >>> 16));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[2][0]] >>> 8) & 0xff] ^ (key >>> 8));
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[3][0]] & 0xff] ^ key);
        key = roundKeys[i + 1];
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[0][1]] >>> 24] ^ (key >>> 24));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[1][1]] >>> 16) & 0xff] ^ (key >>> 16));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[2][1]] >>> 8) & 0xff] ^ (key >>> 8));
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[3][1]] & 0xff] ^ key);
        key = roundKeys[i + 2];
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[0][2]] >>> 24] ^ (key >>> 24));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[1][2]] >>> 16) & 0xff] ^ (key >>> 16));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[2][2]] >>> 8) & 0xff] ^ (key >>> 8));
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[3][2]] & 0xff] ^ key);
        key = roundKeys[i + 3];
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[0][3]] >>> 24] ^ (key >>> 24));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[1][3]] >>> 16) & 0xff] ^ (key >>> 16));
        out[outOffset++] =
                (byte) (INV_SBOX[(state[invKeyTables[2][3]] >>> 8) & 0xff] ^ (key >>> 8));
        out[outOffset++] =
                (byte) (INV_SBOX[state[invKeyTables[3][3]] & 0xff] ^ key);

    }

    /**
     * Precomputed inverse tables shared from CipherTables.
     */
    private final static byte[] INV_SBOX = CipherTables.INV_SBOX;
    private final static int[] TABLE0 = CipherTables.INV_T0;
    private final static int[] TABLE1 = CipherTables.INV_T1;
    private final static int[] TABLE2 = CipherTables.INV_T2;
    private final static int[] TABLE3 = CipherTables.INV_T3;

}
