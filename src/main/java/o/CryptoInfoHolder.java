/*
 * Keeps a sample's encryption parameters in public fields and also mirrors them into one reused
 * MediaCodec.CryptoInfo, which getCryptoInfo hands out. set copies every value into both places.
 * On API 24 and above, it also pushes the encrypt/skip block pattern through the nested helper.
 * addClearBytes later grows the first subsample's clear-byte count, so the field and the
 * CryptoInfo keep sharing one array.
 */
package o;

import android.media.MediaCodec;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class CryptoInfoHolder {
    public int blocksToEncrypt;
    public int blocksToSkip;
    public int[] clearDataSizes;
    /**
     * One CryptoInfo is created per holder and refilled by each set call, so callers receive the
     * same object every time.
     */
    private final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int[] encryptedSizes;
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int numSubSamples;
    // CryptoInfo.Pattern is only available from API 24.
    private final PatternHelper patternHelper = Util.SDK_INT >= 24 ? new PatternHelper(this.cryptoInfo) : null;

    /**
     * The arrays are stored by reference in both the fields and the CryptoInfo. A later
     * addClearBytes therefore edits the caller's clearDataSizes array in place.
     */
    public void set(int numSubSamples, int[] clearDataSizes, int[] encryptedSizes, byte[] key, byte[] iv, int mode, int blocksToEncrypt, int blocksToSkip) {
        this.numSubSamples = numSubSamples;
        this.clearDataSizes = clearDataSizes;
        this.encryptedSizes = encryptedSizes;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.blocksToEncrypt = blocksToEncrypt;
        this.blocksToSkip = blocksToSkip;
        this.cryptoInfo.numSubSamples = numSubSamples;
        this.cryptoInfo.numBytesOfClearData = clearDataSizes;
        this.cryptoInfo.numBytesOfEncryptedData = encryptedSizes;
        this.cryptoInfo.key = key;
        this.cryptoInfo.iv = iv;
        this.cryptoInfo.mode = mode;
        if (Util.SDK_INT >= 24) {
            PatternHelper.apply(Assertions.checkNotNull(this.patternHelper), blocksToEncrypt, blocksToSkip);
        }
    }

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    /**
     * Adds to the first subsample's clear-byte count, and a count of zero changes nothing. With no
     * array yet, it makes a one-entry array and links it into the CryptoInfo so both still point
     * at it. Example: sizes {10, 20} plus 5 becomes {15, 20}.
     */
    public void addClearBytes(int count) {
        if (count == 0) {
            return;
        }
        if (this.clearDataSizes == null) {
            this.clearDataSizes = new int[1];
            this.cryptoInfo.numBytesOfClearData = this.clearDataSizes;
        }
        int[] sizes = this.clearDataSizes;
        sizes[0] = sizes[0] + count;
    }

    /**
     * Holds one Pattern object that each update reuses. It is built only on API 24 and above,
     * where Pattern exists.
     */
    static final class PatternHelper {
        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern;

        static void apply(PatternHelper patternHelper, int blocksToEncrypt, int blocksToSkip) {
            patternHelper.updatePattern(blocksToEncrypt, blocksToSkip);
        }

        private PatternHelper(MediaCodec.CryptoInfo cryptoInfo2) {
            this.cryptoInfo = cryptoInfo2;
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void updatePattern(int blocksToEncrypt, int blocksToSkip) {
            this.pattern.set(blocksToEncrypt, blocksToSkip);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }
}
