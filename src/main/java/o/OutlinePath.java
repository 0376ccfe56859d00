/*
 * Builds an outline from line and arc segments plus a parallel list of shadow draw ops. lineTo and
 * arcTo each append a segment, which applyTo replays onto a Path under a matrix, and an op for
 * ShadowRenderer. Before each op, connectToAngle may add a zero-size corner arc that turns the
 * shadow from the current heading to the new edge's direction. createDrawOp turns the heading to
 * endAngle and snapshots the ops into a ComposedDrawOp.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class OutlinePath {
    private boolean closed;
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;
    @Deprecated
    public float endAngle;
    @Deprecated
    public float heading;
    /**
     * segments feed applyTo and the Path; drawOps feed createDrawOp and the shadow. Corner arcs
     * enter only drawOps, so they shape the shadow but not the Path.
     */
    private final List<Segment> segments;
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;

    // For ComposedDrawOp
    private final List<DrawOp> drawOps;

    public OutlinePath() {
        segments = new ArrayList();
        drawOps = new ArrayList<OutlinePath.DrawOp>();
        moveTo(0.0f, 0.0f);
    }

    public void moveTo(float f, float f2) {
        // Sets heading and end angle to 270. Like reset, this drops every earlier segment and op.
        reset(f, f2, 270.0f, 0.0f);
    }

    public void reset(float f, float f2, float f3, float f4) {
        setCurrentX(f);
        setCurrentY(f2);
        setStartX(f);
        setStartY(f2);
        setHeading(f3);
        // endAngle is where createDrawOp finally turns the heading; for example, heading 270 and
        // f4 = 180 give (270 + 180) % 360 = 90.
        setEndAngle((f3 + f4) % 360.0f);
        this.segments.clear();
        this.drawOps.clear();
        this.closed = false;
    }

    public void lineTo(float f, float f2) {

        LineSegment lineSegment = new LineSegment();
        lineSegment.x = f;
        lineSegment.y = f2;
        segments.add(lineSegment);

        RotatedLineOp rotatedLineOp = new RotatedLineOp(lineSegment, getStartX(), getStartY());
        // Entry and exit headings are both the line's angle plus 270, which puts them between 180
        // and 360. A line from (0,0) to (10,0) has angle 0 and heading 270; the op pivots on the
        // previous start, where the line begins.
        addDrawOp(rotatedLineOp, rotatedLineOp.getAngle() + 270.0f, rotatedLineOp.getAngle() + 270.0f);

        // The line's end becomes the next start; currentX and currentY change only in reset.
        setStartX(f);
        setStartY(f2);
    }

    public void arcTo(float f, float f2, float f3, float f4, float f5, float f6) {
        float f7 = f;
        float f8 = f2;
        float f9 = f3;
        float f10 = f4;
        ArcSegment arcSegment = new ArcSegment(f7, f8, f9, f10);
        ArcSegment.setStartAngle(arcSegment, f5);
        arcSegment.setSweepAngle(f6);
        this.segments.add(arcSegment);
        ArcOp arcOp = new ArcOp(arcSegment);
        float f11 = f5 + f6;
        // A negative sweep flips both headings by 180. Start 0 with sweep -90 gives entry 180 and
        // exit (180 - 90) % 360 = 90, whereas sweep 90 gives 0 and 90.
        boolean trim = f6 < 0.0f;
        float addDrawOp = trim ? (f5 + 180.0f) % 360.0f : f5;
        float addDrawOp2 = trim ? (180.0f + f11) % 360.0f : f11;
        addDrawOp(arcOp, addDrawOp, addDrawOp2);
        // The next start is the end-angle point on the ellipse inscribed in the bounds. Bounds
        // (0,0,20,20), start 0 and sweep 90 give about (10 + 10 cos 90°, 10 + 10 sin 90°) = (10,
        // 20).
        double radians = Math.toRadians((double) f11);
        setStartX((((f7 + f9) * 0.5f) + (((f9 - f7) / 2.0f) * ((float) Math.cos(radians)))));
        setStartY((((f8 + f10) * 0.5f) + (((f10 - f8) / 2.0f) * ((float) Math.sin(radians)))));
    }

    /**
     * Replays the segments in insertion order; draw ops and corner arcs take no part.
     */
    public void applyTo(Matrix matrix, Path path) {
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            ((Segment) segments.get(i)).apply(matrix, path);
        }
    }

    /**
     * Turning to endAngle may append a corner arc to the live drawOps, after which a second call
     * adds nothing. The list and matrix are copied, so later edits to this path or to the caller's
     * matrix do not reach the returned op.
     */
    DrawOp createDrawOp(Matrix matrix) {
        connectToAngle(getEndAngle());
        Matrix matrix2 = new Matrix(matrix);
        ArrayList arrayList = new ArrayList(drawOps);
        return new ComposedDrawOp(arrayList, matrix2);
    }

    private void addDrawOp(DrawOp drawOp, float addDrawOp, float f) {
        connectToAngle(addDrawOp);
        drawOps.add(drawOp);
        setHeading(f);
    }

    boolean isClosed() {
        return closed;
    }

    /**
     * The turn is the heading difference shifted into 0 to 360. Heading 270 to 0 gives (0 - 270 +
     * 360) % 360 = 90 and adds a 90° corner. Heading 0 to 270 gives 270, which adds nothing and
     * leaves the heading unchanged.
     */
    private void connectToAngle(float drawOp) {
        if (getHeading() != drawOp) {
            float f = ((drawOp - getHeading()) + 360.0f) % 360.0f;
            if (f <= 180.0f) {

                ArcSegment arcSegment = new ArcSegment(getStartX(), getStartY(), getStartX(), getStartY());
                ArcSegment.setStartAngle(arcSegment, getHeading());
                arcSegment.setSweepAngle(f);
                drawOps.add(new ArcOp(arcSegment));
                setHeading(drawOp);
            }
        }
    }


    float getCurrentX() {
        return currentX;
    }

    float getCurrentY() {
        return currentY;
    }

    float getStartX() {
        return startX;
    }

    float getStartY() {
        return startY;
    }

    private float getHeading() {
        return heading;
    }

    private float getEndAngle() {
        return endAngle;
    }

    private void setCurrentX(float f) {
        currentX = f;
    }

    private void setCurrentY(float f) {
        currentY = f;
    }

    private void setStartX(float f) {
        startX = f;
    }

    private void setStartY(float f) {
        startY = f;
    }

    private void setHeading(float f) {
        heading = f;
    }

    private void setEndAngle(float f) {
        endAngle = f;
    }

    static abstract class DrawOp {
        static final Matrix IDENTITY_MATRIX = new Matrix();

        public abstract void draw(Matrix matrix, com.google.android.material.shadow.ShadowRenderer builder, int i, Canvas canvas);

        public final void draw(com.google.android.material.shadow.ShadowRenderer builder, int i, Canvas canvas) {
            draw(IDENTITY_MATRIX, builder, i, canvas);
        }
    }

    public static class ArcSegment extends Segment {
        private static final RectF tempRect = new RectF();
        @Deprecated
        public float bottom;
        @Deprecated
        public float left;
        @Deprecated
        public float right;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public float top;

        static float getStartAngle(ArcSegment arcSegment) {
            return arcSegment.getStartAngle();
        }

        static void setStartAngle(ArcSegment arcSegment, float startAngle) {
            arcSegment.setStartAngle(startAngle);
        }

        static float getSweepAngle(ArcSegment arcSegment) {
            return arcSegment.getSweepAngle();
        }

        public ArcSegment(float f, float f2, float f3, float f4) {
            setLeft(f);
            setTop(f2);
            setRight(f3);
            setBottom(f4);
        }

        @Override
        public void apply(Matrix matrix, Path path) {
            // Maps the path into local space by the inverse matrix, appends the arc there and maps
            // it back, so segment coordinates are local while the path stays in caller space.
            // forceMoveTo false joins the arc to the current point with a line.
            matrix.invert(this.tempMatrix);
            path.transform(this.tempMatrix);
            tempRect.set(getLeft(), getTop(), getRight(), getBottom());
            path.arcTo(tempRect, getStartAngle(), getSweepAngle(), false);
            path.transform(matrix);
        }

        private float getLeft() {
            return this.left;
        }

        private float getTop() {
            return this.top;
        }

        private float getRight() {
            return this.right;
        }

        private float getBottom() {
            return this.bottom;
        }

        private float getStartAngle() {
            return this.startAngle;
        }

        private float getSweepAngle() {
            return this.sweepAngle;
        }

        private void setLeft(float f) {
            this.left = f;
        }

        private void setTop(float f) {
            this.top = f;
        }

        private void setRight(float f) {
            this.right = f;
        }

        private void setBottom(float f) {
            this.bottom = f;
        }

        private void setStartAngle(float f) {
            this.startAngle = f;
        }

        private void setSweepAngle(float f) {
            this.sweepAngle = f;
        }
    }

    static class ArcOp extends DrawOp {
        private final ArcSegment segment;

        public ArcOp(ArcSegment arcSegment) {
            segment = arcSegment;
        }

        @Override
        public void draw(Matrix matrix, com.google.android.material.shadow.ShadowRenderer builder, int i, Canvas canvas) {
            // For corner arcs from connectToAngle, the rectangle is a single point.
            builder.drawCornerShadow(canvas, matrix, new RectF(segment.getLeft(), segment.getTop(), segment.getRight(), segment.getBottom()), i, ArcSegment.getStartAngle(segment), ArcSegment.getSweepAngle(segment));
        }
    }

    public static class LineSegment extends Segment {
        private float x;
        private float y;

        static float getX(LineSegment drawOp) {
            return drawOp.x;
        }

        @Override
        public void apply(Matrix matrix, Path path) {
            // Same local-space round trip as ArcSegment.apply, ending in a straight line to (x,
            // y).
            matrix.invert(tempMatrix);
            path.transform(tempMatrix);
            path.lineTo(x, y);
            path.transform(matrix);
        }
    }

    static class RotatedLineOp extends DrawOp {
        private final float pivotX;
        private final float pivotY;
        private final LineSegment segment;

        public RotatedLineOp(LineSegment drawOp, float drawOp2, float drawOp3) {
            segment = drawOp;
            pivotX = drawOp2;
            pivotY = drawOp3;
        }

        @Override
        public void draw(Matrix matrix, com.google.android.material.shadow.ShadowRenderer builder, int i, Canvas canvas) {
            // Draws a strip from (0,0) to (length, 0), then moves it to the pivot and rotates it
            // by the line angle. Pivot (0,0) and end (3,4) give length 5 and an angle of about
            // 53.13°.
            RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot((double) (segment.y - pivotY), (double) (LineSegment.getX(segment) - pivotX)), 0.0f);
            Matrix matrix2 = new Matrix(matrix);
            matrix2.preTranslate(pivotX, pivotY);
            matrix2.preRotate(getAngle());
            builder.drawEdgeShadow(canvas, matrix2, rectF, i);
        }

        float getAngle() {
            return (float) Math.toDegrees(Math.atan((double) ((segment.y - pivotY) / (LineSegment.getX(segment) - pivotX))));
        }
    }

    public static abstract class Segment {
        protected final Matrix tempMatrix = new Matrix();

        public abstract void apply(Matrix matrix, Path path);
    }
}
