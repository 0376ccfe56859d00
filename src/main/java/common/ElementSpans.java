/*
 * Pairs an element type with the array of text spans it covers.
 */
package common;

import com.horcrux.svg.ElementType;

public class ElementSpans {

  ElementType elementType;
  TextSpan[] spans;

  ElementSpans(ElementType elementType, TextSpan[] spans) {
    this.elementType = elementType;
    this.spans = spans;
  }
}
