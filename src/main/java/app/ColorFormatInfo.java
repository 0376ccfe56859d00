/*
 * Holds three integer color settings and an optional byte array, with content-based equality, a
 * lazily cached hash and a Bundle round trip: toBundle writes the four fields under base-36 keys 0
 * to 3 and CREATOR reads them back in the same order. Two static helpers map raw integer codes to
 * this class's integer values, returning -1 for codes they do not recognise.
 */
package app;

import android.os.Bundle;

import java.util.Arrays;

import org.checkerframework.dataflow.qual.Pure;

public final class ColorFormatInfo implements BundleSerializable {
    public static final BundleSerializable.Factory<ColorFormatInfo> CREATOR = bundle -> {
        // Absent int keys read as -1 and an absent byte array as null, so an empty Bundle yields
        // (-1, -1, -1, null).
        int colorSpace = bundle.getInt(keyFor(0), -1);
        int colorRange = bundle.getInt(keyFor(1), -1);
        int colorTransfer = bundle.getInt(keyFor(2), -1);
        return new ColorFormatInfo(colorSpace, colorRange, colorTransfer, bundle.getByteArray(keyFor(3)));
    };
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;
    /**
     * Stored as passed in; equality and hashing compare its contents, not its identity.
     */
    public final byte[] hdrStaticInfo;
    // Cached hash; 0 means not computed yet
    private int hashCode;

    private static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    public ColorFormatInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorFormatInfo other = (ColorFormatInfo) obj;
        if (this.colorSpace == other.colorSpace && this.colorRange == other.colorRange && this.colorTransfer == other.colorTransfer && Arrays.equals(this.hdrStaticInfo, other.hdrStaticInfo)) {
            return z;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ColorInfo(");
        sb.append(this.colorSpace);
        sb.append(", ");
        sb.append(this.colorRange);
        sb.append(", ");
        sb.append(this.colorTransfer);
        sb.append(", ");
        // Only whether the byte array is present is printed, not its bytes.
        sb.append(this.hdrStaticInfo != null);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        if (this.hashCode == 0) {
            // Example: space 1, range 2, transfer 3 and a null array (hash 0) give
            // ((528*31+2)*31+3)*31 = 15731663. A result that is itself 0 is not cached and is
            // recomputed on each call.
            this.hashCode = (((this.colorSpace + 527) * 31 + this.colorRange) * 31 + this.colorTransfer) * 31 + Arrays.hashCode(this.hdrStaticInfo);
        }
        return this.hashCode;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), this.colorSpace);
        bundle.putInt(keyFor(1), this.colorRange);
        bundle.putInt(keyFor(2), this.colorTransfer);
        bundle.putByteArray(keyFor(3), this.hdrStaticInfo);
        return bundle;
    }

    @Pure
    public static int toColorStandardValue(int colorStandard) {
        // 1 maps to 1, 9 to 6, and 4 through 7 to 2; all other inputs give -1.
        if (colorStandard != 1) {
            if (colorStandard != 9) {
                if (!(colorStandard == 4 || colorStandard == 5 || colorStandard == 6 || colorStandard == 7)) {
                    return -1;
                }
                return 2;
            }
            return 6;
        }
        return 1;
    }

    @Pure
    public static int toColorTransferValue(int colorTransfer) {
        // 1, 6 and 7 map to 3, 16 to 6 and 18 to 7; anything else gives -1.
        if (colorTransfer != 1) {
            if (colorTransfer == 16) {
                return 6;
            }
            if (colorTransfer == 18) {
                return 7;
            }
            if (!(colorTransfer == 6 || colorTransfer == 7)) {
                return -1;
            }
        }
        return 3;
    }
}
