/*
 * Draw op that replays its list of OutlinePath draw ops in order, using the matrix captured by
 * OutlinePath.createDrawOp. The matrix passed to draw is ignored, while the renderer, int and
 * canvas are forwarded.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

class ComposedDrawOp extends OutlinePath.DrawOp {
    final List drawOps;
    final Matrix matrix;

    ComposedDrawOp(List list, Matrix matrix) {
        super();
        this.drawOps = list;
        this.matrix = matrix;
    }

    @Override
    public void draw(Matrix matrix, com.google.android.material.shadow.ShadowRenderer builder, int i, Canvas canvas) {
        for (OutlinePath.DrawOp drawOp : (List<OutlinePath.DrawOp>) drawOps) {
            drawOp.draw(this.matrix, builder, i, canvas);
        }
    }
}
