package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/**
 * Setters for SVG props on view type T. Width, height, x, y, fontSize, fontWeight and strokeWidth
 * have Double and String overloads because a value may arrive as a number or as text, so both
 * overloads must be implemented.
 */
public interface SvgPropertySetter<T extends View> {
  void setClipPath(T paramT, String paramString);

  /**
   * Clip rule, fill rule, line cap, line join and vector effect arrive as int codes.
   */
  void setClipRule(T paramT, int paramInt);

  void setDisplay(T paramT, String paramString);

  void setFill(T paramT, ReadableMap paramReadableMap);

  void setFillOpacity(T paramT, float paramFloat);

  void setFillRule(T paramT, int paramInt);

  void setFont(T paramT, ReadableMap paramReadableMap);

  void setFontSize(T paramT, Double paramDouble);

  void setFontSize(T paramT, String paramString);

  void setFontWeight(T paramT, Double paramDouble);

  void setFontWeight(T paramT, String paramString);

  void setHeight(T paramT, Double paramDouble);

  void setHeight(T paramT, String paramString);

  void setMarkerEnd(T paramT, String paramString);

  void setMarkerMid(T paramT, String paramString);

  void setMarkerStart(T paramT, String paramString);

  void setMask(T paramT, String paramString);

  void setMatrix(T paramT, ReadableArray paramReadableArray);

  void setName(T paramT, String paramString);

  void setPointerEvents(T paramT, String paramString);

  void setPropList(T paramT, ReadableArray paramReadableArray);

  void setResponsible(T paramT, boolean paramBoolean);

  void setStroke(T paramT, ReadableMap paramReadableMap);

  /**
   * A dash array arrives either as an array or as a string.
   */
  void setStrokeDasharray(T paramT, ReadableArray paramReadableArray);

  void setStrokeDasharray(T paramT, String paramString);

  void setStrokeDashoffset(T paramT, float paramFloat);

  void setStrokeLinecap(T paramT, int paramInt);

  void setStrokeLinejoin(T paramT, int paramInt);

  void setStrokeMiterlimit(T paramT, float paramFloat);

  void setStrokeOpacity(T paramT, float paramFloat);

  void setStrokeWidth(T paramT, Double paramDouble);

  void setStrokeWidth(T paramT, String paramString);

  void setVectorEffect(T paramT, int paramInt);

  void setWidth(T paramT, Double paramDouble);

  void setWidth(T paramT, String paramString);

  void setX(T paramT, Double paramDouble);

  void setX(T paramT, String paramString);

  void setY(T paramT, Double paramDouble);

  void setY(T paramT, String paramString);
}
