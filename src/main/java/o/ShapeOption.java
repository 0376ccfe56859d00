package o;

/**
 * A shape that can be picked for a view's corners ({@code o/ShapeBinder} hands the selected one to
 * the view); its {@link Model}, the picker's view model, is named only as a type.
 */
public class ShapeOption {
    public interface Model {
    }
}
