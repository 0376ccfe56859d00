/*
 * Maps each React Native prop name to the matching typed setter on the wrapped view manager. It
 * converts the raw bridge value and fills in a default when the prop is null. Numeric props are
 * read as Double and narrowed to float or int. Length-like props accept either a String or a
 * Double and pick the matching overload. Names not listed fall through to the base delegate.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class SvgViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & SvgPropsInterface<T>> extends BaseViewManagerDelegate<T, U> {

    public SvgViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        // A value of the wrong runtime type for its case, such as a String for fillOpacity, throws
        // ClassCastException at the cast.
        switch (propName) {
            case "clipPath":
                this.mViewManager.setClipPath(view, value == null ? null : ((String) value));
                break;
            case "fillOpacity":
                // A null value gives 1f, which is full opacity, and a value of 0.25 becomes 0.25f.
                this.mViewManager.setFillOpacity(view, value == null ? 1f : ((Double) value).floatValue());
                break;
            case "pointerEvents":
                this.mViewManager.setPointerEvents(view, value == null ? null : ((String) value));
                break;
            case "responsible":
                // Null and false both give false; only Boolean true turns it on.
                this.mViewManager.setResponsible(view, value != null && ((Boolean) value));
                break;
            case "name":
                this.mViewManager.setName(view, value == null ? null : ((String) value));
                break;
            case "display":
                this.mViewManager.setDisplay(view, value == null ? null : ((String) value));
                break;
            case "propList":
                // Unlike the scalar props, this one has no null default: the value goes to the
                // setter as is, null included.
                this.mViewManager.setPropList(view, ((ReadableArray) value));
                break;
            case "strokeDashoffset":
                this.mViewManager.setStrokeDashoffset(view, value == null ? 0f : ((Double) value).floatValue());
                break;
            case "markerStart":
                this.mViewManager.setMarkerStart(view, value == null ? null : ((String) value));
                break;
            case "stroke":
                this.mViewManager.setStroke(view, ((ReadableMap) value));
                break;
            case "strokeWidth":
                // Strings go to the String overload and Doubles to the Double overload; anything
                // else, including null, falls back to the string "1".
                if (value instanceof String) {
                    this.mViewManager.setStrokeWidth(view, ((String) value));
                } else if (value instanceof Double) {
                    this.mViewManager.setStrokeWidth(view, ((Double) value));
                } else {
                    this.mViewManager.setStrokeWidth(view, "1");
                }

                break;
            case "x":
                if (value instanceof String) {
                    this.mViewManager.setX(view, ((String) value));
                } else if (value instanceof Double) {
                    this.mViewManager.setX(view, ((Double) value));
                } else {
                    // The cast picks an overload. A bare null would match both the String and
                    // Double setters, so the call would not compile without it.
                    this.mViewManager.setX(view, ((Double) null));
                }

                break;
            case "vectorEffect":
                // intValue truncates, so 1.0 gives 1 and 2.7 gives 2, while null gives 0.
                this.mViewManager.setVectorEffect(view, value == null ? 0 : ((Double) value).intValue());
                break;
            case "markerMid":
                this.mViewManager.setMarkerMid(view, value == null ? null : ((String) value));
                break;
            case "strokeLinecap":
                this.mViewManager.setStrokeLinecap(view, value == null ? 0 : ((Double) value).intValue());
                break;
            case "opacity":
                this.mViewManager.setOpacity(view, value == null ? 1f : ((Double) value).floatValue());
                break;
            case "strokeMiterlimit":
                // Null gives 0f here, unlike the opacity props, which default to 1f.
                this.mViewManager.setStrokeMiterlimit(view, value == null ? 0f : ((Double) value).floatValue());
                break;
            case "fill":
                this.mViewManager.setFill(view, ((ReadableMap) value));
                break;
            case "y":
                if (value instanceof String) {
                    this.mViewManager.setY(view, ((String) value));
                } else if (value instanceof Double) {
                    // Same String/Double dispatch as x; the Double-typed null selects the Double
                    // overload.
                    this.mViewManager.setY(view, ((Double) value));
                } else {
                    this.mViewManager.setY(view, ((Double) null));
                }

                break;
            case "height":
                if (value instanceof String) {
                    this.mViewManager.setHeight(view, ((String) value));
                } else if (value instanceof Double) {
                    this.mViewManager.setHeight(view, ((Double) value));
                } else {
                    this.mViewManager.setHeight(view, ((Double) null));
                }

                break;
            case "fillRule":
                // Unlike the other int-valued props, fillRule defaults to 1 rather than 0 when
                // null.
                this.mViewManager.setFillRule(view, value == null ? 1 : ((Double) value).intValue());
                break;
            case "markerEnd":
                this.mViewManager.setMarkerEnd(view, value == null ? null : ((String) value));
                break;
            case "strokeDasharray":
                // If the value is neither a string nor an array, including null, the array setter
                // gets null, which clears the dash array.
                if (value instanceof String) {
                    this.mViewManager.setStrokeDasharray(view, ((String) value));
                } else if (value instanceof ReadableArray) {
                    this.mViewManager.setStrokeDasharray(view, ((ReadableArray) value));
                } else {
                    this.mViewManager.setStrokeDasharray(view, (ReadableArray) null);
                }

                break;
            case "strokeLinejoin":
                // Same int conversion as strokeLinecap: null gives 0, and 2.0 gives 2.
                this.mViewManager.setStrokeLinejoin(view, value == null ? 0 : ((Double) value).intValue());
                break;
            case "strokeOpacity":
                this.mViewManager.setStrokeOpacity(view, value == null ? 1f : ((Double) value).floatValue());
                break;
            case "mask":
                this.mViewManager.setMask(view, value == null ? null : ((String) value));
                break;
            case "width":
                if (value instanceof String) {
                    this.mViewManager.setWidth(view, ((String) value));
                } else if (value instanceof Double) {
                    this.mViewManager.setWidth(view, ((Double) value));
                } else {
                    // Same null handling as x and y: the Double cast keeps the call unambiguous.
                    this.mViewManager.setWidth(view, ((Double) null));
                }

                break;
            case "rx":
                if (value instanceof String) {
                    this.mViewManager.setRx(view, ((String) value));
                } else if (value instanceof Double) {
                    this.mViewManager.setRx(view, ((Double) value));
                } else {
                    this.mViewManager.setRx(view, ((Double) null));
                }

                break;
            case "ry":
                if (value instanceof String) {
                    this.mViewManager.setRy(view, ((String) value));
                } else if (value instanceof Double) {
                    this.mViewManager.setRy(view, ((Double) value));
                } else {
                    this.mViewManager.setRy(view, ((Double) null));
                }

                break;
            case "clipRule":
                this.mViewManager.setClipRule(view, value == null ? 0 : ((Double) value).intValue());
                break;
            case "matrix":
                // Passed through as a ReadableArray with no null default, like propList.
                this.mViewManager.setMatrix(view, ((ReadableArray) value));
                break;
            default:
                // Any name not listed here is handled by BaseViewManagerDelegate.
                super.setProperty(view, propName, value);
        }

    }
}
