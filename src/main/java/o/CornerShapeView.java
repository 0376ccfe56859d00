package o;

/**
 * A view whose corners take the shape it is given ({@code o/ShapeBinder} through
 * {@code o.ShapeBinding}).
 */
public interface CornerShapeView {
    void setShape(ShapeOption shape);
}
