/*
 * Listener that casts each new observed value to ShapeOption and applies it to the stored
 * corner-shape view through ShapeBinding.applyShape.
 */
package o;

public final class ShapeBinder implements ObservableField.Listener {
    public final ShapeOption.Model shapeViewModel;
    public final CornerShapeView viewCornerShape;

    public ShapeBinder(ShapeOption.Model vm,
            CornerShapeView viewCornerShape) {
        this.shapeViewModel = vm;
        this.viewCornerShape = viewCornerShape;
    }

    @Override
    public final void onValue(Object selectedShape) {
        ShapeBinding.applyShape(viewCornerShape, (ShapeOption) selectedShape);
    }
}
