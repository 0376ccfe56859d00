/*
 * Marker interface that adds no members to ParseAsHtmlBase.
 */
package o;

public interface ParseAsHtmlDefault extends ParseAsHtmlBase {}
