/*
 * Base for one-dimensional barcode writers. Subclasses turn text into a row of on/off modules, and
 * this class validates the input, applies the margin and scales that row into a BitMatrix of
 * full-height bars. appendPattern helps subclasses fill the row from run lengths.
 */
package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public abstract class WrappedDrawableState implements Writer {
    public abstract boolean[] encode(String contents);

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // These checks throw IllegalArgumentException, not WriterException; a width or height of 0
        // passes.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        } else {
            int defaultMargin = getDefaultMargin();
            if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
                // A MARGIN hint replaces the default of 10 and must parse as an int, or
                // NumberFormatException is thrown.
                defaultMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            return renderResult(encode(contents), width, height, defaultMargin);
        }
    }

    public int getDefaultMargin() {
        return 10;
    }

    private static BitMatrix renderResult(boolean[] code, int width, int height, int margin) {
        int codeLength = code.length;
        int paddedLength = codeLength + margin;
        int gridWidth = Math.max(width, paddedLength);
        int gridHeight = Math.max(1, height);
        // Example: 95 modules, margin 10, width 300 give paddedLength 105, scale 2 and outputX
        // (300-190)/2=55, so bars span x 55 to 244; a width below 105 gives scale 1, and height 0
        // becomes 1.
        int scale = gridWidth / paddedLength;
        int outputX = (gridWidth - (codeLength * scale)) / 2;
        BitMatrix grid = new BitMatrix(gridWidth, gridHeight);
        int index = 0;
        while (index < codeLength) {
            if (code[index]) {
                grid.setRegion(outputX, 0, scale, gridHeight);
            }
            index++;
            outputX += scale;
        }
        return grid;
    }

    /**
     * Runs alternate colour starting with color, so pattern {2,1} with true at pos 0 writes
     * true,true,false and returns 3; target needs room for the whole pattern from pos.
     */
    protected static int appendPattern(boolean[] target, int pos, int[] pattern, boolean color) {
        int added = 0;
        for (int run : pattern) {
            for (int j = 0; j < run; j++) {
                target[pos] = color;
                pos++;
            }
            added += run;
            color = !color;
        }
        return added;
    }
}
