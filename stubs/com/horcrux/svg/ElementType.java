// Stand-in for react-native-svg's element type (com.horcrux.svg, which no registry serves), for
// common/ElementSpans, which names it only as the type of an element whose text spans it holds.
package com.horcrux.svg;

public final class ElementType {
}
