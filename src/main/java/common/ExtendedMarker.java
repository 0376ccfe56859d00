/*
 * Sub-interface of Marker that declares no members of its own.
 */
package common;

public abstract interface ExtendedMarker
  extends Marker
{}
