/*
 * Declares the prop setters a view manager implements for a renderable view of type T; each method
 * receives the target view and one incoming prop value, and the interface itself stores nothing
 * and imposes no call order. Several props are overloaded by value type, so the implementer picks
 * the handler from whichever Java type the prop arrived as.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface RenderablePropsSetter<T extends View> {
  void setName(final T view, String name);

  void setDisplay(final T view, String display);

  void setMask(final T view, String mask);

  void setMarkerStart(final T view, String markerStart);

  void setMarkerMid(final T view, String markerMid);

  void setMarkerEnd(final T view, String markerEnd);

  void setClipRule(final T view, int clipRule);

  void setClipPath(final T view, String clipPath);

  void setResponsible(final T view, boolean responsible);

  void setPropList(final T view, ReadableArray propList);

  void setMatrix(final T view, ReadableArray matrix);

  /**
   * Overloaded with a Double version below, so a font size can be set from either a text value or
   * a number.
   */
  void setFontSize(final T view, String fontSize);

  void setFontSize(final T view, Double fontSize);

  void setFontWeight(final T view, String fontWeight);

  void setFontWeight(final T view, Double fontWeight);

  void setFont(final T view, ReadableMap font);

  void setPointerEvents(final T view, String pointerEvents);

  void setFill(final T view, ReadableMap fill);

  void setFillOpacity(final T view, float fillOpacity);

  void setFillRule(final T view, int fillRule);

  void setStroke(final T view, ReadableMap stroke);

  void setStrokeOpacity(final T view, float strokeOpacity);

  void setStrokeWidth(final T view, String strokeWidth);

  void setStrokeWidth(final T view, Double strokeWidth);

  void setStrokeLinecap(final T view, int strokeLinecap);

  void setStrokeLinejoin(final T view, int strokeLinejoin);

  /**
   * Pairs with the ReadableArray overload below, so a dash pattern can come as one string or as an
   * array.
   */
  void setStrokeDasharray(final T view, String strokeDasharray);

  void setStrokeDasharray(final T view, ReadableArray strokeDasharray);

  void setStrokeDashoffset(final T view, float strokeDashoffset);

  void setStrokeMiterlimit(final T view, float strokeMiterlimit);

  void setVectorEffect(final T view, int vectorEffect);
}
