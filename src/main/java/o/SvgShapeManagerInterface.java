package o;

import android.view.View;

/**
 * The circle's view manager setters of o.SvgViewManagerDelegate (o.SvgPropertySetter: its centre
 * and radius beside the shape props).
 */
public interface SvgShapeManagerInterface<T extends View> extends SvgPropertySetter<T> {
}
