/*
 * Computes where SVG path markers go and at what angle. fromPath resets static working state and
 * passes each segment to processElement, which uses computeSegment to get the segment's end point
 * and tangents. processElement adds a marker at the vertex before every segment except the first,
 * and an end marker follows. For n segments that gives n-1 vertex markers, the first a start
 * marker and the rest mid markers, plus the end marker; moveTo, lineTo, lineTo gives start, mid,
 * end. Angles are atan2 of the tangents in degrees, and because state is static it holds only
 * within one fromPath run.
 */
package o;

import com.horcrux.svg.ElementType;
import com.horcrux.svg.RNSVGMarkerType;

import java.util.ArrayList;

public class MarkerPosition {
    /**
     * currentPoint is where the last segment ended, prevPoint is the subpath start used on close,
     * and inTangent and outTangent belong to the newest and the previous segment.
     */
    private static PathPoint currentPoint;
    private static int idx = 0;
    private static PathPoint inTangent;
    private static ArrayList<MarkerPosition> markers;
    private static PathPoint outTangent;
    private static PathPoint prevPoint;
    /**
     * When true, getAngle turns the start angle by 180 degrees.
     */
    private static boolean reversed;
    public RNSVGMarkerType type;

    double angle;

    PathPoint point;

    private MarkerPosition(RNSVGMarkerType type, PathPoint point, double angle) {
        this.type = type;
        this.point = point;
        this.angle = angle;
    }

    public static ArrayList<MarkerPosition> fromPath(ArrayList<PathSegment> elements) {
        markers = new ArrayList();
        idx = 0;
        // Both points start at the origin, so a path that does not begin with a move measures its
        // first tangent from (0,0).
        currentPoint = new PathPoint(0.0d, 0.0d);
        prevPoint = new PathPoint(0.0d, 0.0d);
        for (PathSegment element : elements) {
            processElement(element);
        }
        // The end marker takes the last segment's outTangent, left in place by the final
        // processElement call.
        addEndMarker();
        return markers;
    }

    private static void addEndMarker() {
        RNSVGMarkerType endMarker = RNSVGMarkerType.kEndMarker;
        markers.add(new MarkerPosition(endMarker, currentPoint, getAngle(endMarker)));
    }

    // Mean of two angles in degrees, taking the wrap-around into account
    private static double bisectAngle(double first, double second) {
        double d = first;
        // E.g. 170 and -170 differ by 340, so 170 becomes 530 and the mean is 180, not 0; 10 and
        // 30 simply give 20.
        if (Math.abs(d - second) > 180.0d) {
            d += 360.0d;
        }
        return (d + second) / 2.0d;
    }

    private static double slopeAngle(PathPoint point) {
        return Math.atan2(point.y, point.x);
    }

    private static double getAngle(RNSVGMarkerType type) {
        double theta1 = toDegrees(slopeAngle(outTangent));
        double theta2 = toDegrees(slopeAngle(inTangent));
        // Start markers follow the segment leaving the vertex, end markers the segment arriving,
        // and mid markers the bisector of both.
        switch (type) {
            case kStartMarker:
                if (reversed) {
                    return 180.0d + theta2;
                }
                return theta2;
            case kMidMarker:
                return bisectAngle(theta1, theta2);
            case kEndMarker:
                return theta1;
            default:
                return 0.0d;
        }
    }

    // Vector from a to b
    private static PathPoint subtract(PathPoint a, PathPoint b) {
        return new PathPoint(b.x - a.x, b.y - a.y);
    }

    private static boolean isZero(PathPoint point) {
        return point.x == 0.0d && point.y == 0.0d;
    }

    private static void setTangents(SegmentData params, PathPoint controlPoint, PathPoint point, PathPoint points) {
        params.inTangent = subtract(point, controlPoint);
        params.outTangent = subtract(points, point);
        // A zero vector has no direction (atan2(0,0) is 0), so the other tangent is copied in to
        // keep the angle meaningful.
        if (isZero(params.inTangent)) {
            params.inTangent = params.outTangent;
        } else if (isZero(params.outTangent)) {
            params.outTangent = params.inTangent;
        }
    }

    private static SegmentData computeSegment(PathSegment e) {
        PathPoint endPoint;
        SegmentData params = new SegmentData();
        PathPoint[] points = e.points;
        switch (e.type) {
            // Moves and lines have a single direction, so both tangents are the same difference of
            // end point and current point.
            case kCGPathElementMoveToPoint:
            case kCGPathElementAddLineToPoint:
                endPoint = points[0];
                params.endPoint = endPoint;
                params.inTangent = subtract(params.endPoint, currentPoint);
                params.outTangent = subtract(params.endPoint, currentPoint);
                break;
            case kCGPathElementAddQuadCurveToPoint:
                // Quadratic curve: points[0] is the control point and points[1] the end, and both
                // tangents pass through the control point.
                endPoint = points[1];
                params.endPoint = endPoint;
                setTangents(params, currentPoint, points[0], points[1]);
                break;
            case kCGPathElementAddCurveToPoint:
                // Cubic curve: points[2] is the end, and each tangent comes from the control point
                // next to that end; when a control point coincides with its end, setTangents
                // rebuilds the tangents from the remaining points.
                params.endPoint = points[2];
                params.inTangent = subtract(points[0], currentPoint);
                params.outTangent = subtract(points[2], points[1]);
                if (isZero(params.inTangent)) {
                    setTangents(params, points[0], points[1], points[2]);
                    break;
                } else if (isZero(params.outTangent)) {
                    setTangents(params, currentPoint, points[0], points[1]);
                    break;
                }
                break;
            case kCGPathElementCloseSubpath:
                // Closing returns to prevPoint, the start of the subpath recorded at the last
                // move.
                params.endPoint = prevPoint;
                params.inTangent = subtract(params.endPoint, currentPoint);
                params.outTangent = subtract(params.endPoint, currentPoint);
                break;
        }
        return params;
    }

    private static void processElement(PathSegment e) {
        SegmentData cb = computeSegment(e);
        inTangent = cb.inTangent;
        // The first segment has no vertex before it, so it gets no marker; idx 1 places the start
        // marker where the first segment ended.
        if (idx > 0) {
            RNSVGMarkerType type;
            if (idx == 1) {
                type = RNSVGMarkerType.kStartMarker;
            } else {
                type = RNSVGMarkerType.kMidMarker;
            }
            // The angle needs this segment's inTangent and the previous segment's outTangent, so
            // outTangent is overwritten only after the marker is added.
            markers.add(new MarkerPosition(type, currentPoint, getAngle(type)));
        }
        outTangent = cb.outTangent;
        currentPoint = cb.endPoint;
        if (e.type == ElementType.kCGPathElementMoveToPoint) {
            prevPoint = e.points[0];
        } else if (e.type == ElementType.kCGPathElementCloseSubpath) {
            // After a close, the subpath start resets to the origin until the next move.
            prevPoint = new PathPoint(0.0d, 0.0d);
        }
        idx++;
    }

    private static double toDegrees(double radians) {
        // Factor 180/π; e.g. atan2(1,0) = π/2 gives 90.
        return radians * 57.29577951308232;
    }
}
