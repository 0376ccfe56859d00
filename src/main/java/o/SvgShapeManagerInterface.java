package o;

import android.view.View;

/**
 * The name o.SvgViewManagerDelegate gives the circle's view manager setters (o.SvgPropertySetter:
 * its centre and radius beside the shape props); Java has no alias, so it names that interface here.
 */
public interface SvgShapeManagerInterface<T extends View> extends SvgPropertySetter<T> {
}
