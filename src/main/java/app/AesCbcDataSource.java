/*
 * Decrypts a stream on the fly: bytes from an upstream DataSource pass through a CipherInputStream
 * set up for AES in CBC mode with PKCS7 padding, using the key and IV given at construction. open
 * must come first, since it builds the cipher, wraps the upstream in a DataSourceInputStream and
 * stores the decrypting stream that read pulls from; close drops that stream and closes the
 * upstream. getUri, getResponseHeaders and addTransferListener forward to the upstream. The key's
 * algorithm name is rebuilt during open by readScrambled, a block-by-block Feistel decoding over
 * shared static state.
 */
package app;

import android.net.Uri;
import android.view.ViewConfiguration;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AesCbcDataSource implements DataSource {
    private static int counterA = 1;
    private static int counterB;
    private static int[] keys = {};
    /**
     * Set by open and cleared by close; read dereferences it, so open must run before any read.
     */
    private CipherInputStream cipherStream;
    private final byte[] iv;
    private final byte[] key;
    private final DataSource source;

    public AesCbcDataSource(DataSource upstream, byte[] key, byte[] iv) {
        try {
            this.source = upstream;
            this.key = key;
            this.iv = iv;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        int i = counterA + 101;
        counterB = i % 128;
        if (i % 2 == 0) {
            this.source.addTransferListener(transferListener);
        } else {
            this.source.addTransferListener(transferListener);
            ((AesCbcDataSource) null).superHashCode();
        }
    }

    /**
     * Returns -1, which media3 treats as an unknown length: the upstream's length counts encrypted
     * bytes, and padding makes the decrypted total differ, so callers read until end of input.
     */
    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            // Algorithm lookup failures are wrapped in RuntimeException because this method may
            // only declare IOException.
            cipher = createCipher();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        // The key's algorithm name is decoded by readScrambled; its first argument is how many
        // decoded characters are kept.
        SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, readScrambled((3 - (ViewConfiguration.getWindowTouchSlop() >> 8)), new int[]{-1578515857, 1643108775}).intern());
        IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);
        try {
            // Mode 2 is Cipher.DECRYPT_MODE; a bad key length or IV size surfaces here as a
            // RuntimeException.
            cipher.init(2, secretKeySpec, ivParameterSpec);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
            throw new RuntimeException(e);
        }
        DataSourceInputStream cipherDataSource = new DataSourceInputStream(this.source, dataSpec);
        // The cipher stream is stored before the upstream opens, so if that open throws, close
        // still finds it set and closes the upstream.
        this.cipherStream = new CipherInputStream(cipherDataSource, cipher);
        // Opens the upstream now rather than on the first read, so open-time errors come from this
        // method.
        cipherDataSource.open();
        int i = counterA + 51;
        counterB = i % 128;
        int parity = i % 2;
        return -1L;
    }

    /**
     * Copies up to readLength decrypted bytes into buffer at offset; any negative count from the
     * cipher stream is reported as -1, the end-of-input value.
     */
    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        int i = counterB + 77;
        counterA = i % 128;
        int read;
        done: {
            if (i % 2 != 0) {
                read = this.cipherStream.read(buffer, offset, readLength);
                if (read >= 0) {
                    break done;
                }
            } else {
                read = this.cipherStream.read(buffer, offset, readLength);
                int trap = 34 / 0;
                if (read >= 0) {
                    break done;
                }
            }
            int j = counterA + 37;
            counterB = j % 128;
            if (j % 2 != 0) {
                ((AesCbcDataSource) null).superHashCode();
            }
            // end of input
            read = -1;
        }
        int k = counterA + 43;
        counterB = k % 128;
        if (k % 2 != 0) {
            int length = ((Object[]) null).length;
            return read;
        }
        return read;
    }

    @Override
    public final Uri getUri() {
        int i = counterB + 107;
        counterA = i % 128;
        Uri uri;
        if (i % 2 != 0) {
            uri = this.source.getUri();
        } else {
            uri = this.source.getUri();
            int trap = 93 / 0;
        }
        int j = counterB + 63;
        counterA = j % 128;
        int parity = j % 2;
        return uri;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        int i = counterA + 55;
        counterB = i % 128;
        Map<String, List<String>> headers;
        if (i % 2 == 0) {
            headers = this.source.getResponseHeaders();
        } else {
            headers = this.source.getResponseHeaders();
            int trap = 32 / 0;
        }
        return headers;
    }

    /**
     * Does nothing if open never ran or close already ran; otherwise clears the cipher stream
     * first, so a repeat call returns early, then closes the upstream directly.
     */
    @Override
    public void close() throws IOException {
        int i = counterB + 27;
        counterA = i % 128;
        if (i % 2 == 0) {
            CipherInputStream stream = this.cipherStream;
            ((AesCbcDataSource) null).superHashCode();
            if (stream == null) {
                return;
            }
        } else if (this.cipherStream == null) {
            return;
        }
        int j = counterB + 35;
        counterA = j % 128;
        if (j % 2 == 0) {
            this.cipherStream = null;
            this.source.close();
            ((AesCbcDataSource) null).superHashCode();
        } else {
            this.cipherStream = null;
            this.source.close();
        }
    }

    /**
     * Protected so a subclass can supply another cipher; any Throwable from Cipher.getInstance is
     * rethrown unchanged through sneakyThrow instead of being wrapped.
     */
    protected Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        try {
            int i = counterA + 91;
            counterB = i % 128;
            Cipher instance;
            if (i % 2 != 0) {
                instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
                ((AesCbcDataSource) null).superHashCode();
            } else {
                instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            }
            return instance;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws t unwrapped even when it is checked, since the cast to T is erased at runtime; the
     * RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes an encoded string constant block by block.
    private static String readScrambled(int length, int[] encoded) {
        String str;
        // Holds the shared lock because BlockCipherState keeps index, left and right in static
        // fields that every call overwrites.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, its high and low 16 bits, so two ints form one 64-bit
            // block; the loop reads encoded[index + 1], so encoded needs an even length.
            char[] output = new char[encoded.length << 1];
            int[] roundKeys = (int[]) keys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.prepareKeys(roundKeys);
                // Sixteen Feistel rounds: left is mixed with the round key, passed through
                // roundFunction and folded into right, then the halves swap.
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= roundKeys[i]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last round's swap, then applies the final keys roundKeys[16] and
                // roundKeys[17].
                int held = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = held;
                BlockCipherState.right = held ^ roundKeys[16];
                BlockCipherState.left ^= roundKeys[17];
                int leftValue = BlockCipherState.left;
                int rightValue = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.prepareKeys(roundKeys);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // Keeps only the first length chars; for example two ints decode to four chars, and
            // length 3 returns the first three.
            str = new String(output, 0, length);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
