package o;

/**
 * Puts a selected shape on a corner shape view (for {@code o/ShapeBinder}).
 */
public final class ShapeBinding {
    private ShapeBinding() {
    }

    public static void applyShape(CornerShapeView view, ShapeOption shape) {
        view.setShape(shape);
    }
}
