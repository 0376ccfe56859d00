/*
 * Setter contract for SVG drawing properties on a view of type T. Each setter takes the target
 * view and one property value. Values arrive as plain Java types or as bridge ReadableMap and
 * ReadableArray objects, and several properties are coded as ints. Font size, font weight and
 * stroke width can each be set from a Double or a String, and the dash array from a ReadableArray
 * or a String, so an implementation must handle both forms of each.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgViewSetters<T extends View> {
  void setName(T view, String name);

  void setClipRule(T view, int value);

  void setDisplay(T view, String display);

  void setResponsible(T view, boolean responsible);

  void setMask(T view, String mask);

  /**
   * Paired overloads accept the same property as a number or as text; how the text form is read is
   * left to each implementation.
   */
  void setFontSize(T view, Double value);
  void setFontSize(T view, String value);

  void setFontWeight(T view, Double value);
  void setFontWeight(T view, String value);

  void setFont(T view, ReadableMap font);

  void setFill(T view, ReadableMap fill);

  void setFillOpacity(T view, float fillOpacity);

  void setFillRule(T view, int i);

  void setStroke(T view, ReadableMap stroke);

  void setStrokeLinecap(T view, int i);

  void setStrokeLinejoin(T view, int i);

  void setStrokeDasharray(T view, ReadableArray array);
  void setStrokeDasharray(T view, String strokeDasharray);

  void setStrokeDashoffset(T view, float strokeDashoffset);

  void setStrokeMiterlimit(T view, float strokeMiterlimit);

  void setStrokeWidth(T view, Double value);
  void setStrokeWidth(T view, String value);

  void setStrokeOpacity(T view, float strokeOpacity);

  void setPropList(T view, ReadableArray array);

  void setClipPath(T view, String name);

  void setMatrix(T view, ReadableArray array);

  void setMarkerStart(T view, String markerStart);

  void setMarkerMid(T view, String markerMid);

  void setMarkerEnd(T view, String markerEnd);

  void setPointerEvents(T view, String pointerEvents);

  void setVectorEffect(T view, int i);
}
