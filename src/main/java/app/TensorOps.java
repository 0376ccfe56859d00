/*
 * Supplies float tensor kernels that index the flat row-major arrays from Tensor.data(), taking
 * sizes from dim(); some overwrite their argument in place, others allocate a new Tensor of the
 * result shape. Every method first asks CrashGuard whether this class is disabled and, if so,
 * returns at once, with null for those that return a tensor. Any Throwable inside is handed to
 * CrashGuard.handleThrowable, after which tensor-returning methods give null. Shapes are not
 * checked against each other, so callers must pass matching dimensions. matmulAdd builds on
 * matmul, and embedLookup relies on Tokenizer to turn text into table row indices.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class TensorOps {
    /**
     * All operations are static; the private constructor leaves INSTANCE as the only instance.
     */
    public static final TensorOps INSTANCE = new TensorOps();

    private TensorOps() {
    }

    // Adds b, indexed by the last dimension, to every element of the 3D tensor x.
    public static final void addInPlace(Tensor x, Tensor b) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(b, "b");
            // x is read as [batch, rows, cols] in row-major order, and b must hold at least cols
            // values since bd[c] is read for every column.
            int batch = x.dim(0);
            int rows = x.dim(1);
            int cols = x.dim(2);
            float[] xd = x.data();
            float[] bd = b.data();
            if (batch <= 0) {
                return;
            }
            // Loops here are count-guarded do-while forms: the guard on the count skips an empty
            // dimension, and each loop exits once the next index reaches the bound.
            int b2 = 0;
            while (true) {
                int bIdx = b2 + 1;
                if (rows > 0) {
                    int r = 0;
                    while (true) {
                        int i = r + 1;
                        if (cols > 0) {
                            int c = 0;
                            while (true) {
                                int i2 = c + 1;
                                // Element (b2, r, c) sits at b2*rows*cols + r*cols + c; with dims
                                // [2,3,4], (1,2,3) is index 12+8+3 = 23, and it gets bd[3].
                                xd[(b2 * rows * cols) + (r * cols) + c] = xd[(b2 * rows * cols) + (r * cols) + c] + bd[c];
                                if (i2 >= cols) {
                                    break;
                                }
                                c = i2;
                            }
                        }
                        if (i >= rows) {
                            break;
                        }
                        r = i;
                    }
                }
                if (bIdx >= batch) {
                    return;
                }
                b2 = bIdx;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
        }
    }

    public static final Tensor matmul(Tensor a, Tensor w) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNull(a, "x");
            Intrinsics.checkNotNullParameter(w, "w");
            // a is treated as [rows, inner] with inner taken from w.dim(0); a.dim(1) is never
            // read, so a's row stride is taken to be w's row count.
            int rows = a.dim(0);
            int inner = w.dim(0);
            int outCols = w.dim(1);
            // The result is a new [rows, outCols] tensor, and neither input is modified.
            Tensor out = new Tensor(new int[]{rows, outCols});
            float[] ad = a.data();
            float[] wd = w.data();
            float[] od = out.data();
            if (rows <= 0) {
                return out;
            }
            int rows2 = 0;
            while (true) {
                int rows3 = rows2 + 1;
                if (outCols > 0) {
                    int c = 0;
                    while (true) {
                        int c2 = c + 1;
                        // Each output cell is reset before accumulating, so the result does not
                        // depend on how Tensor fills new data.
                        od[(rows2 * outCols) + c] = 0.0f;
                        if (inner > 0) {
                            int k = 0;
                            while (true) {
                                int k2 = k + 1;
                                // Dot product of row r of a with column c of w: for a = [[1,2]]
                                // and w = [[3],[4]], the single cell becomes 1*3 + 2*4 = 11.
                                od[(rows2 * outCols) + c] = od[(rows2 * outCols) + c] + (ad[(rows2 * inner) + k] * wd[(k * outCols) + c]);
                                if (k2 >= inner) {
                                    break;
                                }
                                k = k2;
                            }
                        }
                        if (c2 >= outCols) {
                            break;
                        }
                        c = c2;
                    }
                }
                if (rows3 >= rows) {
                    return out;
                }
                rows2 = rows3;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            // A disabled class and a caught failure both come back as null, so callers must check
            // the result.
            return null;
        }
    }

    public static final void clampNonNegative(Tensor t) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNull(t, "x");
            float[] d = t.data();
            // Walks the whole flat array regardless of shape, so it works for a tensor of any
            // rank; an empty array returns at once.
            int last = d.length - 1;
            if (last < 0) {
                return;
            }
            int i = 0;
            while (true) {
                int idx = i + 1;
                // Only values strictly below zero are replaced; NaN compares false and is kept, as
                // is -0.0f, which is not less than 0.0f.
                if (d[i] < 0.0f) {
                    d[i] = 0.0f;
                }
                if (idx > last) {
                    return;
                }
                i = idx;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
        }
    }

    // Reshapes x so that all dimensions from index keep onward are folded into one.
    public static final void collapseDims(Tensor x, int keep) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(x, "x");
            // A keep at or beyond the rank leaves x untouched.
            if (keep >= x.rank()) {
                return;
            }
            int rank = x.rank();
            // Product of the trailing dimensions: for shape [2,3,4] and keep 1 it is 3*4 = 12,
            // giving new shape [2,12], while keep 0 gives [24].
            int collapsed = 1;
            if (keep < rank) {
                int i = keep;
                while (true) {
                    int i2 = i + 1;
                    collapsed *= x.dim(i);
                    if (i2 >= rank) {
                        break;
                    }
                    i = i2;
                }
            }
            // The first keep dimensions are copied unchanged and the collapsed size goes last, so
            // the element count stays the same and the flat data needs no moving.
            int[] newShape = new int[keep + 1];
            if (keep > 0) {
                int i3 = 0;
                while (true) {
                    int i4 = i3 + 1;
                    newShape[i3] = x.dim(i3);
                    if (i4 >= keep) {
                        break;
                    }
                    i3 = i4;
                }
            }
            newShape[keep] = collapsed;
            x.reshape(newShape);
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
        }
    }

    // Joins 2D tensors with the same row count along the column dimension.
    public static final Tensor concatenate(Tensor[] tensors) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(tensors, "tensors");
            // The row count comes from the first tensor only; an empty array fails here and goes
            // to the handler, giving null.
            int rows = tensors[0].dim(0);
            int cols = 0;
            int max = tensors.length - 1;
            if (max >= 0) {
                int i = 0;
                while (true) {
                    int maxIdx = i + 1;
                    // The output width is the sum of every input's column count.
                    cols += tensors[i].dim(1);
                    if (maxIdx > max) {
                        break;
                    }
                    i = maxIdx;
                }
            }
            Tensor out = new Tensor(new int[]{rows, cols});
            float[] od = out.data();
            if (rows <= 0) {
                return out;
            }
            int rows2 = 0;
            while (true) {
                int dst = rows2 + 1;
                // offset marks where this output row begins, and each input then writes its own
                // row next to the previous one; with inputs [2,3] and [2,1], row 1 starts at 4,
                // takes elements 3..5 of the first and element 1 of the second.
                int offset = rows2 * cols;
                int max2 = tensors.length - 1;
                if (max2 >= 0) {
                    int t = 0;
                    while (true) {
                        int tIdx = t + 1;
                        float[] td = tensors[t].data();
                        int tc = tensors[t].dim(1);
                        // The input's row begins at rows2*tc because each input is read as
                        // row-major with its own width.
                        System.arraycopy(td, rows2 * tc, od, offset, tc);
                        offset += tc;
                        if (tIdx > max2) {
                            break;
                        }
                        t = tIdx;
                    }
                }
                if (dst >= rows) {
                    return out;
                }
                rows2 = dst;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            return null;
        }
    }

    public static final void softmaxRows(Tensor t) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNull(t, "x");
            // t is read as [rows, cols] and overwritten row by row with values that sum to 1 in
            // each row.
            int rows = t.dim(0);
            int cols = t.dim(1);
            float[] d = t.data();
            int r = 0;
            if (rows <= 0) {
                return;
            }
            while (true) {
                int rows2 = r + 1;
                int s = r * cols;
                int e = s + cols;
                // Subtracting the row maximum before exp keeps every exponent at or below zero, so
                // exp cannot overflow, and the final ratios are unchanged.
                float max = Float.NEGATIVE_INFINITY;
                // With cols 0 all three passes are skipped, so empty rows are left as they are.
                if (s < e) {
                    int j = s;
                    while (true) {
                        int j2 = j + 1;
                        if (d[j] > max) {
                            max = d[j];
                        }
                        if (j2 >= e) {
                            break;
                        } else {
                            j = j2;
                        }
                    }
                }
                float sum = 0.0f;
                if (s < e) {
                    int j3 = s;
                    while (true) {
                        int j4 = j3 + 1;
                        // Row [1,2,3] gives max 3, exponentials about 0.135, 0.368 and 1, sum
                        // about 1.503, and final values about 0.090, 0.245 and 0.665.
                        d[j3] = (float) Math.exp(d[j3] - max);
                        sum += d[j3];
                        if (j4 >= e) {
                            break;
                        } else {
                            j3 = j4;
                        }
                    }
                }
                if (s < e) {
                    int j5 = s;
                    while (true) {
                        int j6 = j5 + 1;
                        d[j5] = d[j5] / sum;
                        if (j6 >= e) {
                            break;
                        } else {
                            j5 = j6;
                        }
                    }
                }
                if (rows2 >= rows) {
                    return;
                }
                r = rows2;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
        }
    }

    public static final Tensor matmulAdd(Tensor a, Tensor w, Tensor b) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNull(a, "x");
            Intrinsics.checkNotNullParameter(w, "w");
            Intrinsics.checkNotNullParameter(b, "b");
            // Rows come from a, and the row stride for adding b is b's length, so b needs one
            // value per output column to line up with the matmul result.
            int rows = a.dim(0);
            int bias = b.dim(0);
            // If matmul returns null after a failure, out.data() throws below and this method also
            // returns null through the handler.
            Tensor out = matmul(a, w);
            float[] bd = b.data();
            float[] od = out.data();
            if (rows <= 0) {
                return out;
            }
            int r = 0;
            while (true) {
                int rows2 = r + 1;
                if (bias > 0) {
                    int c = 0;
                    while (true) {
                        int c2 = c + 1;
                        int oi = (r * bias) + c;
                        // The same bias vector is added to every row: for bias [1,2] and output
                        // row [3,4], the row becomes [4,6].
                        od[oi] = od[oi] + bd[c];
                        if (c2 >= bias) {
                            break;
                        }
                        c = c2;
                    }
                }
                if (rows2 >= rows) {
                    break;
                }
                r = rows2;
            }
            return out;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            return null;
        }
    }

    // Tokenizes each text to maxLen ids and copies each id's row of the embedding table.
    public static final Tensor embedLookup(String[] ids, int maxLen, Tensor table) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNull(ids, "texts");
            Intrinsics.checkNotNull(table, "w");
            // The output shape is [number of texts, maxLen, embDim], with one table row copied for
            // each token position.
            int batch = ids.length;
            int embDim = table.dim(1);
            Tensor out = new Tensor(new int[]{batch, maxLen, embDim});
            float[] od = out.data();
            float[] wd = table.data();
            if (batch <= 0) {
                return out;
            }
            int s = 0;
            while (true) {
                int s2 = s + 1;
                // encode must give at least maxLen ids, each a valid row index into table, since
                // every position below maxLen is read and used to locate a row.
                int[] tokenIds = Tokenizer.INSTANCE.encode(ids[s], maxLen);
                if (maxLen > 0) {
                    int pos = 0;
                    while (true) {
                        int pos2 = pos + 1;
                        int tid = tokenIds[pos];
                        // Row tid starts at embDim*tid in the table; text s, position pos lands at
                        // maxLen*embDim*s + embDim*pos, so with embDim 4 and maxLen 3, text 1
                        // position 2 starts at 12+8 = 20.
                        System.arraycopy(wd, embDim * tid, od, (maxLen * embDim * s) + (embDim * pos), embDim);
                        if (pos2 >= maxLen) {
                            break;
                        }
                        pos = pos2;
                    }
                }
                if (s2 >= batch) {
                    return out;
                }
                s = s2;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            return null;
        }
    }

    public static final Tensor transpose2d(Tensor x) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(x, "x");
            int rows = x.dim(0);
            int cols = x.dim(1);
            // Allocates a new [cols, rows] tensor; x is read as [rows, cols] and not modified.
            Tensor out = new Tensor(new int[]{cols, rows});
            float[] xd = x.data();
            float[] od = out.data();
            if (rows <= 0) {
                return out;
            }
            int rows2 = 0;
            while (true) {
                int i = rows2 + 1;
                if (cols > 0) {
                    int c = 0;
                    while (true) {
                        int c2 = c + 1;
                        // Element (r, c) moves to (c, r): with rows 2 and cols 3, input index 1
                        // (row 0, column 1) becomes output index 1*2+0 = 2.
                        od[(c * rows) + rows2] = xd[(rows2 * cols) + c];
                        if (c2 >= cols) {
                            break;
                        }
                        c = c2;
                    }
                }
                if (i >= rows) {
                    return out;
                }
                rows2 = i;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            return null;
        }
    }

    // Reverses the order of the three dimensions of x.
    public static final Tensor permute3d(Tensor x) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(x, "x");
            int d0 = x.dim(0);
            int d1 = x.dim(1);
            int d2 = x.dim(2);
            // The result is a new tensor of shape [d2, d1, d0]; x keeps its own layout.
            Tensor out = new Tensor(new int[]{d2, d1, d0});
            float[] xd = x.data();
            float[] od = out.data();
            if (d0 <= 0) {
                return out;
            }
            int i0 = 0;
            while (true) {
                int i02 = i0 + 1;
                if (d1 > 0) {
                    int i1 = 0;
                    while (true) {
                        int i12 = i1 + 1;
                        if (d2 > 0) {
                            int i2 = 0;
                            while (true) {
                                int i22 = i2 + 1;
                                int src = (i0 * d1 * d2) + (i1 * d2) + i2;
                                // Element (i0, i1, i2) is written to (i2, i1, i0); for dims
                                // [2,3,4], (0,1,2) reads index 0+4+2 = 6 and writes index
                                // 2*6+1*2+0 = 14.
                                od[(i2 * d0 * d1) + (i1 * d0) + i0] = xd[src];
                                if (i22 >= d2) {
                                    break;
                                }
                                i2 = i22;
                            }
                        }
                        if (i12 >= d1) {
                            break;
                        }
                        i1 = i12;
                    }
                }
                if (i02 >= d0) {
                    return out;
                }
                i0 = i02;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            return null;
        }
    }

    // Valid 1D convolution of x [batch, seqLen, inCh] with w [k, inCh, outCh].
    public static final Tensor conv1d(Tensor x, Tensor w) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(w, "w");
            int batch = x.dim(0);
            int seqLen = x.dim(1);
            int inCh = x.dim(2);
            int k = w.dim(0);
            // No padding and stride 1, so seqLen 10 with kernel 3 gives outLen 8; w.dim(1) is
            // never read, and w is indexed with x's channel count.
            int outLen = (seqLen - k) + 1;
            int outCh = w.dim(2);
            Tensor out = new Tensor(new int[]{batch, outLen, outCh});
            float[] xd = x.data();
            float[] od = out.data();
            float[] wd = w.data();
            if (batch <= 0) {
                return out;
            }
            int b = 0;
            while (true) {
                int b2 = b + 1;
                if (outCh > 0) {
                    int oc = 0;
                    while (true) {
                        int oc2 = oc + 1;
                        if (outLen > 0) {
                            int ol = 0;
                            while (true) {
                                int ol2 = ol + 1;
                                // Each output cell is a fresh sum with no bias term.
                                float sum = 0.0f;
                                if (k > 0) {
                                    int kk = 0;
                                    while (true) {
                                        int kk2 = kk + 1;
                                        if (inCh > 0) {
                                            int ic = 0;
                                            while (true) {
                                                int ic2 = ic + 1;
                                                // Window position ol covers input steps ol..ol+k-1;
                                                // the x index is b*seqLen*inCh + (ol+kk)*inCh + ic
                                                // and the w index is (kk*inCh + ic)*outCh + oc.
                                                sum += xd[(seqLen * inCh * b) + ((kk + ol) * inCh) + ic] * wd[(((kk * inCh) + ic) * outCh) + oc];
                                                if (ic2 >= inCh) {
                                                    break;
                                                }
                                                ic = ic2;
                                            }
                                        }
                                        if (kk2 >= k) {
                                            break;
                                        }
                                        kk = kk2;
                                    }
                                }
                                od[(outLen * outCh * b) + (ol * outCh) + oc] = sum;
                                if (ol2 >= outLen) {
                                    break;
                                }
                                ol = ol2;
                            }
                        }
                        if (oc2 >= outCh) {
                            break;
                        }
                        oc = oc2;
                    }
                }
                if (b2 >= batch) {
                    return out;
                }
                b = b2;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            return null;
        }
    }

    // Max pooling with window k and stride 1 along the sequence dimension of x [batch, seqLen, ch].
    public static final Tensor maxPool1d(Tensor x, int k) {
        if (CrashGuard.isDisabled(TensorOps.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(x, "x");
            int batch = x.dim(0);
            int seqLen = x.dim(1);
            int ch = x.dim(2);
            // Stride 1 and no padding, so seqLen 5 with k 2 gives outLen 4 and the windows
            // overlap.
            int outLen = seqLen - k + 1;
            Tensor out = new Tensor(new int[]{batch, outLen, ch});
            float[] xd = x.data();
            float[] od = out.data();
            if (batch <= 0) {
                return out;
            }
            int b = 0;
            while (true) {
                int b2 = b + 1;
                if (ch > 0) {
                    int c = 0;
                    while (true) {
                        int c2 = c + 1;
                        if (outLen > 0) {
                            int ol = 0;
                            while (true) {
                                int ol2 = ol + 1;
                                int oi = (b * outLen * ch) + (ol * ch) + c;
                                // Starting from negative infinity lets the first compared value
                                // win; with k 0 the cell stays negative infinity.
                                od[oi] = Float.NEGATIVE_INFINITY;
                                if (k > 0) {
                                    int kk = 0;
                                    while (true) {
                                        int kk2 = kk + 1;
                                        // Offset ol*ch + kk*ch picks the element kk steps into the
                                        // window at channel c, so a window holding 3, 1, 4 gives
                                        // 4; Math.max returns NaN if either value is NaN, so one
                                        // NaN in the window makes the cell NaN.
                                        od[oi] = Math.max(od[oi], xd[(b * seqLen * ch) + (ol * ch) + c + (kk * ch)]);
                                        if (kk2 >= k) {
                                            break;
                                        }
                                        kk = kk2;
                                    }
                                }
                                if (ol2 >= outLen) {
                                    break;
                                }
                                ol = ol2;
                            }
                        }
                        if (c2 >= ch) {
                            break;
                        }
                        c = c2;
                    }
                }
                if (b2 >= batch) {
                    return out;
                }
                b = b2;
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, TensorOps.class);
            return null;
        }
    }
}
