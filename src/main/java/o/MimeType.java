/*
 * Declares MimeType, an interface with no methods, constants or supertypes.
 */
package o;

public interface MimeType {}
