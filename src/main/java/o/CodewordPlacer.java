/*
 * Lays a string of 8-bit codewords into a width-by-height grid of dark and light modules. place
 * moves through alternating up-right and down-left diagonals, writing each codeword as an
 * eight-module block through placeUtah or, at fixed points near the edges, through one of four
 * corner shapes. placeBit moves off-grid positions to the opposite edge and sets one module from
 * one bit. Run place before isDark, because cells start unfilled and read as light.
 */
package o;

import java.util.Arrays;

public class CodewordPlacer {
    /**
     * One byte per module in row-major order: -1 means not yet placed, 0 light, 1 dark.
     */
    private final byte[] cells;
    /**
     * Codewords in placement order; only the low eight bits of each char are tested.
     */
    private final CharSequence dist;
    private final int height;
    private final int width;

    public CodewordPlacer(CharSequence dist, int width, int height) {
        this.dist = dist;
        this.width = width;
        this.height = height;
        this.cells = new byte[width * height];
        Arrays.fill(this.cells, (byte) -1);
    }

    /**
     * x is the column and y the row, the reverse of placeBit, which takes the row first.
     */
    public final boolean isDark(int x, int y) {
        return this.cells[(this.width * y) + x] == 1;
    }

    private void setDark(int x, int y, boolean dark) {
        this.cells[(this.width * y) + x] = (byte) (dark ? 1 : 0);
    }

    private boolean isFilled(int x, int y) {
        return this.cells[(this.width * y) + x] >= 0;
    }

    // Walks the matrix in diagonal sweeps, placing each codeword and handling the corner cases.
    public final void place() {
        // With a 10x10 grid the first up-right pass places blocks ending at (4,0), (2,2) and (0,4)
        // and stops at (-2,6); the down-left pass then starts at (-1,9), places (1,7), (3,5),
        // (5,3) and (7,1), and column -1 ends it, so the next pass begins at row 12, column 0.
        int pos = 0;
        int row = 4;
        int col = 0;
        do {
            if (row == this.height && col == 0) {
                placeCornerA(pos);
                pos++;
            }
            // Corners B and C never both fire: B needs a width not divisible by 4, while C needs
            // width mod 8 equal to 4, which implies divisibility by 4.
            if (row == this.height - 2 && col == 0 && this.width % 4 != 0) {
                placeCornerB(pos);
                pos++;
            }
            if (row == this.height - 2 && col == 0 && this.width % 8 == 4) {
                placeCornerC(pos);
                pos++;
            }
            if (row == this.height + 4 && col == 2 && this.width % 8 == 0) {
                placeCornerD(pos);
                pos++;
            }
            while (true) {
                // A block is placed only where its anchor cell is still unfilled, so cells already
                // taken by a corner shape are skipped.
                if (row < this.height && col >= 0 && !isFilled(col, row)) {
                    placeUtah(row, col, pos);
                    pos++;
                }
                row -= 2;
                col += 2;
                if (row < 0 || col >= this.width) {
                    break;
                }
            }
            int row2 = row + 1;
            int col2 = col + 3;
            do {
                if (row2 >= 0 && col2 < this.width && !isFilled(col2, row2)) {
                    placeUtah(row2, col2, pos);
                    pos++;
                }
                row2 += 2;
                col2 -= 2;
                if (row2 >= this.height) {
                    break;
                }
            } while (col2 >= 0);
            row = row2 + 3;
            col = col2 + 1;
        } while (row < this.height || col < this.width);
        // If the passes leave the bottom-right module empty, it and the module diagonally inside
        // it are set dark as a fixed fill.
        if (!isFilled(this.width - 1, this.height - 1)) {
            setDark(this.width - 1, this.height - 1, true);
            setDark(this.width - 2, this.height - 2, true);
        }
    }

    // Negative coordinates wrap around to the opposite edge of the matrix.
    private void placeBit(int row, int col, int codewordPos, int bitPos) {
        // Wrapping a row also shifts the column by 4 - ((height + 4) % 8); for height 10 that is 4
        // - 6 = -2, so row -1 becomes row 9 with the column moved two left, which the next check
        // may wrap again.
        if (row < 0) {
            row += this.height;
            col += 4 - ((this.height + 4) % 8);
        }
        if (col < 0) {
            col += this.width;
            row += 4 - ((this.width + 4) % 8);
        }
        // bitPos 1 selects the most significant bit (mask 128) and bitPos 8 the least (mask 1).
        setDark(col, row, (this.dist.charAt(codewordPos) & (1 << (8 - bitPos))) != 0);
    }

    private void placeUtah(int row, int col, int codewordPos) {
        // The block ends at (row, col): two cells of row-2, three of row-1 and three of row, all
        // within columns col-2 to col.
        placeBit(row - 2, col - 2, codewordPos, 1);
        placeBit(row - 2, col - 1, codewordPos, 2);
        placeBit(row - 1, col - 2, codewordPos, 3);
        placeBit(row - 1, col - 1, codewordPos, 4);
        placeBit(row - 1, col, codewordPos, 5);
        placeBit(row, col - 2, codewordPos, 6);
        placeBit(row, col - 1, codewordPos, 7);
        placeBit(row, col, codewordPos, 8);
    }

    private void placeCornerA(int codewordPos) {
        placeBit(this.height - 1, 0, codewordPos, 1);
        placeBit(this.height - 1, 1, codewordPos, 2);
        placeBit(this.height - 1, 2, codewordPos, 3);
        placeBit(0, this.width - 2, codewordPos, 4);
        placeBit(0, this.width - 1, codewordPos, 5);
        placeBit(1, this.width - 1, codewordPos, 6);
        placeBit(2, this.width - 1, codewordPos, 7);
        placeBit(3, this.width - 1, codewordPos, 8);
    }

    private void placeCornerB(int codewordPos) {
        placeBit(this.height - 3, 0, codewordPos, 1);
        placeBit(this.height - 2, 0, codewordPos, 2);
        placeBit(this.height - 1, 0, codewordPos, 3);
        placeBit(0, this.width - 4, codewordPos, 4);
        placeBit(0, this.width - 3, codewordPos, 5);
        placeBit(0, this.width - 2, codewordPos, 6);
        placeBit(0, this.width - 1, codewordPos, 7);
        placeBit(1, this.width - 1, codewordPos, 8);
    }

    private void placeCornerC(int codewordPos) {
        placeBit(this.height - 3, 0, codewordPos, 1);
        placeBit(this.height - 2, 0, codewordPos, 2);
        placeBit(this.height - 1, 0, codewordPos, 3);
        placeBit(0, this.width - 2, codewordPos, 4);
        placeBit(0, this.width - 1, codewordPos, 5);
        placeBit(1, this.width - 1, codewordPos, 6);
        placeBit(2, this.width - 1, codewordPos, 7);
        placeBit(3, this.width - 1, codewordPos, 8);
    }

    private void placeCornerD(int codewordPos) {
        placeBit(this.height - 1, 0, codewordPos, 1);
        placeBit(this.height - 1, this.width - 1, codewordPos, 2);
        placeBit(0, this.width - 3, codewordPos, 3);
        placeBit(0, this.width - 2, codewordPos, 4);
        placeBit(0, this.width - 1, codewordPos, 5);
        placeBit(1, this.width - 3, codewordPos, 6);
        placeBit(1, this.width - 2, codewordPos, 7);
        placeBit(1, this.width - 1, codewordPos, 8);
    }
}
