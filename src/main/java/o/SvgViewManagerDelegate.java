/*
 * Routes React Native property updates for an SVG shape view to typed setters on its view manager.
 * setProperty matches the property name in a first switch to pick a code, then a second switch
 * converts the loosely typed bridge value (String, Double, Boolean, ReadableMap or ReadableArray)
 * and calls the setter, substituting a fixed default when the value is null. Names it does not
 * recognize fall back to the base delegate. Wherever a cast is unchecked, a value of an unexpected
 * type throws ClassCastException.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class SvgViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & SvgShapeManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public SvgViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propertyName, Object value) {
        char c;
        double d;
        double d2;
        String str;
        int intValue;
        boolean booleanValue;
        double d3;
        float f;
        // A null property name throws NullPointerException here, before either switch runs.
        propertyName.hashCode();
        // f2 and f3 hold the defaults used when stroke opacity gets null (1) or when dash offset
        // or miter limit gets null (0).
        float f2 = 1.0f;
        float f3 = 0.0f;
        // Character literals stand for plain numbers in the codes: '\b' is 8, '\t' 9, '\n' 10,
        // '\f' 12, '\r' 13, and ')' is 41 for vectorEffect.
        switch (propertyName) {
            case "cx":
                c = 0;
                break;
            case "cy":
                c = 1;
                break;
            case "fill":
                c = 2;
                break;
            case "markerEnd":
                c = 3;
                break;
            case "markerMid":
                c = 4;
                break;
            case "markerStart":
                c = 5;
                break;
            case "stroke":
                c = 6;
                break;
            case "clipRule":
                c = 7;
                break;
            case "display":
                c = '\b';
                break;
            case "mask":
                c = '\t';
                break;
            case "name":
                c = '\n';
                break;
            case "propList":
                c = 11;
                break;
            case "r":
                c = '\f';
                break;
            case "clipPath":
                c = '\r';
                break;
            case "fillOpacity":
                c = 14;
                break;
            case "fillRule":
                c = 15;
                break;
            case "matrix":
                c = 16;
                break;
            case "opacity":
                c = 17;
                break;
            case "pointerEvents":
                c = 18;
                break;
            case "responsible":
                c = 19;
                break;
            case "strokeDasharray":
                c = 20;
                break;
            case "strokeDashoffset":
                c = 21;
                break;
            case "strokeLinecap":
                c = 22;
                break;
            case "strokeLinejoin":
                c = 23;
                break;
            case "strokeMiterlimit":
                c = 24;
                break;
            case "strokeOpacity":
                c = 25;
                break;
            case "strokeWidth":
                c = 26;
                break;
            case "vectorEffect":
                c = ')';
                break;
            // Unknown names get 65535, which matches no case below and so reaches the base
            // delegate.
            default:
                c = 65535;
                break;
        }
        // Calls the setter for the chosen code, converting the raw bridge value and using a
        // default where the value is null.
        switch (c) {
            // cx accepts either a string or a number; any other value, null included, reaches the
            // numeric setter as null.
            case 0:
                if (value instanceof String) {
                    ((SvgShapeManagerInterface) this.mViewManager).setCx(view, (String) value);
                    return;
                } else if (value instanceof Double) {
                    ((SvgShapeManagerInterface) this.mViewManager).setCx(view, (Double) value);
                    return;
                } else {
                    ((SvgShapeManagerInterface) this.mViewManager).setCx(view, (Double) null);
                    return;
                }
            // cy follows the same string-or-number rule as cx.
            case 1:
                if (value instanceof String) {
                    ((SvgShapeManagerInterface) this.mViewManager).setCy(view, (String) value);
                    return;
                } else if (value instanceof Double) {
                    ((SvgShapeManagerInterface) this.mViewManager).setCy(view, (Double) value);
                    return;
                } else {
                    ((SvgShapeManagerInterface) this.mViewManager).setCy(view, (Double) null);
                    return;
                }
            // The map is cast without a check, so null passes through as null while a value of
            // another type throws ClassCastException.
            case 2:
                ((SvgShapeManagerInterface) this.mViewManager).setFill(view, (ReadableMap) value);
                return;
            // Marker, mask, name, clip path, display and pointer event values are strings, with
            // null passed on unchanged.
            case 3:
                ((SvgShapeManagerInterface) this.mViewManager).setMarkerEnd(view, value != null ? (String) value : null);
                return;
            case 4:
                ((SvgShapeManagerInterface) this.mViewManager).setMarkerMid(view, value != null ? (String) value : null);
                return;
            case 5:
                ((SvgShapeManagerInterface) this.mViewManager).setMarkerStart(view, value != null ? (String) value : null);
                return;
            case 6:
                ((SvgShapeManagerInterface) this.mViewManager).setStroke(view, (ReadableMap) value);
                return;
            // Numbers arrive as Double and are truncated to int, so 1.9 becomes 1; null becomes 0,
            // and a non-Double value throws ClassCastException.
            case 7:
                SvgShapeManagerInterface addid = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    d = ((Double) value).doubleValue();
                } else {
                    d = 0.0d;
                }
                addid.setClipRule(view, (int) d);
                return;
            case '\b':
                SvgShapeManagerInterface addid2 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    str = (String) value;
                } else {
                    str = null;
                }
                addid2.setDisplay(view, str);
                return;
            case '\t':
                ((SvgShapeManagerInterface) this.mViewManager).setMask(view, value != null ? (String) value : null);
                return;
            case '\n':
                ((SvgShapeManagerInterface) this.mViewManager).setName(view, value != null ? (String) value : null);
                return;
            // The prop list is cast to ReadableArray without a check; null passes through.
            case 11:
                ((SvgShapeManagerInterface) this.mViewManager).setPropList(view, (ReadableArray) value);
                return;
            // Radius uses the same string-or-number rule as cx.
            case '\f':
                if (value instanceof String) {
                    ((SvgShapeManagerInterface) this.mViewManager).setR(view, (String) value);
                    return;
                } else if (value instanceof Double) {
                    ((SvgShapeManagerInterface) this.mViewManager).setR(view, (Double) value);
                    return;
                } else {
                    ((SvgShapeManagerInterface) this.mViewManager).setR(view, (Double) null);
                    return;
                }
            case '\r':
                ((SvgShapeManagerInterface) this.mViewManager).setClipPath(view, value != null ? (String) value : null);
                return;
            // Fill opacity defaults to 1 when the value is null.
            case 14:
                SvgShapeManagerInterface addid3 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    d3 = ((Double) value).doubleValue();
                } else {
                    d3 = 1.0d;
                }
                addid3.setFillOpacity(view, (float) d3);
                return;
            // Fill rule defaults to 1 when null, unlike clip rule, which defaults to 0; intValue
            // truncates the number as the cast above does.
            case 15:
                SvgShapeManagerInterface addid4 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    intValue = ((Double) value).intValue();
                } else {
                    intValue = 1;
                }
                addid4.setFillRule(view, intValue);
                return;
            case 16:
                ((SvgShapeManagerInterface) this.mViewManager).setMatrix(view, (ReadableArray) value);
                return;
            // Opacity goes to the base view manager interface rather than the SVG one, again with
            // 1 as the null default.
            case 17:
                if (value != null) {
                    f = ((Double) value).floatValue();
                } else {
                    f = 1.0f;
                }
                this.mViewManager.setOpacity(view, f);
                return;
            case 18:
                ((SvgShapeManagerInterface) this.mViewManager).setPointerEvents(view, value != null ? (String) value : null);
                return;
            // A null responsible flag means false; a non-Boolean value throws ClassCastException.
            case 19:
                SvgShapeManagerInterface addid5 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    booleanValue = ((Boolean) value).booleanValue();
                } else {
                    booleanValue = false;
                }
                addid5.setResponsible(view, booleanValue);
                return;
            // A value that is neither a string nor an array, null included, goes to the array
            // setter as null, which clears the dash array.
            case 20:
                if (value instanceof String) {
                    ((SvgShapeManagerInterface) this.mViewManager).setStrokeDasharray(view, (String) value);
                    return;
                } else if (value instanceof ReadableArray) {
                    ((SvgShapeManagerInterface) this.mViewManager).setStrokeDasharray(view, (ReadableArray) value);
                    return;
                } else {
                    ((SvgShapeManagerInterface) this.mViewManager).setStrokeDasharray(view, (ReadableArray) null);
                    return;
                }
            // Dash offset keeps f3 at 0 when null; only one case runs per call, so sharing f3 with
            // the miter limit cannot carry a value between properties.
            case 21:
                SvgShapeManagerInterface addid6 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    f3 = ((Double) value).floatValue();
                }
                addid6.setStrokeDashoffset(view, f3);
                return;
            // Line cap and line join both truncate their number to int and use 0 for null.
            case 22:
                SvgShapeManagerInterface addid7 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    d2 = ((Double) value).doubleValue();
                } else {
                    d2 = 0.0d;
                }
                addid7.setStrokeLinecap(view, (int) d2);
                return;
            case 23:
                SvgShapeManagerInterface addid8 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    d2 = ((Double) value).doubleValue();
                } else {
                    d2 = 0.0d;
                }
                addid8.setStrokeLinejoin(view, (int) d2);
                return;
            // Miter limit likewise keeps the default 0 in f3 when null.
            case 24:
                SvgShapeManagerInterface addid9 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    f3 = ((Double) value).floatValue();
                }
                addid9.setStrokeMiterlimit(view, f3);
                return;
            // f2 keeps its initial 1 when stroke opacity is null.
            case 25:
                SvgShapeManagerInterface addid10 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    f2 = ((Double) value).floatValue();
                }
                addid10.setStrokeOpacity(view, f2);
                return;
            // Stroke width takes a string or a number; anything else, null included, resets it to
            // the string "1" rather than to null.
            case 26:
                if (value instanceof String) {
                    ((SvgShapeManagerInterface) this.mViewManager).setStrokeWidth(view, (String) value);
                    return;
                } else if (value instanceof Double) {
                    ((SvgShapeManagerInterface) this.mViewManager).setStrokeWidth(view, (Double) value);
                    return;
                } else {
                    ((SvgShapeManagerInterface) this.mViewManager).setStrokeWidth(view, "1");
                    return;
                }
            // Vector effect truncates the number to int and uses 0 for null.
            case ')':
                SvgShapeManagerInterface addid11 = (SvgShapeManagerInterface) this.mViewManager;
                if (value != null) {
                    intValue = ((Double) value).intValue();
                } else {
                    intValue = 0;
                }
                addid11.setVectorEffect(view, intValue);
                return;
            // Other names go to BaseViewManagerDelegate, which handles the properties shared by
            // all views.
            default:
                super.setProperty(view, propertyName, value);
                return;
        }
    }
}
