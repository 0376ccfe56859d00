package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/**
 * Setters for SVG view properties on view type T. cx, cy, r and strokeWidth each have both a
 * Double and a String overload, and strokeDasharray has both an array and a string form, so
 * implementations must handle both inputs for each. Width, height, x, y, fontSize and fontWeight
 * have Double and String overloads because a value may arrive as a number or as text.
 */
public interface SvgPropertySetter<T extends View> {
    void setClipPath(T t, String str);

    void setClipRule(T t, int i);

    void setCx(T t, Double d);

    void setCx(T t, String str);

    void setCy(T t, Double d);

    void setCy(T t, String str);

    void setDisplay(T t, String str);

    void setFill(T t, ReadableMap readableMap);

    void setFillOpacity(T t, float f);

    void setFillRule(T t, int i);
    void setFont(T paramT, ReadableMap paramReadableMap);
    void setFontSize(T paramT, Double paramDouble);
    void setFontSize(T paramT, String paramString);
    void setFontWeight(T paramT, Double paramDouble);
    void setFontWeight(T paramT, String paramString);
    void setHeight(T paramT, Double paramDouble);
    void setHeight(T paramT, String paramString);

    void setMarkerEnd(T t, String str);

    void setMarkerMid(T t, String str);

    void setMarkerStart(T t, String str);

    void setMask(T t, String str);

    void setMatrix(T t, ReadableArray readableArray);

    void setName(T t, String str);

    void setPointerEvents(T t, String str);

    void setPropList(T t, ReadableArray readableArray);

    void setR(T t, Double d);

    void setR(T t, String str);

    void setResponsible(T t, boolean z);

    void setStroke(T t, ReadableMap readableMap);

    void setStrokeDasharray(T t, ReadableArray readableArray);

    void setStrokeDasharray(T t, String str);

    void setStrokeDashoffset(T t, float f);

    void setStrokeLinecap(T t, int i);

    void setStrokeLinejoin(T t, int i);

    void setStrokeMiterlimit(T t, float f);

    void setStrokeOpacity(T t, float f);

    void setStrokeWidth(T t, Double d);

    void setStrokeWidth(T t, String str);

    void setVectorEffect(T t, int i);
    void setWidth(T paramT, Double paramDouble);
    void setWidth(T paramT, String paramString);
    void setX(T paramT, Double paramDouble);
    void setX(T paramT, String paramString);
    void setY(T paramT, Double paramDouble);
    void setY(T paramT, String paramString);
}
