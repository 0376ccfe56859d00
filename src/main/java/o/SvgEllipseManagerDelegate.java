/*
 * Maps React Native property updates for an SVG ellipse view to typed setters on the view manager.
 * The prop name picks the setter, and the raw value is cast to the type that setter takes. Numbers
 * arrive as Double and are narrowed to float or int. Null falls back to a fixed default per prop,
 * and any name not listed here goes to the base delegate for the shared view props.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

/**
 * The manager must implement both interfaces: opacity uses the base interface and every other
 * listed prop is cast to SvgViewManagerInterface.
 */
public class SvgEllipseManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & SvgViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  public SvgEllipseManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "opacity":
        // Null resets opacity to fully opaque; a non-null value that is not a Double throws
        // ClassCastException.
        mViewManager.setOpacity(view,  value == null ? 1f : ((Double) value).floatValue()  );
        break;
      case "matrix":
        ((SvgViewManagerInterface) mViewManager).setMatrix(view, (ReadableArray) value);
        break;
      case "propList":
        ((SvgViewManagerInterface) mViewManager).setPropList(view, (ReadableArray) value);
        break;
      case "markerEnd":
        ((SvgViewManagerInterface) mViewManager).setMarkerEnd(view, value == null ? null : (String) value);
        break;
      case "markerMid":
        ((SvgViewManagerInterface) mViewManager).setMarkerMid(view, value == null ? null : (String) value);
        break;
      case "stroke":
        ((SvgViewManagerInterface) mViewManager).setStroke(view, (ReadableMap) value);
        break;
      case "fillRule":
        ((SvgViewManagerInterface) mViewManager).setFillRule(view, value == null ? 1 : ((Double) value).intValue());
        break;
      case "strokeOpacity":
        ((SvgViewManagerInterface) mViewManager).setStrokeOpacity(view,  value == null ? 1f : ((Double) value).floatValue()  );
        break;
      case "pointerEvents":
        ((SvgViewManagerInterface) mViewManager).setPointerEvents(view, value == null ? null : (String) value);
        break;
      case "fillOpacity":
        ((SvgViewManagerInterface) mViewManager).setFillOpacity(view,  value == null ? 1f : ((Double) value).floatValue()  );
        break;
      case "strokeDashoffset":
        ((SvgViewManagerInterface) mViewManager).setStrokeDashoffset(view,  value == null ? 0f : ((Double) value).floatValue()  );
        break;
      // Coordinates can be a string such as a percentage or a number, so each goes to its own
      // overload. Null or any other type is passed as a null Double.
      case "cx":
        if (value instanceof String) {
          ((SvgViewManagerInterface) mViewManager).setCx(view, (String) value);
        } else if (value instanceof Double) {
          ((SvgViewManagerInterface) mViewManager).setCx(view, (Double) value);
        } else {
          ((SvgViewManagerInterface) mViewManager).setCx(view, (Double) null);
        }
        break;
      case "cy":
        if (value instanceof String) {
          ((SvgViewManagerInterface) mViewManager).setCy(view, (String) value);
        } else if (value instanceof Double) {
          ((SvgViewManagerInterface) mViewManager).setCy(view, (Double) value);
        } else {
          ((SvgViewManagerInterface) mViewManager).setCy(view, (Double) null);
        }
        break;
      case "rx":
        if (value instanceof String) {
          ((SvgViewManagerInterface) mViewManager).setRx(view, (String) value);
        } else if (value instanceof Double) {
          ((SvgViewManagerInterface) mViewManager).setRx(view, (Double) value);
        } else {
          ((SvgViewManagerInterface) mViewManager).setRx(view, (Double) null);
        }
        break;
      case "ry":
        if (value instanceof String) {
          ((SvgViewManagerInterface) mViewManager).setRy(view, (String) value);
        } else if (value instanceof Double) {
          ((SvgViewManagerInterface) mViewManager).setRy(view, (Double) value);
        } else {
          ((SvgViewManagerInterface) mViewManager).setRy(view, (Double) null);
        }
        break;
      case "fill":
        ((SvgViewManagerInterface) mViewManager).setFill(view, (ReadableMap) value);
        break;
      case "mask":
        ((SvgViewManagerInterface) mViewManager).setMask(view, value == null ? null : (String) value);
        break;
      case "name":
        ((SvgViewManagerInterface) mViewManager).setName(view, value == null ? null : (String) value);
        break;
      case "strokeMiterlimit":
        ((SvgViewManagerInterface) mViewManager).setStrokeMiterlimit(view,  value == null ? 0f : ((Double) value).floatValue()  );
        break;
      case "vectorEffect":
        ((SvgViewManagerInterface) mViewManager).setVectorEffect(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "markerStart":
        ((SvgViewManagerInterface) mViewManager).setMarkerStart(view, value == null ? null : (String) value);
        break;
      case "strokeDasharray":
        // A string or an array reaches its own setter. Null or any other type goes to the array
        // overload as null, which clears the dash array.
        if (value instanceof String) {
          ((SvgViewManagerInterface) mViewManager).setStrokeDasharray(view, (String) value);
        } else if (value instanceof ReadableArray) {
          ((SvgViewManagerInterface) mViewManager).setStrokeDasharray(view, (ReadableArray) value);
        } else {
          ((SvgViewManagerInterface) mViewManager).setStrokeDasharray(view, (ReadableArray) null);
        }
        break;
      case "clipPath":
        ((SvgViewManagerInterface) mViewManager).setClipPath(view, value == null ? null : (String) value);
        break;
      case "clipRule":
        ((SvgViewManagerInterface) mViewManager).setClipRule(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "strokeLinecap":
        ((SvgViewManagerInterface) mViewManager).setStrokeLinecap(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "display":
        ((SvgViewManagerInterface) mViewManager).setDisplay(view, value == null ? null : (String) value);
        break;
      case "strokeLinejoin":
        ((SvgViewManagerInterface) mViewManager).setStrokeLinejoin(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "responsible":
        ((SvgViewManagerInterface) mViewManager).setResponsible(view, value == null ? false :(boolean) value);
        break;
      case "strokeWidth":
        if (value instanceof String) {
          ((SvgViewManagerInterface) mViewManager).setStrokeWidth(view, (String) value);
        } else if (value instanceof Double) {
          ((SvgViewManagerInterface) mViewManager).setStrokeWidth(view, (Double) value);
        } else {
          ((SvgViewManagerInterface) mViewManager).setStrokeWidth(view, "1");
        }
        break;
      default:
        // Handles the shared view props that this switch does not name.
        super.setProperty(view, propName, value);
    }
  }
}
